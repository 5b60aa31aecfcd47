/*
 * Holds two int values, satisfaction and unit, with plain accessors; both are 0 until set.
 */
package com.quatavex.onlinekid.bean;

public class StudentAchievementBean {

    private int satisfaction;
    private int unit;

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
