/*
 * Runs a one-to-one chat between the signed-in user and a driver over Firebase Realtime Database.
 * The driver comes from an intent extra, and the conversation lives under message/<driver id +
 * user id>. A value listener rebuilds the whole message list on every change, while a child
 * listener attached five seconds later appends a message whose key the value listener has not
 * recorded. Sending writes one pushed child, and a TextWatcher shows the send icon only while the
 * box has text. onDestroy detaches both listeners and cancels the pending delayed start.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.ChatAdapter;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.chatModel.MessageModel;
import com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto.DriverDetails;
import com.calriria.delivery.clientname.utility.DateUtil;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.iv_driver)
    RoundedImageView ivDriver;
    @BindView(R.id.tv_driver_name)
    TextViewBold tvDriverName;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.et_chat_box)
    EditText etChatBox;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.rl_bottom_view)
    RelativeLayout rlBottomView;
    @BindView(R.id.progreassbar)
    ProgressBar progressBar;
    Context mContext;
    SharedPreference sharedPref;
    FirebaseDatabase database;
    DatabaseReference databaseRef;
    ArrayList<MessageModel> messageList;
    ChatAdapter chatAdapter;
    DriverDetails driverDetails;
    /**
     * Keys already loaded by the value listener, which the child listener skips. Entries are only
     * ever added, never removed.
     */
    HashMap<String, String> mapAddedChild;
    String myUid = "";
    String apponentUid = "";
    String conversationKey = "";
    private boolean isChatCreated;
    // Kept so onDestroy can detach both listeners and drop the child listener's delayed start.
    private final Handler handler = new Handler();
    private ValueEventListener conversationListener;
    private ChildEventListener childListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        mContext = this;
        sharedPref = SharedPreference.getInstance(this);
        databaseRef = FirebaseDatabase.getInstance().getReference();
        // The extra must hold a DriverDetails, because the name, image, id and contact used below
        // all come from it.
        driverDetails = (DriverDetails) getIntent().getSerializableExtra(ConstVariables.ORDER_HISTORY_RES);
        tvDriverName.setText(driverDetails.getDriverName());
        Picasso.get().load(driverDetails.getDriverImage()).into(ivDriver);
        myUid = String.valueOf(sharedPref.getInt("user_id"));
        apponentUid = driverDetails.getDriverId();
        // The driver id is followed directly by the user id, so driver 12 and user 34 give the key
        // 1234.
        conversationKey = apponentUid + "" + myUid;
        messageList = new ArrayList<>();
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatAdapter(mContext, messageList);
        rvChat.setAdapter(chatAdapter);
        etChatBox.addTextChangedListener(this);
        // The value listener is attached first. If its first snapshot arrives within the
        // five-second delay below, the child listener then finds those keys in mapAddedChild.
        fetchAllConversation();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                createChildNodeSendSingleMessage();
            }
        }, 5000);
    }

    @OnClick({R.id.tv_back, R.id.iv_call, R.id.iv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_call:
                Utils.callToNumber(mContext, driverDetails.getContact());
                break;
            case R.id.iv_send:
                // The box is cleared as soon as the write starts, not when it succeeds, and
                // onFailure puts the text back. The send icon is hidden because the box is now
                // empty.
                createChat(etChatBox.getText().toString());
                etChatBox.getText().clear();
                ivSend.setVisibility(View.GONE);
                break;
        }
    }

    private void createChat(String message) {
        MessageModel messageModel = new MessageModel();
        messageModel.setDate(DateUtil.getCurrentTimeStamp());
        messageModel.setMessage(message);
        messageModel.setSenderId(myUid);
        messageModel.setReceiverId(apponentUid);
        // push().getKey() only generates a time-ordered unique key on the client. Nothing is
        // written until updateChildren runs.
        String key = databaseRef.child("message").child(conversationKey).push().getKey();
        Map<String, Object> childUpdates = new HashMap<>();
        // The multi-path update writes to message/<conversationKey>/<key>, which both listeners
        // watch. The sender therefore sees the new message through the value listener rather than
        // by adding it locally.
        childUpdates.put("/" + "message" + "/" + conversationKey + "/" + key, messageModel);
        databaseRef.updateChildren(childUpdates).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e("Success", "" + aVoid);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("Failure", "" + e.getMessage());
                // The box was cleared on send, so an unsent message goes back into it unless the
                // user has started another.
                if (etChatBox.getText().toString().isEmpty()) etChatBox.setText(message);
                Toast.makeText(mContext, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchAllConversation() {
        progressBar.setVisibility(View.VISIBLE);
        mapAddedChild = new HashMap<>();
        // The returned listener is kept so onDestroy can remove it from an identical query.
        conversationListener = databaseRef.child("message").child(conversationKey).orderByKey().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                progressBar.setVisibility(View.GONE);
                // An empty or missing conversation leaves the current list untouched and only
                // hides the progress bar.
                if (dataSnapshot.getChildrenCount() > 0) {
                    // The list is rebuilt from the full snapshot on each change, in key order,
                    // which for push keys is the order they were sent.
                    messageList.clear();
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        mapAddedChild.put(postSnapshot.getKey(), postSnapshot.getKey());
                        MessageModel messageModel = postSnapshot.getValue(MessageModel.class);
                        messageList.add(messageModel);
                    }
                    chatAdapter.setData(messageList, myUid);
                    // Scrolling to count - 1 shows the newest message; with a single message that
                    // is position 0.
                    rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    void createChildNodeSendSingleMessage() {
        // limitToFirst(1) over the default key order watches only the lowest key in the
        // conversation. A child is appended only when it has fields and the value listener has not
        // already seen its key, so loaded messages are not added twice.
        childListener = databaseRef.child("message").child(conversationKey).limitToFirst(1).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                progressBar.setVisibility(View.GONE);
                Log.e("on_child_added", "" + snapshot);
                if (snapshot.getChildrenCount() > 0 && !mapAddedChild.containsKey(snapshot.getKey())) {
                    MessageModel messageModel = snapshot.getValue(MessageModel.class);
                    messageList.add(messageModel);
                    chatAdapter.setData(messageList, myUid);
                    rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                // This callback and the ones below only hide the progress bar and log. Edits,
                // removals and moves reach the list only through the value listener's rebuild.
                progressBar.setVisibility(View.GONE);
                Log.e("on_child_changed --" + conversationKey, "" + snapshot);
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                progressBar.setVisibility(View.GONE);
                Log.e("on_child_removed --", "" + snapshot);
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
                progressBar.setVisibility(View.GONE);
                Log.e("on_child_moved", "" + snapshot);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                progressBar.setVisibility(View.GONE);
                Log.e("on_child_added", "" + error.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping pending callbacks stops the delayed child listener from being attached after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // Firebase removes a listener by query, so the query is rebuilt with the same path and
        // ordering used when the listener was added.
        databaseRef.child("message").child(conversationKey).orderByKey().removeEventListener(conversationListener);
        // childListener stays null if the activity is destroyed within the five-second delay.
        if (childListener != null) {
            databaseRef.child("message").child(conversationKey).limitToFirst(1).removeEventListener(childListener);
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Hides the icon before an edit if the box is empty. afterTextChanged shows it again once
        // the edit leaves text.
        if (etChatBox.getText().toString().isEmpty()) {
            ivSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the presence of text counts here, so a box holding only spaces still shows the send
        // icon.
        if (etChatBox.getText().toString().isEmpty()) {
            ivSend.setVisibility(View.GONE);
        } else {
            ivSend.setVisibility(View.VISIBLE);
        }
    }
}
