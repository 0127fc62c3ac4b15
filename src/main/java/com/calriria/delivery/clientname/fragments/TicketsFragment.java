/*
 * Lists the user's tickets and opens ReportActivity from a floating button. The list is requested
 * in onCreateView and again in every onResume, so returning from ReportActivity reloads it. Each
 * successful reply replaces the adapter's list through setTicketList. A false status shows the
 * server's message as a toast, a non-success HTTP code shows a dialog, and a transport failure
 * shows a toast with the exception message; each path closes the progress dialog first.
 */
package com.calriria.delivery.clientname.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.activity.ReportActivity;
import com.calriria.delivery.clientname.adapter.ticketsAdapter.TicketListAdapter;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.tickets.ListOfTicket;
import com.calriria.delivery.clientname.models.tickets.TicketInitRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketsFragment extends Fragment {

    @BindView(R.id.fab_button)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.rv_tickets)
    RecyclerView rvTickets;
    Context mContext;
    SharedPreference sharedPref;
    WhiteProgressDialog progressLoader;
    List<ListOfTicket> ticketList;
    TicketListAdapter ticketListAdapter;
    String limit = "100";
    String offset = "0";

    public TicketsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_ticket_fragment, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext, 0);
        setRecyclerView();
        callTicketListApi();
        return view;
    }

    private void setRecyclerView() {
        rvTickets.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with whatever ticketList holds. Before the first reply that field has
        // not been assigned, and later replies reach the adapter through setTicketList.
        ticketListAdapter = new TicketListAdapter(mContext, ticketList);
        rvTickets.setAdapter(ticketListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after the first onCreateView, so the first display sends two
        // requests; each later resume sends one.
        callTicketListApi();
    }

    private void callTicketListApi() {
        isLoaderShow(true);
        HashMap params = new HashMap<>();
        Log.d("UserId","in Ticket Frag"+sharedPref.getInt("user_id"));
        // The stored int id is sent as a String.
        params.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<TicketInitRes> call = apiService.callTicketList(params);
        call.enqueue(new Callback<TicketInitRes>() {
            @Override
            public void onResponse(Call<TicketInitRes> call, Response<TicketInitRes> response) {
                isLoaderShow(false);
                // The body is read before the success check so the error branch can prefer a
                // parsed message, falling back to the HTTP reason phrase from response.message().
                TicketInitRes ticketInitRes = response.body();
                if (response.isSuccessful()) {
                    if (ticketInitRes.getStatus()) {
                        // The whole list is replaced with the server's list, not appended to.
                        ticketList = ticketInitRes.getTicketResponse().getListOfTickets();
                        ticketListAdapter.setTicketList(ticketList);
                    } else {
                        Toast.makeText(mContext, ticketInitRes.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // an unsuccessful response carries no parsed body
                    DialogUtils.showOkDialogWithDismiss(mContext,
                            ticketInitRes != null ? ticketInitRes.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<TicketInitRes> call, Throwable t) {
                isLoaderShow(false);
                // Shows the failure's own message text rather than a fixed string.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void isLoaderShow(boolean isShow) {
        if (isShow)
            progressLoader.show();
        else progressLoader.dismiss();
    }

    @OnClick(R.id.fab_button)
    public void onViewClicked(View view) {
        // Only the floating button is bound to this handler, so the switch has that one case.
        switch (view.getId()) {
            case R.id.fab_button:
                // When the report screen closes, onResume here requests the list again.
                Intent intent = new Intent(mContext, ReportActivity.class);
                startActivity(intent);
                break;
        }
    }
}
