/*
 * Holds a map from a string key to lists of ListBean entries. Each entry carries one region's id,
 * English and Chinese names, two-letter ISO code, dialing prefix and pinyin, all as strings. The
 * map is given at construction and can be swapped with setMap. The class adds no ordering,
 * grouping or lookup logic of its own.
 */
package com.quatavex.onlinekid.bean;

import java.util.List;
import java.util.Map;

public class AllPhoneCodeBean {
    
    /**
     * Map<String, List<ListBean>> map结构
     */
        Map<String, List<ListBean>> map;

    /**
     * The map is stored as passed, without copying, so later changes the caller makes show through
     * getMap.
     */
    public AllPhoneCodeBean(Map<String,List<ListBean>> map) {
        this.map = map;
    }

    public Map<String,List<ListBean>> getMap() {
        return map;
    }

    public void setMap(Map<String,List<ListBean>> map) {
        this.map = map;
    }


    /**
     * One entry. Every field is a String, including id, so a sample id such as 30 is held as text.
     */
    public static class ListBean {
        /**
         * id : 30
         * english_name : Afghanistan
         * chinese_name : 阿富汗
         * iso2 : AF
         * area_phone_number : +93
         * pinyin : AFGHANISTAN
         */

        private String id;
        private String english_name;
        private String chinese_name;
        private String iso2;
        /**
         * Holds the prefix as text with its leading plus sign, as in +93 from the sample.
         */
        private String area_phone_number;
        private String pinyin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public String getChinese_name() {
            return chinese_name;
        }

        public void setChinese_name(String chinese_name) {
            this.chinese_name = chinese_name;
        }

        public String getIso2() {
            return iso2;
        }

        public void setIso2(String iso2) {
            this.iso2 = iso2;
        }

        public String getArea_phone_number() {
            return area_phone_number;
        }

        public void setArea_phone_number(String area_phone_number) {
            this.area_phone_number = area_phone_number;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
