package com.alvebex.hongtaistaff.bean;

/**
 * A property notice. create_time is a string of milliseconds, update_time a number of
 * milliseconds; editorValue is the HTML body.
 */
public class CompanyNoticeBean {
    private String title;
    private String create_time;
    private long update_time;
    private String editorValue;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getEditorValue() {
        return editorValue;
    }
}
