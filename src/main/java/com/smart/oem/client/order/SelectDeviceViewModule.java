/*
 * Backs a device-ordering screen. It fetches game channels, orderable device phones and product
 * SPUs from ApiService through model.rxSubscribe, and posts each result to its own LiveData for
 * the screen to observe. getPhoneList and initSpuDetailMap make no requests: the first filters
 * phones by SPU and two optional property values, and the second indexes an SPU's SKUs by their
 * property value ids. On failure the phone and SPU requests post null, so their observers must
 * handle null.
 */
package com.smart.oem.client.order;

import rx.ApiCall;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.client.bean.CategoryBean;
import com.smart.oem.client.bean.GameChannelBean;
import com.smart.oem.client.bean.GradePhone;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.net.ApiService;
import com.smart.oem.client.net.RequestBodyUtil;
import com.smart.oem.client.net.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import data.AppRepository;
import factory.ViewModelFactory;

import util.ToastUtil;

public class SelectDeviceViewModule extends BaseViewModel {
    //设备型号列表
    public MutableLiveData<ArrayList<GradePhone>> gradePhoneListData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<CategoryBean>> productCategoryBeanData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<SpuDetailBean>> spuDetailData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<GameChannelBean>> gameChannelBeanData = new MutableLiveData<>();

    public SelectDeviceViewModule(AppRepository repository, ViewModelFactory factory) {
        super(repository, factory);
    }

    @Override
    public ApiService getApiService() {
        return model.getService(ApiService.class);
    }

    /**
     * Its onFail posts nothing, so gameChannelBeanData keeps its previous value when the request
     * fails.
     */
    public void getGameChannelList(Long[] ids) {
        ApiCall apiCall = getApiService().getGameChannelListByIds(ids);
        model.rxSubscribe(apiCall, new ApiCallback<ArrayList<GameChannelBean>>() {
            @Override
            public void onSuccess(ArrayList<GameChannelBean> data) {
                gameChannelBeanData.postValue(data);
            }

            @Override
            public void onFail(String failMsg, int failCode) {
            }
        });
    }

    //查询可下单【设备型号列表】
    public void getGradeInstanceList(int orderBizType, boolean supportGameCustomized,
                                     ArrayList<Long> phoneGradeIds,
                                     HashMap<Long, ArrayList<GradePhone>> productIdHashMap) {
        // phoneGradeIds must not be null, because this log line reads its size before any request
        // is built.
        Log.e("TAG", "getGoodsInstanceList:phoneGradeIds.size()== "
                + phoneGradeIds.size());
        HashMap<String, Object> params = new HashMap<>();
        //订单的业务类型
        params.put("bizType", orderBizType);
        //是否支持游戏定制
        params.put("supportGameCustomized", supportGameCustomized);
        //手机gradeIds
        params.put("phoneGradeIds", phoneGradeIds);
        // The map is sent as a JSON body with the keys bizType, supportGameCustomized and
        // phoneGradeIds.
        RequestBody requestBody = RequestBodyUtil.getJsonRequestBodyByMap(params);

        ApiCall apiCall = getApiService().getUserPhoneListByGrade(requestBody);
        model.rxSubscribe(apiCall, new ApiCallback<ArrayList<GradePhone>>() {
            @Override
            public void onSuccess(ArrayList<GradePhone> data) {
                // The caller's map is filled in place, keyed by phoneGradeId, before the list is
                // posted. Existing keys are appended to rather than replaced, so two phones with
                // grade 5 give one key 5 holding both, and reusing a map across calls adds
                // duplicate entries.
                if (productIdHashMap != null) {
                    if (data != null && !data.isEmpty()) {
                        for (GradePhone phone : data) {
                            long phoneGradeId = phone.getPhoneGradeId();
                            ArrayList<GradePhone> gradePhones = productIdHashMap.get(phoneGradeId);
                            if (gradePhones == null) {
                                gradePhones = new ArrayList<>();
                                gradePhones.add(phone);
                                productIdHashMap.put(phoneGradeId, gradePhones);
                            } else {
                                gradePhones.add(phone);
                            }
                        }
                    }
                }
                // The list is posted as received, even when it is null or empty.
                gradePhoneListData.postValue(data);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                gradePhoneListData.postValue(null);
            }

            @Override
            public void onFail(String failMsg, int failCode) {
                gradePhoneListData.postValue(null);
                ToastUtil.showToast(failMsg);
            }

        });
    }

