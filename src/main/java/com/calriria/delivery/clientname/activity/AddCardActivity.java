/*
 * Collects card details with a card form and returns them to the screen that opened it. When the
 * form's pay button is pressed, the Card is put into a result Intent under "card" with RESULT_OK
 * and the screen closes. The back icon closes the screen without setting a result, and
 * AccountToWalletActivity ignores that case.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.craftman.cardform.Card;
import com.craftman.cardform.CardForm;
import com.craftman.cardform.OnPayBtnClickListner;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class AddCardActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.cardform)
    CardForm cardform;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    private void init() {
        tvToolbarTitle.setText(getString(R.string.add_card));
        cardform.setPayBtnClickListner(new OnPayBtnClickListner() {
            @Override
            public void onClick(Card card) {
                Intent intent = new Intent();
                // AccountToWalletActivity reads this extra back with getSerializableExtra under
                // the same "card" key.
                intent.putExtra("card",card);
                setResult(RESULT_OK,intent);
                finish();

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
