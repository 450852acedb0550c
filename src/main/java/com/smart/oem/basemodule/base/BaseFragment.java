/*
 * Base fragment for data-bound tabs. onCreateView inflates the subclass's layout and binds it
 * through the binding class given as the first type argument. onViewCreated then makes the view
 * model named by the second type argument, registers it as a lifecycle observer, and calls
 * initData and initViewObservable in that order, so both hooks can use binding and viewModel.
 */
package com.smart.oem.basemodule.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import factory.ViewModelFactory;

/**
 * MVVM base tab: inflates initContentView(), binds it like BaseActivity, then runs initData and
 * initViewObservable once the view exists.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public V binding;
    public VM viewModel;

    public abstract int initContentView();

    public void initData() {
    }

    public void initViewObservable() {
    }

    /** Returns true when the host may handle back itself. */
    public boolean onBackPressed() {
        // The default lets the host go back; an override that returns false keeps the back press
        // inside the fragment.
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(initContentView(), container, false);
        binding = BindingTypes.bind(getClass(), 0, root);
        // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating once the
        // view is destroyed even while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<VM> modelClass = BindingTypes.typeArgument(getClass(), 1);
        // Scoped to the fragment, so the same view model instance comes back after the fragment's
        // view is recreated.
        viewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(modelClass);
        getLifecycle().addObserver(viewModel);
        initData();
        initViewObservable();
    }
}
