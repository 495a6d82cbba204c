package com.alvebex.hongtaistaff.bean;

/**
 * A finished inspection. create_time is a string of milliseconds.
 */
public class DoneXjBean {
    private String create_time;
    private String device_name;
    private String state;

    public String getCreate_time() {
        return create_time;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getState() {
        return state;
    }
}
