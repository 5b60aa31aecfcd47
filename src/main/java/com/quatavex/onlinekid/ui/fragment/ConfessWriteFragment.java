/*
 * Shows a homework exercise PDF for one lesson record, prints the page in view, and uploads photos
 * of finished work. initView asks the presenter for the correction detail. common receives it and
 * builds a RemotePDFViewPager from the exercise URL, with this fragment as the download listener.
 * Once the file is stored, onSuccess attaches an adapter and swaps the pager into remotePdfRoot.
 * Printing uses the stored path kept in uri and the page index kept in onPageposition. Photo
 * upload runs through the permission check, AddImagDialog, and the AlbumEvent and UpEvent
 * subscribers.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.Manifest;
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
import com.quatavex.onlinekid.bean.HomeworkCorrectDetailBean;
import com.quatavex.onlinekid.bean.UpImgBean;
import com.quatavex.onlinekid.event.AlbumEvent;
import com.quatavex.onlinekid.event.UpEvent;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.LogUtil;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.quatavex.onlinekid.widget.AddImagDialog;
import com.quatavex.onlinekid.widget.LoadingDialog;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfessWriteFragment extends BaseNetFragment implements DownloadFile.Listener {
    /**
     * The "id" argument is read back in initView, where it is the homework id of the detail
     * request; uploadEvent also sends it as student_lesson_record_id.
     */
    public static ConfessWriteFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        ConfessWriteFragment fragment = new ConfessWriteFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.iv_yun)
    ImageView ivYun;
    @BindView(R.id.iv_print)
    ImageView ivPrint;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;
    @BindView(R.id.pdf_pager)
    PDFViewPager pdfPager;
    String id;
    RemotePDFViewPager remotePDFViewPager;
    PDFPagerAdapter adapter;
    /**
     * Index of the page last selected in the pager. It starts at 0 and changes only on page
     * selection, so printing before any swipe prints the first page.
     */
    int onPageposition = 0;
    AddImagDialog dialog;
    LoadingDialog loadingDialog;
    /**
     * Created with the fragment, so onSuccess can hand view changes to this handler's thread
     * instead of the thread the download callback runs on.
     */
    Handler handler = new Handler();
    @Override
    public void showDialog() {
        if(loadingDialog != null){
            loadingDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    private void setDialog() {
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confess_write;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A fragment not built through newInstance has no arguments, and this line then throws.
        id = getArguments().getString("id");
        mPresenter.common(token,new GetHomeworkDetailBean(SPUtil.getStudentsId(getActivity()),id), NETEnum.homeworkCorrectDetail);
        dialog = new AddImagDialog(getActivity());
        setDialog();
        // showDialog does nothing while loadingDialog is null, so it must come after setDialog;
        // the request sent above is already in flight.
        showDialog();
    }

    @Override
    public void common(boolean isok, Object o, String message, NETEnum type) {
        // Every result dismisses the loading dialog first. The detail branch shows it again to
        // cover the PDF download, and onSuccess or onFailure then dismisses it.
        hideDialog();
        switch (type){
            case homeworkCorrectDetail:
                if(isok){
                    HomeworkCorrectDetailBean bean = (HomeworkCorrectDetailBean)o;
                    showDialog();
                    // Creating the pager starts downloading the exercise PDF, which reports back
                    // through the DownloadFile.Listener methods below; the pager is not on screen
                    // until onSuccess adds it.
                    remotePDFViewPager = new RemotePDFViewPager(getActivity(), bean.getExercise_url(), this);
                    remotePDFViewPager.setId(R.id.pdf_pager);
                    remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            onPageposition = i;
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                }else{
                    toast(message);
                }
                break;
            // An upload result only shows the server message.
            case uploadStudentHomeworkFile:
                toast(message);
                break;
        }
    }

    @OnClick({R.id.iv_print, R.id.iv_yun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_print:
                PrintHelper printHelper = new PrintHelper(getActivity());
                printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                // uri stays null until a download succeeds, so tapping print earlier only shows
                // the waiting message.
                if(uri != null){
                    List<Bitmap> data = DisplayUtil.pdfToBitmap(getActivity(), new File(uri));
                    // One bitmap per page is rendered from the stored file, and the one at the
                    // selected index is printed. Example: with index 2 selected but 2 bitmaps, 2 >
                    // 2 fails and the load-error message is shown.
                    if(data.size() > onPageposition){
                        printHelper.printBitmap(getString(R.string.app_name),data.get(onPageposition));
                    }else{
                        toast(getString(R.string.comment_load_error));
                    }
                }else{
                    toast(getString(R.string.waiting_loading));
                }

                break;
            case R.id.iv_yun:
                checkPermissionAndShowDialog();
                break;
        }
    }

    /**
     * RxPermissions emits true only when all three permissions are granted; on denial the picker
     * dialog is simply not shown.
     */
    private void checkPermissionAndShowDialog() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                LogUtil.e("this","ConfessWriteFragment");
                if (aBoolean) {
                   dialog.show();
                }
            }
        });
    }

    /**
     * Local path of the downloaded PDF, set in onSuccess and used by printing.
     */
    String uri;

    @Override
    public void onSuccess(String url, String destinationPath) {
        hideDialog();
        uri = destinationPath;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Skips the view work if the activity has gone or is finishing by the time the
                // post runs.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The adapter is built from the file name taken from the URL, not from
                    // destinationPath.
                    adapter = new PDFPagerAdapter(getActivity(), FileUtil.extractFileNameFromURL(url));
                    remotePDFViewPager.setAdapter(adapter);
                    // Clears the root so the new pager replaces whatever was there, then adds it
                    // at full width.
                    remotePdfRoot.removeAllViewsInLayout();
                    remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });

    }

    /**
     * On failure uri stays null, so later print taps keep showing the waiting message.
     */
    @Override
    public void onFailure(Exception e) {
        hideDialog();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onDestroyView() {
        // Closes the open PDF before the view is torn down; if no download succeeded, there is no
        // adapter and nothing to close.
        if (remotePDFViewPager != null && remotePDFViewPager.getAdapter() != null) {
            ((PDFPagerAdapter) remotePDFViewPager.getAdapter()).close();
        }
        super.onDestroyView();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAlbumEvent(AlbumEvent event){
        // Album results are dropped unless the picker dialog is currently open.
        if(dialog != null && dialog.isShowing()){
            dialog.setList(event.getFiles(),event.getList());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadEvent(UpEvent event){
        showDialog();
        UpImgBean bean = new UpImgBean();
        bean.setStudent_info_id(SPUtil.getStudentsId(getActivity()));
        bean.setStudent_lesson_record_id(id);
        List<File> files = new ArrayList<>();
        // Each picked path is passed through DisplayUtil.reduce, and the results are sent under
        // the "uploadFile[]" part name; the reply comes back to common as
        // uploadStudentHomeworkFile.
        for (int i = 0; i < event.getList().size(); i++) {
            files.add(DisplayUtil.reduce(getActivity(),new File(event.getList().get(i))));
        }
        mPresenter.common(token,bean,"uploadFile[]",files, NETEnum.uploadStudentHomeworkFile);
    }

}
