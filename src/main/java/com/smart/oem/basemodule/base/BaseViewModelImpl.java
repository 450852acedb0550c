package com.smart.oem.basemodule.base;

import data.AppRepository;
import factory.ViewModelFactory;

/** The view model of a screen that calls no server. */
public class BaseViewModelImpl extends BaseViewModel {
    public BaseViewModelImpl(AppRepository repository, ViewModelFactory factory) {
        super(repository, factory);
    }

    @Override
    public Object getApiService() {
        return null;
    }
}
