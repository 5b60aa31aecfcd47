/*
 * Hosts a homework screen with three pages in a ViewPager, each fragment created from the "id"
 * extra, with a RadioGroup and the pager kept in step both ways. ShowAlbumEvent opens a Matisse
 * image picker after a permission check, and the picked paths and URIs are posted as AlbumEvent.
 * Recording goes through the RecordManager singleton: star records an id, and the result listener
 * posts that id with the file as RecordResultEvent. PlayService is bound while the activity lives,
 * and playback is stopped on pause.
 */
package com.quatavex.onlinekid.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.adapter.HomeworkPageAdapter;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.event.AlbumEvent;
import com.quatavex.onlinekid.event.RecordResultEvent;
import com.quatavex.onlinekid.event.ShowAlbumEvent;
import com.quatavex.onlinekid.service.PlayService;
import com.quatavex.onlinekid.ui.fragment.ConfessWriteFragment;
import com.quatavex.onlinekid.ui.fragment.FeedbackFragment;
import com.quatavex.onlinekid.ui.fragment.ListenReadFragment;
import com.quatavex.onlinekid.uitil.LogUtil;
import com.quatavex.onlinekid.uitil.photo_matisse.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordActivity extends BaseNetActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tool)
    TextView tvTool;
    @BindView(R.id.rb_listen_read)
    RadioButton rbListenRead;
    @BindView(R.id.rb_read_write)
    RadioButton rbReadWrite;
    @BindView(R.id.rb_classroom_feedback)
    RadioButton rbClassroomFeedback;
    @BindView(R.id.rg_title)
    RadioGroup rgTitle;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * Fragments are added after the adapter is set and then announced with notifyDataSetChanged;
     * indexes 0, 1 and 2 match the three radio buttons.
     */
    List<Fragment> list = new ArrayList<>();
    HomeworkPageAdapter adapter;
    /**
     * Null until onServiceConnected runs, which is the only place it is set.
     */
    public PlayService playService;

    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            PlayService.PlayBinder binder = (PlayService.PlayBinder) service;
            playService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName arg0) {
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getTitleString());

        rgTitle.setOnCheckedChangeListener(this);
        adapter = new HomeworkPageAdapter(getSupportFragmentManager(), list);
        vpPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page created while the others are shown.
        vpPager.setOffscreenPageLimit(3);

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button fires onCheckedChanged, which asks for the page already shown,
                // so the pager and radio group settle without looping.
                switch (position) {
                    case 0:
                        rbListenRead.setChecked(true);
                        break;
                    case 1:
                        rbReadWrite.setChecked(true);
                        break;
                    case 2:
                        rbClassroomFeedback.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All three fragments get the same id, which is null when the extra is missing.
        list.add(ListenReadFragment.newInstance(getId()));
        list.add(ConfessWriteFragment.newInstance(getId()));
        list.add(FeedbackFragment.newInstance(getId()));

        adapter.notifyDataSetChanged();
        initRecorder();

        // Binding completes asynchronously; onDestroy unbinds with the same connection.
        bindService(new Intent(this, PlayService.class), mConnection, Context.BIND_AUTO_CREATE);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private String getTitleString() {
        // An absent title becomes an empty string, so the title view is never given null.
        return (getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title"));
    }

    private String getId() {
        return (getIntent().getStringExtra("id"));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_classroom_feedback:
                // The size checks avoid asking the pager for a page the list does not hold yet.
                if (list.size() > 2)
                    vpPager.setCurrentItem(2);
                break;
            case R.id.rb_listen_read:
                if (list.size() > 0) {
                    vpPager.setCurrentItem(0);
                }
                break;
            case R.id.rb_read_write:
                if (list.size() > 1)
                    vpPager.setCurrentItem(1);
                break;
        }
    }


    @SuppressLint("CheckResult")
    private void checkPermiss(int max) {
        // RxPermissions emits true only if all three permissions are granted; any denial finishes
        // the whole activity.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            showImg(max);
                        } else {
                            finish();
                        }
                    }
                });
    }


    public void showImg(int i) {
        // The maximum is clamped to at least 1, so a count of zero or less still lets one image be
        // picked.
        i = i < 1 ? 1 : i;
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(i)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.length_120dp))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(1111);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and an empty selection posts
        // nothing.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);
            List<Uri> uris = Matisse.obtainResult(data);
            if (pathList.size() > 0)
                EventBus.getDefault().post(new AlbumEvent(pathList, uris));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAlbumEvent(ShowAlbumEvent event) {
        // Example: an event reporting 3 images gives a picker limit of 8 - 3 = 5; reporting 8
        // gives 0, which showImg raises to 1.
        checkPermiss(8 - event.getSize());
    }


    private void initRecorder() {
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                // The result clears isRecord and carries the recordId from the latest successful
                // star, so subscribers can match the file to its request.
                isRecord = false;
                LogUtil.e("this", "file  " + file.getPath());

                EventBus.getDefault().post(new RecordResultEvent(recordId, file));
            }
        });
    }


    boolean isRecord = false;
    long recordId = 0;

    /**
     * Returns false without starting while a recording is in progress, so recordId cannot be
     * overwritten before the earlier result arrives.
     */
    public boolean star(long recordId) {
        if (isRecord) return false;
        RecordManager.getInstance().start();
        this.recordId = recordId;
        isRecord = true;
        return true;
    }

    /**
     * isRecord stays true until the result listener reports the file.
     */
    public void stop() {
        RecordManager.getInstance().stop();
    }

    public boolean isRecord() {
        return isRecord;
    }

    @Override
    protected void onDestroy() {
        // The service is unbound and the shared RecordManager listener cleared before
        // super.onDestroy, so the singleton stops holding this activity.
        unbindService(mConnection);
        RecordManager.getInstance().setRecordResultListener(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the service binds asynchronously and may not be connected yet
        if (playService != null) {
            playService.stop();
        }
    }
}
