/*
 * Base presenter that a BaseLifeCycleActivity drives through its lifecycle callbacks. The host
 * calls setHostActiivty, which builds the model from getBizModel and gives it the activity and
 * this presenter. Before each callback, the host stores the callback's name in every presenter and
 * sorts the list. compareTo then looks that name up in the per-method priority maps, so presenters
 * with higher priorities run earlier. onDestroy tears down the model and clears the current method
 * name.
 */
package com.baidu.bcpoem.base.uibase.mvp.biz;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

/**
 * activity业务presenter基础类
 */
public abstract class BaseActBizPresenter<A extends BaseLifeCycleActivity, M extends BaseActBizModel>
        implements Comparable<BaseActBizPresenter> {

    protected A mHostActivity;

    protected M mModel;

    /**
     * 存储各个方法执行时的优先级，优先级越大排序越小,便于后续排序使用
     */
    private Map<String,Integer> lifecyclePrioritys = new HashMap<>();

    /**
     * Name of the callback being dispatched; while it is null, compareTo treats every pair as
     * equal.
     */
    private String mCurrentExecutingMethod = null;

    /**
     * compareTo reads another presenter's private map through this accessor.
     */
    private Map<String,Integer> getLifecyclePriorities(){
        return lifecyclePrioritys;
    }

    public A getHostActivity(){
        return mHostActivity;
    }

    public boolean isHostSurvival(){
        return LifeCycleChecker.isActivitySurvival(mHostActivity);
    }

    @CallSuper
    public void onDestroy() {
        // 去绑与对应宿主绑定的Model
        if (mModel != null) {
            mModel.onDestroy();
        }
        mCurrentExecutingMethod = null;
    }

    public void setCurrentExecutingMethod(String executingMethod){
        mCurrentExecutingMethod = executingMethod;
    }

    public void setHostActiivty(A activity){
        mHostActivity = activity;
        // A new model is requested every time a host is set; when getBizModel returns null, no
        // wiring is done.
        mModel = getBizModel();
        if(mModel != null){
            mModel.setContext(mHostActivity);
            mModel.setPresenter(this);
        }
    }

    public void setMethodPriority(String methodName,int methodPriority){
        lifecyclePrioritys.put(methodName,methodPriority);
    }

    @Override
    public int compareTo(BaseActBizPresenter another) {
        if(another == null || mCurrentExecutingMethod == null){
            return 0;
        }
        // A method with no registered priority counts as 1, for either presenter.
        Integer defaultPriority = 1;
        Integer myPriority = lifecyclePrioritys.get(mCurrentExecutingMethod);
        if(myPriority == null){
            myPriority = defaultPriority;
        }
        Integer anotherPriority = (Integer) another.getLifecyclePriorities().get(mCurrentExecutingMethod);
        if(anotherPriority == null){
            anotherPriority = defaultPriority;
        }
        // Example: this presenter has priority 1 and another has 5, so 5 - 1 = 4 is positive and
        // this one sorts after the other, meaning the higher priority runs first.
        return anotherPriority - myPriority;
    }

    /**
     * 业务逻辑类，如需要使用rx进行耗时操作，应放在model中完成
     * @return BaseActBizModel
     */
    public M getBizModel(){
        // Returns no model by default; subclasses override this to supply one, and setHostActiivty
        // then wires it up.
        return null;
    }

    /**
     * 可以根据实际需要,针对性进行重写
     * @param savedInstanceState savedInstanceState
     */
    public void onCreate(@Nullable Bundle savedInstanceState){}

    public void onStart(){}

    public void onResume(){}

    public void onBackPressed(){}

    public void onActivityResult(int requestCode, int resultCode, Intent data){}

    public void onPause(){}

    public void onStop(){}

    public void onNewIntent(Intent intent){}

    public void onRestart() {}

    public void onSaveInstanceState(Bundle outState){}

    public void onRestoreInstanceState(Bundle savedInstanceState){}

    public void onAttachedToWindow(){}

    public void onDetachedFromWindow(){}

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig){}

}
