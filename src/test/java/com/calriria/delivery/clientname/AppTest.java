package com.calriria.delivery.clientname;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calriria.delivery.clientname.activity.LoginActivity;
import com.calriria.delivery.clientname.activity.SplashActivity;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.network.ApiClient;

import com.calriria.delivery.stubserver.StubServer;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** What the app's tests share: the stand-in server, started once, and waiting on the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    protected static StubServer server;

    /** Before the application starts (its what3words client builds a Retrofit). */
    @BeforeClass
    public static void startServer() {
        if (server != null) return;
        // Retrofit picks its platform by the VM's name: as on a device, its callbacks run on the main thread
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        server = StubServer.start(0);
        System.setProperty("delivery.server", server.url());
    }

    /** The host installs the app signed, as a device does (the splash logs the key hash). */
    @Before
    public void signApp() throws ReflectiveOperationException {
        // ButterKnife re-enables clicks from the main looper; a test that ended before that leaves them off
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // each test's application has its own preferences; the app's singleton would keep the last test's
        Field preferences = SharedPreference.class.getDeclaredField("instance");
        preferences.setAccessible(true);
        preferences.set(null, null);
        // the user has granted what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        // a device starts the manifest's providers with the process; the host only on a first query (Picasso.get needs its one)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 15 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app's backend client has no request running. */
    protected static void waitForBackend(String what) {
        OkHttpClient backend = (OkHttpClient) ApiClient.getClient().callFactory();
        waitFor(what, () -> backend.dispatcher().runningCallsCount() == 0);
    }

    /** Turns the device's network on or off and tells the screen, as the system's broadcast does. */
    protected static void connectivity(Activity screen, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The next activity that the app started, waited for. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The start up to the sign-in screen, which it returns: the plan is stored by then. */
    protected static LoginActivity startToSignIn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return launch(LoginActivity.class, nextStarted());
    }

    /** Signs in through the sign-in screen; returns the intent of the screen it opens (the home map). */
    protected static Intent signIn(String login, String password) {
        enter(startToSignIn(), login, password);
        return nextStarted();
    }

    /** Types the login and password and taps sign in (ButterKnife takes one click per looper turn). */
    protected static void enter(Activity screen, String login, String password) {
        type(screen, R.id.et_mobile_email, login);
        type(screen, R.id.et_password, password);
        screen.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text that a screen's view shows. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types into a screen's field. */
    protected static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Waits for the app's message dialog (DialogUtils' OK dialog). */
    protected static Dialog okDialog() {
        waitFor("an OK dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The text of that view in the dialog shown last ("" when there is none or it lacks the view). */
    protected static String shownText(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : dialog.findViewById(viewId);
        return view == null ? "" : view.getText().toString();
    }

    /** A new verified user: the seeded ada (password secret123) copied under its own login, contact and wallet (never a seeded one's). */
    protected static JsonObject newUser() {
        int n = server.store().newId();
        JsonObject user = server.store().user(1).deepCopy();
        user.addProperty("username", "u" + n);
        user.addProperty("email_id", "u" + n + "@example.com");
        user.addProperty("contact", "070" + (10000000 + n));
        user.addProperty("wallet_id", "W" + (100000 + n));
        return server.store().addUser(user);
    }

    /** Starts the activity that the intent names, as the host would. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
