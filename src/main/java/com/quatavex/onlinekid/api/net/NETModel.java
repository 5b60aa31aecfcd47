/*
 * Turns a NETEnum plus request data into a Retrofit call on apiService, which NETModel inherits
 * through the Model interfaces. The bean and token overloads first build the body, writing
 * version, interface type and organization id onto the caller's bean. They then switch on the
 * constant and return the matching call, or null for a constant they have no case for. The token
 * overloads send "Bearer " plus the token as the Authorization header. Upload requests flatten the
 * bean into multipart text fields and add each file under one field name.
 */
package com.quatavex.onlinekid.api.net;

import com.alibaba.fastjson.JSON;
import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.bean.BaseGetBean;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.LogUtil;
import com.quatavex.onlinekid.uitil.SPUtil;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class NETModel implements NETContract.Model {
    @Override
    public Call<String> common(BaseGetBean baseGetBean, NETEnum mNETEnum) {
        RequestBody body = getBody(baseGetBean);
        switch (mNETEnum) {
            case AllPhoneCode:
                return apiService.getAllPhoneCode(body);
            case sendMessage:
                return apiService.sendMessage(body);
            case login:
                return apiService.login(body);
            case register:
                return apiService.register(body);
            case resetPassword:
                return apiService.resetPassword(body);

        }
        // Any other constant returns null, so the caller must check the result before enqueueing
        // it.
        return null;
    }

    @Override
    public Call<String> common(NETEnum mNETEnum) {
        // The switch lists no case, so this overload returns null for every constant.
        switch (mNETEnum) {

        }
        return null;
    }

    @Override
    public Call<String> common(String hash_id, BaseGetBean baseGetBean, NETEnum mNETEnum) {
        // The Bearer scheme is added here, so callers pass the bare token; a null token becomes
        // the text "Bearer null".
        hash_id = "Bearer " + hash_id;
        RequestBody body = getBody(baseGetBean);
        switch (mNETEnum) {
            case getCustomerInfo:
                return apiService.getCustomerInfo(body, hash_id);
            // The three country constants share one endpoint, so whatever separates them has to
            // travel in the bean's fields.
            case getCountry:
            case getCountryProvince:
            case getCountryCity:
                return apiService.getCountryCity(body, hash_id);
            case updateCustomerInfo:
                return apiService.updateCustomerInfo(body, hash_id);
            case getStudentAchievement:
                return apiService.getStudentAchievement(body, hash_id);
            case getLastLearnedRecord:
                return apiService.getLastLearnedRecord(body, hash_id);
            case getStudentLessonProgress:
                return apiService.getStudentLessonProgress(body, hash_id);
            case getTeacherSearchCondition:
                return apiService.getTeacherSearchCondition(body, hash_id);
            case getReservationTeacherList:
                return apiService.getReservationTeacherList(body, hash_id);
            case getStudentCompleteCourseList:
                return apiService.getStudentCompleteCourseList(body, hash_id);
            case getAnswerQuestion:
                return apiService.getAnswerQuestion(body, hash_id);
            case saveStudentComment:
                return apiService.saveStudentComment(body, hash_id);
            case getStudentCommentTeacherContent:
                return apiService.getStudentCommentTeacherContent(body, hash_id);
            case changeChild:
                return apiService.changeChild(body, hash_id);
            case updateStudentInfo:
                return apiService.updateStudentInfo(body, hash_id);
            case getTeacherDetail:
                return apiService.getTeacherDetail(body, hash_id);
            case getTeacherSchedule:
                return apiService.getTeacherSchedule(body, hash_id);
            case getReservationStudentSchedule:
                return apiService.getReservationStudentSchedule(body, hash_id);
            case getFollowOrTopOperation:
                return apiService.getFollowOrTopOperation(body, hash_id);
            case confirmReservation:
                return apiService.confirmReservation(body, hash_id);
            case getTeacherCommentByList:
                return apiService.getTeacherCommentByList(body, hash_id);
            case getReservationCourseList:
                return apiService.getReservationCourseList(body, hash_id);
            case getCoursewareImageList:
                return apiService.getCoursewareImageList(body, hash_id);
            case cancelLessonAppointment:
                return apiService.cancelLessonAppointment(body, hash_id);
            case feedbackReservation:
                return apiService.feedbackReservation(body, hash_id);
            case enterRoom:
                return apiService.enterRoom(body, hash_id);
            // getYunLive and xdyEnterRoom send the same request as enterRoom; only the constant
            // differs.
            case getYunLive:
                return apiService.enterRoom(body, hash_id);
            case xdyEnterRoom:
                return apiService.enterRoom(body, hash_id);
            case getRoomInfo:
                return apiService.getRoomInfo(body, hash_id);
            case getXdyRoomInfo:
                return apiService.getRoomInfo(body, hash_id);
            case getHomeworkDetail:
                return apiService.getHomeworkDetail(body, hash_id);
            case homeworkCorrectDetail:
                return apiService.homeworkCorrectDetail(body, hash_id);
            case getHomeworkFeedback:
                return apiService.getHomeworkFeedback(body, hash_id);
            case audioMsgDel:
                return apiService.audioMsgDel(body, hash_id);
            case changePassword:
                return apiService.changePassword(body, hash_id);
            case logout:
                return apiService.logout(body, hash_id);
            case commentTeacher:
                return apiService.commentTeacher(body, hash_id);
            case getBannarList:
                return apiService.getBanners(body, hash_id);

        }
        // Upload constants, getrecordlist and any other constant without a case fall through to
        // null here.
        return null;
    }

    @Override
    public Call<String> common(String hash_id, BaseGetBean baseGetBean, String tag, List<File> files, NETEnum mNETEnum) {
        // The body is built inside each case, so a constant with no case returns null without
        // touching the bean or the files.
        hash_id = "Bearer " + hash_id;
        switch (mNETEnum) {
            case uploadStudentHomeworkFollowLessonAudio:
                return apiService.uploadStudentHomeworkFollowLessonAudio(getMultipartBody(baseGetBean, tag, files), hash_id);
            case uploadStudentAudioMsg:
                return apiService.uploadStudentAudioMsg(getMultipartBody(baseGetBean, tag, files), hash_id);
            case uploadStudentHomeworkFile:
                return apiService.uploadStudentHomeworkFile(getMultipartBody(baseGetBean, tag, files), hash_id);
        }
        return null;
    }

    // Fills in the common request fields and sends the bean as a JSON body.
    private RequestBody getBody(BaseGetBean bean) {
        // These three fields are overwritten on the caller's own bean, so any values the caller
        // set for them are replaced.
        bean.setVersion(DisplayUtil.getVersion());
        bean.setInterface_type(3);
        bean.setOrganization_id(SPUtil.getOrganization_id(MyApplication.getContext()));
        // The bean is serialized twice, once for the log and once for the body, so both show the
        // same JSON.
        LogUtil.e("this", JSON.toJSONString(bean));
        // The charset in the media type makes OkHttp encode the JSON text as UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(bean));
    }

    private MultipartBody getMultipartBody(BaseGetBean bean, String tag, List<File> files) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Same three overwrites as getBody.
        bean.setVersion(DisplayUtil.getVersion());
        bean.setInterface_type(3);
        bean.setOrganization_id(SPUtil.getOrganization_id(MyApplication.getContext()));
        LogUtil.e("this", JSON.toJSONString(bean));
        try {
            // Parses the JSON again with org.json only to walk its top-level keys. Each value
            // becomes a text part through string concatenation, so 3 is sent as "3" and a nested
            // object as its JSON text.
            JSONObject obj = new JSONObject(JSON.toJSONString(bean));
            Iterator<String> it = obj.keys();
            String key;
            while (it.hasNext()) {
                key = it.next();
                multipartBuilder.addFormDataPart(key, obj.get(key) + "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // files must be non-null. An empty list yields a form with the fields only.
        for (int i = 0; i < files.size(); i++) {
            LogUtil.e("this","i  "+files.get(i).getPath()+"  "+files.get(i).length());
            // Every file becomes a part under the same field name, tag, with its own file name as
            // the filename; two files give two parts named tag. The file contents are read when
            // the request is written, not here.
            multipartBuilder.addFormDataPart(tag, files.get(i).getName(),RequestBody.create(MediaType.parse("multipart/form-data"),files.get(i)));
        }

        // OkHttp's build() throws IllegalStateException when no part was added, which happens only
        // if the JSON step added no field and files is empty.
        return multipartBuilder.build();
    }
}
