/*
 * Loads images through Fresco into GalleryImageView, which is not a Drawee view. Creating the
 * singleton calls Fresco.initialize with a custom bitmap memory cache, so getInstance must run
 * before any display call. Each disPlayImage call builds a new DraweeHolder and routes the view's
 * attach, detach and draw events to it; the holder's top-level drawable is then copied into the
 * view.
 */
package com.baidu.bcpoem.photo.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.GalleryImageView;
import com.baidu.packagesdk.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoImageLoader {

    /**
     * Created lazily by getInstance without locking; Fresco is initialized exactly once per
     * created instance.
     */
    private static FrescoImageLoader frescoImageLoader;

    public FrescoImageLoader(Context context) {

        initFresco(context);
    }

    public static FrescoImageLoader getInstance(Context context) {
        if (frescoImageLoader == null) {
            frescoImageLoader = new FrescoImageLoader(context);
        }
        return frescoImageLoader;
    }

    /**
     * Uses the application context, so the Activity that passed the context is not held by Fresco.
     * The supplier's memory cache size depends on the device memory class.
     */
    private void initFresco(Context context) {
        //使用自定义缓存
        ActivityManager activityManager =
                (ActivityManager) context.getApplicationContext().
                        getSystemService(Context.ACTIVITY_SERVICE);
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context.getApplicationContext())
                .setBitmapMemoryCacheParamsSupplier(new LollipopBitmapMemoryCacheParamsSupplier(activityManager))
                .build();
        Fresco.initialize(context.getApplicationContext(), config);
    }

    /**
     * Each call makes a fresh hierarchy and holder, which the listener keeps alive. The listener
     * replaces any listener set earlier on the same view, so the newest request owns the view.
     */
    public void disPlayImage(Context context, String url, GalleryImageView imageView) {
        //设置普通图片，加载中及加载失败的图片
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(R.drawable.basic_normal_img)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImage(R.drawable.basic_normal_img)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFadeDuration(300)
                .setRetryImage(R.drawable.basic_normal_img)
                .setRetryImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

        GenericDraweeHierarchy build = builder.build();
        // The holder draws nothing by itself; it depends on the listener below for attach, detach
        // and draw calls.
        final DraweeHolder draweeHolder = DraweeHolder.create(build, context);

        // 将imageView的attach、detach和绘制事件转交给draweeHolder
        imageView.setOnImageViewListener(new GalleryImageView.OnImageViewListener() {
            @Override
            public void onAttach() {
                // Without forwarding attach, the holder never starts its controller and the
                // request is never submitted.
                draweeHolder.onAttach();
            }

            @Override
            public void onDetach() {
                draweeHolder.onDetach();
            }

            @Override
            public void onDraw(Canvas canvas) {
                // The top-level drawable switches between placeholder, image and failure image,
                // and this copies whichever is current into the view on each draw.
                Drawable drawable = ((GenericDraweeHierarchy) draweeHolder.getHierarchy()).getTopLevelDrawable();
                if (drawable == null) {
                    imageView.setImageResource(R.drawable.basic_normal_img);
                } else {
                    imageView.setImageDrawable(drawable);
                }
            }

            @Override
            public boolean verifyDrawable(Drawable drawable) {
                // Makes the view accept invalidation requests only from the holder's drawable, so
                // fade and progressive updates cause redraws.
                if (drawable == ((GenericDraweeHierarchy) draweeHolder.getHierarchy()).getTopLevelDrawable()) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Decodes at about 90dp square, converted to pixels for the screen density, which keeps
        // thumbnails small in memory; progressive JPEGs render as they arrive.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(new ResizeOptions(DpToPxUtil.dip2px(context, 90.0F), DpToPxUtil.dip2px(context, 90.0F)))  //压缩图片优化
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeHolder.getController())
                .setImageRequest(request)
                .build();
        draweeHolder.setController(controller);
    }
}
