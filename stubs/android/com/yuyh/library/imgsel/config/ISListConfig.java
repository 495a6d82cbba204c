// Stand-in for the ImageSelector library (com.yuyh.imgsel): the picker's settings, made with its Builder.
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

/**
 * The picker uses the title, the title and status bar colours and the back icon. It always picks
 * one image (the app asks for multiSelect(false), maxNum(1)) and offers no camera, crop or memory
 * of past choices, so the other settings, the confirm button's colours among them, are not used.
 */
public class ISListConfig implements Serializable {

    public String title = "Images";
    public int titleColor = Color.WHITE;
    public int titleBgColor = Color.parseColor("#3F51B5");
    public int statusBarColor = Color.parseColor("#3F51B5");
    public int backResId;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            config.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder backResId(int resId) {
            config.backResId = resId;
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
