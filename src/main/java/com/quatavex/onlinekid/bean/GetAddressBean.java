package com.quatavex.onlinekid.bean;

/**
 * Asks for the countries (0, 1), or for the places under parent_id (id, 0).
 */
public class GetAddressBean extends BaseGetBean {
    private int parent_id;
    /**
     * is_country : 1 for the list of countries
     */
    private int is_country;

    public GetAddressBean(int parent_id, int is_country) {
        this.parent_id = parent_id;
        this.is_country = is_country;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getIs_country() {
        return is_country;
    }

    public void setIs_country(int is_country) {
        this.is_country = is_country;
    }
}
