package com.alvebex.hongtaistaff.bean;

/**
 * A community news item (小区新闻). update_time is a number of milliseconds.
 */
public class XqxwBean {
    private String id;
    private String title;
    private long update_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdate_time() {
        return update_time;
    }
}
