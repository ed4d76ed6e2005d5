/*
 * Flat record, with no code or data wrapper, of an int id, name and mobile Strings, and two int
 * status values, all read-only through getters.
 */
package com.elnenia.kxqd.bean;

public class SalesManBean {
    private int id;
    private String name;
    private String mobile;
    private int login_status;
    private int distribute_status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getLogin_status() {
        return login_status;
    }

    public int getDistribute_status() {
        return distribute_status;
    }
}
