/*
 * Arranges an optional top bar, bottom bar and side menu around a content area, all sized from
 * styled attributes. Construction inflates the three bars from resource ids without attaching
 * them. onFinishInflate then moves the children declared in XML into an inner FrameLayout and adds
 * the bars after it. onMeasure records the size the parent gives, and onLayout places each part
 * inside that size by side-menu location and the fully-content flag. setContentViewSize keeps the
 * inner container's params equal to its rectangle. In fully-content mode the bars are hidden and
 * the content fills the whole area.
 */
package com.baidu.bcpoem.core.device.widget;

import util.LogMessageBuilder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.packagesdk.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.LogHelper;

public class DevicePlayLayout extends FrameLayout {

    public final static int DEVICE_MENU_LEFT = 1;  //侧边栏固定左边
    /**
     * onLayout treats every value other than DEVICE_MENU_LEFT as this one, and it is also the
     * attribute default.
     */
    public final static int DEVICE_MENU_RIGHT = 2;

    /**
     * Spec sizes saved by onMeasure and read by onLayout and setContentViewSize; both stay 0 until
     * the first measure.
     */
    private int layoutHeight;
    private int layoutWidth;
    private int broadsideMenuWidth; //侧边栏宽度
    private int topMenuHeight;
    private int bottomBarHeight;
    private int mMenuLoc; //侧边栏位置
    /**
     * After onFinishInflate this holds every child declared in XML.
     */
    private ViewGroup mContentView;
    private View mBottomBar;
    private View mBroadsideMenu;
    private View mTopMenu;

    private boolean mFullyContent; //独立显示实例内容

    public DevicePlayLayout(@NonNull Context context) {
        this(context,null);
    }

    public DevicePlayLayout(@NonNull Context context,@Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public DevicePlayLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is only read inside initView and is recycled right after it.
        TypedArray mTypeArray = context.obtainStyledAttributes(attrs,R.styleable.device_DevicePlayLayout,defStyleAttr,0);
        initView(mTypeArray);
        mTypeArray.recycle();
    }

    private void initView(TypedArray mTypeArray){

        int mTopMenuLayoutId = mTypeArray.getResourceId(R.styleable.device_DevicePlayLayout_device_topMenuLayoutId,0);
        if (mTopMenuLayoutId != 0){
            // Passing this as root with attachToRoot false gives the inflated view FrameLayout
            // params, which the param helpers and onMeasure read without a null check. The view is
            // attached later, in onFinishInflate.
            mTopMenu = LayoutInflater.from(getContext()).inflate(mTopMenuLayoutId, this,false);
        }
        int mBottomLayoutId = mTypeArray.getResourceId(R.styleable.device_DevicePlayLayout_device_bottomBarLayoutId,0);
        if (mBottomLayoutId != 0){
            mBottomBar = LayoutInflater.from(getContext()).inflate(mBottomLayoutId, this,false);
        }
        int mBroadsidedLayoutId = mTypeArray.getResourceId(R.styleable.device_DevicePlayLayout_device_broadsideMenuLayoutId,0);
        if (mBroadsidedLayoutId != 0){
            mBroadsideMenu = LayoutInflater.from(getContext()).inflate(mBroadsidedLayoutId, this,false);
        }

        //属性数值	DEVICE_MENU_LEFT	DEVICE_MENU_RIGHT
        mMenuLoc = mTypeArray.getInt(R.styleable.device_DevicePlayLayout_device_broadsideMenuLocation,DEVICE_MENU_RIGHT);
        mFullyContent = mTypeArray.getBoolean(R.styleable.device_DevicePlayLayout_device_fullyContent,false);

        // Sizes default to 0, so a missing dimension makes that part take no space in the layout
        // math.
        topMenuHeight = mTypeArray.getDimensionPixelSize(R.styleable.device_DevicePlayLayout_device_topMenuHeight,0);
        bottomBarHeight = mTypeArray.getDimensionPixelSize(R.styleable.device_DevicePlayLayout_device_bottomBarHeight,0);
        broadsideMenuWidth = mTypeArray.getDimensionPixelSize(R.styleable.device_DevicePlayLayout_device_broadsideMenuWidth,0);

        // Created here so onFinishInflate has a container ready for the XML children.
        mContentView = new FrameLayout(getContext());
    }

