package com.alvebex.hongtaistaff.bean;

/**
 * An inspection area; company is its name.
 */
public class VillageBean {
    private String company;

    public String getCompany() {
        return company;
    }
}
