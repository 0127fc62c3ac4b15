package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.models.helpResponse.HelpInitRes;
import com.calriria.delivery.clientname.models.helpResponse.HelpRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the legal page (page id ConstVariables.LEGAL) from the help-pages API, rendered as HTML, in
 * the same layout as TermAndConditionActivity.
 */
public class LegalActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;

    @BindView(R.id.html_text)
    HtmlTextView webView;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_and_condition);
        ButterKnife.bind(this);
        mContext = this;
        tvToolbarTitle.setText(getString(R.string.scr_legal));
        callHelpUsApi();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    void callHelpUsApi() {
        ApiInterface request = ApiClient.getClient().create(ApiInterface.class);
        retrofit2.Call<HelpInitRes> call = request.callHelpUsApi();
        call.enqueue(new Callback<HelpInitRes>() {
            @Override
            public void onResponse(Call<HelpInitRes> call, Response<HelpInitRes> response) {
                HelpInitRes tempRes = response.body();
                if (tempRes.getStatus()) {
                    for (int i = 0; i < tempRes.getHelpRes().size(); i++) {
                        if (((HelpRes) tempRes.getHelpRes().get(i)).getPageId().equalsIgnoreCase(ConstVariables.LEGAL)) {
                            tvToolbarTitle.setText(((HelpRes) tempRes.getHelpRes().get(i)).getTitle());
                            webView.setHtml(((HelpRes) tempRes.getHelpRes().get(i)).getContent(),
                                    new HtmlResImageGetter(webView));
                        }
                    }
                } else {
                    Toast.makeText(mContext, tempRes.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HelpInitRes> call, Throwable t) {
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
