/*
 * Models the customer and that customer's children as read back from getCustomerInfo: the customer
 * in a nested CustomerBean and the children as a list of StudentsBean. Only StudentsBean
 * implements Serializable, so a single child can travel in an Intent extra (MyChildActivity passes
 * one to EditChildActivity as "bean"), while the outer bean and CustomerBean cannot. Every field
 * is plain data with a getter and setter, and nothing is checked or derived.
 */
package com.quatavex.onlinekid.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The customer and the children, from getCustomerInfo; stored as "user_details".
 */
public class UserDetailsBean {
    private CustomerBean customer;
    /**
     * May be null. MyChildActivity.setData checks for that before copying the children into its
     * list, so a missing list just clears the screen.
     */
    private List<StudentsBean> students;

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public List<StudentsBean> getStudents() {
        return students;
    }

    public void setStudents(List<StudentsBean> students) {
        this.students = students;
    }

    /**
     * The customer's own profile. Its names, WeChat, email and place ids line up with the fields
     * of UpdateInfoBean.
     */
    public static class CustomerBean {
        private String area_phone_number;
        private String telephone;
        private String chinese_name;
        private String english_name;
        private String wechat;
        private String email;
        /**
         * address : [country, province, city]
         */
        private List<String> address;
        private String timezone;
        /**
         * Ints, so a missing id reads as 0. The address list above holds the matching names as
         * text.
         */
        private int country_id;
        private int province_id;
        private int city_id;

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

        public String getChinese_name() {
            return chinese_name;
        }

        public void setChinese_name(String chinese_name) {
            this.chinese_name = chinese_name;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public List<String> getAddress() {
            return address;
        }

        public void setAddress(List<String> address) {
            this.address = address;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public int getCountry_id() {
            return country_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }
    }

    /**
     * One child. It implements Serializable so it can be put into an Intent and read back with
     * getSerializableExtra.
     */
    public static class StudentsBean implements Serializable {
        private String student_info_id;
        private String chinese_name;
        private String english_name;
        private String student_head_image;
        /**
         * age is kept as text, as it comes, beside birthday; nothing here computes one from the
         * other.
         */
        private String age;
        /**
         * gender : the shown text, R.string.man for a boy
         */
        private String gender;
        /**
         * birthday : yyyy-MM-dd
         */
        private String birthday;
        /**
         * is_default : 1 for the default child
         */
        private int is_default;

        public String getStudent_info_id() {
            return student_info_id;
        }

        public void setStudent_info_id(String student_info_id) {
            this.student_info_id = student_info_id;
        }

        public String getChinese_name() {
            return chinese_name;
        }

        public void setChinese_name(String chinese_name) {
            this.chinese_name = chinese_name;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public String getStudent_head_image() {
            return student_head_image;
        }

        public void setStudent_head_image(String student_head_image) {
            this.student_head_image = student_head_image;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        /**
         * An int flag rather than a boolean. Per the note on the field, 1 marks the default child.
         */
        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
