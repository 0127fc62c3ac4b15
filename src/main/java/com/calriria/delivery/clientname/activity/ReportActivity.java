/*
 * Collects an issue report and posts it as a ticket. init puts a "no trip" entry in the trip
 * spinner, sets up the horizontal photo list and starts two independent requests: issue types fill
 * the type spinner, and the user's trips are appended to the trip spinner, with the trip from the
 * journey_id extra selected when it is among them. Picked photos are decoded and added to
 * imageList, which the adapter shows and deleteIv shrinks. Submit needs a non-blank subject;
 * callReportApi then maps spinner positions back to ids and, on success, opens the support screen
 * once the user confirms the dialog.
 */
package com.calriria.delivery.clientname.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.report.ReportImageAdapter;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.interfaces.DeleteImageClickListner;
import com.calriria.delivery.clientname.models.ReportImageModel;
import com.calriria.delivery.clientname.models.journeyId.JourneyId;
import com.calriria.delivery.clientname.models.journeyId.JourneyIdInitRes;
import com.calriria.delivery.clientname.models.report.ReportResponse;
import com.calriria.delivery.clientname.models.responseIssueType.IssueType;
import com.calriria.delivery.clientname.models.responseIssueType.ResponseIssueType;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raises a support ticket: issue type, optional trip (preselected from the journey_id extra when
 * opened from an order), subject, description and photos. After the ticket is created the support
 * screen opens with is_from_report set.
 */
public class ReportActivity extends BaseActivity implements DeleteImageClickListner {

