/*
 * Builds and shows the app's modal dialogs: plain OK, error, yes/no, review, promo code, image,
 * guest login, bank list and app update. Each method creates a Dialog with no title bar and a
 * transparent window, sets one layout, fills in the text, wires the buttons and calls show()
 * before returning. Where the caller supplies a click listener, the dialog is first stored as the
 * clicked view's tag. The listener can read it back with getTag() and dismiss it; these dialogs do
 * not close on that tap by themselves. Most methods turn off both outside-touch and back-key
 * cancelling, so their buttons are the only way out.
 */
package com.calriria.delivery.clientname.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.activity.LoginActivity;
import com.calriria.delivery.clientname.adapter.BankListAdapter;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.interfaces.BankListListener;
import com.calriria.delivery.clientname.models.bank.ItemBankList;
import com.calriria.delivery.clientname.utility.imageUtils.TouchImageView;

import java.util.ArrayList;

public class DialogUtils {

    /**
     * Error Dialog With OK Button
     *
     * @param context
     * @param message
     */
    public static Dialog showOkDialogWithDismiss(Context context, String message) {

        // On the shared dialog_ok layout, OK closes the dialog here with no callback. Outside
        // touches are ignored, but setCancelable is left at its default, so the back key still
        // dismisses it.
        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background, only the layout's own background and shape show
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_ok);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvMessage = dialog.findViewById(R.id.message_tv);
        TextView btnOk = dialog.findViewById(R.id.ok_btn);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvMessage.setText(message);
        dialog.show();
        return dialog;
    }


    /**
     * Error Dialog With OK Button
     *
     * @param context
     * @param message
     */
    public static Dialog showErrorDialog(Context context, String message, View.OnClickListener onClickListener) {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_ok);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvMessage = dialog.findViewById(R.id.message_tv);
        TextView btnOk = dialog.findViewById(R.id.ok_btn);

        // The caller's listener gets the button view, and this tag lets it reach the dialog to
        // dismiss it. Nothing else closes it except the back key.
        btnOk.setTag(dialog);
        btnOk.setOnClickListener(onClickListener);

        tvMessage.setText(message);
        dialog.show();
        return dialog;
    }

    /**
     * Uses the same layout and wiring as showErrorDialog: message text plus an OK button that is
     * handed to the caller with the dialog as its tag.
     */
    public static Dialog showOkDialogWithClick(Context context, String message, View.OnClickListener onClickListener) {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_ok);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvMessage = dialog.findViewById(R.id.message_tv);
        TextView btnOk = dialog.findViewById(R.id.ok_btn);

        btnOk.setTag(dialog);
        btnOk.setOnClickListener(onClickListener);
        tvMessage.setText(message);
        dialog.show();
        return dialog;
    }

    /**
     * Error Dialog With OK Button
     *
     * @param context
     * @param message
     */
    public static Dialog showErrorDialogWithIcon(Context context, String message, View.OnClickListener onClickListener) {


        // Uses the custom style and the error layout. Because it is not cancelable, the back key
        // does nothing, and the caller's listener on tv_ok has to dismiss it.
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.error_dilaog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);

        tvMessage.setText(message);

        tvOk.setTag(dialog);
        tvOk.setOnClickListener(onClickListener);


        // This runs after setContentView and stretches the window to the full screen instead of
        // wrapping the content.
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dialog.show();
        return dialog;
    }


    /**
     * Yes No confirm Dialog
     *
     * @param context
     * @param title
     * @param listener
     */
    public static Dialog showYESNoDialog(Context context, String title,
                                         View.OnClickListener listener) {

        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.ok_cancel_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvTitle = dialog.findViewById(R.id.title_tv);
        TextView btnNo = dialog.findViewById(R.id.cancel_btn);
        TextView btnYes = dialog.findViewById(R.id.ok_btn);

        // These labels replace whatever text the ok_cancel_dialog layout gives the two buttons, so
        // this layout reads Yes/No here.
        btnNo.setText(R.string.no);
        btnYes.setText(R.string.yes);
        btnNo.setTag(dialog);
        btnYes.setTag(dialog);

        tvTitle.setText(title);

        // No only dismisses. Yes goes to the caller, who also has to dismiss through the tag,
        // since the back key is disabled.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        btnYes.setOnClickListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Yes No confirm Dialog
     *
     * @param context
     * @param title
     * @param listener
     */
    public static Dialog showYESNoDialogForWithClick(Context context, String title,
                                                     View.OnClickListener listener) {

        // Same behaviour as showYESNoDialog. Yes gets its tag just before its listener instead of
        // earlier, with the same result.
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.ok_cancel_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvTitle = dialog.findViewById(R.id.title_tv);
        TextView btnNo = dialog.findViewById(R.id.cancel_btn);
        TextView btnYes = dialog.findViewById(R.id.ok_btn);

        btnNo.setText(R.string.no);
        btnYes.setText(R.string.yes);
        btnNo.setTag(dialog);


        tvTitle.setText(title);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        btnYes.setTag(dialog);
        btnYes.setOnClickListener(listener);


        dialog.show();
        return dialog;
    }

    /**
     * No text is set here, so the review layout shows whatever it holds. The single OK control
     * goes to the caller with the dialog as its tag.
     */
    public static Dialog showReviewDialog(Context context, View.OnClickListener listener) {

        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.review_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        tvOk.setTag(dialog);
        tvOk.setOnClickListener(listener);
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dialog.show();
        return dialog;

    }

    /**
     * Works like showReviewDialog on the promocode layout, with the caller's message put in
     * tv_message.
     */
    public static Dialog showPromocodeDialog(Context context, String message, View.OnClickListener listener) {

        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.promocode_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        TextView tvText = dialog.findViewById(R.id.tv_message);
        tvText.setText(message);
        tvOk.setTag(dialog);
        tvOk.setOnClickListener(listener);
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dialog.show();
        return dialog;

    }


    /**
     * Returns nothing; a tap on the picture goes to the listener, with the dialog as the view's tag.
     * setCancelable is left at its default, so the back key dismisses it.
     */
    public static void showImageDialog(Context context, Bitmap bitmap, View.OnClickListener listener) {

        // Uses a translucent no-action-bar theme instead of the app's dialog style, so the picture
        // can cover the screen.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Light_NoActionBar_TranslucentDecor);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.image_dialog);

        TouchImageView image = dialog.findViewById(R.id.dialog_iv);
        // AQuery puts the given bitmap into the TouchImageView.
        new AQuery(context).id(image).image(bitmap);
        image.setTag(dialog);
        image.setOnClickListener(listener);
        dialog.show();

    }

    /**
     * When isActivityKill is true, context must be an Activity, because Cancel casts it to finish
     * the screen after dismissing. OK goes to the caller with the dialog as its tag.
     */
    public static Dialog showLoginDialog(final Context context, final boolean isActivityKill, View.OnClickListener listener) {


        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_guest_login);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvTitle = dialog.findViewById(R.id.title_tv);
        tvTitle.setText(context.getString(R.string.guest));
        tvTitle.setText(context.getString(R.string.please_login_to_continue));
        TextView btnCancel = dialog.findViewById(R.id.cancel_btn);
        TextView btnOk = dialog.findViewById(R.id.ok_btn);

        btnCancel.setTag(dialog);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The cast fails with a ClassCastException if a non-Activity context is passed
                // with this flag set.
                if (isActivityKill) {
                    ((Activity) context).finish();
                }
            }
        });

        btnOk.setTag(dialog);
        btnOk.setOnClickListener(listener);
        dialog.show();


        return dialog;
    }

    /**
     * Shows the banks in a list with dividers. The adapter gets the listener and the dialog
     * itself. Back and outside touches are disabled, and the cancel icon dismisses the dialog
     * here. Returns nothing.
     */
    public static void bankList(Context mContext, ArrayList<ItemBankList> bankList, BankListListener listener) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_bank_list);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivCancel = dialog.findViewById(R.id.iv_cancel);
        RecyclerView rvBankList = dialog.findViewById(R.id.cuntry_Pic);
        // The adapter is given the dialog so that row handling has access to it.
        BankListAdapter mAdapter = new BankListAdapter(bankList, mContext, listener, dialog);
        rvBankList.setLayoutManager(new LinearLayoutManager(mContext));
        rvBankList.setItemAnimator(new DefaultItemAnimator());
        rvBankList.addItemDecoration(new SimpleDividerItemDecoration(mContext));
        rvBankList.setAdapter(mAdapter);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Forced update: the cancel button is hidden with GONE, so Update, with the caller's listener,
     * is the only visible action. Back and outside touches are disabled.
     */
    public static Dialog showForceFullyAppUpdateDialog(final Context context, String title, String message, View.OnClickListener listener) {

        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_force_soft_update);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        // Html.fromHtml renders HTML markup in the message, so tags such as <b> show as formatting
        // instead of text.
        tvMessage.setText(Html.fromHtml(message));
        tvMessage.setVisibility(View.VISIBLE);
        TextView tvTitle = dialog.findViewById(R.id.title_tv);
        // Concatenating with "" turns a null title into the text "null" instead of failing.
        tvTitle.setText("" + title);

        TextView btnCancel = dialog.findViewById(R.id.cancel_btn);
        btnCancel.setText("Cancel");
        btnCancel.setVisibility(View.GONE);
        TextView btnOk = dialog.findViewById(R.id.ok_btn);
        btnOk.setText("Update");

        btnCancel.setTag(dialog);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, LoginActivity.class);
                // subscription_plan_res is read before clearData wipes the preferences and written
                // back afterwards, so it is the one value that survives before LoginActivity
                // opens.
                String subscription_details = SharedPreference.getInstance(context).getString("subscription_plan_res");
                SharedPreference.getInstance(context).clearData();
                SharedPreference.getInstance(context).putString("subscription_plan_res", subscription_details);

                context.startActivity(intent);
            }
        });

        btnOk.setTag(dialog);
        btnOk.setOnClickListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Soft update on the ok_cancel_dialog layout: Later and Update both go to caller listeners
     * with the dialog as tag. Because back is disabled, one of those listeners has to dismiss it.
     */
    public static Dialog showSoftAppUpdateDialog(final Context
                                                         context, String
                                                         title, String message, View.OnClickListener listener, View.OnClickListener
                                                         laterListener) {

        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.ok_cancel_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvMessage = dialog.findViewById(R.id.message_tv);
        tvMessage.setText(Html.fromHtml(message));
        tvMessage.setVisibility(View.VISIBLE);
        TextView tvTitle = dialog.findViewById(R.id.title_tv);
        tvTitle.setText("" + title);

        TextView btnCancel = dialog.findViewById(R.id.cancel_btn);
        // The button labels are fixed English strings set in code.
        btnCancel.setText("Later");

        btnCancel.setTag(dialog);
        btnCancel.setOnClickListener(laterListener);
        TextView btnOk = dialog.findViewById(R.id.ok_btn);
        btnOk.setText("Update");
        btnOk.setTag(dialog);
        btnOk.setOnClickListener(listener);
        dialog.show();
        return dialog;
    }
}
