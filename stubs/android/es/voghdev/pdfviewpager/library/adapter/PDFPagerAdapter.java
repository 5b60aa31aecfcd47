// Stands in for PdfViewPager's PDFPagerAdapter (es.voghdev.pdfviewpager.library.adapter), not served by any
// registry here: a small working replacement. It shows each page of a PDF as an image rendered with
// android.graphics.pdf.PdfRenderer. Where PdfRenderer cannot run (its native PDF library is missing on a
// JVM host such as Robolectric), the pages are counted from the file's page objects and each shows as a
// blank white page.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Context mContext;
    private PdfRenderer mRenderer;
    private int mPageCount;

    /** pdfPath: a path, or a bare file name in the cache directory (where RemotePDFViewPager saves). */
    public PDFPagerAdapter(Context context, String pdfPath) {
        mContext = context;
        File file = new File(pdfPath);
        if (!file.isAbsolute()) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        try {
            mRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            mPageCount = mRenderer.getPageCount();
        } catch (IOException | RuntimeException | LinkageError e) {
            mRenderer = null;
            mPageCount = countPages(file);
        }
    }

    private static int countPages(File file) {
        int count = 0;
        try {
            Matcher m = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            while (m.find()) {
                count++;
            }
        } catch (IOException e) {
            // An unreadable file has no pages.
        }
        return count;
    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        Bitmap bitmap;
        if (mRenderer != null) {
            PdfRenderer.Page page = mRenderer.openPage(position);
            bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
        } else {
            bitmap = Bitmap.createBitmap(width, width * 297 / 210, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
        }
        ImageView imageView = new ImageView(mContext);
        imageView.setImageBitmap(bitmap);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Releases the open PDF. */
    public void close() {
        if (mRenderer != null) {
            mRenderer.close();
            mRenderer = null;
        }
    }
}
