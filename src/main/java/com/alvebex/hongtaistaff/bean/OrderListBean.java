/*
 * One order row from orderList or ownorder, with getters only; the location arrives split into
 * city, area and address.
 */
package com.alvebex.hongtaistaff.bean;

/**
 * A recycling order. type 1 large items, 2 small items, 3 both.
 */
public class OrderListBean {
    /**
     * The order has two identifiers, this numeric id and the order_sn string; the argument list of
     * the receive call names both id and order_sn.
     */
    private int id;
    private int type;
    private String appointment;
    private String city;
    private String area;
    private String address;
    private String order_sn;
    private String mobile;
    private String remark;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getAppointment() {
        return appointment;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemark() {
        return remark;
    }
}