    public int getBroadsideMenuWidth() {
        return broadsideMenuWidth;
    }

    public int getTopMenuHeight() {
        return topMenuHeight;
    }

    public int getBottomBarHeight() {
        return bottomBarHeight;
    }

    public int getBroadsideMenuLocation(){
        return mMenuLoc;
    }

    public boolean isFullyContent() {
        return mFullyContent;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        if (count >0){
            // Children are copied out first because removeAllViews empties the list that
            // getChildAt reads.
            View[] views = new View[count];
            for (int i = 0; i< count; i++){
                views[i] = getChildAt(i);
            }
            removeAllViews();
            for (int i = 0; i< count; i++){
                // Each child keeps its own layout params inside the inner container.
                mContentView.addView(views[i],views[i].getLayoutParams());
            }
            // Added before the bars, so the bars draw above the content.
            addView(mContentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        LogHelper.logValue("count=",count,"devicePlayLayout");
        if (mTopMenu != null){ addView(mTopMenu,getTopMenuLayout()); }
        if (mBottomBar != null){ addView(mBottomBar,getBottomLayout()); }
        if (mBroadsideMenu != null){ addView(mBroadsideMenu,getBroadsideMenuLayout()); }
        // Initial visibility follows the fully-content attribute.
        setTopMenuVisiable(!mFullyContent);
        setBottomBarVisiable(!mFullyContent);
        setBroadsideMenuVisiable(!mFullyContent);
    }

    /**
     * Only the height is forced to the attribute value; onMeasure sets the width.
     */
    private ViewGroup.LayoutParams getTopMenuLayout(){
        ViewGroup.LayoutParams layoutParams = mTopMenu.getLayoutParams();
        layoutParams.height = topMenuHeight;
        return layoutParams;
    }

    private ViewGroup.LayoutParams getBottomLayout(){
        ViewGroup.LayoutParams layoutParams = mBottomBar.getLayoutParams();
        layoutParams.height = bottomBarHeight;
        return layoutParams;
    }

    private ViewGroup.LayoutParams getBroadsideMenuLayout(){
        ViewGroup.LayoutParams layoutParams = mBroadsideMenu.getLayoutParams();
        layoutParams.width = broadsideMenuWidth;
        return layoutParams;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Rlog.d("devicePlayLayout",
                LogMessageBuilder.create("onLayout").append(getMeasuredHeightAndState()).toString());
        if (mFullyContent){
            if (mContentView!=null){
                mContentView.layout(0,0,layoutWidth,layoutHeight);
            }
        }else{
            // Example with the menu on the right, width 1080, height 1920, menu 120, top 100 and
            // bottom 150. The top bar is 0..960 wide and 0..100 high, and the bottom bar is
            // 1770..1920 high. The menu is 960..1080 wide at full height, and the content is 0,100
            // to 960,1770.
            if (mMenuLoc == DEVICE_MENU_LEFT){
                layoutLeft(layoutWidth,layoutHeight,broadsideMenuWidth,topMenuHeight,bottomBarHeight);
            }else{
                layoutRight(layoutWidth,layoutHeight,broadsideMenuWidth,topMenuHeight,bottomBarHeight);
            }
        }
        // Brings the content's layout params in line with the rectangle just applied.
        setContentViewSize();
    }

    /**
     * The menu takes the left strip, and the bars and content start menuWidth to the right.
     */
    private void layoutLeft(int totalWidth,int totalHeight,int menuWidth,int topHeight,int bottomHeight){
        //侧边栏在左边
        if (mTopMenu != null){
            mTopMenu.layout(menuWidth,0,totalWidth,topHeight); //顶部控制栏
        }
        if (mBottomBar != null){
            mBottomBar.layout(menuWidth,totalHeight-bottomHeight,totalWidth,totalHeight); //底部控制栏
        }
        if (mBroadsideMenu != null){
            mBroadsideMenu.layout(0,0,menuWidth,totalHeight); //侧边栏
        }

        if (mContentView != null){ //显示区域
            mContentView.layout(menuWidth,topHeight,totalWidth,totalHeight-bottomHeight);
        }
    }

    private void layoutRight(int totalWidth,int totalHeight,int menuWidth,int topHeight,int bottomHeight){
        //侧边栏在右边
        if (mTopMenu != null){
            mTopMenu.layout(0,0,totalWidth-menuWidth,topHeight); //顶部控制栏
        }
        if (mBottomBar != null){
            mBottomBar.layout(0,totalHeight-bottomHeight,totalWidth-menuWidth,totalHeight); //底部控制栏
        }
        if (mBroadsideMenu != null){
            mBroadsideMenu.layout(totalWidth-menuWidth,0,totalWidth,totalHeight); //侧边栏
        }

        if (mContentView != null){ //显示区域
            mContentView.layout(0,topHeight,totalWidth-menuWidth,totalHeight-bottomHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured here with their current params, so the bar widths set below only
        // take effect on the next measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        layoutHeight = MeasureSpec.getSize(heightMeasureSpec);
        Rlog.d("devicePlayLayout",
                LogMessageBuilder.create("onMeasure, width,height,broadsideMenuWidth,topMenuHeight,bottomBarHeight").
                        append(layoutWidth).append(",").append(layoutHeight).append(",").
                        append(broadsideMenuWidth).append(",").
                        append(topMenuHeight).append(",").
                        append(bottomBarHeight).toString());

        // The bars span the width not taken by the side menu, for example 1080 - 120 = 960.
        int topBottomMenuWidth = layoutWidth - broadsideMenuWidth;
        if (mTopMenu != null){
            ViewGroup.LayoutParams layoutParams = mTopMenu.getLayoutParams();
            layoutParams.width = topBottomMenuWidth;
        }
        if (mBottomBar != null){
            ViewGroup.LayoutParams layoutParams = mBottomBar.getLayoutParams();
            layoutParams.width = topBottomMenuWidth;
        }
    }

    public void setContentViewSize(){
        // Skipped before the first measure, while both saved sizes are still 0.
        if (layoutWidth == 0 || layoutHeight == 0){
            return;
        }
        if (mContentView != null){
            ViewGroup.LayoutParams layoutParams;
            if (mContentView.getLayoutParams()!=null){
                layoutParams = mContentView.getLayoutParams();
            }else{
                // Fallback for a content view that has no params yet.
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (mFullyContent){
                layoutParams.width = layoutWidth;
                layoutParams.height = layoutHeight;
            }else{
                // Matches the rectangle from layoutLeft and layoutRight. With the numbers above
                // that is 1080 - 120 by 1920 - 100 - 150, which is 960 by 1670.
                layoutParams.width = layoutWidth - broadsideMenuWidth;
                int contentHeight = layoutHeight - topMenuHeight - bottomBarHeight;
                layoutParams.height = contentHeight;
                Rlog.d("devicePlayLayout",
                        LogMessageBuilder.create("resetContentSize, menuWidth,topMenuHeight,bottomBarHeight").
                                append(broadsideMenuWidth).append(",").
                                append(topMenuHeight).append(",").
                                append(bottomBarHeight).toString());
            }
            mContentView.setLayoutParams(layoutParams);
            Rlog.d("devicePlayLayout","resetContentSize, width,height"+ layoutParams.width + "," + layoutParams.height+","+layoutWidth+","+layoutHeight);
        }
    }

    /**
     * Visibility changes apply at once, but the content params only change once a measure has
     * stored a nonzero size.
     */
    public void setFullyContent(boolean fullyContent) {
        this.mFullyContent = fullyContent;
        setTopMenuVisiable(!mFullyContent);
        setBottomBarVisiable(!mFullyContent);
        setBroadsideMenuVisiable(!mFullyContent);
        setContentViewSize();
    }

    public void setTopMenuVisiable(boolean visiable){
        if (mTopMenu != null) {
            mTopMenu.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }

    public void setBottomBarVisiable(boolean visiable){
        if (mBottomBar != null){
            mBottomBar.setVisibility(visiable? View.VISIBLE :View.GONE);
        }
    }

    public void setBroadsideMenuVisiable(boolean visiable){
        if (mBroadsideMenu != null){
            mBroadsideMenu.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * requestLayout makes onLayout place the parts again on the new side.
     */
    public void setBroadsideMenuLocation(int location){
        mMenuLoc = location;
        requestLayout();
    }
}
