package com.alvebex.hongtaistaff.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alvebex.hongtaistaff.App;
import com.bumptech.glide.Glide;

public class GlideUtils {

    /**
     * Loads a full image url into the view. With no url the view keeps what it shows.
     */
    public static void loadImageNormal(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(App.getContext()).load(url).into(imageView);
    }
}
