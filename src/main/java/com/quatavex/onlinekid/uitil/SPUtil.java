/*
 * Reads user data saved through MySharedPreferencesUtils and parses it from JSON with fastjson:
 * the login record, the user details with their students, and the phone area code. Helpers derive
 * the default student's id and name, the login status and the organization id. They return ""
 * where data is absent.
 */
package com.quatavex.onlinekid.uitil;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.bean.AllPhoneCodeBean;
import com.quatavex.onlinekid.bean.UserBean;
import com.quatavex.onlinekid.bean.UserDetailsBean;
import com.quatavex.onlinekid.config.SPConfig;

public class SPUtil {

    /**
     * 手机区号类
     */
    public static AllPhoneCodeBean.ListBean getAllPhoneCodeBeanListBean(Context context){
        // Never-saved data yields "{}", which parses to a bean with unset fields.
        return JSON.parseObject(MySharedPreferencesUtils.getInstance(context).getString(SPConfig.PHONE_CODE,"{}"),AllPhoneCodeBean.ListBean.class);
    }

    /**
     * 用户bean类
     */
    public static UserBean getUer(Context context){
       // Malformed stored JSON throws to the caller here, unlike getUerDetails.
       return JSON.parseObject(MySharedPreferencesUtils.getInstance(context).getString(SPConfig.USER,"{}"),UserBean.class);
    }

    public static UserDetailsBean getUerDetails(Context context){
        // Parse errors are caught and turned into null.
        try {
            return JSON.parseObject(MySharedPreferencesUtils.getInstance(context).getString("user_details",""),UserDetailsBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String getStudentsId(Context context){
        String id = "";
        UserDetailsBean userDetailsBean = getUerDetails(context);
        if (userDetailsBean!=null&&userDetailsBean.getStudents() != null){
            // There is no break, so if several students have is_default 1 the last one wins. If
            // none does, "" is returned.
            for (UserDetailsBean.StudentsBean studentsBean : userDetailsBean.getStudents()) {
                    if (studentsBean.getIs_default() ==1){
                       id =  studentsBean.getStudent_info_id();
                    }
            }
        }
        return id;
    }

    public static String getStudentsName(Context context){
        String name = "";
        UserDetailsBean userDetailsBean = getUerDetails(context);
        if (userDetailsBean!=null&&userDetailsBean.getStudents() != null){
            for (UserDetailsBean.StudentsBean studentsBean : userDetailsBean.getStudents()) {
                if (studentsBean.getIs_default() ==1){
                    // When MyApplication.language equals 1 the Chinese name is returned, otherwise the
                    // English name.
                    name =  MyApplication.language==1?studentsBean.getChinese_name():studentsBean.getEnglish_name();
                }
            }
        }
        return name;
    }

    public static boolean isLogin(Context context){
        // getUer is called twice, and each call parses the stored preference again.
        return getUer(context)!=null&&!TextUtils.isEmpty(getUer(context).getApi_token());
    }

    public static String getOrganization_id(Context context){
        UserBean bean = getUer(context);
        // Both a null bean and a null field give "".
        if (bean!=null){
            if (bean.getOrganization_id()!=null){
                return bean.getOrganization_id();
            }else {
                return "";
            }
        }
        return "";
    }
}
