/*
 * Fetches all help pages in one asynchronous request as soon as the screen is created and joins
 * them into a single HTML string for the HtmlTextView. The callback writes directly to the bound
 * views and uses mContext for its toasts. Back is the only clickable view. A false status or a
 * failed call ends in a toast and leaves the text empty.
 */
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
import com.calriria.delivery.clientname.models.helpResponse.HelpInitRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows every page of the help-pages API (about, legal, privacy, terms...) one after another,
 * each under its title, rendered as HTML in the same layout as TermAndConditionActivity.
 */
public class HelpActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;

    @BindView(R.id.html_text)
    HtmlTextView htmlTextView;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the terms layout; the title it holds is overwritten a few lines below.
        setContentView(R.layout.activity_term_and_condition);
        ButterKnife.bind(this);
        // Kept for the callback's toasts, because inside the anonymous Callback this refers to the
        // callback, not the activity.
        mContext = this;
        tvToolbarTitle.setText(getString(R.string.scr_help));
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
        Call<HelpInitRes> call = request.callHelpUsApi();
        call.enqueue(new Callback<HelpInitRes>() {
            @Override
            public void onResponse(Call<HelpInitRes> call, Response<HelpInitRes> response) {
                HelpInitRes helpInitRes = response.body();
                if (helpInitRes.getStatus()) {
                    // Each page becomes an h3 heading followed by its content, in the order the
                    // server sent them. For example, pages About and Terms give <h3>About</h3>,
                    // then About's content, then <h3>Terms</h3>, then Terms' content. An empty
                    // list yields an empty string.
                    StringBuilder html = new StringBuilder();
                    for (int i = 0; i < helpInitRes.getHelpRes().size(); i++) {
                        html.append("<h3>").append(helpInitRes.getHelpRes().get(i).getTitle()).append("</h3>")
                                .append(helpInitRes.getHelpRes().get(i).getContent());
                    }
                    // HtmlResImageGetter resolves img sources against the app's drawable resources
                    // instead of loading them over the network.
                    htmlTextView.setHtml(html.toString(), new HtmlResImageGetter(htmlTextView));
                } else {
                    // A false status shows the server's message and leaves the HTML view
                    // unchanged.
                    Toast.makeText(mContext, helpInitRes.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HelpInitRes> call, Throwable t) {
                // Covers network or conversion failures; the exception's message is shown as it
                // is.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
