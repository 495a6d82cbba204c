package com.alvebex.hongtaistaff.bean;

import java.util.List;

/**
 * Shape of the fixed order hall sample that HomeManageFragment parses; nothing reads it back.
 */
public class GrabOrderHallBean {
    private String code;
    private List<DataBean> data;

    public static class DataBean {
        private int id;
        private String unique_sn;
        private String g_use_code;
        private String g_pro_code;
        private int g_station_id;
        private String copy_day;
        private String name;
        private int type;
        private String img;
    }
}
