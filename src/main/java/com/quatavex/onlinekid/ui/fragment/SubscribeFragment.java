/*
 * Shows a paged list of teachers for booking, filtered by course, time slot, gender and age.
 * initView wires the adapters and the pull-to-refresh layout, and its closing autoRefresh starts
 * the first load. Each refresh or load-more sends the shared getTeacherBean query through
 * mPresenter, and the answers come back through common. The first refresh also fetches the filter
 * options, which fill the four option lists, put the first course and time slot into the query and
 * update the header labels. Header taps open one dropdown panel at a time through hidden and
 * showType, and picking a course or time writes it into the query and refreshes.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.adapter.FlowAdapter;
import com.quatavex.onlinekid.adapter.TeacherAdapter;
import com.quatavex.onlinekid.adapter.TextAdapter;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetFragment;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.base.OnItemClickListener;
import com.quatavex.onlinekid.bean.GetStudentBean;
import com.quatavex.onlinekid.bean.GetTeacherBean;
import com.quatavex.onlinekid.bean.TeacherListBean;
import com.quatavex.onlinekid.bean.TeacherSearchBean;
import com.quatavex.onlinekid.ui.SubscribeActivity;
import com.quatavex.onlinekid.ui.TeacherDetailsActivity;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SubscribeFragment extends BaseNetFragment {
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.iv_course_name)
    ImageView ivCourseName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_teacher_type)
    TextView tvTeacherType;
    @BindView(R.id.iv_teacher_type)
    ImageView ivTeacherType;
    @BindView(R.id.cv_title)
    CardView cvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.cl_out)
    ConstraintLayout clOut;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    //教师集合
    List<TeacherListBean.TeacherDataBean> list = new ArrayList<>();
    TeacherAdapter teacherAdapter;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv_course_name)
    RecyclerView rvCourseName;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    /**
     * Stays null until the search conditions arrive, and while it is null every refresh asks for
     * them again.
     */
    TeacherSearchBean searchBean;
    /**
     * One query object is shared by every list request. Filter picks, the page and the student id
     * are written into it in place, so each request sends the latest state.
     */
    GetTeacherBean getTeacherBean = new GetTeacherBean();
    /**
     * The option lists are handed to the adapters in initView and are refilled in place by common
     * instead of being replaced.
     */
    List<TeacherSearchBean.IdValueBean> courseList = new ArrayList<>();
    List<TeacherSearchBean.IdValueBean> weekList = new ArrayList<>();
    List<TeacherSearchBean.IdValueBean> genderList = new ArrayList<>();
    List<TeacherSearchBean.IdValueBean> ageList = new ArrayList<>();
    TextAdapter courseAdapter;
    TextAdapter weekAdapter;
    @BindView(R.id.tl_sax)
    TagFlowLayout tlSax;
    @BindView(R.id.tl_ago)
    TagFlowLayout tlAgo;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.ll_teacher_type)
    LinearLayout llTeacherType;
    /**
     * Page number of the last teacher page requested. Load-more raises it before sending, a failed
     * load-more lowers it again, and a successful answer overwrites it with the server's current
     * page.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // Pads the top of the outer layout by the height DisplayUtil.getStatusHeight returns, but
        // only on releases newer than KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            clOut.setPadding(0, DisplayUtil.getStatusHeight(getActivity()), 0, 0);
        }
        rvTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        teacherAdapter = new TeacherAdapter(getActivity(), list);
        rvTeacher.setAdapter(teacherAdapter);
        teacherAdapter.setListener(new OnItemBtnClickListener() {
            @Override
            public void OnClickItem(int i, int type, Object obj) {
                if (type == 2) {//详情
                    Intent intent = new Intent(getActivity(), TeacherDetailsActivity.class);
                    intent.putExtra("teacherId", list.get(i).getTeacher_info().getTeacher_info_id());
                    intent.putExtra("courseId", getTeacherBean.getCourse_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                    intent.putExtra("teacherId", list.get(i).getTeacher_info().getTeacher_info_id());
                    intent.putExtra("courseId", getTeacherBean.getCourse_id());
                    startActivity(intent);
                }
            }
        });
        //性别
        genderAdapter = new FlowAdapter(getActivity(), genderList);
        tlSax.setAdapter(genderAdapter);
        //年龄
        ageAdapter = new FlowAdapter(getActivity(), ageList);
        tlAgo.setAdapter(ageAdapter);
        tlSax.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Copies the id of the picked gender option into the query. No request is sent
                // until the subscribe button refreshes.
                for (Integer i : selectPosSet) {
                    getTeacherBean.setGender(genderList.get(i).getId());
                }
            }
        });
        tlAgo.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Copies the id of the picked age option into the query in the same way, again
                // without sending a request.
                for (Integer i : selectPosSet) {
                    getTeacherBean.setAge_type(ageList.get(i).getId());
                }
            }
        });
        //课程管理
        if (courseAdapter == null) {
            courseAdapter = new TextAdapter(getActivity(), courseList);
        }
        rvCourseName.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCourseName.setAdapter(courseAdapter);
        courseAdapter.setListener(new OnItemClickListener() {
            @Override
            public void OnClickItem(int i) {
                tvCourseName.setText(courseList.get(i).getValue());
                getTeacherBean.setCourse_id(courseList.get(i).getId());
                srl.autoRefresh();
                hidden();
            }
        });
        if (weekAdapter == null) {
            weekAdapter = new TextAdapter(getActivity(), weekList);
        }
        rvTime.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTime.setAdapter(weekAdapter);
        weekAdapter.setListener(new OnItemClickListener() {
            @Override
            public void OnClickItem(int i) {
                tvTime.setText(weekList.get(i).getValue());
                getTeacherBean.setWeek_type(weekList.get(i).getId());
                srl.autoRefresh();
                hidden();
            }
        });
        // The student id is read from SPUtil on each view creation and stays in the query for all
        // list requests.
        getTeacherBean.setStudent_info_id(SPUtil.getStudentsId(getActivity()));
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getTeacherBean.setPage(page);
                showDialog();
                mPresenter.common(token, getTeacherBean, NETEnum.getReservationTeacherList);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getTeacherBean.setPage(page);
                showDialog();
                mPresenter.common(token, getTeacherBean, NETEnum.getReservationTeacherList);
                if (searchBean == null) {
                    //获取筛选条件
                    mPresenter.common(token, new GetStudentBean(SPUtil.getStudentsId(getActivity())), NETEnum.getTeacherSearchCondition);
                }
            }
        });
        // Fires onRefresh at once, which sends the first list request and the conditions request.
        srl.autoRefresh();
        // On view recreation, the header labels are restored from the index each adapter reports
        // via getSelectedPosition. That index must be within the current list size.
        if (courseAdapter != null && courseList.size() > 0) {
            tvCourseName.setText(courseList.get(courseAdapter.getSelectedPosition()).getValue());
        }
        if (weekAdapter != null && weekList.size() > 0) {
            tvTime.setText(weekList.get(weekAdapter.getSelectedPosition()).getValue());
        }
    }


    @OnClick({R.id.tv_course_name, R.id.iv_course_name, R.id.tv_time, R.id.iv_time, R.id.tv_teacher_type, R.id.iv_teacher_type, R.id.view_bg, R.id.tv_reset, R.id.tv_subscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course_name:
            case R.id.iv_course_name:
                // Each header toggles its own panel. Tapping it while it is open closes
                // everything; otherwise hidden first closes any other panel, so only one is shown,
                // and showType then opens this one.
                if (rvCourseName.getVisibility() == View.VISIBLE) {
                    hidden();
                } else {
                    hidden();
                    showType(1);
                }
                break;
            case R.id.tv_time:
            case R.id.iv_time:
                if (rvTime.getVisibility() == View.VISIBLE) {
                    hidden();
                } else {
                    hidden();
                    showType(2);
                }
                break;
            case R.id.tv_teacher_type://上课类型
            case R.id.iv_teacher_type:
                if (llTeacherType.getVisibility() == View.VISIBLE) {
                    hidden();
                } else {
                    hidden();
                    showType(3);
                }
                break;
            case R.id.view_bg://隐藏背景
                hidden();
                break;
            case R.id.tv_reset://重置
                // Reset clears the gender and age filters in the query and the selections in both
                // tag layouts, then redraws the tags. It sends no request, so the list changes
                // only after the subscribe button refreshes.
                getTeacherBean.setAge_type("");
                getTeacherBean.setGender("");
                tlAgo.getSelectedList().clear();
                tlSax.getSelectedList().clear();
                ageAdapter.notifyDataChanged();
                genderAdapter.notifyDataChanged();
                break;
            case R.id.tv_subscribe://订阅
                // Closes the panels and refreshes from page 1 with the current query.
                hidden();
                srl.autoRefresh();
                break;
        }
    }

    /**
     * Returns the filter area to its closed state: all three panels, the divider and the
     * background view are gone, and every header arrow is unselected.
     */
    private void hidden() {
        rvCourseName.setVisibility(View.GONE);
        rvTime.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        viewBg.setVisibility(View.GONE);
        llTeacherType.setVisibility(View.GONE);
        ivCourseName.setSelected(false);
        ivTime.setSelected(false);
        ivTeacherType.setSelected(false);
    }

    /**
     * The gender and age tag adapters are created in initView and redrawn by reset and by the
     * conditions answer.
     */
    FlowAdapter ageAdapter;
    FlowAdapter genderAdapter;

    /**
     * Shows the divider and background, then one panel with its arrow selected: 1 is the course
     * list, 2 the time list, 3 the gender and age filters. Any other value shows only the divider
     * and background.
     */
    private void showType(int type) {
        line.setVisibility(View.VISIBLE);
        viewBg.setVisibility(View.VISIBLE);
        switch (type) {//1,课程名称
            case 1:
                rvCourseName.setVisibility(View.VISIBLE);
                ivCourseName.setSelected(true);
                break;
            case 2://2上课时间
                rvTime.setVisibility(View.VISIBLE);
                ivTime.setSelected(true);
                break;
            case 3:// 3筛选
                llTeacherType.setVisibility(View.VISIBLE);
                ivTeacherType.setSelected(true);
                break;
        }
    }

    @Override
    public void showDialog() {
        showDialog("");
    }

    @Override
    public void hideDialog() {
        super.hideDialog();
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void common(boolean success, Object data, String msg, NETEnum type) {
        // Runs first so the dialog and indicators close even on the early returns below.
        hideDialog();
        switch (type) {
            case getTeacherSearchCondition://老师搜索条件
                if (success) {
                    // A non-null searchBean stops onRefresh from asking for the conditions again.
                    // A null body leaves it null and returns, so the next refresh retries.
                    searchBean = (TeacherSearchBean) data;
                    if (searchBean == null) return;
                    courseList.clear();
                    courseList.addAll(searchBean.getCourse_type());
                    weekList.clear();
                    weekList.addAll(searchBean.getWeek_type());
                    genderList.clear();
                    genderList.addAll(searchBean.getGender());
                    ageList.clear();
                    ageList.addAll(searchBean.getAge_type());
                    // After conditions load, the first time slot and the first course become the
                    // selection. Their ids are written into the query for later requests, and each
                    // adapter's selected position is reset to 0.
                    if (weekList.size() > 0) {
                        if (weekAdapter != null) {
                            weekAdapter.setSelectedPosition(0);
                        }
                        getTeacherBean.setWeek_type(weekList.get(0).getId());
                        tvTime.setText(weekList.get(0).getValue());
                    } else {
                        // With no time options the header falls back to the plain time label, and
                        // the query keeps whatever week id it already had.
                        tvTime.setText(getString(R.string.time));
                    }
                    if (weekAdapter != null) {
                        weekAdapter.notifyDataSetChanged();
                    }

                    if (courseList.size() > 0) {
                        if (courseAdapter != null) {
                            courseAdapter.setSelectedPosition(0);
                        }
                        getTeacherBean.setCourse_id(courseList.get(0).getId());
                        tvCourseName.setText(courseList.get(0).getValue());
                    } else {
                        tvCourseName.setText(getString(R.string.course_name));
                    }

                    if (courseAdapter != null) {
                        courseAdapter.notifyDataSetChanged();
                    }
                    // The tag adapters redraw through notifyDataChanged instead of the
                    // RecyclerView call used above.
                    if (ageAdapter != null) {
                        ageAdapter.notifyDataChanged();
                    }
                    if (genderAdapter != null) {
                        genderAdapter.notifyDataChanged();
                    }
                } else {
                    toast(msg);
                }
                break;
            case getReservationTeacherList://预约老师
                if (success) {
                    TeacherListBean teacherListBean = (TeacherListBean) data;
                    if (teacherListBean == null) return;
                    // Takes the page number from the answer so the local counter matches what the
                    // server returned.
                    page = teacherListBean.getCurrent_page();
                    // Page 1 replaces the list, while any later page is appended to it.
                    if (teacherListBean.getCurrent_page() == 1) {
                        list.clear();
                    }
                    list.addAll(teacherListBean.getTeacher_data());
                    // Load-more stays on only while pages remain. For example, current page 2 of
                    // last page 3 enables it, and 3 of 3 disables it.
                    if (teacherListBean.getLast_page() > teacherListBean.getCurrent_page()) {
                        srl.setEnableLoadMore(true);
                    } else {
                        srl.setEnableLoadMore(false);
                    }
                    if (teacherAdapter != null) {
                        teacherAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Undoes the increment made by onLoadMore. On page 1 nothing changes.
                    if (page > 1) {//请求失败时回退页数
                        page--;
                    }
                    toast(msg);
                }
                break;
        }
    }
}
