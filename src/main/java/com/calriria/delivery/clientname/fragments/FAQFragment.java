/*
 * Loads FAQ questions and answers once, when the view is created, and shows them in an expandable
 * list. The request asks for question type 0 with the limit and offset fields. The adapter is made
 * only in the response callback, so the list has none until a successful reply. The load-more row
 * starts hidden. A group-expand listener, set on each reply, keeps lastExpandedPosition so that
 * opening one answer closes the one opened before.
 */
package com.calriria.delivery.clientname.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.faqAdapter.FAQAdapter;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.faq.FaqInitRes;
import com.calriria.delivery.clientname.models.faq.FaqRequest;
import com.calriria.delivery.clientname.models.faq.QuestionAnswer;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQFragment extends Fragment {
    @BindView(R.id.elv_faqList)
    ExpandableListView elvFaqList;
    Context mContext;
    SharedPreference sharedPref;
    WhiteProgressDialog progressLoader;
    List<QuestionAnswer> faqList;
    FAQAdapter faqAdapter;
    @BindView(R.id.ll_load_more)
    LinearLayout llLoadMore;
    /**
     * Sent as the page size and start of each request; with these values the first 10 entries are
     * asked for.
     */
    int limit = 10;
    int offset = 0;
    /**
     * -1 means no group has been expanded yet, so the first expansion collapses nothing.
     */
    private int lastExpandedPosition = -1;

    public FAQFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_faq_fragment, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext, 0);
        llLoadMore.setVisibility(View.GONE);
        getAllFaqList();
        return view;
    }

    private void getAllFaqList() {
        // Built fresh on each call from the current limit and offset.
        FaqRequest request = new FaqRequest();
        request.setQuestionType(0);
        request.setLimit(limit);
        request.setOffset(offset);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<FaqInitRes> call = apiService.callFaqQuestionAns(request);
        call.enqueue(new Callback<FaqInitRes>() {
            @Override
            public void onResponse(Call<FaqInitRes> call, Response<FaqInitRes> response) {
                if (!response.isSuccessful()) {
                    // an unsuccessful response carries no parsed body
                    Toast.makeText(mContext, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show();
                    return;
                }
                FaqInitRes faqInitRes = response.body();
                // The server's list replaces faqList and a new adapter is set, rather than adding
                // to an existing one.
                faqList = faqInitRes.getQuestionAnswers();
                faqAdapter = new FAQAdapter(getActivity(), faqList);
                elvFaqList.setAdapter(faqAdapter);

                // keep only one group expanded at a time
                elvFaqList.setOnGroupExpandListener(groupPosition -> {
                    // For example, if group 2 is open and the user opens 5, group 2 is collapsed
                    // and 5 is recorded; reopening 5 itself collapses nothing. A group the user
                    // closed by hand stays recorded, and collapsing an already closed group has no
                    // effect.
                    if (lastExpandedPosition != -1
                            && groupPosition != lastExpandedPosition) {
                        elvFaqList.collapseGroup(lastExpandedPosition);
                    }
                    lastExpandedPosition = groupPosition;
                });
            }

            // A failure leaves the list without an adapter and says so in a toast.
            @Override
            public void onFailure(Call<FaqInitRes> call, Throwable t) {
                Toast.makeText(mContext, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows or dismisses the progress dialog made in onCreateView.
     */
    void isLoaderShow(boolean isShow) {
        if (isShow)
            progressLoader.show();
        else progressLoader.dismiss();
    }

}
