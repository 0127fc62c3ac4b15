/*
 * A plain bank code and name pair, built through its setters rather than by Gson.
 */
package com.calriria.delivery.clientname.models.bank;

public class ItemBankList {

    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
