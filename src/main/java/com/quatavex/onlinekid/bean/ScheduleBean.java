/*
 * Holds one slot as ScheduleAdapter shows it. The adapter picks the cell background from type and
 * shows name and time_scope as text; aid is stored alongside. The constructor sets all four
 * values, so slots can be built locally as well as parsed.
 */
package com.quatavex.onlinekid.bean;

/**
 * One time slot of a teacher's day; type 4 can be booked.
 */
public class ScheduleBean {
    private int aid;
    private int type;
    private String name;
    private String time_scope;

    public ScheduleBean(int aid, int type, String name, String time_scope) {
        this.aid = aid;
        this.type = type;
        this.name = name;
        this.time_scope = time_scope;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime_scope() {
        return time_scope;
    }

    public void setTime_scope(String time_scope) {
        this.time_scope = time_scope;
    }
}
