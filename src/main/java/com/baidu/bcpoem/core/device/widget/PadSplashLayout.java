/*
 * A full-screen startup view that inflates its own layout and shows a splash image, a progress bar
 * and a status line. It has an optional switch that swallows every touch. Callers push progress
 * and tip text through setters. Each image overload turns its source into a Uri and loads it with
 * Fresco at the requested decode size.
 */
package com.baidu.bcpoem.core.device.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.imagepipeline.common.ResizeOptions;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.controller.BaseControllerListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 开机启动页动画
 */
public class PadSplashLayout extends FrameLayout {

    private ImageView mIvSplashBar;
    private SimpleDraweeView mSdvSplashImage; // 动画图片
    private ProgressBar mPbStartup; // 进度条
    private TextView mTvStartupStatus; // 启动提示文本

    /**
     * When true, touches reach neither the children nor the views behind this layout.
     */
    private boolean mIsInterceptTouch;

    public PadSplashLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PadSplashLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.device_layout_pad_startup, this);
        mIvSplashBar = view.findViewById(R.id.iv_splash_bar);
        mSdvSplashImage = view.findViewById(R.id.sdv_splash_image);
        mPbStartup = view.findViewById(R.id.pb_startup);
        mTvStartupStatus = view.findViewById(R.id.tv_startup_status);
        // Resets the bar so every new splash starts empty.
        mPbStartup.setProgress(0);
    }

    /** 是否拦截触摸事件 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the whole gesture away from the children, which receive a cancel
        // event instead.
        return mIsInterceptTouch || super.onInterceptTouchEvent(ev);
    }

    /** 是否处理触摸事件 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming the event here stops it from passing on to the parent's touch handling.
        return mIsInterceptTouch || super.onTouchEvent(event);
    }

    /** 设置拦截触摸事件 */
    public void setInterceptTouch(boolean interceptTouch) {
        mIsInterceptTouch = interceptTouch;
    }

    /** 设置启动进度 */
    public void setProgress(int progress) {
        mPbStartup.setProgress(progress);
    }

    /** 设置启动提示文本 */
    public void setStatusTip(String tip) {
        mTvStartupStatus.setText(tip);
    }

    /**
     * 加载显示网络图片
     * @param path 网络图片路径
     * @param width 加载期望的图片宽度
     * @param height 加载期望的图片高度
     */
    public void showImage(String path, int width, int height) {
        // The string is parsed as is, so it is expected to be a full URL with its scheme.
        Uri uri = Uri.parse(path);
        showImage(uri, width, height);
    }

    /**
     * 加载显示图片
     * @param resId 图片资源
     * @param width 加载期望的图片宽度
     * @param height 加载期望的图片高度
     */
    public void showImage(@DrawableRes int resId, int width, int height) {
        // Builds a res-scheme Uri with the drawable id as its path, the form Fresco reads as an
        // app resource.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(resId))
                .build();
        showImage(uri, width, height);
    }

    /**
     * 加载显示图片
     * @param uri 图片资源路径
     * @param width 加载期望的图片宽度
     * @param height 加载期望的图片高度
     */
    public void showImage(Uri uri, int width, int height) {
        // ResizeOptions makes Fresco decode a downsampled bitmap near width x height instead of
        // the full-size image.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // Handing over the current controller lets Fresco reuse it across repeated calls;
        // BaseControllerListener reacts to no load events.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(mSdvSplashImage.getController())
                .setControllerListener(new BaseControllerListener<>())
                .build();
        mSdvSplashImage.setController(controller);
    }
}
