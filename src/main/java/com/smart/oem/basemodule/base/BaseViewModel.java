/*
 * Base view model that holds the repository and factory it is given and observes the lifecycle of
 * the screen that registers it; each subclass names its server API through getApiService.
 */
package com.smart.oem.basemodule.base;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import data.AppRepository;
import factory.ViewModelFactory;

/** A screen's view model; model makes the server calls. */
public abstract class BaseViewModel extends ViewModel implements DefaultLifecycleObserver {
    public final AppRepository model;
    public final ViewModelFactory factory;

    public BaseViewModel(AppRepository repository, ViewModelFactory factory) {
        this.model = repository;
        this.factory = factory;
    }

    /**
     * May return null, as it does for a screen that calls no server.
     */
    public abstract Object getApiService();
}
