/*
 * The payment details returned for a new transaction: the gateway keys, the transaction reference
 * and id, a production flag and a nested object from "pay_stack_res". Every field is read-only and
 * filled by Gson.
 */
package com.calriria.delivery.clientname.models.createTransactionResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateTransactionRes {

    @SerializedName("public_key")
    @Expose
    private String publicKey;
    @SerializedName("secret_key")
    @Expose
    private String secretKey;
    @SerializedName("encryption_key")
    @Expose
    private String encryptionKey;
    /**
     * The reference under "tx_ref" and the id under "transaction_id" are separate values and both
     * are kept.
     */
    @SerializedName("tx_ref")
    @Expose
    private String txRef;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    /**
     * A primitive boolean, so a missing "isProduction" key reads as false.
     */
    @SerializedName("isProduction")
    @Expose
    private boolean production;
    /**
     * Null unless the reply carries a "pay_stack_res" object.
     */
    @SerializedName("pay_stack_res")
    @Expose
    private PayStackRes payStackRes;

    public String getPublicKey() {
        return publicKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getTxRef() {
        return txRef;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isProduction() {
        return production;
    }

    public PayStackRes getPayStackRes() {
        return payStackRes;
    }
}
