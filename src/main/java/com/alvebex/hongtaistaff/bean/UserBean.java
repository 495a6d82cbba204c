package com.alvebex.hongtaistaff.bean;

/**
 * Profile (username, avatar) and, from login, the session pair uid / open_id and the role type
 * (0 staff, 1 merchant).
 */
public class UserBean {
    private String uid;
    private String open_id;
    private int type;
    private String username;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public String getOpen_id() {
        return open_id;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }
}
