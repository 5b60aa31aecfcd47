/*
 * Request body for a password change. It carries the inherited version, interface type and
 * organization fields, plus the old password and the new one entered twice, all set through the
 * constructor. It does no comparison of the two new values; it only carries them.
 */
package com.quatavex.onlinekid.bean;

/**
 * Changes the password: the old one and the new one twice.
 */
public class ChangePasswordBean extends BaseGetBean {
    private String old_password;
    private String password;
    private String re_password;

    public ChangePasswordBean(String old_password, String password, String re_password) {
        this.old_password = old_password;
        this.password = password;
        this.re_password = re_password;
    }

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRe_password() {
        return re_password;
    }

    public void setRe_password(String re_password) {
        this.re_password = re_password;
    }
}
