/*
 * Downloads the PDF named by the "url" extra and swaps a paging viewer into the root layout once
 * the file is local. initView starts the download with this activity as the listener. The
 * library's callbacks are posted to the main thread through handler: onSuccess builds the adapter,
 * installs the pager and writes the first page label, and onFailure hides the dialog and shows a
 * network error toast. The page label is rewritten on each page change, and the adapter is closed
 * when the activity is destroyed.
 */
package com.quatavex.onlinekid.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.BaseNetActivity;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * Shows the courseware PDF of the "url" extra page by page, with "page/pages" below it. The loading
 * dialog stays up while the file downloads.
 */
public class PDFActivity extends BaseNetActivity implements DownloadFile.Listener {
    @BindView(R.id.pdf_pager)
    PDFViewPager pdfPager;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;
    @BindView(R.id.tv_page)
    TextView tvPage;
    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    /**
     * The download may report off the main thread; the views are changed through this handler.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showDialog();
        // Creating the pager starts the download of getUrl(); the result comes back through
        // onSuccess or onFailure.
        remotePDFViewPager = new RemotePDFViewPager(this, getUrl(), this);
        // Takes the place of the bound placeholder pager once the file is there.
        remotePDFViewPager.setId(R.id.pdf_pager);
        remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private String getUrl() {
        return getIntent().getStringExtra("url");
    }

    private void setPage(int position) {
        // The position is zero-based, so position 2 of a 10-page file shows "3/10".
        tvPage.setText((position + 1) + "/" + adapter.getCount());
    }

    @Override
    public void onSuccess(final String url, String destinationPath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A download that ends after the user has left builds no pager, but the dialog is
                // still hidden below.
                if (!isFinishing()) {
                    // The adapter opens the downloaded file by the name taken from the url, not
                    // from destinationPath.
                    adapter = new PDFPagerAdapter(PDFActivity.this, FileUtil.extractFileNameFromURL(url));
                    remotePDFViewPager.setAdapter(adapter);
                    // Removing the placeholder first leaves the remote pager as the root's only
                    // child, filling it.
                    remotePdfRoot.removeAllViewsInLayout();
                    remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Shows "1/N" at once, since ViewPager fires no page-selected event for the
                    // first page.
                    setPage(0);
                }
                hideDialog();
            }
        });
    }

    @Override
    public void onFailure(Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                hideDialog();
                toast(getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    @Override
    protected void onDestroy() {
        // The adapter exists only after a successful download, so nothing is closed when the
        // download failed or never finished.
        if (adapter != null) {
            adapter.close();
        }
        super.onDestroy();
    }
}
