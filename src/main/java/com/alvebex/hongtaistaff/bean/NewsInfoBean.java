package com.alvebex.hongtaistaff.bean;

/**
 * A news item. create_time is a number of milliseconds; editorValue is the HTML body.
 */
public class NewsInfoBean {
    private String title;
    private long create_time;
    private String editorValue;
    private String img;

    public String getTitle() {
        return title;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getEditorValue() {
        return editorValue;
    }

    public String getImg() {
        return img;
    }
}
