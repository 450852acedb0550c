/*
 * Each method sends one request through model.rxSubscribe and reports back by posting to one of
 * the public LiveData fields, which the screen observes; most failures are ignored, except for the
 * device list, search and entering a phone. DeviceManager is the shared store. Device pages, phone
 * states and grade icons are written into it, and the screenshot reply looks phones up in it, so a
 * phone must have come in through getInstanceList before its screenshot can change a card.
 * enterPhone is static and takes any BaseViewModel and LiveData, so it also works outside this
 * class.
 */
package com.smart.oem.client.index;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.client.Constant;
import com.smart.oem.client.bean.ActivityResultBean;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.contral.SdkPlusActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.net.ApiCallback;
import com.smart.oem.client.net.ApiService;
import com.smart.oem.client.net.RequestBodyUtil;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import data.AppRepository;
import factory.ViewModelFactory;
import util.ToastUtil;

/** The device list's server calls: pages of devices, search, states, screenshots, groups, banners, entering a phone. */
public class CloudViewModule extends BaseViewModel {
    /**
     * The page size sent with both the device-list and the search requests.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Search pages, or null after a failed or errored search.
     */
    public final MutableLiveData<InstancePhoneRes> searchResult = new MutableLiveData<>();
    /**
     * Device-list pages; null means the request failed or errored.
     */
    public final MutableLiveData<InstancePhoneRes> instancePhoneData = new MutableLiveData<>();
    /**
     * The cards of one group, posted again each time phone states arrive.
     */
    public final MutableLiveData<ArrayList<DeviceViewBean>> unableDeviceListData = new MutableLiveData<>();
    /**
     * Only the cards whose screenshot url came in the latest screenshot reply.
     */
    public final MutableLiveData<ArrayList<DeviceViewBean>> screenShotOemData = new MutableLiveData<>();
    /**
     * The failure codes of refused session requests, posted by enterPhone.
     */
    public final MutableLiveData<Integer> securityTokenCodeData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<GroupListBean.ListBean>> groupListData = new MutableLiveData<>();
    public final MutableLiveData<List<BannerBean>> mutableBanners = new MutableLiveData<>();
    /**
     * Gets banners for every position other than "device", not only "device_preview".
     */
    public final MutableLiveData<List<BannerBean>> deviceBanners = new MutableLiveData<>();
    public final MutableLiveData<ActivityResultBean> activityResData = new MutableLiveData<>();
    public final MutableLiveData<String> moveInstancePhoneData = new MutableLiveData<>();
    /**
     * Maps userPhoneId to the latest screenshot url; this class only adds or overwrites entries.
     */
    public HashMap<Long, String> screenShotMapData = new HashMap<>();
    /** A time (ms) after which the list reloads once; Long.MAX_VALUE when none is due. */
    public long minTime = Long.MAX_VALUE;
    public int refreshDataCount;
    public int setIndex = -1;

    public CloudViewModule(AppRepository repository, ViewModelFactory factory) {
        super(repository, factory);
    }

    @Override
    public ApiService getApiService() {
        // Every request below goes through this service from the repository.
        return model.getService(ApiService.class);
    }

    /**
     * A phone grade id and its icon url, as read by getGradeIconList.
     */
    static class GradeIcon {
        long id;
        String iconUrl;
    }

    /** The signed-in user; the server names the user's number userId. */
    static class UserData {
        @SerializedName("userId")
        String userNo;
    }

    /**
     * The new screenshot url for one phone.
     */
    static class Screenshot {
        long userPhoneId;
        String screenShotUrl;
    }

    /**
     * The session's uid and phone id, both handed to SdkInitParam in enterPhone.
     */
    static class SecurityToken {
        String uid;
        long phoneId;
    }

    public void getGradeIconList() {
        model.rxSubscribe(getApiService().getGradeIconList(), new ApiCallback<ArrayList<GradeIcon>>() {
            @Override
            public void onSuccess(ArrayList<GradeIcon> data) {
                // Hands every grade's icon url to DeviceManager, keyed by grade id.
                for (GradeIcon icon : data) {
                    DeviceManager.getInstance().setGradeIconUrl(icon.id, icon.iconUrl);
                }
            }

            @Override
            public void onFail(String failMsg, int failCode) {
            }
        });
    }

