/*
 * Base view model for these screens. It resolves ApiService from the repository model, which
 * ManagerDeviceViewModule reuses through inheritance, and loads the client's function list into
 * functionData.
 */
package com.smart.oem.client.index;

import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.client.bean.ClientFunctionBean;
import com.smart.oem.client.net.ApiCallback;
import com.smart.oem.client.net.ApiService;

import java.util.ArrayList;
import java.util.List;

import data.AppRepository;
import factory.ViewModelFactory;

/** The client's functions, which name the discovery page. */
public class MineViewModule extends BaseViewModel {
    public final MutableLiveData<List<ClientFunctionBean>> functionData = new MutableLiveData<>();

    public MineViewModule(AppRepository repository, ViewModelFactory factory) {
        super(repository, factory);
    }

    @Override
    public ApiService getApiService() {
        // Every request in this class and its subclasses goes through this service.
        return model.getService(ApiService.class);
    }

    public void getClientFunctionList() {
        model.rxSubscribe(getApiService().getClientFunctionList(), new ApiCallback<ArrayList<ClientFunctionBean>>() {
            @Override
            public void onSuccess(ArrayList<ClientFunctionBean> data) {
                functionData.postValue(data);
            }

            // A failure is ignored, so functionData keeps whatever it last held.
            @Override
            public void onFail(String failMsg, int failCode) {
            }
        });
    }
}
