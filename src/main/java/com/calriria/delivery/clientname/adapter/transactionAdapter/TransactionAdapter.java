/*
 * Shows payment transactions, one row per TransactionRes, with the journey id, payment id, amount
 * paid, date and payment method. The model's values are shown as returned, except the payment
 * type, which Utils.getPaymentType turns into display text. The list is given at construction or
 * swapped by setData, which redraws every row. getItemCount reads the list directly, so the list
 * has to be non-null before the RecyclerView asks for a count.
 */
package com.calriria.delivery.clientname.adapter.transactionAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.models.transactions.TransactionRes;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    private Context context;
    /**
     * Held by reference, so later changes the caller makes to the same list appear at the next
     * redraw.
     */
    private ArrayList<TransactionRes> mTransactionList;

    public TransactionAdapter(Context context, ArrayList<TransactionRes> mTransactionList) {
        this.context = context;
        this.mTransactionList = mTransactionList;
    }

    /**
     * Replaces the list rather than appending to it, then rebinds every visible row.
     */
    public void setData(ArrayList<TransactionRes> mTransactionList){
        this.mTransactionList = mTransactionList;
        notifyDataSetChanged();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, leaving attachment to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_layout, parent, false);
        return new TransactionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TransactionViewHolder holder, final int position) {
        final TransactionRes response = mTransactionList.get(position);
        // Each field is read again from the list at this position, which is the same element held
        // in response.
        holder.tvJourneyId.setText(mTransactionList.get(position).getJourneyId());
        holder.tvTransactionId.setText(mTransactionList.get(position).getPaymentId());
        holder.tvAmountPaid.setText(mTransactionList.get(position).getAmountPaid());
        holder.tvTransactionDate.setText(mTransactionList.get(position).getTransactionDate());
        // The payment type is not shown raw. Utils.getPaymentType maps it to the label text.
        holder.tvTransactionBy.setText(Utils.getPaymentType(mTransactionList.get(position).getPaymentType()));
    }

    @Override
    public int getItemCount() {
        return mTransactionList.size();
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        /**
         * All five fields are bold text views, so the casts in the constructor depend on the
         * layout declaring that type.
         */
        TextViewBold tvJourneyId, tvTransactionId, tvAmountPaid, tvTransactionDate,tvTransactionBy;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            tvJourneyId = (TextViewBold) itemView.findViewById(R.id.tv_journey_id_value);
            tvTransactionId = (TextViewBold) itemView.findViewById(R.id.tv_transaction_id_value);
            tvAmountPaid = (TextViewBold) itemView.findViewById(R.id.tv_amount_paid_value);
            tvTransactionDate = (TextViewBold) itemView.findViewById(R.id.tv_transaction_date_value);
            tvTransactionBy = (TextViewBold) itemView.findViewById(R.id.tv_transaction_by_value);
        }
    }
}
