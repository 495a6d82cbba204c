/*
 * A unit from clear_unit: the numeric unit_id and the unit_name that ChooseUnitDialog shows.
 */
package com.alvebex.hongtaistaff.bean;

public class UnitBean {
    private int unit_id;
    private String unit_name;

    public int getUnit_id() {
        return unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }
}
