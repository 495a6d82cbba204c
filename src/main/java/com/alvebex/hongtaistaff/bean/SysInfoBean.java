package com.alvebex.hongtaistaff.bean;

/**
 * A notice or headline shown in full. create_time is shown as sent; editorValue is the HTML body.
 */
public class SysInfoBean {
    private String title;
    private String create_time;
    private String editorValue;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEditorValue() {
        return editorValue;
    }
}
