package com.alvebex.hongtaistaff.base;

import android.app.ProgressDialog;
import android.content.Context;

import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Code "200" goes to onDoNext, any other code to onResultError; onComplete follows both. A
 * transport failure goes to onError only. Anonymous subclasses call their activity's toast,
 * finish, getMessage and fields such as list or type by their bare names, so every member here
 * besides the Observer methods and the two hooks is private.
 */
public abstract class BaseSubscriber<T extends BasicModel> implements Observer<T> {

    /**
     * Shown while the call runs; only the Context constructor creates it.
     */
    private ProgressDialog progressDialog;

    public BaseSubscriber() {
    }

    public BaseSubscriber(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        if ("200".equals(t.getCode())) {
            onDoNext(t);
        } else {
            onResultError(t.getCode(), t.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        ToastUtils.showToast("网络连接失败，请稍后重试");
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    protected abstract void onDoNext(T t);

    protected void onResultError(String code, String message) {
        ToastUtils.showToast(message);
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
