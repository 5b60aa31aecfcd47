/*
 * Shows a teacher's audio feedback on one homework record and lets the student play items, delete
 * them, or record and upload a reply. The host must be a WordActivity, whose playService plays
 * audio and whose star and stop methods start and end recording. Each getHomeworkFeedback result
 * refills list and starts a worker thread that measures every clip's length. The worker then
 * signals handler, which dismisses the dialog and redraws the list. A runnable posted every second
 * publishes the player position as a SeekEvent, which playSeek passes to the adapter. Finished
 * recordings arrive as RecordResultEvent and are uploaded, and a successful upload or delete
 * reloads the feedback.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.adapter.FeedbackAdapter;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetFragment;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.bean.AudioMsgDelBean;
import com.quatavex.onlinekid.bean.GetHomeworkDetailBean;
import com.quatavex.onlinekid.bean.HomeworkFeedbackBean;
import com.quatavex.onlinekid.bean.UpdataAudioBean;
import com.quatavex.onlinekid.event.RecordResultEvent;
import com.quatavex.onlinekid.event.SeekEvent;
import com.quatavex.onlinekid.event.StopPlayEvent;
import com.quatavex.onlinekid.ui.WordActivity;
import com.quatavex.onlinekid.uitil.GlideUitl;
import com.quatavex.onlinekid.uitil.LogUtil;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.quatavex.onlinekid.widget.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackFragment extends BaseNetFragment {
    public static FeedbackFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id",id);
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_feedback)
    RecyclerView rvFeedback;
    @BindView(R.id.ll_leave_message)
    LinearLayout llLeaveMessage;
    @BindView(R.id.tv_leave_message)
    TextView tvLeaveMessage;
    /**
     * Shared with the adapter, so refilling it in place and notifying is how the list view is
     * updated.
     */
    List<HomeworkFeedbackBean.HomeworkProDataBean> list = new ArrayList<>();
    FeedbackAdapter adapter;
    String id;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        id = getArguments().getString("id");
        adapter = new FeedbackAdapter(getActivity(), list);
        rvFeedback.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFeedback.setAdapter(adapter);
        adapter.setListener(new OnItemBtnClickListener() {
            @Override
            public void OnClickItem(int position, int type, Object object) {
                // Type 1 plays the item's content URL, any other type deletes the item on the
                // server.
                if(type == 1){
                    // Playback is refused while a recording is running. Otherwise a StopPlayEvent
                    // is posted before the new clip starts, and stopPlay resets the playing
                    // position in response.
                    if(!((WordActivity)getActivity()).isRecord()){
                        EventBus.getDefault().post(new StopPlayEvent());
                        ((WordActivity)getActivity()).playService.play(list.get(position).getContent());
                        adapter.setPlayingPosition(position);
                    }else {
                        toast(getString(R.string.recording));
                    }
                }else{
                    showDialog();
                    mPresenter.common(token,new AudioMsgDelBean(SPUtil.getStudentsId(getActivity()),list.get(position).getHomework_student_record_id()),NETEnum.audioMsgDel);
                }
            }
        });
        mPresenter.common(token,new GetHomeworkDetailBean(SPUtil.getStudentsId(getActivity()),id),NETEnum.getHomeworkFeedback);
        // Starts the one-second seek loop in run; onDestroyView removes it.
        handler.postDelayed(run,1000);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showDialog();
                mPresenter.common(token,new GetHomeworkDetailBean(SPUtil.getStudentsId(getActivity()),id),NETEnum.getHomeworkFeedback);
            }
        });
        setDialog();
        // Must follow setDialog, because showDialog does nothing while loadingDialog is null.
        showDialog();
    }

    @Override
    public void showDialog() {
        if(loadingDialog  != null){
            loadingDialog.show();
        }
    }
    Dialog loadingDialog;
    private void setDialog() {
        loadingDialog  = new LoadingDialog(getActivity());
    }

    @OnClick(R.id.tv_leave_message)
    public void onViewClicked() {
        // The label text is the only record of recording state: if it reads as recording, this tap
        // stops it and restores the label. Otherwise recording starts only when nothing is
        // playing.
        if(tvLeaveMessage.getText().toString().equals(getString(R.string.leave_recording))){
            ((WordActivity)getActivity()).stop();
            tvLeaveMessage.setText(R.string.leave_message);
        }else{
            if (!((WordActivity)getActivity()).playService.isPlaying()){
                speak();
            }else{
                toast(getString(R.string.playing));
            }

        }
    }

    @Override
    public void hideDialog() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        // Also ends the pull-to-refresh animation, so every network result stops the refresh
        // spinner.
        srl.finishRefresh();
    }

    @Override
    public void common(boolean isok, Object o, String message, NETEnum type) {
        // The dialog is dismissed on every result; a successful feedback load shows it again while
        // durations are measured.
        hideDialog();
        switch (type){
            case getHomeworkFeedback:
                if(isok){
                    HomeworkFeedbackBean bean = (HomeworkFeedbackBean)o;
                    GlideUitl.setTeacherPhoto(ivPhoto,bean.getTeacher_head_image());
                    tvTeacherName.setText(bean.getTeacher_name());
                    tvTime.setText(bean.getLesson_start_time());
                    tvTitle.setText(bean.getCourse_name());
                    list.clear();
                    // A null homework_pro_data leaves the list empty rather than failing.
                    if(bean.getHomework_pro_data() != null){
                        list.addAll(bean.getHomework_pro_data());
                    }
                    adapter.notifyDataSetChanged();
                    showDialog();
                    // Read each audio's duration off the main thread
                    new Thread() {
                        public void run() {
                            // The worker sets times on the beans of a copy of the list off the main
                            // thread, so a reload may refill the list meanwhile; the adapter is
                            // notified again once all are done.
                            for (HomeworkFeedbackBean.HomeworkProDataBean bean1 : new ArrayList<>(list)) {
                                MediaPlayer mp = new MediaPlayer();
                                try {
                                    mp.setDataSource(bean1.getContent());
                                    mp.prepare();
                                    int time = mp.getDuration();
                                    // Example: 125000 ms gives 125 s, then "2:05", in the "0:00"
                                    // form. A duration between 1 and 999 ms gives "0:00".
                                    if (time != 0) {
                                        time = time / 1000;
                                        int s = time / 60;
                                        int r = time % 60;
                                        bean1.setTime(s + ":" + (r < 10 ? "0" + r : r));
                                    } else {
                                        bean1.setTime("0:00");
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    // The player is released even when setDataSource or prepare
                                    // throws; on IOException that bean keeps whatever time it had,
                                    // and the loop moves on.
                                    mp.release();
                                }
                            }
                            // Sends an empty message to handler's looper thread, where
                            // handleMessage redraws the list with the new times.
                            handler.obtainMessage().sendToTarget();
                        }
                    }.start();
                }
                break;
            case uploadStudentAudioMsg:
            // A successful upload or delete reloads the feedback so the list reflects the server;
            // the message is shown either way.
            case audioMsgDel:
                if(isok){
                    showDialog();
                    mPresenter.common(token,new GetHomeworkDetailBean(SPUtil.getStudentsId(getActivity()),id),NETEnum.getHomeworkFeedback);
                }
                toast(message);
                break;
        }
    }

    /**
     * Its callback handles only sent messages, like the worker's completion signal; runnables
     * posted to it, such as run, execute directly and bypass handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            hideDialog();
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }

            return true;
        }
    });
    private void speak() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                LogUtil.e("this","FeedbackFragment");
                if (aBoolean) {
                    // The current time tags this recording, so resultEvent accepts only a result
                    // carrying the same id.
                    recordId = System.currentTimeMillis();
                    // star returns false when a recording cannot start, and the label is then left
                    // unchanged.
                    if(!((WordActivity)getActivity()).star(recordId)){
                        toast(getString(R.string.recording));
                    }else{
                        tvLeaveMessage.setText(R.string.leave_recording);
                    }
                }
            }
        });
    }
    /**
     * Stays 0 until a recording starts.
     */
    long recordId = 0;
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(run);
        super.onDestroyView();
    }
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // The position is published only while attached to an activity, but the loop
            // reschedules itself in every case until onDestroyView removes it.
            if(getActivity() != null){
                EventBus.getDefault().post(new SeekEvent(((WordActivity)Objects.requireNonNull(getActivity())).playService.seek()));
            }
            handler.postDelayed(this,1000);
        }
    };
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopPlay(StopPlayEvent event) {
        // Passes -1, a position no item has, so the adapter no longer treats any row as playing.
        adapter.setPlayingPosition(-1);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playSeek(SeekEvent event){
        if(adapter != null){
            adapter.setProgress(event.getP());
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultEvent(RecordResultEvent event) {
       // Results for any other id are ignored. A matching recording's file is uploaded under
       // "audioFile", and the reply reaches common as uploadStudentAudioMsg.
       if(event.getId() == recordId){
           showDialog();
           List<File> files = new ArrayList<>();
           files.add(event.getFile());
           mPresenter.common(token,new UpdataAudioBean(SPUtil.getStudentsId(getActivity()),id),"audioFile",files,NETEnum.uploadStudentAudioMsg);
       }
    }

}
