/*
 * Shows the student's completed lessons as a paged, pull-to-refresh list that can be filtered by
 * course through a drop-down popup. Each request goes out through mPresenter.common with a NETEnum
 * tag. Each reply handled here arrives in common(), which first calls hideDialog to stop the
 * refresh and load-more indicators and then dispatches on that tag. Row buttons record
 * clickedPosition before starting a request, so later replies and the evaluation flow read their
 * row from that shared field. The list field is shared with the adapter, so it is changed in place
 * and followed by notifyDataSetChanged.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.quatavex.onlinekid.adapter.CompleteCourseAdapter;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetFragment;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.base.OnItemClickListener;
import com.quatavex.onlinekid.bean.AnswerQuestionBean;
import com.quatavex.onlinekid.bean.CompleteCourseBean;
import com.quatavex.onlinekid.bean.GetCompleteCourseBean;
import com.quatavex.onlinekid.bean.GetRoomInfoBean;
import com.quatavex.onlinekid.bean.GetStudentBean;
import com.quatavex.onlinekid.bean.LastLearnedBean;
import com.quatavex.onlinekid.bean.RecordListBean;
import com.quatavex.onlinekid.bean.RoomInfoBean;
import com.quatavex.onlinekid.ui.CourseImgActivity;
import com.quatavex.onlinekid.ui.EvaluationTeacherActivity;
import com.quatavex.onlinekid.ui.LiveActivity;
import com.quatavex.onlinekid.ui.MyEvaluationActivity;
import com.quatavex.onlinekid.ui.PDFActivity;
import com.quatavex.onlinekid.ui.WebViewActivity;
import com.quatavex.onlinekid.ui.WordActivity;
import com.quatavex.onlinekid.ui.YUNBackPlayActivity;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.quatavex.onlinekid.widget.AnswerQuestionDialog;
import com.quatavex.onlinekid.widget.CourseTypePop;
import com.quatavex.onlinekid.widget.LiveDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pritalio.libclass.XdyClassEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompleteFragment extends BaseNetFragment {
    /**
     * Request body reused for every list request. Page and course_id are set on it before sending,
     * so a chosen course filter carries through later refreshes and load-more requests.
     */
    GetCompleteCourseBean getCompleteCourseBean = new GetCompleteCourseBean();
    /**
     * Page last requested or confirmed by the server. onLoadMore increments it before sending, and
     * a failed list reply rolls it back by one, never below 1.
     */
    int page =1;
    /**
     * The same instance is handed to CompleteCourseAdapter, so it is cleared and refilled rather
     * than replaced.
     */
    List<LastLearnedBean> list = new ArrayList<>();
    /**
     * Courses for the filter popup, replaced on each successful list reply. Popup index i greater
     * than 0 maps to courseBeans.get(i-1), because index 0 clears the filter.
     */
    List<CompleteCourseBean.HaveCourseBean> courseBeans = new ArrayList<>();
    CompleteCourseAdapter adapter;
    @BindView(R.id.rv_history_course)
    RecyclerView rvHistoryCourse;
    @BindView(R.id.cd_no_data)
    CardView cdNoData;
    @BindView(R.id.tv_class_type_name)
    TextView tvClassTypeName;
    @BindView(R.id.iv_class_type)
    ImageView ivClassType;
    @BindView(R.id.ll_class_type)
    LinearLayout llClassType;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.cl_out)
    ConstraintLayout clOut;
    @BindView(R.id.cv_title)
    CardView cvTitle;
    CourseTypePop pop;
    Intent intent;
    /**
     * Set to Evaluation when the evaluation path fetches the question dialog, and checked by
     * goEvent once the dialog reports a click.
     */
    int pendingAction = -1;
    final int Evaluation = 1;
    /**
     * Row whose button was tapped last. Reply handlers and goEvent index list with it after the
     * asynchronous reply arrives.
     */
    int clickedPosition = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete;
    }

    @Override
    public void showDialog() {
        showDialog("");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Above KitKat the root layout is padded by the status bar height, so content starts below
        // the status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            clOut.setPadding(0, DisplayUtil.getStatusHeight(getActivity()), 0, 0);
        // A fresh request bean is built each time the view is created, so an earlier course filter
        // is dropped. The student id comes from stored preferences.
        getCompleteCourseBean = new GetCompleteCourseBean();
        getCompleteCourseBean.setStudent_info_id(SPUtil.getStudentsId(getActivity()));
        // Load-more stays off until a list reply shows that last_page is greater than
        // current_page.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, pulling up sends page 3, and if that request
                // fails common() moves page back to 2.
                page++;
                getCompleteCourseBean.setPage(page);
                mPresenter.common(token, getCompleteCourseBean, NETEnum.getStudentCompleteCourseList );
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and the reply with current_page 1 clears
                // the old rows before adding new ones.
                page = 1;
                getCompleteCourseBean.setPage(page);
                mPresenter.common(token, getCompleteCourseBean, NETEnum.getStudentCompleteCourseList );
            }
        });
        pop = new CourseTypePop(getActivity());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the arrow's selected state that onViewClicked set when the popup opened.
                ivClassType.setSelected(false);

            }
        });
        pop.setListener(new OnItemClickListener() {
            @Override
            public void OnClickItem(int position) {
                // Example: position 0 clears course_id and shows the default label, while position
                // 3 selects courseBeans.get(2).
                if (position == 0) {
                    getCompleteCourseBean.setCourse_id("");
                    tvClassTypeName.setText(getString(R.string.class_type_1));
                } else {
                    getCompleteCourseBean.setCourse_id(courseBeans.get(position-1).getCourse_id());
                    tvClassTypeName.setText(courseBeans.get(position-1).getCourse_name());
                }
                hideDialog();
                // autoRefresh fires onRefresh, which reloads from page 1 with the new course_id.
                srl.autoRefresh();
            }
        });
        adapter = new CompleteCourseAdapter(getActivity(),list);
        rvHistoryCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHistoryCourse.setAdapter(adapter);
        adapter.setListener(new OnItemBtnClickListener() {
            @Override
            public void OnClickItem(int position, int type, Object object) {
                // Stored because the network replies and goEvent run later and need to know which
                // row was tapped.
                clickedPosition = position;
                switch (type){
                    case 1://课件
                        // When is_courseware is 1, the PDF viewer opens with the URL. Any other
                        // value opens the image viewer with the lesson id and the URL.
                        if (list.get(position).getIs_courseware() == 1) {
                            intent = new Intent(getActivity(), PDFActivity.class);
                            intent.putExtra("url", list.get(position).getCourseware_url());
                            startActivity(intent);
                        } else {
                            intent = new Intent(getActivity(), CourseImgActivity.class);
                            intent.putExtra("course_lesson_id" ,list.get(position).getCourse_lesson_id());
                            intent.putExtra("url", list.get(position).getCourseware_url());
                            startActivity(intent);
                        }
                        break;
                    case 2://作业
                        intent = new Intent(getActivity(), WordActivity.class);
                        intent.putExtra("id", list.get(clickedPosition).getStudent_lesson_record_id());
                        // The title joins the lesson title, level, unit and lesson name, separated
                        // by single spaces. getRoomInfo builds the same title.
                        intent.putExtra("title", list.get(clickedPosition).getCourse_info().getLesson_title() + " " +
                                list.get(clickedPosition).getCourse_info().getLevel_name() + " " +
                                list.get(clickedPosition).getCourse_info().getUnit_name() + " " +
                                list.get(clickedPosition).getCourse_info().getLesson_name());
                        startActivity(intent);
                        break;
                    case 3://在线作业
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", list.get(position).getHomework_info().getOnline_homework().getHomework_data().getHomework_url());
                        startActivity(intent);
                        break;
                    case 4://回放
                        // Video type selects the playback source. Type 3 requests a record list
                        // with the room id as serial, type 2 requests getRoomInfo, and type 4
                        // requests getXdyRoomInfo. Any other type only shows a toast. The loading
                        // dialog stays up until common() handles the reply.
                        if (list.get(position).getVideo_type() == 3) {
                            Map<String, String> map = new HashMap<>();
                            map.put("key", "YOUR_RECORD_API_KEY");
                            map.put("serial", list.get(position).getRoom_id());
                            map.put("recordtype", "0");
                            mPresenter.common(map,NETEnum.getrecordlist);
                            showDialog();
                        } else if (list.get(position).getVideo_type() == 2) {
                            mPresenter.common(token, new GetRoomInfoBean(SPUtil.getStudentsId(getActivity()), list.get(position).getRoom_id(), list.get(position).getVideo_type()), NETEnum.getRoomInfo);
                            showDialog();
                        } else if (list.get(position).getVideo_type() == 4) {
                            mPresenter.common(token, new GetRoomInfoBean(SPUtil.getStudentsId(getActivity()), list.get(position).getRoom_id(), list.get(position).getVideo_type()), NETEnum.getXdyRoomInfo);
                            showDialog();
                        } else {
                            toast(getString(R.string.bad_lines));
                        }
                        break;
                    case 5://评价
                        // A value of 1 means an evaluation already exists, so it is shown.
                        // Otherwise the question dialog is fetched first, and goEvent opens the
                        // evaluation screen for row clickedPosition.
                        if (list.get(position).getIs_comment_teacher() == 1) {
                            Intent intent = new Intent(getActivity(), MyEvaluationActivity.class);
                            // The whole row is passed as an extra, so LastLearnedBean must be
                            // Serializable or Parcelable.
                            intent.putExtra("bean", list.get(clickedPosition));
                            startActivity(intent);
                        } else {
                            showDialog();
                            mPresenter.common(token,new GetStudentBean(SPUtil.getStudentsId(getActivity())),NETEnum.getAnswerQuestion);
                            pendingAction = Evaluation;
                        }
                        break;
                }
            }
        });
        // Initial load; onResume also triggers a refresh on each return to the fragment.
        srl.autoRefresh();
    }

    @OnClick(R.id.ll_class_type)
    public void onViewClicked() {
        // Toggles the popup. The arrow is selected while the popup is open and reset by the
        // dismiss listener.
        if (pop.isShowing()) {
            pop.dismiss();
        } else {
            ivClassType.setSelected(true);
            pop.showAsDropDown(cvTitle, 0, 0);
        }
    }


    @Override
    public void hideDialog() {
        // Called at the top of every reply in common(), so both indicators stop whichever request
        // finished, whether it succeeded or failed.
        super.hideDialog();
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void common(boolean b, Object object, String msg, NETEnum type) {
        hideDialog();
        switch (type){
            case getStudentCompleteCourseList:
                if (b) {
                    CompleteCourseBean courseBean = (CompleteCourseBean) object;
                    // page adopts the server's current_page, so the local counter matches what was
                    // actually delivered.
                    page = courseBean.getCurrent_page();
                    // The course list is replaced on every reply, and the popup receives the same
                    // list.
                    courseBeans.clear();
                    courseBeans.addAll(courseBean.getHave_course());
                    if (pop != null)
                        pop.setList(courseBean.getHave_course());
                    // Only page 1 clears the rows, and later pages append. Example: page 1 with 10
                    // rows followed by page 2 with 10 rows leaves 20 rows.
                    if (courseBean.getCurrent_page() == 1)
                        list.clear();
                    list.addAll(courseBean.getData());
                    // The empty-state card is shown only when no rows remain after merging.
                    if (list.size() < 1) {
                        cdNoData.setVisibility(View.VISIBLE);
                    } else {
                        cdNoData.setVisibility(View.GONE);
                    }
                    // Example: with last_page 3 and current_page 2, load-more is turned on. With
                    // current_page 3, it is turned off.
                    if (courseBean.getLast_page() > courseBean.getCurrent_page())
                        srl.setEnableLoadMore(true);
                    else
                        srl.setEnableLoadMore(false);
                    adapter.notifyDataSetChanged();
                } else {
                    // Undoes the increment from onLoadMore. A failed page-1 request leaves page at
                    // 1.
                    if (page > 1)
                        page--;
                    toast(msg);
                }
                break;
            case getrecordlist:
                if (b) {
                    RecordListBean listBean = (RecordListBean) object;
                    // Playback needs result 0 and a non-empty record list. A single record opens
                    // LiveActivity directly with type 1, while several records let the user choose
                    // in LiveDialog. Anything else shows the no-playback toast.
                    if(listBean.getResult()==0&&listBean.getRecordlist()!=null&&listBean.getRecordlist().size()>0) {
                        if(listBean.getRecordlist().size()==1) {
                            intent = new Intent(getActivity(), LiveActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("listBean", listBean);
                            startActivity(intent);
                        }else{
                            LiveDialog liveDialog = new LiveDialog(getActivity(), listBean);
                            liveDialog.show();
                        }
                    }else toast(getString(R.string.no_playback_record));
                } else {
                    toast(msg);
                }
                break;
            case getRoomInfo:
                if (b) {
                    RoomInfoBean bean = (RoomInfoBean) object;
                    // A successful reply with no body is handled like a failure and shows the
                    // server message.
                    if (bean != null) {
                        intent = new Intent(getActivity(), YUNBackPlayActivity.class);
                        intent.putExtra("bean", bean);
                        intent.putExtra("title", list.get(clickedPosition).getCourse_info().getLesson_title() + " " +
                                list.get(clickedPosition).getCourse_info().getLevel_name() + " " +
                                list.get(clickedPosition).getCourse_info().getUnit_name() + " " +
                                list.get(clickedPosition).getCourse_info().getLesson_name());
                        startActivity(intent);
                    } else toast(msg);
                } else {
                    toast(msg);
                }
                break;
            case getAnswerQuestion:
                if (b){
                    // The reply can arrive after the fragment has detached. In that case no dialog
                    // is built, because building one needs an activity.
                    if (getActivity() == null)
                        return;
                    questionDialog = new AnswerQuestionDialog(getActivity(), (AnswerQuestionBean) object);
                    // Any item click in the dialog calls goEvent, and the clicked position is not
                    // used.
                    questionDialog.setListener(new OnItemClickListener() {
                        @Override
                        public void OnClickItem(int position) {goEvent();
                        }
                    });
                    questionDialog.show();
                } else {
                    toast(msg);
                }
                break;
            case getXdyRoomInfo:
                hideDialog();
                if (b){
                    RoomInfoBean bean = (RoomInfoBean) object;
                    // Joins the class through XdyClassEngine using the room URL, with
                    // MyClassActivity as the activity to open.
                    if (bean != null)
                        XdyClassEngine.getInstance().joinClass(getActivity(), MyClassActivity.class,bean.getUrl());
                    else toast(msg);
                }else {
                    toast(msg);
                }
                break;
        }
    }

    /**
     * Runs when the question dialog reports a click. It opens the teacher evaluation for row
     * clickedPosition only while the pending action is Evaluation.
     */
    private void goEvent(){
        if (pendingAction == Evaluation){
            Intent intent = new Intent(getActivity(), EvaluationTeacherActivity.class);
            intent.putExtra("bean",list.get(clickedPosition));
            startActivity(intent);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the list reloads from page 1, so pages loaded earlier by
        // scrolling are dropped.
        srl.autoRefresh();
    }
}
