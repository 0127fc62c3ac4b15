/*
 * Callback that hands its implementer the chosen ItemBankList entry together with the Dialog it
 * came from.
 */
package com.calriria.delivery.clientname.interfaces;

import android.app.Dialog;

import com.calriria.delivery.clientname.models.bank.ItemBankList;

public interface BankListListener {

    void selectName(ItemBankList itemBankList, Dialog dialog);

}
