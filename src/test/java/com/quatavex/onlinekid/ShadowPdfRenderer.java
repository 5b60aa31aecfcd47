/*
 * Counts a PDF's pages by scanning its raw bytes for page objects when the renderer is built. It
 * reports that count and returns Page objects whose shadow gives a fixed 300 by 200 size and draws
 * nothing.
 */
package com.quatavex.onlinekid;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test-only: PdfRenderer needs the native PDF library, which the JVM host lacks. This one opens
 * the file and counts its pages; each page opens blank, rendering nothing.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The lookahead skips "/Type /Pages", the page tree node, so only single pages are counted;
     * whitespace between the two names is optional.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    @RealObject
    private PdfRenderer real;
    private int pages;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // ISO-8859-1 maps every byte to one character, so binary parts of the file decode without
        // failing and the pattern sees the raw names.
        byte[] bytes = new FileInputStream(input.getFileDescriptor()).readAllBytes();
        Matcher m = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        while (m.find()) {
            pages++;
        }
        // A file with no page objects is refused with an IOException, so code that opens a bad
        // file goes down its error path.
        if (pages == 0) {
            throw new IOException("not a PDF");
        }
    }

    @Implementation
    protected int getPageCount() {
        return pages;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Builds the real Page through its (renderer, index) constructor, whose body the
        // ShadowPage constructor replaces.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            // Fixed page sizes give any bitmap sized from a page 300 by 200 pixels.
            return 300;
        }

        @Implementation
        protected int getHeight() {
            return 200;
        }

        /**
         * The bitmap is left as it was handed in.
         */
        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