    /**
     * Returns a new list, which is empty when productPhones is null. A phone is dropped when its
     * properties are null, its SPU or SKU id is 0, or its positive SPU id differs from
     * spuDetailBean's id, so spuDetailBean must be non-null whenever such a phone exists. A
     * non-null red requires a property with id 2 and the same value id, and a non-null channel
     * requires property id 7 whose value id equals the channel id. Phones with an empty property
     * list skip both checks and are kept.
     */
    public ArrayList<GradePhone> getPhoneList(ArrayList<GradePhone> productPhones,
                                              SpuDetailBean spuDetailBean,
                                              SpuDetailBean.PropertiesBean.PropertyValuesBean red,
                                              GameChannelBean channelBeen) {
        ArrayList<GradePhone> phones = new ArrayList<>();
        if (null != productPhones) {
            for (GradePhone phone : productPhones) {//筛选条件
                List<SpuDetailBean.SkusBean.PropertiesBean> properties = phone.getProperties();
                if (properties == null
                        || phone.getProductSpuId() == 0
                        || phone.getProductSkuId() == 0
                        || (phone.getProductSpuId() > 0 && phone.getProductSpuId() != spuDetailBean.getId())) {
                    continue;
                }

                if (red != null && !properties.isEmpty()) {
                    boolean isMatch = false;
                    for (SpuDetailBean.SkusBean.PropertiesBean p : properties) {
                        if (p.getPropertyId() == 2 && red.getValueId() == p.getValueId()) {
                            isMatch = true;
                            break;
                        }
                    }
                    if (!isMatch) continue;
                }

                if (channelBeen != null && !properties.isEmpty()) {
                    boolean isMatch = false;
                    for (SpuDetailBean.SkusBean.PropertiesBean p : properties) {
                        if (p.getPropertyId() == 7 && channelBeen.getId() == p.getValueId()) {
                            isMatch = true;
                            break;
                        }
                    }
                    if (!isMatch) continue;
                }

                phones.add(phone);
            }
        }
        return phones;
    }

    /**
     * The parameter map is passed to the service unchanged.
     */
    public void getProductSpuList(Map<String, Object> paramsMap) {
        ApiCall apiCall = getApiService().getProductSpuList(paramsMap);
        model.rxSubscribe(apiCall, new ApiCallback<ArrayList<SpuDetailBean>>() {
            @Override
            public void onSuccess(ArrayList<SpuDetailBean> data) {
                spuDetailData.postValue(data);
            }

            @Override
            public void onFail(String failMsg, int failCode) {
                Log.e("TAG", "getProductSpuList onFail: " + failMsg);
                ToastUtil.showToast(failMsg);
                spuDetailData.postValue(null);
            }
        });
    }

    /**
     * Fills mapSkuAttr in place without clearing it. Each SKU's property value ids are joined by
     * "/-/" in list order, so values 3 then 12 give the key "3/-/12". SKUs without properties are
     * skipped, and a later SKU with the same key overwrites an earlier one. spuDetailBean must not
     * be null.
     */
    public void initSpuDetailMap(SpuDetailBean spuDetailBean,
                                 HashMap<String, SpuDetailBean.SkusBean> mapSkuAttr) {
        List<SpuDetailBean.SkusBean> skusBeans = spuDetailBean.getSkus();
        if (skusBeans != null && skusBeans.size() > 0) {
            for (SpuDetailBean.SkusBean skusBean : skusBeans) {
                List<SpuDetailBean.SkusBean.PropertiesBean> properties = skusBean.getProperties();
                if (properties != null && properties.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (SpuDetailBean.SkusBean.PropertiesBean valuesBean : properties) {
                        if (builder.length() > 0) {
                            builder.append("/-/");
                        }
                        builder.append(valuesBean.getValueId());
                    }
                    mapSkuAttr.put(builder.toString(), skusBean);
                }
            }
        }
    }
}
