/*
 * Runs the home screen for the current student: progress tabs per course, this week's and next
 * week's booked lessons, the last learned lesson and a banner, with actions to enter a class,
 * cancel or give feedback on a booking, open courseware, homework and replays. Every request goes
 * out through mPresenter.common with a NETEnum tag, and every reply comes back into common(result,
 * o, msg, type). That method stores the reply in a field and calls the matching render method.
 * Pull-to-refresh and UserEvent both go through setData. Click handlers read the cached fields, so
 * those stay null or empty until the matching reply has arrived.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.onlinekid.MyClassActivity;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.adapter.SubscribeAdapter;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetFragment;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.base.OnItemClickListener;
import com.quatavex.onlinekid.bean.BannerBean;
import com.quatavex.onlinekid.bean.CancelLessonBean;
import com.quatavex.onlinekid.bean.EnterRoomBean;
import com.quatavex.onlinekid.bean.FeedbackBean;
import com.quatavex.onlinekid.bean.GetBannerBean;
import com.quatavex.onlinekid.bean.GetEnterRoom;
import com.quatavex.onlinekid.bean.GetRoomInfoBean;
import com.quatavex.onlinekid.bean.GetStudentBean;
import com.quatavex.onlinekid.bean.LastLearnedBean;
import com.quatavex.onlinekid.bean.RecordListBean;
import com.quatavex.onlinekid.bean.RoomInfoBean;
import com.quatavex.onlinekid.bean.StudentProgressBean;
import com.quatavex.onlinekid.bean.SubscribeCourseBean;
import com.quatavex.onlinekid.bean.SubscribeListBean;
import com.quatavex.onlinekid.bean.UserDetailsBean;
import com.quatavex.onlinekid.event.UserEvent;
import com.quatavex.onlinekid.ui.AgreementActivity;
import com.quatavex.onlinekid.ui.CourseImgActivity;
import com.quatavex.onlinekid.ui.CustomizedLiveActivity;
import com.quatavex.onlinekid.ui.LiveActivity;
import com.quatavex.onlinekid.ui.PDFActivity;
import com.quatavex.onlinekid.ui.WebViewActivity;
import com.quatavex.onlinekid.ui.WordActivity;
import com.quatavex.onlinekid.ui.YUNBackPlayActivity;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.GlideUitl;
import com.quatavex.onlinekid.uitil.LogUtil;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.quatavex.onlinekid.widget.FeedbackDialog;
import com.quatavex.onlinekid.widget.HaveClassRemindPop;
import com.quatavex.onlinekid.widget.KIDDialog;
import com.quatavex.onlinekid.widget.LiveDialog;
import com.quatavex.onlinekid.widget.NoDataView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pritalio.libclass.XdyClassEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseNetFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_title)
    TabLayout tbTitle;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.nv_no_last)
    NoDataView nvNoLast;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.cl_last)
    ConstraintLayout clLast;
    @BindView(R.id.tv_course_name_en)
    TextView tvCourseNameEn;
    @BindView(R.id.tv_course_name_zh)
    TextView tvCourseNameZh;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_playback)
    TextView tvPlayback;
    @BindView(R.id.ll_look_course)
    LinearLayout llLookCourse;
    @BindView(R.id.nv_no_curriculum)
    NoDataView nvNoCurriculum;
    @BindView(R.id.rv_curriculum)
    RecyclerView rvCurriculum;
    @BindView(R.id.ll_no_curriculum)
    LinearLayout llNoCurriculum;
    /**
     * Both adapters hold listWeek and listNextWeek by reference; replies clear and refill those
     * same list objects and then call notifyDataSetChanged, so the fields must never be reassigned
     * to new lists.
     */
    SubscribeAdapter weekAdapter, nextWeekAdapter;
    @BindView(R.id.cl_out)
    ConstraintLayout clOut;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_child_photo)
    ImageView ivChildPhoto;
    @BindView(R.id.iv_child_ArBtn)
    Button ivArBtn;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R.id.tv_course_progress)
    TextView tvCourseProgress;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tv_course_progress_name)
    TextView tvCourseProgressName;
    @BindView(R.id.tv_course_time_name)
    TextView tvCourseTimeName;
    @BindView(R.id.iv_banner_def)
    ImageView ivBannerDef;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.rv_next_week)
    RecyclerView rvNextWeek;
    @BindView(R.id.ll_next_week)
    LinearLayout llNextWeek;
    @BindView(R.id.ll_syn_learning)
    LinearLayout llSynLearning;
    @BindView(R.id.ll_class_practice)
    LinearLayout llClassPractice;

    /**
     * Shared by every launch in this class; each handler overwrites it just before calling
     * startActivity.
     */
    Intent intent;
    /**
     * Current-week bookings from getReservationCourseList; setSubscribe treats element 0 as the
     * lesson for the class reminder popup.
     */
    List<SubscribeCourseBean> listWeek = new ArrayList<>();
    List<SubscribeCourseBean> listNextWeek = new ArrayList<>();
    /**
     * Filled by the getBannarList reply; only the first element is ever shown or opened.
     */
    List<BannerBean> banner = new ArrayList<>();
    /**
     * Null until getStudentLessonProgress succeeds; the tag on each tab is an index into its
     * student_lesson_progress list.
     */
    StudentProgressBean progressBean;
    /**
     * Last learned lesson from getLastLearnedRecord; the replay, courseware and homework clicks
     * and the getRoomInfo reply all read it.
     */
    LastLearnedBean lastLearnedBean;
    /**
     * The lesson whose enter request is pending, set before the request goes out, so the
     * getYunLive reply can build the live screen's title from it.
     */
    SubscribeCourseBean courseBean;
    /**
     * Kept so the previous reminder popup can be dismissed before a new one is shown on each list
     * refresh.
     */
    HaveClassRemindPop pop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showDialog() {
        showDialog("");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // On API levels above KitKat the outer layout is padded by the status bar height, so its
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            clOut.setPadding(0, DisplayUtil.getStatusHeight(getActivity()), 0, 0);
        }
        // Refresh only; the page has no paging, so load-more is turned off.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-reads the stored user details; if they are null, setData only updates the
                // child name and sends no requests.
                setData(SPUtil.getUerDetails(getActivity()));
            }
        });
        // Triggers onRefresh at once, so the first load of progress, bookings and last lesson
        // takes the same path as a manual pull.
        srl.autoRefresh();
        tbTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the index given in setProgressData. Selecting the third tab gives tag
                // 2, so the four text views show element 2 of student_lesson_progress.
                int tag = (int) tab.getTag();
                tvCourseName.setText(progressBean.getStudent_lesson_progress().get(tag).getCourse_name());
                // Concatenating with "" turns the value into a String, so setText shows it as
                // text.
                tvCourseNum.setText(progressBean.getStudent_lesson_progress().get(tag).getLesson_num() + "");
                tvCourseProgress.setText(progressBean.getStudent_lesson_progress().get(tag).getWeek_class_num());
                tvCourseTime.setText(progressBean.getStudent_lesson_progress().get(tag).getTotal_class_hours());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        weekAdapter = new SubscribeAdapter(getActivity(), listWeek);
        rvCurriculum.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCurriculum.setAdapter(weekAdapter);
        nextWeekAdapter = new SubscribeAdapter(getActivity(), listNextWeek);
        rvNextWeek.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNextWeek.setAdapter(nextWeekAdapter);
        // Both lists have nested scrolling turned off and sit inside the page's own layout.
        rvNextWeek.setNestedScrollingEnabled(false);
        rvCurriculum.setNestedScrollingEnabled(false);
        // On first creation these fields are still null or empty, so this shows the empty states.
        // setLastDate(null) shows the no-last placeholder, setProgressData(null) clears the tabs,
        // and setSubscribe shows the no-curriculum view.
        setLastDate(lastLearnedBean);
        setProgressData(progressBean);
        setSubscribe();
        setAdapterListener();
        // The banner reply is handled in the getBannarList case, which does not hide the loading
        // dialog.
        mPresenter.common(token, new GetBannerBean(3), NETEnum.getBannarList);

    }


    /**
     * The adapters report a row position and an action type. Type 1 tries to enter the class, type
     * 2 cancels or gives feedback, and type 3 opens courseware.
     */
    private void setAdapterListener() {
        weekAdapter.setListener(new OnItemBtnClickListener() {
            @Override
            public void OnClickItem(int position, int type, Object o) {
                // Stored before any request, so the later getYunLive reply knows which lesson to
                // title.
                courseBean = listWeek.get(position);
                switch (type) {
                    case 2:
                        // Once the room can be entered (can_enter_room == 1), button 2 collects
                        // feedback instead of cancelling. The FeedbackDialog hands the typed text
                        // back as content, which is sent with this lesson's appointment id.
                        if (listWeek.get(position).getCan_enter_room() == 1) {
                            new FeedbackDialog(getActivity(), new OnItemBtnClickListener() {
                                @Override
                                public void OnClickItem(int index, int action, Object content) {
                                    mPresenter.common(token, new FeedbackBean(listWeek.get(position).getLesson_appointment_id(), SPUtil.getStudentsId(getActivity()), (String) content, 3), NETEnum.feedbackReservation);
                                    showDialog();
                                }
                            }).show();
                        } else {
                            // Otherwise a confirm dialog is shown, and only type 1 (confirm) sends
                            // the cancel. A successful cancel reply reloads the booking list.
                            new KIDDialog(getActivity(), getString(R.string.cancel_course), getString(R.string.cancel_course_msg, SPUtil.getStudentsName(getActivity()), listWeek.get(position).getStart_time()), getString(R.string.confirm), getString(R.string.think_again), new OnItemClickListener() {
                                @Override
                                public void OnClickItem(int type) {
                                    if (type == 1) {
                                        mPresenter.common(token, new CancelLessonBean(SPUtil.getStudentsId(getActivity()), listWeek.get(position).getLesson_appointment_id()), NETEnum.cancelLessonAppointment);
                                        showDialog();
                                    }
                                }
                            }).show();
                        }
                        break;
                    case 3:
                        // is_courseware == 1 opens the PDF at courseware_url; any other value
                        // opens the lesson image viewer by course_lesson_id.
                        if (listWeek.get(position).getIs_courseware() == 1) {
                            intent = new Intent(getActivity(), PDFActivity.class);
                            intent.putExtra("url", listWeek.get(position).getCourseware_url());
                            startActivity(intent);
                        } else {
                            intent = new Intent(getActivity(), CourseImgActivity.class);
                            intent.putExtra("course_lesson_id", listWeek.get(position).getCourse_lesson_id());
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        //判断是否是提前15分钟之内
                        if (DisplayUtil.getStringToDate(listWeek.get(position).getStart_time(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis() < 15 * 60 * 1000) {
                            // When can_enter_room is not 1 inside the window, the tap does
                            // nothing.
                            if (listWeek.get(position).getCan_enter_room() == 1) {
                                // video_type picks the request: 2 sends getYunLive, 3 sends
                                // enterRoom, 4 sends xdyEnterRoom, and any other value only shows
                                // the bad_lines toast.
                                if (listWeek.get(position).getVideo_type() == 2) {
                                    showDialog();
                                    // The third argument is 2 when the stored appointment_id
                                    // equals this lesson's id and 1 otherwise. The id is stored
                                    // right after, so a second tap on the same lesson sends 2.
                                    mPresenter.common(token, new GetEnterRoom(SPUtil.getStudentsId(getActivity()), listWeek.get(position).getLesson_appointment_id(), MySharedPreferencesUtils.getInstance(getActivity()).getString("appointment_id").equals(listWeek.get(position).getLesson_appointment_id()) ? 2 : 1), NETEnum.getYunLive);
                                    MySharedPreferencesUtils.getInstance(getActivity()).setString("appointment_id", listWeek.get(position).getLesson_appointment_id());
                                } else if (listWeek.get(position).getVideo_type() == 3) {
                                    showDialog();
                                    mPresenter.common(token, new GetEnterRoom(SPUtil.getStudentsId(getActivity()), listWeek.get(position).getLesson_appointment_id(), MySharedPreferencesUtils.getInstance(getActivity()).getString("appointment_id").equals(listWeek.get(position).getLesson_appointment_id()) ? 2 : 1), NETEnum.enterRoom);
                                    MySharedPreferencesUtils.getInstance(getActivity()).setString("appointment_id", listWeek.get(position).getLesson_appointment_id());
                                } else if (listWeek.get(position).getVideo_type() == 4) {
                                    showDialog();
                                    mPresenter.common(token, new GetEnterRoom(SPUtil.getStudentsId(getActivity()), listWeek.get(position).getLesson_appointment_id(), MySharedPreferencesUtils.getInstance(getActivity()).getString("appointment_id").equals(listWeek.get(position).getLesson_appointment_id()) ? 2 : 1), NETEnum.xdyEnterRoom);
                                    MySharedPreferencesUtils.getInstance(getActivity()).setString("appointment_id", listWeek.get(position).getLesson_appointment_id());
                                } else {
                                    toast(getString(R.string.bad_lines));
                                }
                            }
                        } else {
                            //未进入15分钟的时间段
                            new KIDDialog(getActivity(), getString(R.string.point), getString(R.string.no_in_room), getString(R.string.know), null).show();
                        }
                        break;

                }
            }
        });
        // Next week's rows have no feedback or entry path. Type 2 cancels only while
        // can_enter_room is not 1, and type 1 only shows the wait dialog.
        nextWeekAdapter.setListener(new OnItemBtnClickListener() {
            @Override
            public void OnClickItem(int position, int type, Object o) {
                courseBean = listNextWeek.get(position);
                switch (type) {
                    case 2:
                        if (listNextWeek.get(position).getCan_enter_room() != 1) {
                            new KIDDialog(getActivity(), getString(R.string.cancel_course), getString(R.string.cancel_course_msg, SPUtil.getStudentsName(getActivity()), listNextWeek.get(position).getStart_time()), getString(R.string.confirm), getString(R.string.think_again), new OnItemClickListener() {
                                @Override
                                public void OnClickItem(int type) {
                                    if (type == 1) {
                                        mPresenter.common(token, new CancelLessonBean(SPUtil.getStudentsId(getActivity()), listNextWeek.get(position).getLesson_appointment_id()), NETEnum.cancelLessonAppointment);
                                        showDialog();
                                    }
                                }
                            }).show();
                        }
                        break;
                    case 3:
                        if (listNextWeek.get(position).getIs_courseware() == 1) {
                            intent = new Intent(getActivity(), PDFActivity.class);
                            intent.putExtra("url", listNextWeek.get(position).getCourseware_url());
                            startActivity(intent);
                        } else {
                            intent = new Intent(getActivity(), CourseImgActivity.class);
                            intent.putExtra("course_lesson_id", listNextWeek.get(position).getCourse_lesson_id());
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        // Here the check is reversed: a gap over 900000 ms (more than 15 minutes
                        // away) shows the dialog, and a nearer lesson gets no response.
                        if (DisplayUtil.getStringToDate(listNextWeek.get(position).getStart_time(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis() > 15 * 60 * 1000) {
                            //未进入15分钟的时间段
                            new KIDDialog(getActivity(), getString(R.string.point), getString(R.string.no_in_room), getString(R.string.know), null).show();
                        }
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserData(UserEvent userEvent) {
        setData(userEvent.getUserDetailsBean());
    }

    /**
     * The child name is always refreshed. With null details the method returns before the loading
     * dialog is shown. The three requests share one dialog, and of their replies only
     * getReservationCourseList hides it and ends the refresh.
     */
    private void setData(UserDetailsBean userDetailsBean) {
        tvChildName.setText(SPUtil.getStudentsName(getActivity()));
        if (userDetailsBean == null) {
            return;
        }
        showDialog();
        mPresenter.common(token, new GetStudentBean(SPUtil.getStudentsId(getActivity())), NETEnum.getStudentLessonProgress);
        mPresenter.common(token, new GetStudentBean(SPUtil.getStudentsId(getActivity())), NETEnum.getReservationCourseList);
        mPresenter.common(token, new GetStudentBean(SPUtil.getStudentsId(getActivity())), NETEnum.getLastLearnedRecord);
    }

    @Override
    public void common(boolean result, Object o, String msg, NETEnum type) {
        switch (type) {
            case enterRoom:
                hideDialog();
                if (result) {
                    // EnterRoomBean reply opens LiveActivity in mode 2 with the bean as an extra.
                    EnterRoomBean bean = (EnterRoomBean) o;
                    if (bean != null) {
                        intent = new Intent(getActivity(), LiveActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                    }
                } else {
                    toast(msg);
                }
                break;
            case xdyEnterRoom:
                LogUtil.e("this", "xdyEnterRoom");
                hideDialog();
                if (result) {
                    // The reply is a String handed to XdyClassEngine.joinClass. A null or empty
                    // string is treated as failure and msg is shown.
                    String bean = (String) o;
                    if (bean != null && bean.length() > 0) {
                        XdyClassEngine.getInstance().joinClass(getActivity(), MyClassActivity.class, bean);
                    } else {
                        toast(msg);
                    }
                } else {
                    toast(msg);
                }
                break;
            case getYunLive:
                hideDialog();
                if (result) {
                    // A non-empty String reply is the URL for CustomizedLiveActivity. The title
                    // joins four course_info fields of courseBean with single spaces.
                    String bean = (String) o;
                    if (bean != null && bean.length() > 0) {
                        intent = new Intent(getActivity(), CustomizedLiveActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("url", bean);
                        intent.putExtra("title", courseBean.getCourse_info().getLesson_title() + " " + courseBean.getCourse_info().getLevel_name() + " " + courseBean.getCourse_info().getUnit_name() + " " + courseBean.getCourse_info().getLesson_name());
                        startActivity(intent);
                    } else {
                        toast(msg);
                    }
                } else {
                    toast(msg);
                }
                break;
            case getrecordlist:
                hideDialog();
                if (result) {
                    RecordListBean bean = (RecordListBean) o;
                    // Needs result code 0 and at least one record. Exactly one record opens
                    // LiveActivity in mode 1; two or more open LiveDialog to choose from. Anything
                    // else shows no_playback_record.
                    if (bean.getResult() == 0 && bean.getRecordlist() != null && bean.getRecordlist().size() > 0) {
                        if (bean.getRecordlist().size() == 1) {
                            intent = new Intent(getActivity(), LiveActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("listBean", bean);
                            startActivity(intent);
                        } else {
                            new LiveDialog(getActivity(), bean).show();
                        }
                    } else {
                        toast(getString(R.string.no_playback_record));
                    }
                } else {
                    toast(msg);
                }
                break;
            case getRoomInfo:
                hideDialog();
                if (result) {
                    RoomInfoBean bean = (RoomInfoBean) o;
                    if (bean != null) {
                        intent = new Intent(getActivity(), YUNBackPlayActivity.class);
                        intent.putExtra("bean", bean);
                        // The title comes from lastLearnedBean because getRoomInfo is only
                        // requested from the replay click.
                        intent.putExtra("title", lastLearnedBean.getCourse_info().getLesson_title() + " " + lastLearnedBean.getCourse_info().getLevel_name() + " " + lastLearnedBean.getCourse_info().getUnit_name() + " " + lastLearnedBean.getCourse_info().getLesson_name());
                        startActivity(intent);
                    } else {
                        toast(msg);
                    }
                } else {
                    toast(msg);
                }
                break;
            case getXdyRoomInfo:
                hideDialog();
                if (result) {
                    RoomInfoBean bean = (RoomInfoBean) o;
                    if (bean != null) {
                        // Joins the class with the URL carried in the room info.
                        XdyClassEngine.getInstance().joinClass(getActivity(), MyClassActivity.class, bean.getUrl());
                    } else {
                        toast(msg);
                    }
                } else {
                    toast(msg);
                }
                break;
            case getBannarList:
                // Replaces the banner list contents without checking result; only element 0 is
                // drawn.
                banner.clear();
                banner.addAll((List<BannerBean>) o);
                if (banner.size() > 0) {
                    setBannerData(banner.get(0));
                }

                break;
            case getLastLearnedRecord:
                // Failure shows the no-last placeholder; success caches the bean for the click
                // handlers and renders it.
                if (result) {
                    lastLearnedBean = (LastLearnedBean) o;
                    setLastDate(lastLearnedBean);
                } else {
                    nvNoLast.setVisibility(View.VISIBLE);
                    clLast.setVisibility(View.GONE);
                }
                break;
            case getStudentLessonProgress:
                // On failure the existing tabs and texts are left as they were.
                if (result) {
                    progressBean = (StudentProgressBean) o;
                    setProgressData(progressBean);
                }
                break;
            case getReservationCourseList:
                hideDialog();
                if (result) {
                    // Both lists are cleared before refilling, so cancelled or past bookings
                    // disappear. A null week list leaves that list empty. On failure only the
                    // placeholder visibility changes and the old rows stay in the adapters.
                    listWeek.clear();
                    listNextWeek.clear();
                    SubscribeListBean bean = (SubscribeListBean) o;
                    if (bean != null) {
                        if (bean.getCurrent_week() != null) {
                            listWeek.addAll(bean.getCurrent_week());
                        }
                        if (bean.getNext_week() != null) {
                            listNextWeek.addAll(bean.getNext_week());
                        }
                    }
                    setSubscribe();
                } else {
                    nvNoCurriculum.setVisibility(View.VISIBLE);
                    rvCurriculum.setVisibility(View.GONE);
                }
                break;
            case cancelLessonAppointment:
                hideDialog();
                // The dialog hidden above is shown again for the reload of the booking list.
                if (result) {
                    showDialog();
                    mPresenter.common(token, new GetStudentBean(SPUtil.getStudentsId(getActivity())), NETEnum.getReservationCourseList);
                } else {
                    toast(msg);
                }
                break;
            case feedbackReservation:
                hideDialog();
                // The server message is shown whether or not the feedback succeeded.
                toast(msg);
                break;
        }
    }

    /**
     * Sets the visibility of the week sections and pops the class reminder. It runs once at init
     * and again after every booking-list reply.
     */
    private void setSubscribe() {
        LogUtil.e("this", "listWeek" + listWeek.size());
        if (listWeek.size() > 0) {
            llWeek.setVisibility(View.VISIBLE);
            // Uses <= where the row click uses <, so a gap of exactly 900000 ms shows the popup.
            // Any refresh inside the window opens the popup again.
            if (DisplayUtil.getStringToDate(listWeek.get(0).getStart_time(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis() <= 15 * 60 * 1000) {
                // Dismisses the earlier popup so repeated refreshes do not stack reminders.
                if (pop != null) {
                    pop.dismiss();
                }
                pop = new HaveClassRemindPop(getActivity(), listWeek.get(0));
                pop.setListener(new OnItemBtnClickListener() {
                    @Override
                    public void OnClickItem(int position, int type, Object o) {
                        // Ignores position and type and always acts on element 0 as listWeek holds
                        // it when tapped. It follows the same video_type dispatch and
                        // appointment_id flag as the row click, but without the time check.
                        courseBean = listWeek.get(0);
                        if (listWeek.get(0).getCan_enter_room() == 1) {
                            if (listWeek.get(0).getVideo_type() == 2) {
                                showDialog();
                                mPresenter.common(token, new GetEnterRoom(SPUtil.getStudentsId(getActivity()), listWeek.get(0).getLesson_appointment_id(), MySharedPreferencesUtils.getInstance(getActivity()).getString("appointment_id").equals(listWeek.get(0).getLesson_appointment_id()) ? 2 : 1), NETEnum.getYunLive);
                                MySharedPreferencesUtils.getInstance(getActivity()).setString("appointment_id", listWeek.get(0).getLesson_appointment_id());
                            } else if (listWeek.get(0).getVideo_type() == 3) {
                                showDialog();
                                mPresenter.common(token, new GetEnterRoom(SPUtil.getStudentsId(getActivity()), listWeek.get(0).getLesson_appointment_id(), MySharedPreferencesUtils.getInstance(getActivity()).getString("appointment_id").equals(listWeek.get(0).getLesson_appointment_id()) ? 2 : 1), NETEnum.enterRoom);
                                MySharedPreferencesUtils.getInstance(getActivity()).setString("appointment_id", listWeek.get(0).getLesson_appointment_id());
                            } else if (listWeek.get(0).getVideo_type() == 4) {
                                showDialog();
                                mPresenter.common(token, new GetEnterRoom(SPUtil.getStudentsId(getActivity()), listWeek.get(0).getLesson_appointment_id(), MySharedPreferencesUtils.getInstance(getActivity()).getString("appointment_id").equals(listWeek.get(0).getLesson_appointment_id()) ? 2 : 1), NETEnum.xdyEnterRoom);
                                MySharedPreferencesUtils.getInstance(getActivity()).setString("appointment_id", listWeek.get(0).getLesson_appointment_id());
                            } else {
                                toast(getString(R.string.bad_lines));
                            }
                        }
                    }
                });
                // Anchored below the outer layout.
                pop.showAsDropDown(clOut);
            }
        } else {
            llWeek.setVisibility(View.GONE);
        }
        if (listNextWeek.size() > 0) {
            llNextWeek.setVisibility(View.VISIBLE);
        } else {
            llNextWeek.setVisibility(View.GONE);
        }
        // Both placeholders are shown only when both lists are empty; this method never hides
        // nvNoCurriculum again.
        if (listWeek.size() < 1 && listNextWeek.size() < 1) {
            llNoCurriculum.setVisibility(View.VISIBLE);
            nvNoCurriculum.setVisibility(View.VISIBLE);
        } else {
            llNoCurriculum.setVisibility(View.GONE);
        }
        // Runs after the visibility changes, so the adapters redraw from the refilled lists.
        weekAdapter.notifyDataSetChanged();
        nextWeekAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideDialog() {
        super.hideDialog();
        srl.finishRefresh();
    }

    /**
     * Dispatches by view id to the banner, AR, courseware, homework and replay actions.
     */
    @OnClick({2131296871, 2131296892, 2131296850, 2131297636, 2131296693, 2131296700})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //横幅详情
            case R.id.iv_banner_def:
                // Does nothing until the banner reply has loaded; opens the first banner's URL
                // with its description as the page title.
                if (banner.size() > 0) {
                    intent = new Intent(getActivity(), AgreementActivity.class);
                    intent.putExtra("url", banner.get(0).getUrl());
                    intent.putExtra("webTitle", banner.get(0).getDescription());
                    startActivity(intent);
                }
                break;
            //ar课堂
            case R.id.iv_child_ArBtn: {
                Intent intent = new Intent(getActivity(), MainUnityActivity.class);
                // REORDER_TO_FRONT brings an existing instance of the activity forward instead of
                // stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            }
            //播放课件
            case R.id.ll_look_course:
                // Same courseware choice as the list rows, applied to the last learned lesson.
                if (lastLearnedBean.getIs_courseware() == 1) {
                    intent = new Intent(getActivity(), PDFActivity.class);
                    intent.putExtra("url", lastLearnedBean.getCourseware_url());
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), CourseImgActivity.class);
                    intent.putExtra("course_lesson_id", lastLearnedBean.getCourse_lesson_id());
                    startActivity(intent);
                }
                break;
            // Homework and online homework open the same screens as the Finished tab's rows.
            case R.id.ll_syn_learning:
                // Opens the homework screen by student_lesson_record_id with the same four-part
                // title used for live screens.
                intent = new Intent(getActivity(), WordActivity.class);
                intent.putExtra("id", lastLearnedBean.getStudent_lesson_record_id());
                intent.putExtra("title", lastLearnedBean.getCourse_info().getLesson_title() + " " + lastLearnedBean.getCourse_info().getLevel_name() + " " + lastLearnedBean.getCourse_info().getUnit_name() + " " + lastLearnedBean.getCourse_info().getLesson_name());
                startActivity(intent);
                break;
            case R.id.ll_class_practice:
                intent = new Intent(getActivity(), WebViewActivity.class);
                // Reads the URL through homework_info, online_homework and homework_data of the
                // last lesson.
                intent.putExtra("url", lastLearnedBean.getHomework_info().getOnline_homework().getHomework_data().getHomework_url());
                startActivity(intent);
                break;
            //回放
            case R.id.tv_playback:
                // Replay depends on video_type. 2 plays course_url directly or asks getRoomInfo. 3
                // re-enters the room while talk_status is 1, otherwise it fetches the record list.
                // 4 joins by course_url or asks getXdyRoomInfo.
                if (lastLearnedBean != null) {
                    if (lastLearnedBean.getVideo_type() == 2) {
                        if (lastLearnedBean.getCourse_url() != null) {
                            intent = new Intent(getActivity(), CustomizedLiveActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("url", lastLearnedBean.getCourse_url());
                            intent.putExtra("title", lastLearnedBean.getCourse_info().getLesson_title() + " " + lastLearnedBean.getCourse_info().getLevel_name() + " " + lastLearnedBean.getCourse_info().getUnit_name() + " " + lastLearnedBean.getCourse_info().getLesson_name());
                            startActivity(intent);
                        } else {
                            mPresenter.common(token, new GetRoomInfoBean(SPUtil.getStudentsId(getActivity()), lastLearnedBean.getRoom_id(), lastLearnedBean.getVideo_type()), NETEnum.getRoomInfo);
                            showDialog();
                        }
                    } else if (lastLearnedBean.getVideo_type() == 3) {
                        if (lastLearnedBean.getTalk_status() == 1) {
                            showDialog();
                            // Always sends 2 as the third argument, unlike the list rows, and
                            // stores the appointment id for the next list tap.
                            mPresenter.common(token, new GetEnterRoom(SPUtil.getStudentsId(getActivity()), lastLearnedBean.getLesson_appointment_id(), 2), NETEnum.enterRoom);
                            MySharedPreferencesUtils.getInstance(getActivity()).setString("appointment_id", lastLearnedBean.getLesson_appointment_id());
                        } else {
                            // This request goes through the map overload of common without the
                            // token; its reply is handled in the getrecordlist case.
                            Map<String, String> map = new HashMap<>();
                            map.put("key", "YOUR_API_KEY");
                            map.put("serial", lastLearnedBean.getRoom_id());
                            map.put("recordtype", "0");
                            mPresenter.common(map, NETEnum.getrecordlist);
                            showDialog();
                        }
                    } else if (lastLearnedBean.getVideo_type() == 4) {
                        if (lastLearnedBean.getCourse_url() != null) {
                            XdyClassEngine.getInstance().joinClass(getActivity(), MyClassActivity.class, lastLearnedBean.getCourse_url());
                        } else {
                            mPresenter.common(token, new GetRoomInfoBean(SPUtil.getStudentsId(getActivity()), lastLearnedBean.getRoom_id(), lastLearnedBean.getVideo_type()), NETEnum.getXdyRoomInfo);
                            showDialog();
                        }
                    } else {
                        toast(getString(R.string.bad_lines));
                    }
                }
                break;
        }
    }


    /**
     * The parameter shadows the field of the same name. A null value shows the placeholder and
     * hides the lesson card.
     */
    private void setLastDate(LastLearnedBean lastLearnedBean) {
        tvChildName.setText(SPUtil.getStudentsName(getActivity()));
        if (lastLearnedBean != null) {
            nvNoLast.setVisibility(View.GONE);
            clLast.setVisibility(View.VISIBLE);
            tvTeacherName.setText(lastLearnedBean.getTeacher_info().getTeacher_name());
            GlideUitl.setPhoto(getActivity(), ivPhoto, lastLearnedBean.getTeacher_info().getTeacher_head_image());
            tvTitle.setText("[" + lastLearnedBean.getCourse_info().getCourse_name() + "]");
            tvCourseNameEn.setText(lastLearnedBean.getCourse_info().getLevel_name() + " " + lastLearnedBean.getCourse_info().getUnit_name() + " " + lastLearnedBean.getCourse_info().getLesson_name());
            tvCourseNameZh.setText(lastLearnedBean.getCourse_info().getLesson_title() + " [" + lastLearnedBean.getLesson_type_title() + "]");
            tvStatus.setText(lastLearnedBean.getLearning_status());
            tvTime.setText(lastLearnedBean.getStart_time() + "~" + lastLearnedBean.getEnd_time());
            // The homework and online-practice rows are shown only when their flags are set on the
            // lesson.
            if (lastLearnedBean.isIs_has_homework()) {
                llSynLearning.setVisibility(View.VISIBLE);
            } else {
                llSynLearning.setVisibility(View.GONE);
            }
            if (lastLearnedBean.isIs_online_homework()) {
                llClassPractice.setVisibility(View.VISIBLE);
            } else {
                llClassPractice.setVisibility(View.GONE);
            }
        } else {
            nvNoLast.setVisibility(View.VISIBLE);
            clLast.setVisibility(View.GONE);
        }
    }

    private void setProgressData(StudentProgressBean progressBean) {
        // Tabs are removed before the null check, so a null bean clears them and repeated replies
        // never duplicate tabs. Adding the first tab to an empty TabLayout selects it, which fires
        // onTabSelected and fills the progress texts for element 0.
        tbTitle.removeAllTabs();
        if (progressBean == null) {
            return;
        }
        TabLayout.Tab tab;
        for (int i = 0; i < progressBean.getStudent_lesson_progress().size(); i++) {
            StudentProgressBean.StudentLessonProgressBean lessonProgress = progressBean.getStudent_lesson_progress().get(i);
            tab = tbTitle.newTab();
            tab.setTag(i);
            // A null course name becomes an empty tab label.
            tab.setText(lessonProgress.getCourse_name() == null ? "" : lessonProgress.getCourse_name());
            tbTitle.addTab(tab);
        }
    }

    private void setBannerData(BannerBean banner) {
        // A null banner is ignored; otherwise its image is loaded into the default banner view
        // through GlideUitl.
        if (banner == null) {
            return;
        }
        GlideUitl.setCommon(ivBannerDef.getContext(), ivBannerDef, banner.getImage());
    }
}