    /**
     * Request code that lets onActivityResult recognise the reply from the image picker started by
     * the add-photo click.
     */
    private static final int REQ_PICK_IMAGE = 101;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.sp_issue_type)
    Spinner spIssueType;
    @BindView(R.id.sp_journey_id)
    Spinner spJourneyId;
    @BindView(R.id.et_subject)
    EditText etSubject;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_add_photo)
    TextView tvAddPhoto;
    @BindView(R.id.rv_report_images)
    RecyclerView rvReportImages;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    Context mContext;
    WhiteProgressDialog progressLoader;
    ReportImageAdapter reportImageAdapter;
    /**
     * Shared with ReportImageAdapter and passed back to it after each change; callReportApi sends
     * the images in this order.
     */
    ArrayList<ReportImageModel> imageList = new ArrayList<>();
    /**
     * Replaced by the issue-type response; its order matches the type spinner's entries, so
     * spinner position i means issueTypeList.get(i). Empty until that response arrives.
     */
    List<IssueType> issueTypeList = new ArrayList<>();
    /**
     * Entry 0 is "no trip" and is sent as an empty journey id.
     */
    ArrayList<String> journeyIdList = new ArrayList<>();
    /**
     * Trip id from the launching intent, or null when none was given; used only to preselect a
     * trip once the trip list loads.
     */
    String sJourneyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText(getString(R.string.scr_report_issue));
        progressLoader = new WhiteProgressDialog(mContext, 0);
        sJourneyId = getIntent().getStringExtra(ConstVariables.JOURNEY_ID);
        // Added before the adapter is set, so the spinner shows "no trip" at once and keeps it at
        // position 0 after trips are appended.
        journeyIdList.add(getString(R.string.scr_no_trip));
        spJourneyId.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, journeyIdList));
        rvReportImages.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        reportImageAdapter = new ReportImageAdapter(mContext, imageList, this);
        rvReportImages.setAdapter(reportImageAdapter);
        // The two requests run at the same time and may finish in either order; each fills only
        // its own spinner.
        callIssueTypeApi();
        callJourneyIdApi();
    }

    @OnClick({R.id.tv_back, R.id.tv_add_photo, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_add_photo:
                // Any app that can supply image content may answer; its result comes back to
                // onActivityResult under REQ_PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQ_PICK_IMAGE);
                break;
            case R.id.tv_submit:
                // Only the subject is checked; issue type, trip, description and photos may all be
                // left empty.
                if (TextUtils.isEmpty(etSubject.getText().toString().trim())) {
                    Utils.showToast(mContext, getString(R.string.scr_enter_subject));
                } else {
                    callReportApi();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and replies without a content URI are ignored.
        if (requestCode == REQ_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The whole image is decoded at full size; the bitmap stays in the model for
                // display, and the string from Utils.toBase64Jpeg is what callReportApi sends.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                ReportImageModel imageModel = new ReportImageModel(bitmap, false);
                imageModel.setImage(Utils.toBase64Jpeg(bitmap));
                imageList.add(imageModel);
                reportImageAdapter.setData(imageList);
            } catch (IOException e) {
                // A read failure only shows the message; nothing is added to the list.
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void deleteIv(int position) {
        // position comes from the adapter and indexes imageList directly, since the adapter was
        // given this same list.
        imageList.remove(position);
        reportImageAdapter.setData(imageList);
    }

    private void callIssueTypeApi() {
        HashMap<String, String> map = new HashMap<>();
        map.put("industry_type", ConstVariables.INDUSTRY_TYPE);
        ApiClient.getClient().create(ApiInterface.class).getIssueType(map).enqueue(new Callback<ResponseIssueType>() {
            @Override
            public void onResponse(Call<ResponseIssueType> call, Response<ResponseIssueType> response) {
                if (response.isSuccessful()) {
                    ResponseIssueType issueTypeRes = response.body();
                    if (issueTypeRes.getStatus()) {
                        // The names list is built in the same order, which keeps spinner positions
                        // aligned with issueTypeList.
                        issueTypeList = issueTypeRes.getResponse();
                        ArrayList<String> names = new ArrayList<>();
                        for (IssueType issueType : issueTypeList) {
                            names.add(issueType.getIssueTypeName());
                        }
                        spIssueType.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, names));
                    } else {
                        // A refusal leaves the type spinner empty, and a later submit then sends
                        // an empty issue_type_id.
                        Toast.makeText(mContext, issueTypeRes.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("getIssueType", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseIssueType> call, Throwable t) {
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void callJourneyIdApi() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        ApiClient.getClient().create(ApiInterface.class).callJourneyId(map).enqueue(new Callback<JourneyIdInitRes>() {
            @Override
            public void onResponse(Call<JourneyIdInitRes> call, Response<JourneyIdInitRes> response) {
                if (response.isSuccessful()) {
                    JourneyIdInitRes journeyIdInitRes = response.body();
                    if (journeyIdInitRes.getStatus()) {
                        // Ids are appended after the "no trip" entry, so the first trip of the
                        // reply lands at spinner position 1, the second at 2, and so on.
                        for (JourneyId journeyId : journeyIdInitRes.getResponse().getJourneyIds()) {
                            journeyIdList.add(journeyId.getJourneyId());
                        }
                        // A new adapter is set because the list has grown since the first one was
                        // attached.
                        spJourneyId.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, journeyIdList));
                        // Opened from an order: that trip is chosen already.
                        if (sJourneyId != null && journeyIdList.contains(sJourneyId)) {
                            // For example, with the list [no trip, J1, J2] and the extra J2,
                            // position 2 is selected; an extra not in the list leaves the
                            // selection unchanged.
                            spJourneyId.setSelection(journeyIdList.indexOf(sJourneyId));
                        }
                    } else {
                        // Trip errors are only logged; the spinner keeps just "no trip" and the
                        // report can still be sent.
                        Log.e("callJourneyId", ": onResponse " + journeyIdInitRes.getMessage());
                    }
                } else {
                    Log.e("callJourneyId", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<JourneyIdInitRes> call, Throwable t) {
                Log.e("callJourneyId", ": onFailure " + t.getMessage());
            }
        });
    }

    private void callReportApi() {
        isLoaderShow(true);
        ArrayList<String> images = new ArrayList<>();
        for (ReportImageModel imageModel : imageList) {
            images.add(imageModel.getImage());
        }
        // A spinner with no entries reports position -1, for example the type spinner before the
        // issue types arrive.
        int issuePosition = spIssueType.getSelectedItemPosition();
        int journeyPosition = spJourneyId.getSelectedItemPosition();
        // Values are Objects because images goes out as a list of strings while every other value
        // is a string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        map.put("industry_type", ConstVariables.INDUSTRY_TYPE);
        // A position outside issueTypeList sends an empty id instead of failing; for example -1
        // with no types loaded gives "".
        map.put("issue_type_id", issuePosition >= 0 && issuePosition < issueTypeList.size() ? issueTypeList.get(issuePosition).getIssueTypeId() : "");
        // Position 0 is the "no trip" entry, so it and -1 send an empty journey id; position 2
        // sends journeyIdList.get(2).
        map.put("journey_id", journeyPosition > 0 ? journeyIdList.get(journeyPosition) : "");
        map.put("subject", etSubject.getText().toString().trim());
        map.put("description", etDescription.getText().toString().trim());
        map.put("images", images);

        ApiClient.getClient().create(ApiInterface.class).callReport(map).enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    ReportResponse reportResponse = response.body();
                    if (reportResponse.getStatus()) {
                        DialogUtils.showOkDialogWithClick(mContext, reportResponse.getMessage(), v -> {
                            ((Dialog) v.getTag()).dismiss();
                            // With CLEAR_TOP, if a support screen is already in this task, the
                            // activities above it are removed rather than a new copy being stacked
                            // on top; finish then closes this screen.
                            startActivity(new Intent(mContext, SupportViewPager.class)
                                    .putExtra(ConstVariables.IS_FROM_REPORT, true)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finish();
                        });
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, reportResponse.getMessage());
                    }
                } else {
                    // An HTTP error status only logs; the loader is already hidden and the form
                    // stays filled for another try.
                    Log.e("callReport", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                isLoaderShow(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void isLoaderShow(boolean isShow) {
        if (isShow)
            progressLoader.show();
        else
            progressLoader.dismiss();
    }
}
