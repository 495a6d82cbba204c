package com.alvebex.hongtaistaff.bean;

/**
 * One delivery into an inspected bin. checked is kept on the client only: rows are drawn as it
 * says, it starts true and a tap toggles it. Checked ids are sent as id, the others as re_id.
 */
public class InspectionListBean {
    private int id;
    private String house_holder_name;
    private String fl_name;
    private String weight;
    private String deliver_time;
    private transient boolean checked = true;

    public int getId() {
        return id;
    }

    public String getHouse_holder_name() {
        return house_holder_name;
    }

    public String getFl_name() {
        return fl_name;
    }

    public String getWeight() {
        return weight;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
