package com.smart.oem.basemodule.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.brasalia.six.cloud.phone.info.UserSession;

import client.ClientInfo;
import factory.ViewModelFactory;
import identity.IdentityRepository;
import util.ToastUtil;

/**
 * MVVM base screen: sets the layout from getLayoutId(), binds it with the binding class named by
 * the first type argument and makes the view model named by the second, then runs initParam,
 * initData and initViewObservable in that order.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V binding;
    public VM viewModel;

    public abstract int getLayoutId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.init(this);
        // the server of the app's host setting, and the token of who is signed in to the app
        ClientInfo.openApiHost = AppBuildConfig.hostAddress;
        UserSession session = IdentityRepository.INSTANCE.currentSession();
        ClientInfo.accessToken = session == null ? "" : session.getAccessToken();
        initParam();
        setContentView(getLayoutId());
        View root = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = BindingTypes.bind(getClass(), 0, root);
        binding.setLifecycleOwner(this);
        Class<VM> modelClass = BindingTypes.typeArgument(getClass(), 1);
        viewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(modelClass);
        getLifecycle().addObserver(viewModel);
        initData();
        initViewObservable();
    }
}
