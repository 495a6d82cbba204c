package com.alvebex.hongtaistaff.util;

import android.widget.Toast;

import com.alvebex.hongtaistaff.App;

/**
 * Short toasts through the application context, so callers need no Context.
 */
public class ToastUtils {

    public static void toast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        toast(msg);
    }
}
