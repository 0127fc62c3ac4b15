/*
 * Presents a sign-in prompt with a back button and a sign-in button, and both clicks go to
 * onViewClicked. That method either finishes this screen or starts LoginActivity for a result
 * under a private request code. onActivityResult acts only when that code comes back with
 * RESULT_OK, so a cancelled sign-in leaves this screen open.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.utility.animation.BaseAnimation;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

/**
 * Shown to a guest who opens a feature that needs an account. Sign in opens LoginActivity with
 * isFromGuest; when it comes back signed in (RESULT_OK) this screen closes onto the home screen.
 */
public class GuestDemoActivity extends AppCompatActivity {

    /**
     * Pairs the startActivityForResult call with the check in onActivityResult; results for any
     * other request code are ignored.
     */
    private static final int REQ_CODE_GUEST_LOGIN = 568;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_demo);
        // Must follow setContentView, because binding looks up ids in the inflated layout; the
        // view fields stay null until it runs.
        ButterKnife.bind(this);
        tvToolbarTitle.setText(getString(R.string.scr_guest_title));
    }

    /**
     * Both ids share this handler, and the switch on the clicked view's id picks the action.
     */
    @OnClick({R.id.tv_back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_login:
                startActivityForResult(new Intent(this, LoginActivity.class)
                        .putExtra(ConstVariables.IS_FROM_GUEST, true), REQ_CODE_GUEST_LOGIN);
                BaseAnimation.setAnimationTransition(this, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the activity's fragments still receive their results.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_GUEST_LOGIN && resultCode == RESULT_OK) {
            finish();
        }
    }
}
