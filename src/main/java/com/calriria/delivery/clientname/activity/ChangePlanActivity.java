/*
 * Lets the user type a plan number and, for the values 1, 2 or 3 only, posts it to the
 * subscription-plan endpoint through Retrofit. A successful response with a true status is turned
 * back into JSON with Gson and saved in SharedPreference under subscription_plan_res. A dialog
 * then asks the user to restart, and confirming it also saves the typed plan under
 * ConstVariables.PLAN and closes the screen. Any other outcome is only logged.
 */
package com.calriria.delivery.clientname.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.subscriptionResDto.SubsriptionPlanInitRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePlanActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTile;
    @BindView(R.id.et_plan)
    TextView etPlan;
    @BindView(R.id.btn_done)
    TextView btnDone;
    /**
     * Set in onCreate and used later from the network callback and the dialog click.
     */
    SharedPreference sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_plan);
        // ButterKnife.bind must follow setContentView, because it looks the @BindView ids up in
        // the inflated layout.
        ButterKnife.bind(this);
        sharedPref = SharedPreference.getInstance(this);
    }

    @OnClick({R.id.btn_done, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_done:
                // Only the exact strings 1, 2 and 3 start a request. For example, "2 " with a
                // trailing space, 4 or an empty box does nothing and shows no feedback.
                if (etPlan.getText().toString().equalsIgnoreCase("1") || etPlan.getText().toString().equalsIgnoreCase("2") || etPlan.getText().toString().equalsIgnoreCase("3")) {
                    callSubscriptionPlanApi();
                }
                break;
        }
    }

    private void callSubscriptionPlanApi() {
        Map<String, String> mapParams = new HashMap<>();
        // The typed plan number is sent as the value of the client_id parameter.
        mapParams.put("client_id", etPlan.getText().toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<SubsriptionPlanInitRes> call = apiInterface.callSubscriptionPlan(mapParams);
        // On Android, enqueue runs the request off the main thread and delivers onResponse or
        // onFailure back on it, which is why the dialog can be shown straight from the callback.
        call.enqueue(new Callback<SubsriptionPlanInitRes>() {
            @Override
            public void onResponse(Call<SubsriptionPlanInitRes> call, Response<SubsriptionPlanInitRes> response) {
                // isSuccessful covers HTTP 2xx only. A 2xx body whose status is false is handled
                // separately below.
                if (response.isSuccessful()) {
                    SubsriptionPlanInitRes subsriptionPlanInitRes = response.body();
                    if (subsriptionPlanInitRes.getStatus()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(subsriptionPlanInitRes.getSubscriptionPlanRes());
                        // The stored JSON holds only the nested plan object, not the status or
                        // message.
                        sharedPref.putString("subscription_plan_res", json);
                        DialogUtils.showErrorDialog(ChangePlanActivity.this, "Plan changed! press ok and restart the app", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cast expects the clicked view's tag to hold the Dialog to
                                // close.
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                                // The plan saved here is read from the box when OK is pressed,
                                // after the request has already succeeded.
                                sharedPref.putString(ConstVariables.PLAN, etPlan.getText().toString());
                                finish();
                            }
                        });
                    } else {
                        Log.e("callGetWalletApi", " : onResponse " + subsriptionPlanInitRes.getMessage());
                    }
                } else {
                    Log.e("callGetWalletApi", " : onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<SubsriptionPlanInitRes> call, Throwable t) {
                Log.e("callGetWalletApi", " : onFailure " + t.getMessage());
            }
        });
    }
}
