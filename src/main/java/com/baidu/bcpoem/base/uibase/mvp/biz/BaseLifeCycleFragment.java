/*
 * Forwards each fragment lifecycle callback to a list of BaseFragBizPresenter objects. The list is
 * filled in onAttach from getLifeCyclePresenters, and each of those presenters gets this fragment
 * as its host. More presenters can be added later with addLifeCyclePresenter, at most one per
 * exact class. Each callback runs the superclass first, then stamps the callback name on every
 * presenter and re-sorts the list, then runs a subclass hook, and only then calls the presenters
 * in sorted order. onDestroy empties the list after notifying the presenters.
 */
package com.baidu.bcpoem.base.uibase.mvp.biz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * Fragment基类（支持自定义生命周期管理器）
 * 职责：支持自定义生命周期管理器
 *
 */
public abstract class BaseLifeCycleFragment extends BaseFragment {
    /**
     * 被生命周期管理器监听的生命观察者集合
     */
    private List<BaseFragBizPresenter> mLifeCyclerObservers = new ArrayList<>();

    /**
     * Runs at the very start of onAttach, before super.onAttach, so presenters already have their
     * host when any callback reaches them; a null return from getLifeCyclePresenters would make
     * addAll throw.
     */
    private void initLifeCycleObservers() {
        mLifeCyclerObservers.addAll(getLifeCyclePresenters());
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.setHostFragment(this);
        }
    }

    /**
     * The callback name is set on every presenter before sorting, so the order their compareTo
     * defines can differ from one callback to the next; Collections.sort is stable, so presenters
     * that compare equal keep their insertion order.
     */
    private void sortPresenters(String curMethodName) {
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.setCurrentExecutingMethod(curMethodName);
        }
        Collections.sort(mLifeCyclerObservers);
    }

    /**
     * Duplicates are rejected by exact runtime class, so a second instance of the same class is
     * silently dropped while a subclass instance counts as different; this method does not call
     * setHostFragment on the added presenter.
     */
    public void addLifeCyclePresenter(BaseFragBizPresenter observer) {
        if (checkPresenterExist(observer.getClass())) {
            return;
        }
        mLifeCyclerObservers.add(observer);
    }

    public boolean checkPresenterExist(Class<?> presenterClass) {
        // A null class is reported as present, so a caller checking before adding treats it as
        // something not to add.
        if (presenterClass == null) return true;
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            if (lifeObserver.getClass() == presenterClass) {
                return true;
            }
        }
        return false;
    }

    /**
     * 默认返回空
     *
     * @return {@link List<? extends BaseFragBizPresenter>}
     */
    public List<? extends BaseFragBizPresenter> getLifeCyclePresenters() {
        // Read once on each onAttach; with this default the fragment forwards callbacks to nobody
        // until presenters are added through addLifeCyclePresenter.
        return new ArrayList<>(0);
    }

    /**
     * Uses the same exact-class match as checkPresenterExist and returns the first match or null,
     * so asking for a superclass or interface type finds nothing.
     */
    public BaseFragBizPresenter getPresenter(Class<?> presenterClass) {
        if (presenterClass == null) return null;
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            if (lifeObserver.getClass() == presenterClass) {
                return lifeObserver;
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sortPresenters("onActivityCreated");
        onBeforePresentersActivityCreated();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sortPresenters("onActivityResult");
        onBeforePresentersActivityResult();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        initLifeCycleObservers();
        super.onAttach(context);
        sortPresenters("onAttach");
        onBeforePresentersAttach();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onAttach(context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sortPresenters("onCreate");
        onBeforePresentersCreate();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Presenters hear about view creation before super.onCreateView builds the root view, in
        // whatever order the previous callback's sort left the list; the sort for this callback
        // happens only after the view exists.
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers){
            lifeObserver.onBeforeCreateView();
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        sortPresenters("onCreateView");
        onBeforePresenterCreateView();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            // Presenters receive the root view built by the superclass rather than the container
            // passed in.
            lifeObserver.onCreateView(inflater, rootView, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sortPresenters("onDestroy");
        onBeforePresentersDestroy();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onDestroy();
        }
        // Clearing after the loop drops every presenter reference; since Android calls onDetach
        // after onDestroy, the onDetach forwarding that follows reaches only presenters added
        // after this point, and a later onAttach refills the list.
        mLifeCyclerObservers.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sortPresenters("onDestroyView");
        onBeforePresentersDestroyView();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onDestroyView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        sortPresenters("onDetach");
        onBeforePresentersDetatch();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onDetach();
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Like onSaveInstanceState, onViewStateRestored and setUserVisibleHint, this callback has
        // no onBefore hook, so presenters are called right after the sort.
        sortPresenters("onMultiWindowModeChanged");

        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onMultiWindowModeChanged(isInMultiWindowMode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sortPresenters("onPause");
        onBeforePresentersPause();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sortPresenters("onResume");
        onBeforePresentersResume();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        sortPresenters("onSaveInstanceState");

        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        sortPresenters("onStart");
        onBeforePresentersStart();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        sortPresenters("onStop");
        onBeforePresentersStop();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onStop();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sortPresenters("onViewCreated");
        onBeforePresenterViewCreated();
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        sortPresenters("onViewStateRestored");

        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.onViewStateRestored(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        sortPresenters("setUserVisibleHint");
        for (BaseFragBizPresenter lifeObserver : mLifeCyclerObservers) {
            lifeObserver.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Empty hooks for subclasses; each runs after the superclass callback and the sort but before
     * any presenter is called, so work done here is visible to the presenters in the same
     * callback.
     */
    public void onBeforePresenterViewCreated() {
    }

    public void onBeforePresenterCreateView() {
    }

    public void onBeforePresentersResume() {
    }

    public void onBeforePresentersPause() {
    }

    public void onBeforePresentersStart() {
    }

    public void onBeforePresentersStop() {
    }

    public void onBeforePresentersCreate() {
    }

    public void onBeforePresentersDestroy() {
    }

    public void onBeforePresentersActivityCreated() {
    }

    public void onBeforePresentersActivityResult() {
    }

    public void onBeforePresentersAttach() {
    }

    public void onBeforePresentersDestroyView() {
    }

    public void onBeforePresentersDetatch() {
    }

}
