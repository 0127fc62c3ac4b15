/*
 * Lists wallet transactions in a RecyclerView, one row per WalletTransaction. Each row shows the
 * amount after the niara_sign string, a Credit or Debit label coloured by the transaction mode,
 * the date and time taken from the transaction date through DateUtil, the wallet transaction id,
 * and the description. setData replaces the list and redraws all rows.
 */
package com.calriria.delivery.clientname.adapter.paymentHistoryAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.models.paymentHistory.WalletTransaction;
import com.calriria.delivery.clientname.utility.DateUtil;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

import java.util.ArrayList;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder> {

    private Context context;

    private ArrayList<WalletTransaction> mPaymentHistoryList;

    public void setData(ArrayList<WalletTransaction> mPaymentHistoryList) {
        this.mPaymentHistoryList = mPaymentHistoryList;
        notifyDataSetChanged();
    }

    public PaymentHistoryAdapter(Context mContext, ArrayList<WalletTransaction> paymentHistoryList) {
        this.context = mContext;
        this.mPaymentHistoryList = paymentHistoryList;
    }

    @Override
    public PaymentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_history, parent, false);
        return new PaymentHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentHistoryViewHolder holder, int position) {
        WalletTransaction paymentHistoryData = mPaymentHistoryList.get(position);

        // An amount of 250 is shown as the niara_sign string, a space, then "250".
        holder.tvAmount.setText(context.getString(R.string.niara_sign) + " " + mPaymentHistoryList.get(position).getAmount());
        // Mode 1 is shown as Credit in the secondary colour and mode 2 as Debit in the primary
        // colour; any other mode sets neither the label nor the colours, so the row keeps what the
        // layout or a previously bound transaction left.
        if (mPaymentHistoryList.get(position).getMode() == 1) {
            holder.tvType.setText("Credit");
            holder.tvType.setTextColor(context.getResources().getColor(R.color.colorSecondary));

            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.colorSecondary));
        } else if (mPaymentHistoryList.get(position).getMode() == 2) {
            holder.tvType.setText("Debit");
            holder.tvType.setTextColor(context.getResources().getColor(R.color.colorPrimary));

            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        String date = "";
        // Without a transaction date, the date and time views are not touched.
        if (mPaymentHistoryList.get(position).getTransactionDate() != null) {
            // DateUtil.getSplitDate is called with 0 for the date view and with 2 for the time
            // view.
            date = DateUtil.getSplitDate(mPaymentHistoryList.get(position).getTransactionDate(), 0);
            holder.tvDate.setText("" + date);
            holder.tvTime.setText(DateUtil.getSplitDate(mPaymentHistoryList.get(position).getTransactionDate(), 2));
        }


        // Prefixes the id with "Wallet Trn : ", so id 57 reads "Wallet Trn : 57".
        holder.tvWalletTransaction.setText("Wallet Trn : " + mPaymentHistoryList.get(position).getWalletTransactionId());

        // A null description shows no text, not the text of a transaction bound to this row before.
        if (mPaymentHistoryList.get(position).getDescription() != null) {
            holder.tvTripDescription.setText(mPaymentHistoryList.get(position).getDescription());
        } else {
            holder.tvTripDescription.setText("");
        }


    }

    @Override
    public int getItemCount() {
        // One row per transaction in the current list.
        return mPaymentHistoryList.size();
    }

    public class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {

        TextViewMedium tvType, tvDate, tvTime, tvTripDescription, tvAmount, tvWalletTransaction;

        public PaymentHistoryViewHolder(View itemView) {
            super(itemView);

            tvType = (TextViewMedium) itemView.findViewById(R.id.tv_payment_type);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTripDescription = itemView.findViewById(R.id.tv_trip_description);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvWalletTransaction = itemView.findViewById(R.id.tv_wallet_transaction);
        }
    }
}
