/*
 * Declares the server operations the data layer offers, as RxJava Observables. Every method except
 * destroyInstance returns Observable<HttpResult<String>>, so each payload arrives as a raw string
 * that the caller parses into the bean it expects. Argument lists are flat strings, ints and lists
 * rather than beans, except checkLogin, generalDomesticDataCollect and upLoadPhoto.
 */
package com.baidu.bcpoem.basic.data;

import com.baidu.bcpoem.basic.bean.LoginRequestBean;
import com.baidu.bcpoem.libnetwork.okhttp.upload.normal.UploadInfo;
import com.baidu.bcpoem.libnetwork.response.HttpResult;
import io.reactivex.Observable;
import java.io.File;
import java.util.List;

/**
 * 描述: the data layer's server calls, implemented by DataManager.
 */
public interface IDataManager {
    /**
     * padCodes is a list while infoCodes and the three names are single strings, so one set of
     * values is applied to every listed pad.
     */
    Observable<HttpResult<String>> batchOpRenewPadInfo(List<String> padCodes, String infoCodes, String brandName, String modelName, String manufacturerName);

    /**
     * Takes the same padCode, fileName, fileTrack and autoInstall as uploadPad, plus the file's
     * md5.
     */
    Observable<HttpResult<String>> bosUpload(String md5, String padCode, String fileName, String fileTrack, int autoInstall);

    Observable<HttpResult<String>> changePassword(String password, String newPassword);

    /**
     * Identifies the file by its md5 alone, with no name or pad.
     */
    Observable<HttpResult<String>> checkBosUpload(String md5);

    Observable<HttpResult<String>> checkLogin(LoginRequestBean checkLoginRequestBean, boolean isDefaultTimeOutSetting);

    Observable<HttpResult<String>> checkSpeed(String md5, String fileName);

    Observable<HttpResult<String>> checkVersion();

    Observable<HttpResult<String>> cloudFuncPermSwitch();

    Observable<HttpResult<String>> codeAuthorization(String clientId, String merchantId, String authCode, String deviceName, String deviceIdentification);

    Observable<HttpResult<String>> delLoginMachine(String deviceRecordId);

    /**
     * isAll is an int flag passed next to the single orderId.
     */
    Observable<HttpResult<String>> delOrders(String orderId, int isAll);

    /**
     * The only method here that returns nothing rather than an Observable.
     */
    void destroyInstance();

    Observable<HttpResult<String>> findOrderStatus(String orderId);

    Observable<HttpResult<String>> findPadStatisticInfo(String groupId);

    Observable<HttpResult<String>> gatherCollect(String params);

    Observable<HttpResult<String>> generalDomesticDataCollect(String bodyJson, UploadInfo uploadInfo);

    Observable<HttpResult<String>> getArea();

    Observable<HttpResult<String>> getBosConfig(String fileName);

    Observable<HttpResult<String>> getDeviceInfo(String instanceCode);

    Observable<HttpResult<String>> getGoodsList(String gradeName);

    Observable<HttpResult<String>> getLoginMachine();

    Observable<HttpResult<String>> getMobileModelList();

    Observable<HttpResult<String>> getOrderList(int page, int rows);

    Observable<HttpResult<String>> getPadGradeCount();

    /**
     * photoSize is an int passed with the request.
     */
    Observable<HttpResult<String>> getPayMode(int photoSize);

    Observable<HttpResult<String>> getResumeBosConfig(String bosFilePath);

    Observable<HttpResult<String>> getUploadMode();

    Observable<HttpResult<String>> getUserInfo();

    Observable<HttpResult<String>> payGateWay(String requestJson);

    /**
     * Takes Long ids, the type of the taskId in TaskBeanDone and QueryTaskBean.
     */
    Observable<HttpResult<String>> queryUploadTask(List<Long> logIds);

    /**
     * rebootDevice and resetDevice both act on a list of instance codes, while updatePadName and
     * getDeviceInfo take a single one.
     */
    Observable<HttpResult<String>> rebootDevice(List<String> instanceCodes);

    Observable<HttpResult<String>> register(String merchantId, String clientId, String phone, String password, String verifyCode);

    Observable<HttpResult<String>> registerSendSMS(String merchantId, String phone);

    Observable<HttpResult<String>> resetDevice(List<String> instanceCodes);

    Observable<HttpResult<String>> resetPassword(String phone, String verifyCode, String password, String merchantId);

    Observable<HttpResult<String>> saveUserInfo(String personUserInfoRequestBody);

    Observable<HttpResult<String>> sendResetSMS(String merchantId, String phone);

    /**
     * The chunk travels as a String, not as bytes. finish is an int flag, and the md5, fileTrack
     * and fileName are sent with every chunk.
     */
    Observable<HttpResult<String>> sliceUpload(String fileData, String md5, String fileTrack, int finish, String fileName);

    /**
     * Together with generalDomesticDataCollect, the only calls here that take more than plain
     * values: this one takes a java.io.File.
     */
    Observable<HttpResult<String>> upLoadPhoto(File file);

    Observable<HttpResult<String>> updatePadName(String instanceName, String instanceCode);

    /**
     * autoInstall is an int, as it is in bosUpload.
     */
    Observable<HttpResult<String>> uploadPad(String padCode, String fileName, String fileTrack, int autoInstall);

    Observable<HttpResult<String>> userActivationCodeLog(int pageNo, int pageSize);
}
