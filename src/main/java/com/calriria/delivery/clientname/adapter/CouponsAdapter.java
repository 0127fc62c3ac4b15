/*
 * Shows coupon cards with a name, type, validity range and image. A tapped card passes its
 * discount name to DiscountClickListener.clickOnDiscount. setData swaps the list and redraws all
 * rows. Dates are shortened with DateUtil.getSplitDate before display, and images load
 * asynchronously through Picasso into each row's RoundedImageView.
 */
package com.calriria.delivery.clientname.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.interfaces.DiscountClickListener;
import com.calriria.delivery.clientname.models.coupons.couponsResDto.CouponsRes;
import com.calriria.delivery.clientname.utility.DateUtil;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponsViewHolder> {

  private Context context;
  private ArrayList<CouponsRes> mCouponsList;
  DiscountClickListener discountClickListener;

  public CouponsAdapter(Context context, ArrayList<CouponsRes> mCouponsList, DiscountClickListener discountClickListener) {
    this.context = context;
    this.mCouponsList = mCouponsList;
    this.discountClickListener =discountClickListener;
  }

  public void setData(ArrayList<CouponsRes> mCouponsList) {
    this.mCouponsList = mCouponsList;
    notifyDataSetChanged();
  }

  @Override
  public CouponsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View itemView = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.coupons_view_design, viewGroup, false);

    return new CouponsViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(CouponsViewHolder holder, final int position) {
    final CouponsRes couponsRes = mCouponsList.get(position);
    holder.tvDiscountName.setText(mCouponsList.get(position).getDiscountName());
    holder.tvDiscountType.setText(mCouponsList.get(position).getDiscountTypeName());
    String validFormDate = mCouponsList.get(position).getValidFrom();
    String validToDate = mCouponsList.get(position).getValidTo();
    // Only non-null dates go through getSplitDate with mode 0; a null date is joined into the
    // label as the text "null", for example "Valid From : null to ...".
    if (validFormDate != null) {
      validFormDate = DateUtil.getSplitDate(validFormDate, 0);
    }
    if (validToDate != null) {
      validToDate = DateUtil.getSplitDate(validToDate, 0);
    }
    holder.tvValidTill.setText(
        "Valid From : " + validFormDate + " to " + validToDate);

    // Picasso loads the image in the background. A new into() call on a recycled row's ImageView
    // replaces any earlier pending request for that view, so an older image does not land in the
    // reused row.
    Picasso.get().load(mCouponsList.get(position).getDiscountImage()).into(holder.ivDiscountImage);
    // The click reads the list at the bound position when it happens and passes on only the
    // discount name, not the whole coupon.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        discountClickListener.clickOnDiscount(mCouponsList.get(position).getDiscountName());
      }
    });
  }

  @Override
  public int getItemCount() {
    // The count reads the list size directly, so a list must be supplied at construction or
    // through setData before the first layout pass.
    return mCouponsList.size();
  }

  class CouponsViewHolder extends RecyclerView.ViewHolder {
    public TextViewBold tvDiscountName;
    public TextViewMedium tvDiscountType, tvValidTill;
    RoundedImageView ivDiscountImage;

    public CouponsViewHolder(View view) {
      super(view);
      tvDiscountName = view.findViewById(R.id.tv_discount_name);
      tvDiscountType = view.findViewById(R.id.tv_discount_type);
      tvValidTill = view.findViewById(R.id.tv_date_validity);
      ivDiscountImage = view.findViewById(R.id.iv_discount_coupon);
    }
  }
}
