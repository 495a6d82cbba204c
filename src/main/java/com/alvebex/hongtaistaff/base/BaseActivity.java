package com.alvebex.hongtaistaff.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.http.HttpService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the view from initView(), then runs initData(). Subclasses declare their own requestCode,
 * getData() and getMessage() (some private), so the base declares none of those names.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final int LOCATION_PERMISSION_REQUEST = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView());
        // The title bar is the include_title in the subclass's own layout.
        if (isNormalTitle()) {
            TextView tvTopTitle = findViewById(R.id.tv_top_title);
            tvTopTitle.setText(setTopTitle());
            findViewById(R.id.ll_go_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Only subclasses with @Subscribe methods ask for this; EventBus throws for others.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (isCheckLocation()
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public abstract View initView();

    public abstract void initData();

    public boolean isNormalTitle() {
        return false;
    }

    public String setTopTitle() {
        return "";
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected boolean isCheckLocation() {
        return false;
    }

    public HttpService getHttpService() {
        return App.get().getHttpService();
    }

    /**
     * Runs the request on the io scheduler and delivers the answer on the main thread.
     */
    public <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A plain-text multipart value; null is sent as an empty string.
     */
    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * Wraps an HTML fragment so that it fits the screen width, images included.
     */
    public String getNewContent(String html) {
        if (html == null) {
            return "";
        }
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
    }
}
