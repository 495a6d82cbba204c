// Stand-in for the ImageSelector library (com.yuyh.imgsel): the picker's settings, made with its Builder.
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

/**
 * The picker uses multiSelect, maxNum, title and the colours and back icon; needCamera, needCrop
 * and rememberSelected are kept but the picker offers no camera, crop or memory of past choices.
 */
public class ISListConfig implements Serializable {

    public boolean needCamera = true;
    public boolean multiSelect = true;
    public boolean rememberSelected = true;
    public boolean needCrop;
    public int maxNum = 9;
    public String title = "Images";
    public int titleColor = Color.WHITE;
    public int titleBgColor = Color.parseColor("#3F51B5");
    public int statusBarColor = Color.parseColor("#3F51B5");
    public int btnBgColor = Color.GRAY;
    public int btnTextColor = Color.WHITE;
    public int backResId;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            config.rememberSelected = rememberSelected;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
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
            config.btnBgColor = color;
            return this;
        }

        public Builder btnTextColor(int color) {
            config.btnTextColor = color;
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
