// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package com.smart.oem.sdk.plus.ui.viewmodule;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.client.net.ApiCallback;
import com.smart.oem.sdk.plus.ui.bean.GrantDetailBean;
import com.smart.oem.sdk.plus.ui.bean.ManipulatePermissionBean;

import java.util.List;

import data.AppRepository;
import factory.ViewModelFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.ApiCall;

/**
 * The session's grant state: the grant list of the phone comes from the server (a first list to showUpdateGrantMode,
 * a later one to notifyChangeGrantMode), and a grant's mode goes to it; the SDK's other server calls only log here.
 */
public class SdkClientModule extends BaseViewModel {
    interface GrantApi {
        @GET("client-api/resource/instance-grant-users")
        ApiCall grantUsers(@Query("userPhoneId") String userPhoneId);

        @GET("client-api/resource/instance-grant-mode")
        ApiCall grantMode(@Query("userPhoneId") long userPhoneId, @Query("mode") int mode);
    }

    public final MutableLiveData<List<GrantDetailBean>> notifyChangeGrantMode = new MutableLiveData<>();
    public final MutableLiveData<List<GrantDetailBean>> showUpdateGrantMode = new MutableLiveData<>();

    public SdkClientModule(AppRepository repository, ViewModelFactory factory) {
        super(repository, factory);
    }

    @Override
    public Object getApiService() {
        return null;
    }

    public void getCurrentGrantList(boolean hasGranted, String userPhoneId) {
        model.rxSubscribe(model.getService(GrantApi.class).grantUsers(userPhoneId), new ApiCallback<List<GrantDetailBean>>() {
            @Override
            public void onSuccess(List<GrantDetailBean> data) {
                (hasGranted ? notifyChangeGrantMode : showUpdateGrantMode).setValue(data);
            }

            @Override
            public void onFail(String failMsg, int failCode) {
                Log.i("SdkClientModule", "grant list of " + userPhoneId + ": " + failMsg);
            }
        });
    }

    public void sendMsgToFra(String instanceNo, long userPhoneId, String msg) {
        Log.i("SdkClientModule", instanceNo + " " + userPhoneId + " " + msg);
    }

    public void updateGrantModel(Long userPhoneId, int mode) {
        model.rxSubscribe(model.getService(GrantApi.class).grantMode(userPhoneId, mode), new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.i("SdkClientModule", "grant mode " + userPhoneId + " " + mode);
            }

            @Override
            public void onFail(String failMsg, int failCode) {
                Log.i("SdkClientModule", "grant mode " + userPhoneId + ": " + failMsg);
            }
        });
    }

    private static GrantDetailBean find(String userNo, List<GrantDetailBean> list) {
        for (GrantDetailBean b : list) {
            if (userNo != null && userNo.equals(b.getUserNo())) return b;
        }
        return null;
    }

    private static GrantDetailBean controllingGuest(List<GrantDetailBean> list) {
        for (GrantDetailBean b : list) {
            if (!b.isGrantor() && b.getPhoneMode() == 0) return b;
        }
        return null;
    }

    public boolean isGrantor(String userNo, List<GrantDetailBean> list) {
        GrantDetailBean b = find(userNo, list);
        return b != null && b.isGrantor();
    }

    public boolean hasControlPermission(String userNo, List<GrantDetailBean> list) {
        GrantDetailBean b = find(userNo, list);
        return b != null && b.getPhoneMode() == 0;
    }

    public boolean beGrantControlling(List<ManipulatePermissionBean> before, List<GrantDetailBean> list) {
        return controllingGuest(list) != null;
    }

    public Long getBeGrantPhoneId(List<GrantDetailBean> list) {
        GrantDetailBean b = controllingGuest(list);
        return b == null ? null : b.getUserPhoneId();
    }

    public boolean grantControlling(List<ManipulatePermissionBean> before, List<GrantDetailBean> list) {
        for (GrantDetailBean b : list) {
            if (b.isGrantor() && b.getPhoneMode() == 0) return true;
        }
        return false;
    }
}
