/*
 * Holds the data of the jfdh answer; points stays the string as sent, so any sum or comparison
 * must parse it first.
 */
package com.alvebex.hongtaistaff.bean;

/**
 * The merchant's name, avatar and points balance.
 */
public class JfdhBean {
    private String username;
    private String points;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public String getPoints() {
        return points;
    }

    public String getAvatar() {
        return avatar;
    }
}
