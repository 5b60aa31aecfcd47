/*
 * Unlike the other request beans here, it takes the common fields through its constructor and
 * passes them to the superclass along with the language code.
 */
package com.quatavex.onlinekid.bean;

/**
 * Asks for the phone area codes; language "1" Chinese, "2" English.
 */
public class GetAllPhoneCodeBean extends BaseGetBean {
    private String language;

    public GetAllPhoneCodeBean(String version, int interface_type, String organization_id, String language) {
        super(version, interface_type, organization_id);
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
