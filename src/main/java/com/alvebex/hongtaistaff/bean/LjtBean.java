package com.alvebex.hongtaistaff.bean;

/**
 * A bin (垃圾桶) of a unit; sys_id is the id written in its QR code.
 */
public class LjtBean {
    private String sys_id;
    private String device_name;

    public String getSys_id() {
        return sys_id;
    }

    public String getDevice_name() {
        return device_name;
    }
}