    /** "device" banners go above the list, "device_preview" ones among the devices. */
    public void getBannerList(String position) {
        model.rxSubscribe(getApiService().getBannerList(position), new ApiCallback<ArrayList<BannerBean>>() {
            @Override
            public void onSuccess(ArrayList<BannerBean> data) {
                ("device".equals(position) ? mutableBanners : deviceBanners).postValue(data);
            }

            @Override
            public void onFail(String failMsg, int failCode) {
            }
        });
    }

    public void getUserData() {
        model.rxSubscribe(getApiService().getUserData(), new ApiCallback<UserData>() {
            @Override
            public void onSuccess(UserData data) {
                // Only a non-null number replaces Constant.userNo, so a reply without userId keeps
                // the old value.
                if (data != null && data.userNo != null) {
                    Constant.userNo = data.userNo;
                }
            }

            @Override
            public void onFail(String failMsg, int failCode) {
            }
        });
    }

    public void getInstanceList(int pageNo, int groupId, int sort) {
        // The same request as the four-argument form, with force false.
        getInstanceList(pageNo, groupId, sort, false);
    }

    /** Page 1 replaces DeviceManager's devices; a failure posts null. */
    public void getInstanceList(int pageNo, int groupId, int sort, boolean force) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        // The body always asks for PAGE_SIZE items; pageNo, groupId, sort and force are passed
        // through unchanged.
        params.put("pageSize", PAGE_SIZE);
        params.put("groupId", groupId);
        params.put("sort", sort);
        params.put("force", force);
        model.rxSubscribe(getApiService().getInstanceList(RequestBodyUtil.getJsonRequestBodyByMap(params)),
                new ApiCallback<InstancePhoneRes>() {
                    @Override
                    public void onSuccess(InstancePhoneRes data) {
                        // DeviceManager is updated before the page is posted, so observers that
                        // read DeviceManager already see the new devices.
                        DeviceManager.getInstance().setDevices(data.getPageNo(), data.getList());
                        instancePhoneData.postValue(data);
                    }

                    @Override
                    public void onFail(String failMsg, int failCode) {
                        // The user sees the message; posting null then tells observers the load
                        // ended without data.
                        ToastUtil.showToast(failMsg);
                        instancePhoneData.postValue(null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Runs the base error handling first, then posts null just as onFail does.
                        super.onError(throwable);
                        instancePhoneData.postValue(null);
                    }
                });
    }

    public void searchDevice(String[] keywords, int pageNo) {
        Map<String, Object> params = new HashMap<>();
        // The keywords go out as a JSON array, e.g. {"a","b"} becomes ["a","b"]; an empty array
        // sends an empty list.
        params.put("keywords", Arrays.asList(keywords));
        params.put("pageNo", pageNo);
        params.put("pageSize", PAGE_SIZE);
        model.rxSubscribe(getApiService().searchDevice(RequestBodyUtil.getJsonRequestBodyByMap(params)),
                new ApiCallback<InstancePhoneRes>() {
                    @Override
                    public void onSuccess(InstancePhoneRes data) {
                        searchResult.postValue(data);
                    }

                    @Override
                    public void onFail(String failMsg, int failCode) {
                        // Unlike getInstanceList, a failed search shows no toast.
                        searchResult.postValue(null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        searchResult.postValue(null);
                    }
                });
    }

    /** Stores each phone's state in DeviceManager, then hands the group's cards on to be redrawn. */
    public void getPhoneStatus(Long[] userPhoneIds, int groupId, int sort) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPhoneIds", Arrays.asList(userPhoneIds));
        model.rxSubscribe(getApiService().getPhoneStatus(RequestBodyUtil.getJsonRequestBodyByMap(params)),
                new ApiCallback<ArrayList<PhoneStatusBean>>() {
                    @Override
                    public void onSuccess(ArrayList<PhoneStatusBean> data) {
                        // Each state is stored before the cards are built, so the posted cards
                        // reflect the whole reply; an empty reply still posts the group's cards.
                        for (PhoneStatusBean state : data) {
                            DeviceManager.getInstance().setDeviceState(state);
                        }
                        unableDeviceListData.postValue(DeviceManager.getInstance().getListByGroupViewBean(groupId));
                    }

                    @Override
                    public void onFail(String failMsg, int failCode) {
                    }
                });
    }

