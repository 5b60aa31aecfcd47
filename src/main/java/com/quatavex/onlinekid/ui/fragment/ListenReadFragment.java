/*
 * Shows a homework lesson as a PDF fetched from a URL, and offers buttons to play the lesson
 * content or its audio, record the child reading, show a share QR code and print the current page.
 * initView requests the homework detail. common() receives the reply: it shows the buttons and
 * builds a RemotePDFViewPager, which downloads the file and reports back through onSuccess or
 * onFailure. Recording goes through the host activity, which is cast to WordActivity. A
 * RecordResultEvent whose id equals the recording's start time is uploaded, and a successful
 * upload triggers a fresh detail request. Playback state is shared with the activity through
 * StopPlayEvent.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.print.PrintHelper;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetFragment;
import com.quatavex.onlinekid.bean.GetHomeworkDetailBean;
import com.quatavex.onlinekid.bean.HomeworkDetailBean;
import com.quatavex.onlinekid.bean.UpdataAudioBean;
import com.quatavex.onlinekid.event.RecordResultEvent;
import com.quatavex.onlinekid.event.StopPlayEvent;
import com.quatavex.onlinekid.ui.WordActivity;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.LogUtil;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.quatavex.onlinekid.widget.LoadingDialog;
import com.quatavex.onlinekid.widget.QRDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 听读
 */
