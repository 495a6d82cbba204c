/*
 * One withdraw_h record: the points withdrawn and the create time, both kept as strings.
 */
package com.alvebex.hongtaistaff.bean;

public class WithdrawHistoryBean {
    private String points;
    private String create_time;

    public String getPoints() {
        return points;
    }

    public String getCreate_time() {
        return create_time;
    }
}
