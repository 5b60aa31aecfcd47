package com.quatavex.onlinekid.event;

import com.quatavex.onlinekid.bean.UserDetailsBean;

/**
 * Posted when the customer's details have been fetched.
 */
public class UserEvent {
    private UserDetailsBean userDetailsBean;

    public UserEvent(UserDetailsBean userDetailsBean) {
        this.userDetailsBean = userDetailsBean;
    }

    public UserDetailsBean getUserDetailsBean() {
        return userDetailsBean;
    }
}
