package com.alvebex.hongtaistaff.bean;

/**
 * A system notice row; the same JSON as MessageBean's system notices.
 */
public class SysListBean {
    private int id;
    private String title;
    private String create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }
}
