package com.quatavex.onlinekid.uitil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.widget.Toast;

import com.quatavex.onlinekid.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Display helpers: input checks, formatting, sizes, toasts and image work.
 */
public class DisplayUtil {

    /**
     * The app's version name, sent with every request.
     */
    public static String getVersion() {
        try {
            Context context = MyApplication.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "1.0.0";
        }
    }

    /**
     * A phone number: 5 to 15 digits.
     */
    public static boolean isRightTel(String tel) {
        return tel != null && tel.matches("\\d{5,15}");
    }

    /**
     * A password: 6 to 16 letters or digits.
     */
    public static boolean isRightPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * A message code: 4 to 6 digits.
     */
    public static boolean isRightTelCode(String code) {
        return code != null && code.matches("\\d{4,6}");
    }

    /**
     * A WeChat id: a letter, then 5 to 19 letters, digits, "_" or "-".
     */
    public static boolean isRightWX(String wx) {
        return wx != null && wx.matches("[A-Za-z][A-Za-z0-9_-]{5,19}");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * "+86 138****5678": the area code and the masked number.
     */
    public static String getShowTel(String area, String tel) {
        return "+" + area + " " + encodeTel(tel);
    }

    /**
     * Hides the middle of a phone number: the first three and the last four digits stay.
     */
    public static String encodeTel(String tel) {
        if (tel == null) {
            return "";
        }
        int keep = Math.min(3, tel.length() / 3);
        int end = Math.max(keep, tel.length() - Math.min(4, (tel.length() - keep) / 2));
        StringBuilder builder = new StringBuilder(tel.substring(0, keep));
        for (int i = keep; i < end; i++) {
            builder.append('*');
        }
        return builder.append(tel.substring(end)).toString();
    }

    /**
     * Country, province and city joined by spaces.
     */
    public static String getAddress(List<String> address) {
        StringBuilder builder = new StringBuilder();
        if (address != null) {
            for (String s : address) {
                if (!TextUtils.isEmpty(s)) {
                    builder.append(builder.length() == 0 ? "" : " ").append(s);
                }
            }
        }
        return builder.toString();
    }

    /**
     * The name in the app's language, or the other one when that is empty.
     */
    public static String getName(String chinese, String english) {
        String first = MyApplication.language == 1 ? chinese : english;
        String second = MyApplication.language == 1 ? english : chinese;
        return TextUtils.isEmpty(first) ? (second == null ? "" : second) : first;
    }

    /**
     * 3 gives "03".
     */
    public static String getTwoNumber(int number) {
        return String.format(Locale.ENGLISH, "%02d", number);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The time in milliseconds of a date written in the pattern, or 0 when it does not parse.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * A time in milliseconds written in the pattern.
     */
    public static String getDateToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }

    /**
     * Renders every page of a PDF file to a bitmap as wide as the screen.
     */
    public static List<Bitmap> pdfToBitmap(Context context, File file) {
        List<Bitmap> bitmaps = new ArrayList<>();
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            int width = getScreenWidth(context);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                bitmaps.add(bitmap);
            }
        } catch (IOException e) {
            ExceptionUtil.handleException(e);
        }
        return bitmaps;
    }

    /**
     * A copy of an image, at most 1280 pixels on a side, as JPEG in the cache; the file itself
     * when it cannot be read as an image.
     */
    public static File reduce(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int size = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (size / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = new File(context.getCacheDir(), "reduce_" + System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            ExceptionUtil.handleException(e);
            return file;
        }
    }
}
