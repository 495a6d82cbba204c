package com.alvebex.hongtaistaff.bean;

import java.util.List;

/**
 * A finished door-to-door recycling, with one order_info entry per category collected.
 */
public class DoneBean {
    private String address;
    private String user_card;
    private String appointment;
    private List<OrderInfoBean> order_info;

    public String getAddress() {
        return address;
    }

    public String getUser_card() {
        return user_card;
    }

    public String getAppointment() {
        return appointment;
    }

    public List<OrderInfoBean> getOrder_info() {
        return order_info;
    }

    /**
     * type is the category id (3, 8, 9 or 10), weight is in grams, points are those awarded.
     */
    public static class OrderInfoBean {
        private int type;
        private String weight;
        private int points;

        public int getType() {
            return type;
        }

        public String getWeight() {
            return weight;
        }

        public int getPoints() {
            return points;
        }
    }
}
