package com.alvebex.hongtaistaff.bean;

/**
 * A waste category: id (1, 3, 8, 9, 10), name, and integral, the points given per kilogram.
 */
public class SortBean {
    private int id;
    private String name;
    private int integral;
}
