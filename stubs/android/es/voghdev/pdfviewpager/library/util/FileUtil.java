// Stands in for PdfViewPager's FileUtil (es.voghdev.pdfviewpager.library.util), not served by any registry
// here: the file name a downloaded URL is kept under.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    private FileUtil() {
    }

    /** The part of the URL after its last slash. */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