public class ListenReadFragment extends BaseNetFragment implements DownloadFile.Listener {
    /**
     * Selected while the lesson content is playing; stopPlay() clears it.
     */
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    @BindView(R.id.pdf_pager)
    PDFViewPager pdfPager;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_print)
    ImageView ivPrint;
    /**
     * Selected while a recording that this fragment started is running.
     */
    @BindView(R.id.iv_peak)
    ImageView ivPeak;
    /**
     * Rebuilt on every successful detail reply, so a re-fetch after an upload downloads the PDF
     * again into a new pager.
     */
    private RemotePDFViewPager remotePDFViewPager;
    /**
     * The adapter the pager currently shows; onSuccess closes it before it installs the next one.
     */
    private PDFPagerAdapter adapter;
    /**
     * Every page of the downloaded PDF as a bitmap, filled each time print is tapped.
     */
    List<Bitmap> list;
    private Dialog loadingDialog;
    private String id;
    private HomeworkDetailBean bean;
    /**
     * Index of the last selected page, used to pick the page to print. It stays 0 until the user
     * swipes, so printing right after loading prints the first page.
     */
    int onPageposition = 0;
    /**
     * Start time of the latest recording. It also serves as the id that resultEvent matches
     * against, and it stays 0 until a recording is granted.
     */
    private long recordStartTime = 0;
    /**
     * Local path of the downloaded PDF. It stays null until onSuccess, and printing is refused
     * while it is null.
     */
    String uri;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * fragment; onSuccess does its view work through it.
     */
    Handler handler = new Handler();

    /**
     * Puts the homework id into the arguments, where initView reads it back.
     */
    public static ListenReadFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ListenReadFragment fragment = new ListenReadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        id = getArguments().getString("id");
        // The dialog must exist before showDialog runs. Both showDialog and hideDialog do nothing
        // while loadingDialog is null.
        setDialog();
        showDialog();
        // The reply comes back in common() with type getHomeworkDetail.
        mPresenter.common(token, new GetHomeworkDetailBean(SPUtil.getStudentsId(getActivity()), id), NETEnum.getHomeworkDetail);
    }

    private void setDialog() {
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listen_read;
    }

    @Override
    public void common(boolean isSuccess, Object object, String msg, NETEnum type) {
        // Both request types hide the loading dialog first, whether the call succeeded or failed.
        switch (type) {
            case getHomeworkDetail:
                hideDialog();
                if (isSuccess) {
                    bean = (HomeworkDetailBean) object;
                    ivRead.setVisibility(View.VISIBLE);
                    ivPeak.setVisibility(View.VISIBLE);
                    ivPrint.setVisibility(View.VISIBLE);
                    ivShare.setVisibility(View.VISIBLE);
                    // The play button is shown only when is_read_homework equals 1; any other
                    // value hides it.
                    if (bean.getIs_read_homework() == 1) {
                        ivPlay.setVisibility(View.VISIBLE);
                    } else {
                        ivPlay.setVisibility(View.GONE);
                    }
                    // The dialog is reopened for the PDF download and is closed by onSuccess or
                    // onFailure.
                    showDialog();
                    // Passing this fragment as the listener sends the download result to onSuccess
                    // or onFailure below.
                    remotePDFViewPager = new RemotePDFViewPager(getActivity(), bean.getLesson_url(), ListenReadFragment.this);
                    remotePDFViewPager.setId(R.id.pdf_pager);
                    remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // Only the selected page is recorded; the print branch uses it to pick
                            // a page.
                            onPageposition = position;
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                        }
                    });
                }
                break;
            case uploadStudentHomeworkFollowLessonAudio:
                hideDialog();
                if (isSuccess) {
                    // After a successful upload the detail is requested again, which runs the
                    // getHomeworkDetail branch once more and replaces bean and the pager.
                    mPresenter.common(token, new GetHomeworkDetailBean(SPUtil.getStudentsId(getActivity()), id), NETEnum.getHomeworkDetail);

                }
                // The server message is shown as a toast after success and after failure.
                toast(msg);
                break;
        }
    }


    @OnClick({R.id.iv_peak, R.id.iv_play, R.id.iv_read, R.id.iv_share, R.id.iv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_peak:
                // The button toggles: a selected button means a recording is running, so a tap
                // stops it. An unselected button starts one, unless playback is already running.
                if (ivPeak.isSelected()) {
                    ((WordActivity) getActivity()).stop();
                    ivPeak.setSelected(false);
                } else {
                    if (((WordActivity) getActivity()).playService.isPlaying()) {
                        toast(getString(R.string.playing));
                    } else {
                        speak();
                    }
                }
                break;
            case R.id.iv_play:
                // Posting StopPlayEvent clears both ivPlay and ivRead through stopPlay() before
                // the player is stopped.
                if (ivPlay.isSelected()) {
                    EventBus.getDefault().post(new StopPlayEvent());
                    ((WordActivity) getActivity()).playService.stop();
                } else {
                    ivPlay.setSelected(true);
                    // While a recording runs, playback is refused and the selection just set is
                    // cleared again.
                    if (!((WordActivity) getActivity()).isRecord()) {
                        EventBus.getDefault().post(new StopPlayEvent());
                        ivPlay.setSelected(true);
                        ((WordActivity) getActivity()).playService.play(bean.getContent());
                    } else {
                        toast(getString(R.string.recording));
                        ivPlay.setSelected(false);
                    }
                }
                break;
            case R.id.iv_read:
                if (ivRead.isSelected()) {
                    EventBus.getDefault().post(new StopPlayEvent());
                    ((WordActivity) getActivity()).playService.stop();
                } else {
                    ivRead.setSelected(true);
                    if (!((WordActivity) getActivity()).isRecord()) {
                        EventBus.getDefault().post(new StopPlayEvent());
                        ivRead.setSelected(true);
                        ((WordActivity) getActivity()).playService.play(bean.getAudio_url());
                    } else {
                        toast(getString(R.string.recording));
                        ivRead.setSelected(false);
                    }
                }
                break;
            case R.id.iv_share:
                // Uses bean, so this only works after a detail reply has arrived; until then the
                // button is still hidden.
                new QRDialog(getActivity(), bean.getShare_qrcode()).show();
                break;
            case R.id.iv_print:
                PrintHelper printHelper = new PrintHelper(getActivity());
                // SCALE_MODE_FIT scales the whole bitmap to fit the paper without cropping it.
                printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                if (uri != null) {
                    showDialog();
                    // The whole PDF is rendered before one page is chosen. For a 3-page file with
                    // onPageposition 2, the list size 3 is greater than 2, so the third page
                    // prints; a 2-page list would show the error toast instead.
                    list = DisplayUtil.pdfToBitmap(getActivity(),new File(uri));
                    hideDialog();
                    if (list.size() > onPageposition) {
                        printHelper.printBitmap(getString(R.string.app_name), list.get(onPageposition));
                    } else {
                        toast(getString(R.string.comment_load_error));
                    }

                } else {
                    toast(getString(R.string.waiting_loading));
                }
                break;

        }
    }

    private void speak() {
        // All three permissions are requested together, and the boolean received below is true
        // only when every one of them is granted.
        new RxPermissions(getActivity())
                .request(Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LogUtil.e("this", "ListenReadFragment");
                        if (aBoolean) {
                            // The timestamp is set before star() so that the RecordResultEvent
                            // from this recording carries the same value and is accepted by
                            // resultEvent.
                            recordStartTime = System.currentTimeMillis();
                            // A false result from star() means the activity did not start this
                            // recording, so the button is left unselected and a toast is shown.
                            if (!((WordActivity) getActivity()).star(recordStartTime)) {
                                toast(getString(R.string.recording));
                            } else {
                                ivPeak.setSelected(true);
                            }
                        }
                    }
                });
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onSuccess(final String url, final String dest) {
        LogUtil.e("this", "url  " + url);
        LogUtil.e("this", "destinationPath  " + dest);
        // The path is stored before the posted block runs, so printing can use the file even when
        // the view update is skipped.
        uri = dest;
        // All view changes go through the handler rather than running directly in this callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If the activity is gone or finishing, the views are left alone and only the
                // dialog is dismissed.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // the pager of an earlier reload goes, and its PDF with it
                    if (adapter != null) {
                        adapter.close();
                    }
                    adapter = new PDFPagerAdapter(getActivity(), FileUtil.extractFileNameFromURL(url));
                    remotePDFViewPager.setAdapter(adapter);
                    // The container is emptied before the new pager is added, so it holds exactly
                    // one pager after each download.
                    remotePdfRoot.removeAllViewsInLayout();
                    remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Placed outside the activity check, so the dialog opened in common() is dismissed
                // in every case.
                hideDialog();
            }
        });
    }

    @Override
    public void onFailure(Exception e) {
        // On a failed download uri stays null, so printing keeps showing the waiting toast.
        hideDialog();
    }

    @Override
    public void onDestroyView() {

        // The adapter is closed to release the open PDF before the view hierarchy is torn down.
        if (remotePDFViewPager != null && remotePDFViewPager.getAdapter() != null) {
            ((PDFPagerAdapter) remotePDFViewPager.getAdapter()).close();
        }

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopPlay(StopPlayEvent event) {
        ivPlay.setSelected(false);
        ivRead.setSelected(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultEvent(RecordResultEvent event) {
        // Only the result of this fragment's latest recording is uploaded. An event carrying any
        // other start time, or the initial 0 before a recording is granted, is ignored.
        if (event.getId() == recordStartTime) {
            showDialog();
            List<File> files = new ArrayList<>();
            files.add(event.getFile());
            // The single recorded file is sent under the part name "audioFile". The reply arrives
            // in common() as uploadStudentHomeworkFollowLessonAudio.
            mPresenter.common(token, new UpdataAudioBean(SPUtil.getStudentsId(getActivity()), id), "audioFile", files, NETEnum.uploadStudentHomeworkFollowLessonAudio);
        }
    }
}
