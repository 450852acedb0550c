/*
 * Shows its XML children in their declared order or, when mirrored, reversed. onFinishInflate
 * snapshots the children into an array. Every mirror change removes all children and re-adds them
 * from that snapshot, so the array decides the order.
 */
package com.baidu.bcpoem.core.device.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

public class MirrorLinearLayout extends LinearLayout {

    /**
     * Null until onFinishInflate, so a mirror change before then only updates the flag.
     */
    private View[] views;
    private boolean mMirror;    //镜像

    public MirrorLinearLayout(Context context) {
        this(context,null);
    }

    public MirrorLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public MirrorLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.device_MirrorLinearLayout, defStyleAttr, 0);
        mMirror = mTypedArray.getBoolean(R.styleable.device_MirrorLinearLayout_device_mirror,false);
        mTypedArray.recycle();
    }

    private void changeViewsMirror(){
        if (views == null){
            return ;
        }
        removeAllViews();
        int length = views.length;
        if (!mMirror){
            for (int i=0;i<length;i++){
                // addView without params reuses each child's existing layout params.
                addView(views[i]);
            }
        }else{
            for (int i=length-1;i>=0;i--){
                addView(views[i]);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int length = this.getChildCount();
        views = new View[length];
        for (int i=0; i<length; i++){
            View view = getChildAt(i);
            views[i] = view;
        }
        // The children are already in declared order, so only the mirrored case needs rebuilding.
        if (mMirror){
            changeViewsMirror();
        }
    }

    public void setMirror(boolean mirror){
        // An unchanged value returns early and skips the remove and re-add.
        if (mMirror == mirror){
            return ;
        }
        mMirror = mirror;
        changeViewsMirror();
    }
}
