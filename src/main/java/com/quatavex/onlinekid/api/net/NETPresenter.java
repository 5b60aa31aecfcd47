/*
 * Turns view requests into HTTP calls and turns their JSON replies into typed results for the
 * view. Each common overload asks the model to build a Retrofit Call for its NETEnum and hands it
 * to getService, which runs it through PublicCallUtil. The callbackUrl path goes on to toJsonData,
 * and the errorUrl path goes straight to the view with success false. The Map overload builds a
 * record-list call from ApiService itself and enqueues it, parsing the raw body into a
 * RecordListBean. The NETEnum given with a request travels unchanged to the view's common
 * callback, so one callback can tell replies apart.
 */
package com.quatavex.onlinekid.api.net;

import com.alibaba.fastjson.JSON;
import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.api.ApiService;
import com.quatavex.onlinekid.api.HttpUtil;
import com.quatavex.onlinekid.bean.AddressBean;
import com.quatavex.onlinekid.bean.AllPhoneCodeBean;
import com.quatavex.onlinekid.bean.AnswerQuestionBean;
import com.quatavex.onlinekid.bean.BannerBean;
import com.quatavex.onlinekid.bean.BaseGetBean;
import com.quatavex.onlinekid.bean.CommentTeacherBean;
import com.quatavex.onlinekid.bean.CompleteCourseBean;
import com.quatavex.onlinekid.bean.EnterRoomBean;
import com.quatavex.onlinekid.bean.GetStudentCommentBean;
import com.quatavex.onlinekid.bean.HomeworkCorrectDetailBean;
import com.quatavex.onlinekid.bean.HomeworkDetailBean;
import com.quatavex.onlinekid.bean.HomeworkFeedbackBean;
import com.quatavex.onlinekid.bean.LastLearnedBean;
import com.quatavex.onlinekid.bean.RecordListBean;
import com.quatavex.onlinekid.bean.RoomInfoBean;
import com.quatavex.onlinekid.bean.StudentAchievementBean;
import com.quatavex.onlinekid.bean.StudentProgressBean;
import com.quatavex.onlinekid.bean.SubscribeListBean;
import com.quatavex.onlinekid.bean.TeacherCommentBean;
import com.quatavex.onlinekid.bean.TeacherDetailsBean;
import com.quatavex.onlinekid.bean.TeacherListBean;
import com.quatavex.onlinekid.bean.TeacherScheduleBean;
import com.quatavex.onlinekid.bean.TeacherSearchBean;
import com.quatavex.onlinekid.bean.UserDetailsBean;
import com.quatavex.onlinekid.event.UserEvent;
import com.quatavex.onlinekid.uitil.LogUtil;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;
import com.quatavex.onlinekid.uitil.PublicCallUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NETPresenter extends NETContract.Presenter {


    /**
     * The view is kept on the superclass field; toJsonData drops results while it is null, except
     * that the customer info is still stored and posted.
     */
    public NETPresenter(MySharedPreferencesUtils sUtils, NETContract.View mView) {
        super(sUtils);
        this.mView = mView;
        // A new NETModel per presenter builds the Call for each overload below, while getService
        // and toJsonData decide what happens to the reply.
        this.mModel = new NETModel();
    }


    @Override
    public void common(BaseGetBean bean, final NETEnum netEnum) {
        // The model picks the endpoint and body from netEnum; the same netEnum is captured by the
        // callback, so the reply is routed by the request that made it.
        Call<String> call = mModel.common(bean, netEnum);
        getService(call, netEnum);
    }

    @Override
    public void common(NETEnum netEnum) {
        Call<String> call = mModel.common(netEnum);
        getService(call, netEnum);
    }

    @Override
    public void common(String hash_id, BaseGetBean bean, NETEnum netEnum) {
        // hash_id goes to the model as given; the reply is handled exactly like the plain
        // overload.
        Call<String> call = mModel.common(hash_id,bean, netEnum);
        getService(call, netEnum);
    }

    @Override
    public void common(Map<String, String> map, NETEnum netEnum) {
        // Only getrecordlist is handled here; any other NETEnum reaches default, no request is
        // sent and the view gets no callback at all.
        switch (netEnum) {
            case getrecordlist:
                // Builds its own ApiService from HttpUtil's Retrofit instead of going through the
                // model, passing the map along with RECORD_LIST_URL.
                Call<String> rs = HttpUtil.getRetrofit().create(ApiService.class)
                    .getrecordlist(ApiService.RECORD_LIST_URL, map);
                // Uses getServiceOther, which reads the whole response body, instead of the data
                // and message pair that getService receives from PublicCallUtil.
                getServiceOther(rs, netEnum);
                break;
            default:
                break;
        }
    }

    @Override
    public void received(Object o) {

    }

    @Override
    public void common(String hash_id, BaseGetBean bean, String tag, List<File> files, NETEnum netEnum) {
        // The file list and tag go to the model, which builds the upload call; the reply then
        // follows the same getService route as the other overloads.
        Call<String> call = mModel.common(hash_id,bean, tag, files, netEnum);
        getService(call,netEnum);
    }


    /**
     * netEnum is final so the anonymous callback can capture it and pass it on with either
     * outcome.
     */
    private void getService(Call<String> call, final NETEnum netEnum) {
        PublicCallUtil.getService(call, new PublicCallUtil.CallbackUrl() {
            @Override
            public void callbackUrl(String data, String message) {

                // data stays a string here; toJsonData chooses how to parse it from netEnum.
                toJsonData(data,message, netEnum);
            }

            @Override
            public void errorUrl(String msg) {

                // The view gets success false, null data and the message from PublicCallUtil;
                // toJsonData is skipped, so even getCustomerInfo stores nothing on this path.
                mView.common(false,null,msg, netEnum);
            }
        });


    }

    private void getServiceOther(Call<String> call, final NETEnum netEnum) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtil.e("this", "data   " + response.body() );
                // Retrofit leaves body() null for a non-2xx status, so such replies take the else
                // branch with the net_error string.
                if (response.body() != null) {
                    // The whole body is parsed with fastjson into a RecordListBean, and the
                    // message is always the fixed text "ok".
                    RecordListBean bean = JSON.parseObject(response.body(), RecordListBean.class);
                    mView.common(true,bean,"ok", netEnum);
                }else{
                    mView.common(false,null, MyApplication.getContext().getString(R.string.net_error), netEnum);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.e("this","onFailure   " + t.getMessage());
                // The Throwable's message is only logged; the view receives the generic net_error
                // string instead.
                mView.common(false,null, MyApplication.getContext().getString(R.string.net_error), netEnum);
            }
        });
    }


    private void toJsonData(String data, String message, NETEnum netEnum) {
        if (mView == null && netEnum != NETEnum.getCustomerInfo) {return;}
        // A NETEnum not listed in any case matches nothing, so no callback is sent for it.
        switch (netEnum) {
            case login:
            case register:
            case updateCustomerInfo:
            case resetPassword:
            case saveStudentComment:
            case changeChild:
            case updateStudentInfo:
            case getFollowOrTopOperation:
            case confirmReservation:
            case getReservationStudentSchedule:
            case cancelLessonAppointment:
            case getYunLive:
            case xdyEnterRoom:
            case feedbackReservation:
            case uploadStudentAudioMsg:
            case uploadStudentHomeworkFile:
            case uploadStudentHomeworkFollowLessonAudio:
            case audioMsgDel:
            case changePassword:
            case logout:
                // These requests pass the raw data string unparsed, so the receiving view parses
                // it if it needs the contents.
                mView.common(true,data,message, netEnum);
                break;
            case getCustomerInfo:
                // The raw JSON is saved under "user_details" before the view check, so the
                // preferences are updated even when no view is attached.
                sUtils.setString("user_details", data);
                if (mView != null) mView.common(true, JSON.parseObject(data, UserDetailsBean.class),message, netEnum);
                // data is parsed a second time here, so the event carries a bean separate from the
                // one given to the view; it is posted whether or not a view exists.
                EventBus.getDefault().post(new UserEvent(JSON.parseObject(data, UserDetailsBean.class)));
                break;
            case getCountry:
            case getCountryProvince:
            case getCountryCity:
                // All three address levels arrive as a JSON array and share one list type.
                mView.common(true, JSON.parseArray(data, AddressBean.class),message, netEnum);
                break;
            case getStudentAchievement:
                mView.common(true, JSON.parseObject(data, StudentAchievementBean.class),message, netEnum);
                break;
            case getLastLearnedRecord:
                if (mView != null) {
                    LastLearnedBean bean = JSON.parseObject(data, LastLearnedBean.class);
                    mView.common(true, bean,message, netEnum);
                }
                break;
            case getStudentLessonProgress:
                mView.common(true, JSON.parseObject(data, StudentProgressBean.class),message, netEnum);
                break;
            case getTeacherSearchCondition:
                mView.common(true, JSON.parseObject(data, TeacherSearchBean.class),message, netEnum);
                break;
            case getReservationTeacherList:
                mView.common(true, JSON.parseObject(data, TeacherListBean.class),message, netEnum);
                break;
            case getStudentCompleteCourseList:
                mView.common(true, JSON.parseObject(data, CompleteCourseBean.class),message, netEnum);
                break;
            case getAnswerQuestion:
                mView.common(true, JSON.parseObject(data, AnswerQuestionBean.class),message, netEnum);
                break;
            case AllPhoneCode:

                // The reply is an object whose keys each hold an array; for {"A":[x,y],"B":[z]}
                // the map gets key A with two ListBean items and key B with one.
                Map<String, List<AllPhoneCodeBean.ListBean>> map = new HashMap();
                // org.json is used only to walk the keys; each value is then re-read as text and
                // parsed by fastjson.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Iterator iterator = jsonObject.keys();

                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();

                        List<AllPhoneCodeBean.ListBean> list = JSON.parseArray(jsonObject.getString(key), AllPhoneCodeBean.ListBean.class);

                        map.put(key, list);
                    }
                } catch (JSONException e) {
                    // On a JSONException the loop stops, entries already put stay in the map, and
                    // the bean below is still delivered, with an empty map if data was not an
                    // object.
                    e.printStackTrace();
                }
                AllPhoneCodeBean bean = new AllPhoneCodeBean(map);
                mView.common(true, bean,message, netEnum);

                break;
            case getStudentCommentTeacherContent:
                mView.common(true, JSON.parseObject(data,GetStudentCommentBean.class),message, netEnum);
                break;
            case getTeacherDetail:
                mView.common(true, JSON.parseObject(data, TeacherDetailsBean.class),message, netEnum);
                break;
            case getTeacherSchedule:
                mView.common(true, JSON.parseObject(data, TeacherScheduleBean.class),message, netEnum);
                break;
            case getTeacherCommentByList:
                mView.common(true, JSON.parseObject(data,TeacherCommentBean.class),message, netEnum);
                break;
            case getReservationCourseList:
                mView.common(true, JSON.parseObject(data,SubscribeListBean.class),message, netEnum);
                break;
            case getCoursewareImageList:
                // The courseware images come back as a plain list of strings.
                mView.common(true, JSON.parseArray(data,String.class),message, netEnum);
                break;
            case enterRoom:
                mView.common(true, JSON.parseObject(data,EnterRoomBean.class),message, netEnum);
                break;
            case getRoomInfo:
                mView.common(true, JSON.parseObject(data,RoomInfoBean.class),message, netEnum);
                break;
            // Shares RoomInfoBean with getRoomInfo, so both replies must have the same shape.
            case getXdyRoomInfo:
                mView.common(true, JSON.parseObject(data,RoomInfoBean.class),message, netEnum);
                break;
            case getHomeworkDetail:
                mView.common(true, JSON.parseObject(data,HomeworkDetailBean.class),message, netEnum);
                break;
            case homeworkCorrectDetail:
                mView.common(true, JSON.parseObject(data,HomeworkCorrectDetailBean.class),message, netEnum);
                break;
            case getHomeworkFeedback:
                mView.common(true, JSON.parseObject(data,HomeworkFeedbackBean.class),message, netEnum);
                break;
            case commentTeacher:
                mView.common(true, JSON.parseObject(data,CommentTeacherBean.class),message, netEnum);
                break;
            case getBannarList:
                // The banners arrive as a JSON array and are delivered as a list.
                mView.common(true, JSON.parseArray(data,BannerBean.class),message, netEnum);
                break;
        }
    }

}
