package com.alvebex.hongtaistaff.bean;

/**
 * A personal message or a system notice. del is kept on the client only: it marks the rows ticked
 * for deletion.
 */
public class MessageBean {
    private int id;
    private String title;
    private String content;
    private String create_time;
    private transient boolean del;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }
}