    /** Sets each phone's new screenshot url, then hands the changed cards on. */
    public void getScreenshotInstanceOem(Long[] userPhoneIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPhoneIds", Arrays.asList(userPhoneIds));
        model.rxSubscribe(getApiService().getScreenshot(RequestBodyUtil.getJsonRequestBodyByMap(params)),
                new ApiCallback<ArrayList<Screenshot>>() {
                    @Override
                    public void onSuccess(ArrayList<Screenshot> data) {
                        // For example, a reply for phones 5 and 9 where only 5 is in DeviceManager
                        // updates and posts only 5's card; an empty reply posts an empty list.
                        ArrayList<DeviceViewBean> changed = new ArrayList<>();
                        for (Screenshot shot : data) {
                            InstancePhoneRes.InstancePhone phone = DeviceManager.getInstance().getDevice(shot.userPhoneId);
                            if (phone != null) {
                                // Changes the phone object held by DeviceManager itself, so every
                                // later card of that phone shows the new url.
                                phone.setScreenShotUrl(shot.screenShotUrl);
                                // Also kept by id in screenShotMapData, where it stays even when
                                // no card needs it.
                                screenShotMapData.put(shot.userPhoneId, shot.screenShotUrl);
                                // The new card wraps that same phone object, not a copy.
                                changed.add(new DeviceViewBean(phone));
                            }
                        }
                        screenShotOemData.postValue(changed);
                    }

                    @Override
                    public void onFail(String failMsg, int failCode) {
                    }
                });
    }

    public void getDeviceGroupSimpleList() {
        model.rxSubscribe(getApiService().getDeviceGroupSimpleList(), new ApiCallback<ArrayList<GroupListBean.ListBean>>() {
            @Override
            public void onSuccess(ArrayList<GroupListBean.ListBean> data) {
                // Posts the groups as they come, with no sorting or filtering.
                groupListData.postValue(data);
            }

            @Override
            public void onFail(String failMsg, int failCode) {
            }
        });
    }

    public void getSecurityToken(Activity activity, long userPhoneId, InstancePhoneRes.InstancePhone phone, int width, int height) {
        // Enters the given phone and posts refusal codes to securityTokenCodeData; the request
        // uses the phone's own userPhoneId.
        enterPhone(this, activity, phone, width, height, securityTokenCodeData);
    }

    /** Opens the banner's page in the browser. */
    public void advertiseClick(Activity activity, BannerBean bannerBean) {
        // A null or empty link makes the tap do nothing.
        if (!TextUtils.isEmpty(bannerBean.getLinkUrl())) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerBean.getLinkUrl())));
        }
    }

    /**
     * Asks the server for a session on the phone and starts the live session with it; a refusal
     * posts its code to codes and shows its message.
     */
    static void enterPhone(BaseViewModel vm, Activity activity, InstancePhoneRes.InstancePhone phone, int width,
                           int height, MutableLiveData<Integer> codes) {
        Map<String, Object> params = new HashMap<>();
        // The request body holds only the phone's userPhoneId.
        params.put("userPhoneId", phone.getUserPhoneId());
        // The service comes from vm's repository, so this works with any BaseViewModel.
        ApiService api = vm.model.getService(ApiService.class);
        vm.model.rxSubscribe(api.getSecurityToken(RequestBodyUtil.getJsonRequestBodyByMap(params)),
                new ApiCallback<SecurityToken>() {
                    @Override
                    public void onSuccess(SecurityToken data) {
                        // uid and phoneId come from the server's reply; the instance number and
                        // userPhoneId come from the phone; width and height come from the caller.
                        SdkInitParam param = SdkInitParam.builder().uid(data.uid).instanceNo(phone.getInstanceNo())
                                .userPhoneId(phone.getUserPhoneId()).phoneId(data.phoneId)
                                .width(width).height(height).build();
                        Intent intent = new Intent(activity, SdkPlusActivity.class);
                        // The built parameters go under "initParam" and the phone's expiry under
                        // "expireTime"; whatever reads the intent must use these keys.
                        intent.putExtra("initParam", param);
                        intent.putExtra("expireTime", phone.getExpireTime());
                        // Started from the given activity, so the live session opens on top of the
                        // current screen.
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onFail(String failMsg, int failCode) {
                        ToastUtil.showToast(failMsg);
                        // Only onFail posts to codes; an error goes to ApiCallback's own handling
                        // and posts no code.
                        codes.postValue(failCode);
                    }
                });
    }
}
