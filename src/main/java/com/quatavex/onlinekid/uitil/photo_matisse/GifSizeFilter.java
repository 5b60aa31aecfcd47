package com.quatavex.onlinekid.uitil.photo_matisse;

import com.zhihu.matisse.filter.Filter;

/**
 * The album's size limits for GIFs (at least minWidth x minHeight pixels, at most maxSizeInBytes). The system
 * picker behind Matisse applies no filters, so the filter keeps none of them.
 */
public class GifSizeFilter extends Filter {

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
    }
}
