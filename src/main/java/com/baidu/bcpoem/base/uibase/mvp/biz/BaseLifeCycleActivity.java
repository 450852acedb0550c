/*
 * An activity base that forwards its lifecycle callbacks to a list of BaseActBizPresenter objects.
 * In onCreate, it gathers presenters from getLifeCyclePresenters and gives each of them this
 * activity as host. For every callback, it first runs super, then stores the callback name in each
 * presenter and sorts the list by that method's priorities. For most callbacks it next calls an
 * onBeforePresenters hook, and then it dispatches to each presenter in sorted order. onDestroy
 * empties the list after the presenters tear down.
 */
package com.baidu.bcpoem.base.uibase.mvp.biz;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.baidu.bcpoem.base.uibase.activity.BaseLayoutActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * Subclasses supply presenters by overriding getLifeCyclePresenters or calling
 * addLifeCyclePresenter, and they can override the hooks to run code before presenters react.
 */
public abstract class BaseLifeCycleActivity extends BaseLayoutActivity {

    /**
     * The order is rebuilt at every callback, so any position in this list is valid only for the
     * current dispatch.
     */
    private List<BaseActBizPresenter> mLifeCyclerObservers = new ArrayList<>();

    /**
     * Presenters added through addLifeCyclePresenter before onCreate are also given the host here;
     * ones added later are not. addAll does no duplicate check.
     */
    private void initLifeCycleObservers(){
        mLifeCyclerObservers.addAll(getLifeCyclePresenters());
        for(BaseActBizPresenter presenter:mLifeCyclerObservers){
            presenter.setHostActiivty(this);
        }
    }

    /**
     * Collections.sort is stable, so presenters with equal priority for this method keep their
     * existing relative order.
     */
    private void sortPresenters(String executingMethod){
        for(BaseActBizPresenter presenter:mLifeCyclerObservers){
            presenter.setCurrentExecutingMethod(executingMethod);
        }
        Collections.sort(mLifeCyclerObservers);
    }

    public void addLifeCyclePresenter(BaseActBizPresenter presenter){
        // Deduplicates by exact runtime class, so a second instance of the same class is silently
        // ignored.
        if(!checkPresenterExist(presenter.getClass())){
            mLifeCyclerObservers.add(presenter);
        }
    }

    public boolean checkPresenterExist(Class<?> cls){
        // A null class counts as already present.
        if(cls == null){
            return true;
        }
        boolean result = false;
        for(BaseActBizPresenter item :mLifeCyclerObservers){
            // Exact class identity is required; a subclass instance does not match its parent
            // class.
            if(item.getClass() == cls){
                result = true;
                break;
            }
        }
        return result;
    }

    public List<? extends BaseActBizPresenter> getLifeCyclePresenters(){
        // Empty by default, so an activity that overrides nothing has no presenters.
        return new ArrayList<>(0);
    }

    /**
     * Returns the first presenter whose runtime class is exactly cls, or null.
     */
    public BaseActBizPresenter getPresenter(Class<?> cls){
        if(cls == null){
            return null;
        }
        for(BaseActBizPresenter item :mLifeCyclerObservers){
            if(item.getClass() == cls){
                return item;
            }
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The list is filled and hosted before super.onCreate runs, so it is already populated
        // during the parent's onCreate.
        initLifeCycleObservers();
        super.onCreate(savedInstanceState);
        sortPresenters("onCreate");
        // The hook runs after sorting and before any presenter's onCreate.
        onBeforePresentersCreate();
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onCreate(savedInstanceState);
        }
    }

    public void onBeforePresentersCreate(){}

    public void onPresentersActivityResultFinish(){}

    @Override
    public void onStart() {
        // Same pattern as onCreate: the framework callback first, then sort, hook and dispatch.
        super.onStart();
        sortPresenters("onStart");
        onBeforePresentersStart();
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onStart();
        }
    }

    public void onBeforePresentersStart(){}

    @Override
    public void onResume() {
        super.onResume();
        sortPresenters("onResume");
        onBeforePresentersResume();
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onResume();
        }
    }
    public void onBeforePresentersResume(){}


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sortPresenters("onBackPressed");
        onBeforePresentersBackPressed();
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onBackPressed();
        }
    }
    public void onBeforePresentersBackPressed(){}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sortPresenters("onActivityResult");
        // The hook with this name runs before the presenters receive onActivityResult.
        onPresentersActivityResultFinish();
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sortPresenters("onPause");
        onBeforePresentersPause();
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onPause();
        }
    }
    public void onBeforePresentersPause(){}

    @Override
    public void onStop() {
        super.onStop();
        sortPresenters("onStop");
        onBeforePresentersStop();
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onStop();
        }
    }

    public void onBeforePresentersStop(){}

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sortPresenters("onNewIntent");
        onBeforePresentersNewIntent();
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onNewIntent(intent);
        }
    }

    public void onBeforePresentersNewIntent() {}

    @Override
    public void onRestart() {
        super.onRestart();
        sortPresenters("onRestart");
        onBeforePresentersRestart();
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onRestart();
        }
    }

    public void onBeforePresentersRestart(){}

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // Saving and restoring state have no onBeforePresenters hook; presenters are called
        // directly after sorting.
        super.onSaveInstanceState(outState);
        sortPresenters("onSaveInstanceState");
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        sortPresenters("onRestoreInstanceState");
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this dispatch the list is cleared, so later callbacks on this instance reach no
        // presenters.
        sortPresenters("onDestroy");
        onBeforePresentersDestroy();
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onDestroy();
        }
        // 清理所有的presenter
        mLifeCyclerObservers.clear();
    }

    public void onBeforePresentersDestroy(){}

    @Override
    public void onAttachedToWindow() {
        // Window attach and detach have no hook either; presenters are sorted for the method name
        // and called.
        super.onAttachedToWindow();
        sortPresenters("onAttachedToWindow");
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sortPresenters("onDetachedFromWindow");
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onDetachedFromWindow();
        }
    }


    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        // Presenters receive the same multi-window flag and configuration that the activity was
        // given.
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        sortPresenters("onMultiWindowModeChanged");
        for(BaseActBizPresenter presenter : mLifeCyclerObservers){
            presenter.onMultiWindowModeChanged(isInMultiWindowMode,newConfig);
        }
    }
}
