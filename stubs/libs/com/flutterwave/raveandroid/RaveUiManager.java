// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.RaveUiManager (billing; the Rave library and its
// payment servers cannot be reached here). It keeps the payment details the app sets, and initialize()
// opens RavePayActivity for result under request code 4199; that screen answers unpaid (cancelled).
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;

import com.flutterwave.raveandroid.rave_java_commons.Meta;

import java.util.List;

public class RaveUiManager {
    private static final int RAVE_REQUEST_CODE = 4199;

    private final Activity activity;
    private double amount;
    private String country;
    private String currency;
    private String email;
    private String fName;
    private String lName;
    private String narration;
    private String publicKey;
    private String encryptionKey;
    private String txRef;
    private List<Meta> meta;
    private boolean acceptAccountPayments;
    private boolean acceptCardPayments;
    private boolean staging;

    public RaveUiManager(Activity activity) {
        this.activity = activity;
    }

    public RaveUiManager setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public RaveUiManager setCountry(String country) {
        this.country = country;
        return this;
    }

    public RaveUiManager setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public RaveUiManager setEmail(String email) {
        this.email = email;
        return this;
    }

    public RaveUiManager setfName(String fName) {
        this.fName = fName;
        return this;
    }

    public RaveUiManager setlName(String lName) {
        this.lName = lName;
        return this;
    }

    public RaveUiManager setNarration(String narration) {
        this.narration = narration;
        return this;
    }

    public RaveUiManager setPublicKey(String publicKey) {
        this.publicKey = publicKey;
        return this;
    }

    public RaveUiManager setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
        return this;
    }

    public RaveUiManager setTxRef(String txRef) {
        this.txRef = txRef;
        return this;
    }

    public RaveUiManager setMeta(List<Meta> meta) {
        this.meta = meta;
        return this;
    }

    public RaveUiManager acceptAccountPayments(boolean acceptAccountPayments) {
        this.acceptAccountPayments = acceptAccountPayments;
        return this;
    }

    public RaveUiManager acceptCardPayments(boolean acceptCardPayments) {
        this.acceptCardPayments = acceptCardPayments;
        return this;
    }

    public RaveUiManager onStagingEnv(boolean staging) {
        this.staging = staging;
        return this;
    }

    /**
     * Only txRef reaches the checkout screen. The amount, keys, customer details, payment options
     * and staging flag stored above are never read, whereas the Rave library hands them to its
     * checkout.
     */
    public void initialize() {
        Intent intent = new Intent(activity, RavePayActivity.class);
        intent.putExtra("txRef", txRef);
        activity.startActivityForResult(intent, RAVE_REQUEST_CODE);
    }
}
