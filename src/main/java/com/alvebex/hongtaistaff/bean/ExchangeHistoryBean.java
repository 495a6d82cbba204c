/*
 * One points exchange record: the user card, points spent, goods name and create time, each kept
 * as the server's string and exposed through getters only.
 */
package com.alvebex.hongtaistaff.bean;

public class ExchangeHistoryBean {
    private String user_card;
    private String points;
    private String create_time;
    private String goods_name;

    public String getUser_card() {
        return user_card;
    }

    public String getPoints() {
        return points;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGoods_name() {
        return goods_name;
    }
}
