/*
 * Static helpers that keep no state and take the Context they need. They read the app's package
 * info, open the Play Store or the dialler, check connectivity and foreground state, and put a
 * leading 0 on phone fields. They also read the guest session from SharedPreference and turn
 * payment codes, dates and bitmaps into text.
 */
package com.calriria.delivery.clientname.utility;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import android.graphics.Bitmap;
import android.util.Base64;

import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * The app's version name, shown on screen and sent as the app version.
     */
    public static String getPackgeName(Context context) {
        // Goes through appInfo, so a package lookup failure surfaces as IllegalStateException.
        return appInfo(context).versionName;
    }

    public static PackageInfo appInfo(Context context) {
        try {
            // Looks up this app's own package with no flags; the catch only answers the checked
            // exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void redirectToPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market: scheme targets the store app; when no activity takes it, the catch opens
            // the web page for the same package id.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String appendZero(String number) {
        // Prefixes without checking: "7012" becomes "07012", but "0701" becomes "00701";
        // addZeroOnly is the variant that checks first.
        return "0" + number;
    }

    /**
     * Puts a 0 in front of the number typed into the field when it does not start with one. The
     * watcher is taken off while the text is replaced, so it does not see its own change.
     */
    public static void addZeroOnly(TextWatcher watcher, EditText editText, CharSequence s) {
        // Empty text is left alone, so clearing the field does not leave a lone 0.
        if (s.length() > 0 && s.charAt(0) != '0') {
            editText.removeTextChangedListener(watcher);
            // Typing "7" into an empty field turns it into "07".
            editText.setText("0" + s);
            // setText moves the cursor to the start, so it is put back at the end for typing to
            // continue after the digits.
            editText.setSelection(editText.getText().length());
            editText.addTextChangedListener(watcher);
        }
    }

    /**
     * True while the stored session is the guest one.
     */
    public static boolean isFromGuest(Context context) {
        return ConstVariables.GUEST_AUTH_VALUE.equals(SharedPreference.getInstance(context).getString(ConstVariables.AUTH_VALUE));
    }

    public static void showLog(String tag, String message) {
        // Logs at error level whatever the message, so these lines appear even under an
        // errors-only filter.
        Log.e(tag, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the dialler with the number filled in.
     */
    public static void callToNumber(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK lets a Context that is not an activity, such as the application, start the
        // dialler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns false only when a process at foreground importance lists this package; a null
     * process list or no match counts as background.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * The label of a payment type code (ConstVariables.PAYMENT_TYPE_*).
     */
    public static String getPaymentType(int paymentType) {
        // The constants are compared as strings, so the int becomes its decimal text first: 2
        // becomes "2"; an unmatched code gives "".
        String type = String.valueOf(paymentType);
        if (ConstVariables.PAYMENT_TYPE_CASH.equals(type)) {
            return "Cash";
        } else if (ConstVariables.PAYMENT_TYPE_CARD.equals(type)) {
            return "Card";
        } else if (ConstVariables.PAYMENT_TYPE_WALLET.equals(type)) {
            return "Wallet";
        }
        return "";
    }

    /**
     * The label of a payment status code: 1 pending, 2 paid, 3 failed.
     */
    public static String getPaymentStatus(int paymentStatus) {
        switch (paymentStatus) {
            case 1:
                return "Pending";
            case 2:
                return "Paid";
            case 3:
                return "Failed";
            default:
                // Any other code, including 0, gives an empty label.
                return "";
        }
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into "dd-MM-yyyy"; other text is returned as it is.
     */
    public static String getDateFormate(String date) {
        // Null gives an empty string, while text that fails to parse is returned unchanged.
        if (date == null) {
            return "";
        }
        try {
            // The day, month and year are reordered and the time is dropped; parsing stops after
            // the seconds, so trailing text is ignored.
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** A picked photo as the server takes it: JPEG, Base64 without line breaks. */
    public static String toBase64Jpeg(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 70 on JPEG's 0–100 scale; JPEG has no alpha channel, so any transparency is
        // lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        // NO_WRAP keeps the whole encoding on one line instead of breaking it every 76 characters.
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
