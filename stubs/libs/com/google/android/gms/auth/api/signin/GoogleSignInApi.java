// Stand-in for play-services-auth's com.google.android.gms.auth.api.signin.GoogleSignInApi (Google
// sign-in runs in the Google Play services app, which is not here). A plain stand-in with one Google
// account (STAND_IN_NAME, STAND_IN_EMAIL, STAND_IN_ID): the sign-in Intent carries that account as the
// account picked, so the Intent handed back as the activity result's data signs it in; data without
// an account (or none) is a cancelled sign-in. silentSignIn answers at once with the account signed
// in and not yet signed out, or SIGN_IN_REQUIRED.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public class GoogleSignInApi {
    private static final String STAND_IN_NAME = "Stand-in Google User";
    private static final String STAND_IN_EMAIL = "stand.in.google@example.com";
    private static final String STAND_IN_ID = "100000000000000000001";
    private static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private GoogleSignInAccount signedIn;

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInAccount account = new GoogleSignInAccount(3, STAND_IN_ID, null, STAND_IN_EMAIL, STAND_IN_NAME,
                null, null, 0L, STAND_IN_ID, new ArrayList<>(), "Stand-in", "Google User");
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(client.getContext().getPackageName())
                .putExtra(EXTRA_ACCOUNT, account);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return new GoogleSignInResult(null, new Status(CommonStatusCodes.CANCELED));
        }
        signedIn = account;
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }

    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        GoogleSignInResult result = signedIn != null
                ? new GoogleSignInResult(signedIn, Status.RESULT_SUCCESS)
                : new GoogleSignInResult(null, new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
        return PendingResults.immediatePendingResult(result);
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        signedIn = null;
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
