/*
 * Request body adding a single customer id to the inherited common fields. The id is set by the
 * constructor and can be changed by its setter.
 */
package com.quatavex.onlinekid.bean;

/**
 * Request carrying only the customer id.
 */
public class GetCustomerInfoBean extends BaseGetBean {
    private String customer_id;

    public GetCustomerInfoBean(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
