/*
 * Base presenter that a lifecycle-aware fragment drives through its callbacks. setHostFragment
 * stores the fragment, takes its activity as the context, and builds and wires the model from
 * getBizModel. Before dispatching a callback, the host sets the callback name so that compareTo
 * can order presenters by per-method priority, with higher priorities first. onDestroy tears down
 * the model and clears the current method name.
 */
package com.baidu.bcpoem.base.uibase.mvp.biz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.CallSuper;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * fragmengt生命周期代理类
 */
public abstract class BaseFragBizPresenter<F extends BaseLifeCycleFragment, M extends BaseFragBizModel>
        implements Comparable<BaseFragBizPresenter> {

    protected F mHostFragment;

    /**
     * The host fragment's activity as it was when setHostFragment ran.
     */
    protected Context mContext;

    protected M mModel;

    /**
     * 存储各个方法执行时的优先级，优先级越大排序越小,便于后续排序使用
     */
    private Map<String,Integer> lifecyclePrioritys = new HashMap<>();

    /**
     * Name of the callback being dispatched; when it is null, compareTo returns 0 for every pair.
     */
    private String mCurrentExecutingMethod = null;

    private Map<String,Integer> getLifecyclePriorities(){
        return lifecyclePrioritys;
    }

    public F getHostFragment(){
        return mHostFragment;
    }

    public boolean isHostSurvival(){
        return LifeCycleChecker.isFragmentSurvival(mHostFragment);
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

    public void setHostFragment(F fragment){
        mHostFragment = fragment;
        // When fragment is null, mContext keeps whatever value it had before.
        if(fragment != null){
            mContext = fragment.getActivity();
        }
        mModel = getBizModel();
        if(mModel != null){
            // The model gets fragment.getContext(), while the presenter's own mContext comes from
            // getActivity().
            mModel.setContext(fragment.getContext());
            mModel.setPresenter(this);
        }
    }

    public void setMethodPriority(String methodName,int methodPriority){
        lifecyclePrioritys.put(methodName,methodPriority);
    }

    @Override
    public int compareTo(BaseFragBizPresenter another) {
        if(another == null || mCurrentExecutingMethod == null){
            return 0;
        }
        // A method with no registered priority counts as 1.
        Integer defaultPriority = 1;
        Integer myPriority = lifecyclePrioritys.get(mCurrentExecutingMethod);
        if(myPriority == null){
            myPriority = defaultPriority;
        }
        Integer anotherPriority = (Integer) another.getLifecyclePriorities().get(mCurrentExecutingMethod);
        if(anotherPriority == null){
            anotherPriority = defaultPriority;
        }
        // Example: priorities 2 here and 7 on the other give 5, so this presenter sorts after the
        // other and the higher priority is dispatched first.
        return anotherPriority - myPriority;
    }

    /**
     * 业务逻辑类，如需要使用rx进行耗时操作，应放在model中完成
     * @return BaseFragBizModel
     */
    public M getBizModel(){
        // No model by default; when a subclass returns null, setHostFragment skips the model
        // wiring.
        return null;
    }

    public void onCreate(@Nullable Bundle savedInstanceState){}

    public void onAttach(Context context){}

    public void onCreateView(@NotNull LayoutInflater inflater, View container, @Nullable Bundle savedInstanceState){}

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState){}

    public void onActivityCreated(@Nullable Bundle savedInstanceState){}

    public void onViewStateRestored(@Nullable Bundle savedInstanceState){}

    public void onStart(){}

    public void onResume(){}

    public void onBackPressed(){}

    public void onActivityResult(int requestCode, int resultCode, Intent data){}

    public void onPause(){}

    public void onStop(){}

    public void onSaveInstanceState(Bundle outState){}

    public void onDestroyView(){}

    public void onDetach(){}

    public void setUserVisibleHint(boolean isVisibleToUser) {}

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode){}

    /**
     * 留给子类去实现，用于特殊场景下初始化
     */
    public void onBeforeCreateView(){}
}
