package com.alvebex.hongtaistaff.bean;

/**
 * One bin clearance. create_time is a string of milliseconds; type is a comma list of category ids
 * such as "3,9".
 */
public class ClearHistoryBean {
    private String company;
    private String person;
    private String address;
    private String weight;
    private String create_time;
    private String type;

    public String getCompany() {
        return company;
    }

    public String getPerson() {
        return person;
    }

    public String getAddress() {
        return address;
    }

    public String getWeight() {
        return weight;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getType() {
        return type;
    }
}
