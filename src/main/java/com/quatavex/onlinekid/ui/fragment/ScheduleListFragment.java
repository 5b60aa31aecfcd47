/*
 * Shows one day's time slots for a given teacher and course as a grid, and books a slot when an
 * open one is tapped. newInstance stores teacher, course and day as arguments. initView reads
 * them, sizes and attaches the grid, and calls loading() to request the schedule. The schedule
 * reply is parsed into the list the adapter shows. A successful booking calls loading() again, and
 * the progress dialog is hidden when that schedule reply arrives.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.adapter.ScheduleAdapter;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetFragment;
import com.quatavex.onlinekid.base.OnItemClickListener;
import com.quatavex.onlinekid.bean.ConfirmReservationBean;
import com.quatavex.onlinekid.bean.GetScheduleBean;
import com.quatavex.onlinekid.bean.ScheduleBean;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleListFragment extends BaseNetFragment {

    @BindView(R.id.rv_schedule)
    RecyclerView rvSchedule;
    /**
     * Filled from the arguments in initView; day is also the key for that day's object in the
     * schedule reply.
     */
    String teacherId, courseId,day = "";
    GetScheduleBean getScheduleBean;
    /**
     * Shared with the adapter, so it is cleared and refilled in place, followed by
     * notifyDataSetChanged, rather than replaced.
     */
    List<ScheduleBean> list = new ArrayList<>();
    ScheduleAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_list;
    }

    @Override
    public void showDialog() {
        showDialog("");
    }

    public static ScheduleListFragment newInstance(String teacherId, String courseId,String day) {
        Bundle args = new Bundle();
        args.putString("teacherId", teacherId);
        args.putString("courseId", courseId);
        args.putString("day", day);
        ScheduleListFragment fragment = new ScheduleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        day = bundle.getString("day");
        courseId = bundle.getString("courseId");
        teacherId = bundle.getString("teacherId");
        // The column count is how many 80dp cells fit in the screen width less 36dp, rounded down.
        // At 1080px width and density 3: (1080 - 108) / 240 = 4.
        int num = (DisplayUtil.getScreenWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 36)) / DisplayUtil.dip2px(getActivity(), 80);
        rvSchedule.setLayoutManager(new GridLayoutManager(getActivity(), num));
        adapter = new ScheduleAdapter(getActivity(), list);
        rvSchedule.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void OnClickItem(int position) {
                // Only slots of type 4 send a booking; taps on any other type do nothing.
                if (list.get(position).getType() == 4) {
                    mPresenter.common(token, new ConfirmReservationBean(SPUtil.getStudentsId(getActivity()),
                            teacherId, courseId, day, list.get(position).getTime_scope()), NETEnum.confirmReservation);
                    showDialog();
                }
            }
        });
        loading();
    }

    private void loading() {
        getScheduleBean = new GetScheduleBean();
        getScheduleBean.setStudent_info_id(SPUtil.getStudentsId(getActivity()));
        getScheduleBean.setTeacher_info_id(teacherId);
        getScheduleBean.setCourse_id(courseId);
        getScheduleBean.setDay(day);
        mPresenter.common(token, getScheduleBean,NETEnum.getReservationStudentSchedule);
    }

    @Override
    public void common(boolean isOk,Object t, String msg, NETEnum type) {
        switch (type){
            case getReservationStudentSchedule:
                hideDialog();
                if (isOk){
                    // The reply is a JSON object keyed by day, whose value maps each slot key to
                    // an object with aid, type and name.
                    String json = (String) t;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // getJSONObject throws if the day key is absent, and that happens before
                        // list.clear(), so the old slots stay on screen.
                        JSONObject daySlots = jsonObject.getJSONObject(day);
                        Iterator<String> it = daySlots.keys();
                        List<String> ls = new ArrayList<String>();
                        list.clear();
                        while (it.hasNext()) {
                            String key = it.next();
                            ls.add(key);
                        }
                        // Keys are sorted as strings, which matches time order only when they have
                        // equal width. For example, 09:00 sorts before 10:00, but 9:00 sorts after
                        // 10:00.
                        Collections.sort(ls, new Comparator<String>() {
                            @Override
                            public int compare(String lhs, String rhs) {
                                return lhs.compareTo(rhs);
                            }
                        });
                        for (int i = 0; i < ls.size(); i++) {
                            JSONObject object = daySlots.getJSONObject(ls.get(i));
                            // The slot key becomes the bean's fourth value, which the click
                            // handler sends back as the booking's time scope.
                            list.add(new ScheduleBean(object.getInt("aid"),object.getInt("type"),
                                    object.getString("name"),ls.get(i)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This runs even after a parse error, so the grid then shows whatever was
                    // refilled before the error.
                    adapter.notifyDataSetChanged();
                } else {
                    toast(msg);
                }
                break;
            case confirmReservation:
                if (isOk){
                    // The dialog stays up through the reload and is hidden when the schedule reply
                    // arrives.
                    loading();
                }else {
                    toast(msg);
                    hideDialog();
                }
                break;
        }
    }
}
