/*
 * View model for the order record screen. getOrderList sends the page number, pageSize and status
 * filter, then posts the answer to orderResData tagged with the caller's loadMore flag.
 * deleteOrder posts true to deleteOrderResult once the server accepts. Both show the server's
 * message as a toast on failure, and both post nothing in that case.
 */
package com.smart.oem.client.order;

import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.client.bean.OrderRecordRes;
import com.smart.oem.client.net.ApiCallback;
import com.smart.oem.client.net.ApiService;
import com.smart.oem.client.net.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import data.AppRepository;
import factory.ViewModelFactory;
import util.ToastUtil;

/** The order records' server calls: a page of orders with a status (-1 all), and cancelling one. */
public class OrderViewModule extends BaseViewModel {
    /**
     * Public and read at each request, so a change applies from the next getOrderList call.
     */
    public int pageSize = 10;
    public final MutableLiveData<OrderRecordRes> orderResData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteOrderResult = new MutableLiveData<>();

    public OrderViewModule(AppRepository repository, ViewModelFactory factory) {
        super(repository, factory);
    }

    @Override
    public ApiService getApiService() {
        return model.getService(ApiService.class);
    }

    public void getOrderList(int pageNo, int status, boolean loadMore) {
        Map<String, Object> params = new HashMap<>();
        // For example, page 2 with the default size asks for orders 11 to 20 under the given
        // status.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("status", status);
        model.rxSubscribe(getApiService().getOrderList(RequestBodyUtil.getJsonRequestBodyByMap(params)),
                new ApiCallback<OrderRecordRes>() {
                    @Override
                    public void onSuccess(OrderRecordRes data) {
                        // The answer carries the caller's loadMore flag, so the single
                        // orderResData observer can tell which kind of request this page answers.
                        data.setLoadMore(loadMore);
                        orderResData.postValue(data);
                    }

                    @Override
                    public void onFail(String failMsg, int failCode) {
                        ToastUtil.showToast(failMsg);
                    }
                });
    }

    /**
     * Sends {"id": id} to the record-delete endpoint. The answer's data is ignored, and only
     * success is posted.
     */
    public void deleteOrder(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        model.rxSubscribe(getApiService().deleteOrder(RequestBodyUtil.getJsonRequestBodyByMap(params)),
                new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        deleteOrderResult.postValue(true);
                    }

                    @Override
                    public void onFail(String failMsg, int failCode) {
                        ToastUtil.showToast(failMsg);
                    }
                });
    }
}
