/*
 * Retrofit interface for the backend. Each POST method sends one request body to a path under the
 * version prefix and returns the raw response body as a String, leaving parsing to the caller.
 * Every POST method after the first five also takes the Authorization header value as an argument,
 * which NETModel builds as "Bearer " plus the token. getrecordlist is a GET whose full address and
 * query string are supplied on each call.
 */
package com.quatavex.onlinekid.api;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Only a constant; the relative paths below resolve against whatever base URL was given to the
     * Retrofit instance that creates this interface.
     */
    String BASE_URL = "https://api.school.example/";
    String RECORD_LIST_URL = "http://global.talk-cloud.net:80/WebAPI/getrecordlist";
    /**
     * Joined at compile time into every POST path, so version + "/login" gives "v4/login";
     * changing it moves all POST endpoints at once.
     */
    String version = "v4";

    /**
     * These five calls send no Authorization header; NETModel's bean-only overload routes its
     * constants to them.
     */
    @POST(version + "/getAllPhoneCode")
    Call<String> getAllPhoneCode(@Body RequestBody body);

    @POST(version + "/sendMessage")
    Call<String> sendMessage(@Body RequestBody body);

    @POST(version + "/login")
    Call<String> login(@Body RequestBody body);

    @POST(version + "/register")
    Call<String> register(@Body RequestBody body);

    @POST(version + "/resetPassword")
    Call<String> resetPassword(@Body RequestBody body);

    /**
     * From here on, each call sends the hash_id argument unchanged as the Authorization header, so
     * callers pass the complete "Bearer ..." value.
     */
    @POST(version + "/getCustomerInfo")
    Call<String> getCustomerInfo(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    /**
     * NETModel maps getCountry, getCountryProvince and getCountryCity all to this one endpoint.
     */
    @POST(version + "/getCountryCity")
    Call<String> getCountryCity(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/updateCustomerInfo")
    Call<String> updateCustomerInfo(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getStudentAchievement")
    Call<String> getStudentAchievement(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getLastLearnedRecord")
    Call<String> getLastLearnedRecord(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getStudentLessonProgress")
    Call<String> getStudentLessonProgress(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getTeacherSearchCondition")
    Call<String> getTeacherSearchCondition(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getReservationTeacherList")
    Call<String> getReservationTeacherList(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getStudentCompleteCourseList")
    Call<String> getStudentCompleteCourseList(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getAnswerQuestion")
    Call<String> getAnswerQuestion(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/saveStudentComment")
    Call<String> saveStudentComment(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getStudentCommentTeacherContent")
    Call<String> getStudentCommentTeacherContent(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/changeChild")
    Call<String> changeChild(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/updateStudentInfo")
    Call<String> updateStudentInfo(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getTeacherSchedule")
    Call<String> getTeacherSchedule(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getTeacherDetail")
    Call<String> getTeacherDetail(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getReservationStudentSchedule")
    Call<String> getReservationStudentSchedule(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getFollowOrTopOperation")
    Call<String> getFollowOrTopOperation(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/confirmReservation")
    Call<String> confirmReservation(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getTeacherCommentByList")
    Call<String> getTeacherCommentByList(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getReservationCourseList")
    Call<String> getReservationCourseList(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getCoursewareImageList")
    Call<String> getCoursewareImageList(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/cancelLessonAppointment")
    Call<String> cancelLessonAppointment(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/feedbackReservation")
    Call<String> feedbackReservation(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    /**
     * The enterRoom, getYunLive and xdyEnterRoom constants all use this call in NETModel.
     */
    @POST(version + "/enterRoom")
    Call<String> enterRoom(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    /**
     * The getRoomInfo and getXdyRoomInfo constants both use this call in NETModel.
     */
    @POST(version + "/getRoomInfo")
    Call<String> getRoomInfo(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getHomeworkDetail")
    Call<String> getHomeworkDetail(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/homeworkCorrectDetail")
    Call<String> homeworkCorrectDetail(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/getHomeworkFeedback")
    Call<String> getHomeworkFeedback(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    /**
     * Declared with RequestBody, but NETModel passes a MultipartBody here, which is a RequestBody
     * subtype.
     */
    @POST(version + "/uploadStudentAudioMsg")
    Call<String> uploadStudentAudioMsg(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    /**
     * Takes a MultipartBody directly; Retrofit writes it with its own multipart content type and
     * boundary.
     */
    @POST(version + "/uploadStudentHomeworkFollowLessonAudio")
    Call<String> uploadStudentHomeworkFollowLessonAudio(@Body MultipartBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/audioMsgDel")
    Call<String> audioMsgDel(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    /**
     * Like uploadStudentAudioMsg, this receives a MultipartBody from NETModel through its
     * RequestBody parameter.
     */
    @POST(version + "/uploadStudentHomeworkFile")
    Call<String> uploadStudentHomeworkFile(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/changePassword")
    Call<String> changePassword(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/logout")
    Call<String> logout(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @POST(version + "/commentTeacher")
    Call<String> commentTeacher(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    /**
     * Reached from the getBannarList constant; the enum name and the path name differ.
     */
    @POST(version + "/getBanners")
    Call<String> getBanners(@Body RequestBody body, @Header(value = "Authorization") String hash_id);

    @GET
    Call<String> getrecordlist(@Url String url, @QueryMap Map<String, String> map);

}
