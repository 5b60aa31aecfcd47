/*
 * Holds the stored login: the API token, the customer id and the organization id, each a String
 * with a plain getter and setter.
 */
package com.quatavex.onlinekid.bean;

/**
 * The stored login: the data of login, register and resetPassword.
 */
public class UserBean {
    /**
     * Screens read customer_id from the stored copy of this bean (SPUtil.getUer) when they ask for
     * the details again, as MyChildActivity does after changeChild.
     */
    private String api_token;
    private String customer_id;
    private String organization_id;

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }
}
