/*
 * Builds and caches the app's single Retrofit instance. Its OkHttp client logs request and
 * response headers, adds the stored API key to each request, and on an HTTP 403 clears stored data
 * and restarts at the login screen. getClient must run before any request, because the
 * interceptors read the static sharedPref and mHandler that it sets. Later calls return the cached
 * instance but still reassign both statics.
 */
package com.calriria.delivery.clientname.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calriria.delivery.clientname.DeliveryApplication;
import com.calriria.delivery.clientname.activity.LoginActivity;
import com.calriria.delivery.clientname.database.SharedPreference;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Built only on the first getClient call and reused after that, so later changes to the
     * interceptors or base URL take effect only in a new process.
     */
    private static Retrofit retrofit = null;

    /**
     * Resolved once when the class loads, so delivery.server must be set before ApiClient is first
     * used.
     */
    public static final String BASE_URL = url("https://test.delivery.example/saas_dev/index.php/");

    private static SharedPreference sharedPref;

    Context context;

    private static Handler mHandler;

    /**
     * The given address, or the same path on the server that the setting delivery.server (a system
     * property) names, when it is set.
     */
    public static String url(String given) {
        String server = System.getProperty("delivery.server");
        if (server == null) return given;
        return HttpUrl.get(server).newBuilder().encodedPath(HttpUrl.get(given).encodedPath()).build().toString();
    }

    public static Retrofit getClient() {

        sharedPref = SharedPreference.getInstance(DeliveryApplication.getAppContext());

        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // The key is read from the static sharedPref on every request, so a key saved
                // after login applies without rebuilding the client. The header replaces any
                // X-API-KEY value the request already had.
                Request newRequest = chain.request().newBuilder()
                        .header("X-API-KEY", sharedPref.getString("auth_value"))
                        .method(request.method(), request.body())
                        .build();

                Log.e("Header", "Header is set");
                return chain.proceed(newRequest);
            }
        };

        // Only the headerInterceptor made on this first call is added to the client; the ones
        // built on later calls are discarded.
        if (retrofit == null) {

            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();


            okHttpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    // on 403 the session is gone: clear stored data (keeping the subscription plan) and go to login
                    if (response.code() == 403) {
                        // Posts to the main-looper handler because this interceptor runs on an
                        // OkHttp worker thread, where a Toast cannot be shown directly.
                        mHandler.obtainMessage(0, "logout").sendToTarget();
                        Intent intent = new Intent(DeliveryApplication.getAppContext(), LoginActivity.class);
                        // The plan response is read before clearData and written back after it, so
                        // it survives the logout.
                        String lang_data = sharedPref.getString("subscription_plan_res");
                        sharedPref.clearData();
                        sharedPref.putString("subscription_plan_res", lang_data);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        DeliveryApplication.getAppContext().startActivity(intent);
                        Log.e("header ", "retrofit===");
                    }

                    // The 403 response is still returned, so the caller's own callback runs as
                    // well.
                    return response;
                }
            });

            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // HEADERS logs each request and response without its body, which can carry passwords,
            // OTPs and personal data. This interceptor is added before the header one, so the
            // logged requests do not show X-API-KEY.
            interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            okHttpClient.addInterceptor(interceptor);
            okHttpClient.addInterceptor(headerInterceptor);
            OkHttpClient client = okHttpClient.build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

        }

        // Replaced on every getClient call. Its only sender is the 403 path, and it ignores the
        // message contents and always shows the same Toast.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                Toast.makeText(DeliveryApplication.getInstance(),"Logging you out, Reason May be logged in with other device",Toast.LENGTH_LONG).show();

            }
        };
        return retrofit;
    }
}
