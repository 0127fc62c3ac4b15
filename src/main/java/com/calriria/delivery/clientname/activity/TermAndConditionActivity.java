/*
 * Shows the terms and conditions page. onCreate binds the layout's views, sets a local title, then
 * calls callHelpUsApi. That method fetches the help pages asynchronously and, on success, replaces
 * the title and fills the HTML view with the matching page. Server or network errors end as toasts
 * and leave the local title in place.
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
import com.calriria.delivery.clientname.constant.ConstVariables;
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
 * The type Term and condition activity.
 */
public class TermAndConditionActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;

    @BindView(R.id.html_text)
    HtmlTextView htmlTextView;

    /**
     * Holds the activity so the anonymous callback can build toasts; it is set in onCreate before
     * the request starts.
     */
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_and_condition);
        // Must follow setContentView, since the binding searches the window's views; the bound
        // fields are null until it runs.
        ButterKnife.bind(this);
        mContext = this;
        // Local title that stays on screen until a matching page's title replaces it.
        tvToolbarTitle.setText(getString(R.string.terms_conditions));
        callHelpUsApi();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is listed in @OnClick, so finishing the screen is the one action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /** The page this screen shows; the other page screens show theirs in the same way. */
    String pageId() {
        return ConstVariables.TERM_CONDITION;
    }

    /**
     * Fetches every help page and keeps the one whose page id equals
     * pageId(), ignoring case.
     */
    void callHelpUsApi() {
        ApiInterface request = ApiClient.getClient().create(ApiInterface.class);
        retrofit2.Call<HelpInitRes> call = request.callHelpUsApi();
        call.enqueue(new Callback<HelpInitRes>() {
            @Override
            public void onResponse(Call<HelpInitRes> call, Response<HelpInitRes> response) {
                // Read before the success check but used only on a successful response.
                HelpInitRes helpInitRes = response.body();
                if (!response.isSuccessful()) {
                    Toast.makeText(mContext, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A successful HTTP reply can still carry a false status, in which case the
                // server's message is shown instead of the page.
                if (helpInitRes.getStatus()) {
                    // Every entry is checked with no break, so if two pages share the id the last
                    // one stays on screen; with no match the local title remains and the HTML view
                    // is left untouched.
                    for (int i = 0; i < helpInitRes.getHelpRes().size(); i++) {
                        if (helpInitRes.getHelpRes().get(i).getPageId().equalsIgnoreCase(pageId())) {
                            //TERM_CONDITION
                            tvToolbarTitle.setText(helpInitRes.getHelpRes().get(i).getTitle());
                            // Image tags inside the HTML content are resolved by
                            // HtmlResImageGetter against the app's resources.
                            htmlTextView.setHtml(helpInitRes.getHelpRes().get(i).getContent(),
                                    new HtmlResImageGetter(htmlTextView));
                        }

                    }

                } else {
                    Toast.makeText(mContext, helpInitRes.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HelpInitRes> call, Throwable t) {
                // Network or parse failures show the throwable's message; the screen keeps its
                // local title.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
