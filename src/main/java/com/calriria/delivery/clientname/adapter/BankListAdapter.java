/*
 * Shows one RecyclerView row per ItemBankList with the bank's name. A tapped bank is reported to
 * BankListListener.selectName together with the dialog given at construction. setList swaps the
 * backing list and redraws every row, and a null list counts as empty.
 */
package com.calriria.delivery.clientname.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.interfaces.BankListListener;
import com.calriria.delivery.clientname.models.bank.ItemBankList;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.MyViewHolder> {
    private final Context context;
    /**
     * The adapter does not use this dialog itself; it only hands it back to the listener with each
     * selection.
     */
    Dialog dialog;
    private List<ItemBankList> bankList;
    private final BankListListener bankListListener;

    public BankListAdapter(ArrayList<ItemBankList> bankList, Context context, BankListListener bankListListener,Dialog dialog) {
        this.bankList = bankList;
        this.bankListListener = bankListListener;
        this.context = context;
        this.dialog=dialog;
    }



    /**
     * Keeps the passed list itself, and notifyDataSetChanged rebinds all rows because no per-item
     * difference is worked out.
     */
    public void setList(ArrayList<ItemBankList> bankList){
        this.bankList=bankList;
        notifyDataSetChanged();
    }
    @Override
    public BankListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bank_name, parent, false);

        return new BankListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BankListAdapter.MyViewHolder holder, int position) {
        holder.title.setText(bankList.get(position).getBankName());
        // A new listener is set on each bind and replaces the one from the view's previous
        // position; the position it captures is the one at bind time.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("click","done");
                bankListListener.selectName(bankList.get(position),dialog);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can exist before any data arrives.
        return bankList == null ? 0 : bankList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.cat_tv);

        }
    }


}
