/*
 * Implements the ImageLoader overloads, by resource id or URL, with or without a listener and a
 * default resource id. Each one returns at once, so no view is changed and no listener is called.
 */
package com.baidu.bcpoem.basic.data.image;

import android.content.Context;
import android.widget.ImageView;

//ImageLoader 实现类
public class ImageLoaderImpl implements ImageLoader {

    @Override
    public void loadImage(Context context, int resId, ImageView imageView) {
    }

    @Override
    public void loadImage(Context context, int resId, ImageView imageView, ImageLoadListener imageLoadListener) {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, ImageLoadListener imageLoadListener) {
    }

    /**
     * defualtResId is accepted and ignored, like every other argument in this class.
     */
    @Override
    public void loadImage(Context context, int resId, ImageView imageView, int defualtResId) {
    }

    @Override
    public void loadImage(Context context, int resId, ImageView imageView, ImageLoadListener imageLoadListener, int defualtResId) {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, int defualtResId) {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, ImageLoadListener imageLoadListener, int defualtResId) {
    }
}
