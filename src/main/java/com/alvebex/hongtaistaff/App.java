package com.alvebex.hongtaistaff;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alvebex.hongtaistaff.http.HttpService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the signed-in user (uid, open_id and role) and the one Retrofit service. The user is also
 * kept in SharedPreferences, so it is still known when Android restarts the process on a later
 * screen.
 */
public class App extends Application {

    private static App app;

    private SharedPreferences preferences;
    private String uid;
    private String open_id;
    /**
     * 0 staff, 1 merchant.
     */
    private int homeType;
    private HttpService httpService;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        preferences = getSharedPreferences("user", MODE_PRIVATE);
        uid = preferences.getString("uid", null);
        open_id = preferences.getString("open_id", null);
        homeType = preferences.getInt("homeType", 0);
    }

    public static App get() {
        return app;
    }

    public static App getAppContext() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    public String getUid() {
        return uid;
    }

    public String getOpen_id() {
        return open_id;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setUser(String uid, String open_id, int homeType) {
        this.uid = uid;
        this.open_id = open_id;
        this.homeType = homeType;
        preferences.edit().putString("uid", uid).putString("open_id", open_id).putInt("homeType", homeType).apply();
    }

    public void clearUser() {
        uid = null;
        open_id = null;
        homeType = 0;
        preferences.edit().clear().apply();
    }

    /**
     * Built on first use, against the server_url string resource.
     */
    public HttpService getHttpService() {
        if (httpService == null) {
            httpService = new Retrofit.Builder()
                    .baseUrl(getString(R.string.server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HttpService.class);
        }
        return httpService;
    }
}
