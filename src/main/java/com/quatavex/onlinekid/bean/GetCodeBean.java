/*
 * Request body asking for a message code. It is filled entirely by its constructor: area code,
 * telephone, purpose type and country id, on top of the inherited common fields.
 */
package com.quatavex.onlinekid.bean;

/**
 * Asks for a message code; type 1 reset password, 2 code login, 3 register.
 */
public class GetCodeBean extends BaseGetBean {
    private String area_phone_number;
    private String telephone;
    /**
     * A plain int with no check, so a value outside 1 to 3 is carried as given.
     */
    private int type;
    /**
     * Kept as text, while AddressBean ids are int, so a numeric id must be converted by the
     * caller.
     */
    private String country_id;

    public GetCodeBean(String area_phone_number, String telephone, int type, String country_id) {
        this.area_phone_number = area_phone_number;
        this.telephone = telephone;
        this.type = type;
        this.country_id = country_id;
    }

    public String getArea_phone_number() {
        return area_phone_number;
    }

    public void setArea_phone_number(String area_phone_number) {
        this.area_phone_number = area_phone_number;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }
}
