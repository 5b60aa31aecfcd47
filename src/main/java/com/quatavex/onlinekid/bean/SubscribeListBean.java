/*
 * Groups lesson entries into two lists of SubscribeCourseBean, current_week and next_week, plus a
 * raw localtime string; the getters return the stored list references, so changes made through
 * them alter this bean.
 */
package com.quatavex.onlinekid.bean;

import java.util.List;

public class SubscribeListBean {
    private String localtime;

    private List<SubscribeCourseBean> current_week;
    private List<SubscribeCourseBean> next_week;

    public String getLocaltime() {
        return localtime;
    }

    public void setLocaltime(String localtime) {
        this.localtime = localtime;
    }

    public List<SubscribeCourseBean> getCurrent_week() {
        return current_week;
    }

    public void setCurrent_week(List<SubscribeCourseBean> current_week) {
        this.current_week = current_week;
    }

    public List<SubscribeCourseBean> getNext_week() {
        return next_week;
    }

    public void setNext_week(List<SubscribeCourseBean> next_week) {
        this.next_week = next_week;
    }
}
