/*
 * Builds the invite text once in onCreate, shows it, and hands the same text to the system share
 * sheet when share is tapped; back closes the screen.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

/**
 * Refer and earn: shows the user's invite text and shares it through the system share sheet.
 */
public class RefferalCodeActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.tv_invite_text)
    TextView tvInviteText;
    @BindView(R.id.tv_share)
    TextView tvShare;

    String inviteText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refferal_code);
        ButterKnife.bind(this);
        tvToolbarTitle.setText(getString(R.string.scr_refer_and_earn));
        // The three values fill the placeholders of scr_invite_text in order: the user name saved
        // in shared preferences, the app name and the package name. The text is kept in a field so
        // the shared text matches what is shown.
        inviteText = getString(R.string.scr_invite_text, sharedPref.getString(ConstVariables.USER_NAME),
                getString(R.string.app_name), getPackageName());
        tvInviteText.setText(inviteText);
    }

    @OnClick({R.id.tv_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, inviteText);
                // Wrapping in a chooser asks for the target app on every share, under the
                // scr_share_with title, instead of using a remembered default.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.scr_share_with)));
                break;
        }
    }
}
