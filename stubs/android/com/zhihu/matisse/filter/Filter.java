// Stands in for Matisse's Filter (com.zhihu.matisse.filter), not served by any registry here: the base of
// the app's pick filters, with the size unit they are written in. The system picker applies no filters.
package com.zhihu.matisse.filter;

public abstract class Filter {
    /** Bytes in a kilobyte. */
    public static final int K = 1024;
}
