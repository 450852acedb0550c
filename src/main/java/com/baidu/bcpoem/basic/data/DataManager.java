/*
 * Acts as the process-wide gateway that turns app actions into backend requests and holds the
 * login token those requests depend on. instance() builds one lazily created object, and its
 * constructor restores a previously saved token and installs it as the MCI-ACCESS-TOKEN header.
 * Most request methods build a JSON body, either from a Gson-serialized HashMap or from a
 * JsonObject, and hand it to httpFetcher.postJsonObservable with a fixed path. Others pass their
 * arguments straight to a dedicated httpFetcher method, or use its retro builder for query-style
 * calls. All of them return the resulting Observable without subscribing, so nothing is sent until
 * a caller subscribes. setToken keeps the header, the saved preference, the accessTokenBean field
 * and httpFetcher in step, and the token-reading getters fall back to empty values when no token
 * is held.
 */
package com.baidu.bcpoem.basic.data;

import androidx.collection.ArrayMap;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.bcpoem.base.utils.PhoneUtils;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.PhoneMessageUtil;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.AccessTokenBean;
import com.baidu.bcpoem.basic.bean.CheckLoginRequestBean;
import com.baidu.bcpoem.basic.bean.ClientConfigBean;
import com.baidu.bcpoem.basic.bean.LoginRequestBean;
import com.baidu.bcpoem.basic.data.db.DBFetcherImpl;
import com.baidu.bcpoem.basic.data.db.DbFetcher;
import com.baidu.bcpoem.basic.data.db.room.database.RFDatabase;
import com.baidu.bcpoem.basic.data.http.HttpFetcher;
import com.baidu.bcpoem.basic.data.http.NetworkInitor;
import com.baidu.bcpoem.basic.data.image.ImageLoader;
import com.baidu.bcpoem.basic.data.image.ImageLoaderImpl;
import com.baidu.bcpoem.basic.data.sp.SpFetcher;
import com.baidu.bcpoem.basic.data.sp.SpFetcherImpl;
import com.baidu.bcpoem.basic.global.HttpConfig;
import com.baidu.bcpoem.libcommon.commonutil.SPUtils;
import com.baidu.bcpoem.libnetwork.okhttp.upload.normal.UploadInfo;
import com.baidu.bcpoem.libnetwork.response.HttpResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * 描述：DataManager实现接口类
 */
public class DataManager implements IDataManager {

    /**
     * Holds the single lazily created instance. It is volatile so that the double-checked locking
     * in instance() lets other threads see a fully constructed object rather than a partly
     * initialised one.
     */
    private static volatile DataManager sInstance;

    /**
     * Request gateway shared by every network method below. It is also given the current token
     * bean through setAccessTokenBean whenever the constructor restores a token or setToken
     * replaces it, so its copy follows the accessTokenBean field.
     */
    private HttpFetcher httpFetcher = new HttpFetcher();

    /**
     * Database access created once with the instance and handed out unchanged by dbFetcher(). None
     * of the request methods in this class read it.
     */
    private DbFetcher dbFetcher = new DBFetcherImpl();

    /**
     * Preferences access taken from SpFetcherImpl.instance() at construction and returned as-is by
     * getSpFetcher().
     */
    private SpFetcher spFetcher = SpFetcherImpl.instance();

    /**
     * Current login token. It is null until the constructor restores a saved token with a
     * non-empty access token, or until setToken stores one. getSessionId, getUserId and
     * isUnionLogin read it and return "" or false while it is null.
     */
    private AccessTokenBean accessTokenBean;

    /**
     * Server time in milliseconds as last passed to setServiceTime. The default of 0 means unset,
     * and getServiceTime treats 0 or any negative value as a cue to fill in the device clock.
     */
    private long serviceTime;

    private ImageLoader imageLoader = new ImageLoaderImpl();

    /**
     * Runs once, from instance(). Reads the bean that setToken saves under the same preference
     * key. Only a bean with a non-empty access token becomes the current token, is passed to
     * httpFetcher and is turned into the MCI-ACCESS-TOKEN header. A missing bean or an empty token
     * leaves the field null and sets no header here.
     */
    private DataManager() {
        // The key must match the one written in setToken, or a saved login would not be picked up
        // on the next start. SingletonHolder.application is used as the context, so it has to be
        // set before the first instance() call.
        AccessTokenBean accessTokenBean = (AccessTokenBean) SPUtils.getBeanFromPrefences(SingletonHolder.application, "mci_access_token");
        if (accessTokenBean != null && !TextUtils.isEmpty(accessTokenBean.getAccessToken())) {
            this.accessTokenBean = accessTokenBean;
            httpFetcher.setAccessTokenBean(accessTokenBean);
            // The header value is the access token after the text "Bearer ". For example, a token
            // abc123 becomes "Bearer abc123". setToken builds the same form.
            NetworkInitor.setGetHeaderParamsInterceptor("MCI-ACCESS-TOKEN", "Bearer " + accessTokenBean.getAccessToken());
        }
    }

    /**
     * 描述:获取当前实例
     * @return com.baidu.bcpoem.basic.data.DataManager
     */
    public static DataManager instance() {
        // The first check avoids taking the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both saw null from each building their own
        // instance.
        if (null == sInstance) {
            synchronized (DataManager.class) {
                if (null == sInstance) {
                    sInstance = new DataManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 描述:登出
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> accountLogout() {
        // Only sends the logout request. The stored token, the header and the saved preference are
        // left as they are; setToken with a null bean is what clears them.
        return httpFetcher.accountLogout();
    }

    /**
     * 描述:添加39组
     * @param name 分组名称
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> add39Group(String name) {
        // Passes the group name straight to httpFetcher. No JSON is built here, unlike addGroup
        // below, which posts its own body.
        return httpFetcher.add39Group(name);
    }

    /**
     * Builds the body with a JsonObject and posts it to the group-add path. For example, the name
     * "Work" gives {"groupName":"Work"}.
     */
    public Observable<HttpResult<String>> addGroup(String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupName", name);
        return httpFetcher.postJsonObservable(jsonObject.toString(), "/client-api/resource/group-add");
    }

    /**
     * 描述:添加使用加速器
     * @param phoneKey 激活码
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> addPhone(String phoneKey) {
        // A single activation code is still sent as an array of one element. For example, "K1"
        // becomes {"activationCodes":["K1"]}.
        JsonArray keyList = new JsonArray();
        keyList.add(phoneKey);
        JsonObject params = new JsonObject();
        params.add("activationCodes", keyList);
        // Goes through the dedicated activatePhone call with the finished JSON text, not through
        // postJsonObservable.
        return httpFetcher.activatePhone(params.toString());
    }

    /**
     * 描述:批量操作 39 重启设备
     * @param padCodes 设备ids
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> batch39OpRebootPad(String padCodes) {
        // Hands the pad code string to httpFetcher without checking or splitting it. Any list
        // format inside the string is the caller's.
        return httpFetcher.batch39OpRebootPad(padCodes);
    }

    /**
     * 描述:批量操作 39 更新设备信息
     * @param padIds 设备ids
     * @param infoCodes
     * @param reboot
     * @param brandName
     * @param modelName
     * @param manufacturerName
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> batch39OpRenewPadInfo(String padIds, String infoCodes, String reboot, String brandName, String modelName, String manufacturerName) {
        // Forwards all six strings unchanged, including reboot, which is passed as a string rather
        // than a boolean.
        return httpFetcher.batch39OpRenewPadInfo(padIds, infoCodes, reboot, brandName, modelName, manufacturerName);
    }

    /**
     * 描述:批量操作 39 重置设备
     * @param padCodes 设备ids
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> batch39OpResetPad(String padCodes) {
        // Same pass-through shape as the reboot batch above, but aimed at the reset operation.
        return httpFetcher.batch39OpResetPad(padCodes);
    }

    /**
     * 描述：批量标记已读
     * @param ids 消息ID
     */
    public Observable<HttpResult<String>> batchMsgRed(List<Long> ids) {
        // A fresh Gson instance is created per call, as in most of the builders below. No
        // converter state is shared between requests.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        // When ids is null the key is left out and the body is just {}. An empty list is still
        // sent, as "noticeIds":[].
        if (null != ids) {
            params.put("noticeIds", ids);
        }
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/message/batch-read");
    }

    /**
     * 描述:续费指定设备更新设备信息
     * @param padCodes 设备编码
     * @param infoCodes
     * @param brandName
     * @param modelName
     * @param manufacturerName
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> batchOpRenewPadInfo(List<String> padCodes, String infoCodes, String brandName, String modelName, String manufacturerName) {
        // All five values are put without checks. padCodes is serialized as a JSON array under
        // instanceCodes, and the key order in the HashMap output is not fixed.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCodes", padCodes);
        params.put("infoCodes", infoCodes);
        params.put("brandName", brandName);
        params.put("modelName", modelName);
        params.put("manufacturerName", manufacturerName);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/instance-new");
    }


    /**
     * 描述:绑定授权码
     * @param code 授权码
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> bindAuthorizationCode(String code) {
        // Wraps the code under authorizationCode. For example, "AB12" gives
        // {"authorizationCode":"AB12"}.
        Map<String, Object> params = new HashMap<>();
        params.put("authorizationCode", code);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/instance-authorization-code-bind");
    }


    /**
     * 描述: 绑定体验卡
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> bindFreeTrial() {
        // Posts an empty string as the body, not {}. Every other no-argument post in this class
        // uses the same empty-string form.
        return httpFetcher.postJsonObservable("", "/client-api/resource/bind-free-trial");
    }

    /**
     * 描述:bos上传
     * @param md5
     * @param padCode
     * @param fileName
     * @param fileTrack
     * @param autoInstall
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> bosUpload(String md5, String padCode, String fileName, String fileTrack, int autoInstall) {
        // The single padCode is wrapped into a one-element padCodeList. fileTrack is sent under
        // the key bosFilePath, and autoInstall goes out as a JSON number. For example, padCode
        // "P1" gives "padCodeList":["P1"].
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        List<String> padCodeList = new ArrayList<>();
        padCodeList.add(padCode);
        params.put("padCodeList", padCodeList);
        params.put("fileName", fileName);
        params.put("bosFilePath", fileTrack);
        params.put("autoInstall", autoInstall);
        params.put("md5", md5);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/user/file/bos-upload");
    }

    /**
     * 描述:取消授权
     * @param authId
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> cancelAuth(long authId) {
        Map<String, Object> params = new HashMap<>();
        // The id is only sent when it is positive. For example, 0 or -5 leaves the body as {},
        // while 42 gives {"instanceAuthorizationId":42}.
        if (authId > 0) {
            params.put("instanceAuthorizationId", authId);
        }
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/instance-authorization-cancel");
    }

    /**
     * 描述:39 取消上传文件/脚本
     * @param url
     * @param padCode
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> cancle39UpLoad(String url, String padCode) {
        // Passes both the url and padCode through unchanged. The url is an argument here, not a
        // fixed path as in the JSON posts.
        return httpFetcher.cancle39UpLoad(url, padCode);
    }

    /**
     * 描述:改变组名
     * @param groupId
     * @param groupName
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> change39Group(String groupId, String groupName) {
        // Forwards the group id and the new name as strings, whereas modifyGroup below takes a
        // numeric id and builds its own JSON.
        return httpFetcher.change39Group(groupId, groupName);
    }

    /**
     * 描述:修改密码
     * @param password
     * @param newPassword
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> changePassword(String password, String newPassword) {
        // Sends the current and the new password together in one body, under password and
        // newPassword, to the reset-password path.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("newPassword", newPassword);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/user/reset-password");
    }

    /**
     * 描述:39 Check轮训 重启 是否完成状态
     * @param logId
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> check39DepthRestart(int logId) {
        // Forwards the integer log id. Callers poll through this to see whether the restart has
        // finished.
        return httpFetcher.check39DepthRestart(logId);
    }

    /**
     * @param checkLoginRequestBean
     * @param isDefaultTimeOutSetting
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> check39Login(CheckLoginRequestBean checkLoginRequestBean, boolean isDefaultTimeOutSetting) {

        // Placeholder kept when the IMEI lookup returns an empty value or throws.
        String imei = "_";

        // Uses an ArrayMap of strings, so every value must already be a String. That is why
        // thirdType is converted with String.valueOf below.
        Map<String, String> params = new ArrayMap<>();
        // Joins brand and model with one space. For example, brand Acme and model Z1 give "Acme
        // Z1".
        params.put("machineName", String.format("%s %s", Build.BRAND, Build.MODEL));
        params.put("padUnique", HttpConfig.getInstance().cuid);
        // This value is replaced at the later put of mobileModel from the request bean, because a
        // map keeps only one value per key.
        params.put("mobileModel", Build.MODEL == null ? "" : Build.MODEL);
        // Any exception from the IMEI lookup is caught and ignored, so the request still goes out
        // with imei "_".
        try {
            String phoneImei = PhoneMessageUtil.getPhoneImei(SingletonHolder.application);
            if (!TextUtils.isEmpty(phoneImei)) {
                imei = phoneImei;
            }
        } catch (Exception e) {
        }
        params.put("imei", imei);
        String imsi1 = PhoneUtils.getIMSI1(SingletonHolder.application);
        // A missing IMSI is sent as "-". This differs from the "_" used for a missing IMEI.
        params.put("imsi1", TextUtils.isEmpty(imsi1) ? "-" : imsi1);
        String imsi2 = PhoneUtils.getIMSI2(SingletonHolder.application);
        params.put("imsi2", TextUtils.isEmpty(imsi2) ? "-" : imsi2);
        params.put("clientType", "android");

        // Bean fields are copied after the device fields. Because of that order, the bean's
        // mobileModel replaces the Build.MODEL value set earlier.
        params.put("threeNineCode", checkLoginRequestBean.getThreeNineCode());
        params.put("thirdType", String.valueOf(checkLoginRequestBean.getThirdType()));
        params.put("mobileModel", checkLoginRequestBean.getMobileModel());
        params.put("opid", checkLoginRequestBean.getOpid());
        // isAuto is only included when it is non-empty. A null or "" value leaves the key absent
        // rather than sending it blank.
        if (!TextUtils.isEmpty(checkLoginRequestBean.getIsAuto())) {
            params.put("isAuto", checkLoginRequestBean.getIsAuto());
        }

        // thirdType goes to httpFetcher twice: once as its own argument and once inside the map,
        // both as the same string.
        return httpFetcher.thirdCheck39Login(String.valueOf(checkLoginRequestBean.getThirdType()), params);
    }

    /**
     * 描述:检测bos上传
     * @param md5
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> checkBosUpload(String md5) {
        // Sends only the file md5, under the key md5, to the check-bos path.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("md5", md5);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/user/file/check-bos");
    }

    /**
     * 描述:向服务器发送同意声明
     * @param clientConfigBeanList
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> checkClientConfig(List<ClientConfigBean> clientConfigBeanList) {
        // clientId comes from AppBuildConfig. The bean list is serialized by Gson field by field
        // into statementConfigs.
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", AppBuildConfig.clientId);
        params.put("statementConfigs", clientConfigBeanList);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/statement/check");
    }

    /**
     * 描述:检查是否支持体验卡
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> checkFreeTrial() {
        return httpFetcher.postJsonObservable("", "/client-api/resource/check-free-trial");
    }

    /**
     * 描述: 登录
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> checkLogin(LoginRequestBean checkLoginRequestBean, boolean isDefaultTimeOutSetting) {
        // The whole LoginRequestBean is turned into the body by Gson, so its field names become
        // the JSON keys. The text is handed to the dedicated checkLogin call.
        String json = new Gson().toJson(checkLoginRequestBean);
        return httpFetcher.checkLogin(json);
    }

    /**
     * 描述:短信验证码登录
     * @param loginRequestBean
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> checkSmsLogin(LoginRequestBean loginRequestBean) {
        // Same bean-to-JSON step as checkLogin, but posted to the verify-code-login path through
        // postJsonObservable.
        String json = new Gson().toJson(loginRequestBean);
        return httpFetcher.postJsonObservable(json, "/client-api/user/verify-code-login");
    }

    /**
     * 描述:检测上传
     * @param md5 文件md5
     * @param fileName 文件名称
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> checkSpeed(String md5, String fileName) {
        // Pairs md5 and fileName in one body. For example, ("abc", "a.apk") gives the two keys md5
        // and fileName.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("md5", md5);
        params.put("fileName", fileName);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/user/file/check-upload");
    }

    /**
     * 描述:版本升级检测
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> checkVersion() {
        // The package name is sent under versionName, and AppBuildConfig.versionName under
        // clientVersion. merchantId and the fixed osType "android" complete the body.
        String packageName = SingletonHolder.application.getPackageName();
        Map<String, Object> params = new HashMap<>();
        params.put("merchantId", AppBuildConfig.merchantId);
        params.put("osType", "android");
        params.put("clientVersion", AppBuildConfig.versionName);
        params.put("versionName", packageName);
        String json = new Gson().toJson(params);
        return httpFetcher.checkVersion(json);
    }

    /**
     * 描述:获取39功能开关
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> cloud39FuncPermSwitch() {
        // No arguments. It simply delegates to httpFetcher.
        return httpFetcher.cloud39FuncPermSwitch();
    }

    /**
     * 描述:获取云手机权限开关
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> cloudFuncPermSwitch() {
        // Same form as the 39 switch above, but a separate httpFetcher method.
        return httpFetcher.cloudFuncPermSwitch();
    }


    /**
     * 描述:第三方code换取access-token
     * @param clientId
     * @param merchantId
     * @param authCode
     * @param deviceName
     * @param deviceIdentification
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> codeAuthorization(String clientId, String merchantId, String authCode, String deviceName, String deviceIdentification) {
        // Forwards the five authorization values in order to thirdPartLoginAuth without building
        // JSON here.
        return httpFetcher.thirdPartLoginAuth(clientId, merchantId, authCode, deviceName, deviceIdentification);
    }

    /**
     * Returns the same DbFetcher on every call, the one created with this instance.
     */
    public DbFetcher dbFetcher() {
        return dbFetcher;
    }

    /**
     * 描述:删除组
     * @param groupId 组id
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> delGroup(long groupId) {
        // The id is added as a JSON number. For example, 7 gives {"groupId":7}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", groupId);
        return httpFetcher.postJsonObservable(jsonObject.toString(), "/client-api/resource/group-remove");
    }

    /**
     * 描述:删除登录机型
     * @param deviceRecordId
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> delLoginMachine(String deviceRecordId) {
        // The id stays a string and is sent under loginDeviceRecordId.
        Map<String, Object> params = new HashMap<>();
        params.put("loginDeviceRecordId", deviceRecordId);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/user/remove-login-device");
    }

    /**
     * 描述:删除订单相关
     * @param orderId
     * @param isAll
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> delOrders(String orderId, int isAll) {
        // orderIds is only added for a non-empty orderId, and then as a one-element array.
        JsonObject orderIdsJson = new JsonObject();
        if (!TextUtils.isEmpty(orderId)) {
            JsonArray orderIds = new JsonArray();
            orderIds.add(new JsonPrimitive(orderId));
            orderIdsJson.add("orderIds", orderIds);
        }

        // allOrder is always sent. For example, orderId "" with isAll 1 gives {"allOrder":1},
        // while "O9" with 0 gives {"orderIds":["O9"],"allOrder":0}.
        orderIdsJson.addProperty("allOrder", isAll);
        return httpFetcher.delOrders(orderIdsJson.toString());
    }

    /**
     * 描述:删除39组
     * @param groupIds 分组id
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> delete39Group(String groupIds) {
        return httpFetcher.delete39Group(groupIds);
    }

    /**
     * Reaches the database through RFDatabase.getDatabase with the application context and calls
     * its destroyInstance. No network or token state is touched.
     */
    @Override
    public void destroyInstance() {
        RFDatabase.getDatabase(SingletonHolder.application).destroyInstance();
    }

    /**
     * 描述:全部设备列表
     * @param padType
     * @param padGrade
     * @param showGrantPad
     * @param isFree
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> find39AllSimplePadList(String padType, String padGrade, String showGrantPad, String isFree) {
        // Passes all four filter strings through unchanged. None are checked for empty here.
        return httpFetcher.find39AllSimplePadList(padType, padGrade, showGrantPad, isFree);
    }

    /**
     * 描述:39 获取指定分组正常状态设备统计信息
     * @param groupId
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> find39PadStatisticInfo(String groupId) {
        // Forwards the group id string.
        return httpFetcher.find39PadStatisticInfo(groupId);
    }

    /**
     * 描述: 简单 39 设备列表
     * @param padType
     * @param isFree
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> find39SimplePadList(String padType, String isFree) {
        // A two-filter variant of the list above. Values pass through unchanged.
        return httpFetcher.find39SimplePadList(padType, isFree);
    }

    /**
     * 描述:查询订单状态
     * @param orderId 订单id
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> findOrderStatus(String orderId) {
        // Posts {"orderId": orderId} to the order status path.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/order/status");
    }

    /**
     * 描述:获取设备统计信息
     * @param groupId
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> findPadStatisticInfo(String groupId) {
        // Sends groupId as a query parameter through the retro builder instead of as a JSON body,
        // then runs the call with execute().
        return httpFetcher.getRetroBuilder()
                .query("groupId", groupId)
                .url("/client-api/resource/instance-count-statistics")
                .execute();
    }

    /**
     * 描述: 数据采集上报
     * @param params
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> gatherCollect(String params) {
        // params is already text and is forwarded as-is.
        return httpFetcher.gatherCollect(params);
    }

    /**
     * 描述:数据采集上报
     * @param bodyJson
     * @param uploadInfo
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> generalDomesticDataCollect(String bodyJson, UploadInfo uploadInfo) {
        // Both the body text and the upload info are handed on unchanged.
        return httpFetcher.generalDomesticDataCollect(bodyJson, uploadInfo);
    }

    /**
     * 描述:获取39权限码列表
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39ControlCodeList() {
        // No arguments. It simply delegates to httpFetcher.
        return httpFetcher.get39ControlCodeList();
    }

    /**
     * 描述:39 获取设备详细信息
     * @param userInstanceId
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39DeviceInfo(String userInstanceId) {
        // Forwards the user instance id as a string.
        return httpFetcher.get39DeviceInfo(userInstanceId);
    }
    
    /**
     * 描述:分页获取39设备列表
     * @param page
     * @param rows
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39DeviceList(int page, int rows) {
        // Convenience overload that calls httpFetcher with a fixed -1L group id and 0 for the last
        // argument. The four-argument overload at the end lets callers choose those values.
        return httpFetcher.get39DeviceList(page, rows, -1L, 0);
    }

    /**
     * 描述:获取所有39组
     * @param padType
     * @param padGrade
     * @param showGrantPad
     * @param isFree
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39GroupList(String padType, String padGrade, String showGrantPad, String isFree) {
        // Forwards the same four filters as find39AllSimplePadList, to the group list call.
        return httpFetcher.get39GroupList(padType, padGrade, showGrantPad, isFree);
    }

    /**
     * 描述:获取39型号信息
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39MobileModelList() {
        // No arguments. It simply delegates to httpFetcher.
        return httpFetcher.get39MobileModelList();
    }

    /**
     * 描述:39 获取设备等级数量
     * @param padType
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39PadGradeCount(String padType) {
        // Forwards the pad type string.
        return httpFetcher.get39PadGradeCount(padType);
    }

    /**
     * 描述:39 获取分组设备列表
     * @param groupId
     * @param padType
     * @param padGrade
     * @param page
     * @param rows
     * @param showGrantPad
     * @param isFree
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39PadListByGroup(String groupId, String padType, String padGrade, int page, int rows, String showGrantPad, String isFree) {
        // Passes all seven arguments in order, with page and rows as ints.
        return httpFetcher.get39PadListByGroup(groupId, padType, padGrade, page, rows, showGrantPad, isFree);
    }

    /**
     * 描述:获取设备挂载状态
     * @param userInstanceId
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39PadMountStatus(String userInstanceId) {
        // Forwards the user instance id.
        return httpFetcher.get39PadMountStatus(userInstanceId);
    }

    /**
     * 描述:39 获取更新设备码
     * @param userPadId
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39PadUpdateInfo(String userPadId) {
        // Forwards the user pad id.
        return httpFetcher.get39PadUpdateInfo(userPadId);
    }

    /**
     * 描述:39 获取我的设备节点操作 截图
     * @param instanceIds 设备ids
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39Screenshot(String instanceIds) {
        // Adds the fixed values 0 and 60 after the id string; callers cannot change them through
        // this method.
        return httpFetcher.get39Screenshot(instanceIds, 0, 60);
    }

    /**
     * 描述:39 获取上传列表
     * @param padIds
     * @param pageSize
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39UploadList(String padIds, String pageSize) {
        // pageSize is a string here and passes through without parsing.
        return httpFetcher.get39UploadList(padIds, pageSize);
    }

    /**
     * May return null when no token has been restored or set.
     */
    public AccessTokenBean getAccessTokenBean() {
        return accessTokenBean;
    }

    /**
     * 描述:获取区域列表
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getArea() {
        // Uses the retro builder with only a path and no parameters.
        return httpFetcher.getRetroBuilder()
                .url("/client-api/area/allAreas.html")
                .execute();
    }

    /**
     * 描述:获取授权码
     * @param instanceIds 设备ids
     * @param grantControl
     * @param expireSecond 有效时间
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getAuthCode(String instanceIds, String grantControl, int expireSecond) {
        // The expiry seconds go under the key time, and the ids string under the singular key
        // instanceCode. For example, 3600 gives "time":3600.
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCode", instanceIds);
        params.put("grantControl", grantControl);
        params.put("time", expireSecond);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/instance-authorize-by-code");
    }

    /**
     * 描述: POST请求获取首页广告Banner
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getBannerList() {
        // Empty-string body, as with the other no-argument posts.
        return httpFetcher.postJsonObservable("", "/client-api/banner-info/list");
    }

    /**
     * 描述:bos获取配置
     * @param fileName
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getBosConfig(String fileName) {
        // Sends only fileName, which the BOS configuration request is keyed on.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/system/get-bos-config");
    }

    /**
     * 描述 获取当前需要签署的协议列表
     * @param statementCodeList 协议编码集合
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getClientConfig(List<String> statementCodeList) {
        // Pairs the build's clientId with the requested statement codes. A null list is put into
        // the map as a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", AppBuildConfig.clientId);
        params.put("statementCodes", statementCodeList);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/statement/get-config");
    }

    /**
     * 描述:获取连接信息
     * @param deviceId
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getConnectInfo(String deviceId) {
        // The deviceId argument is sent under the key instanceCode.
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCode", deviceId);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/session-connect-info");
    }

    /**
     * 描述 获取客户配置
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getCustomerConfig() {
        // Empty-string body to the customer config path.
        return httpFetcher.postJsonObservable("", "/client-api/merchant/get-customer-config");
    }

    /**
     * 描述:查询设备详情
     * @param instanceCode 实例编码
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getDeviceInfo(String instanceCode) {
        // Posts {"instanceCode": instanceCode} to the instance-model-param path.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCode", instanceCode);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/instance-model-param");
    }

    /**
     * 描述:获取商品类型列表
     * @param gradeName
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getGoodsList(String gradeName) {
        // Sends gradeName as given, including when it is null or empty.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("gradeName", gradeName);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/goods/type-info-list");
    }

    /**
     * 描述:获取灰度配置信息
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getGrayscaleConfig() {
        // The only input is the build's versionName, sent as clientVersion.
        Map<String, Object> params = new HashMap<>();
        params.put("clientVersion", AppBuildConfig.versionName);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/merchant/merchant-grayscale-configs");
    }

    /**
     * 描述:组列表
     * @param gradeName
     * @param instanceName
     * @param instanceCondition
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getGroupList(String gradeName, String instanceName, String instanceCondition) {
        // Each filter is added only when non-empty. With all three empty the body is {}.
        // instanceName is sent under userInstanceName and instanceCondition under
        // instanceConditions.
        JsonObject groupParamsJson = new JsonObject();
        if (!TextUtils.isEmpty(gradeName)) {
            groupParamsJson.addProperty("gradeName", gradeName);
        }

        if (!TextUtils.isEmpty(instanceName)) {
            groupParamsJson.addProperty("userInstanceName", instanceName);
        }

        if (!TextUtils.isEmpty(instanceCondition)) {
            groupParamsJson.addProperty("instanceConditions", instanceCondition);
        }

        return httpFetcher.postJsonObservable(groupParamsJson.toString(), "/client-api/resource/group-list");
    }

    /**
     * 描述:获取登录机型
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getLoginMachine() {
        // Empty-string body. Pairs with delLoginMachine, which removes entries by record id.
        return httpFetcher.postJsonObservable("", "/client-api/user/login-device-list");
    }

    /**
     * 描述:获取商户配置
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getMerchantConfig() {
        // Empty-string body to the merchant config path.
        return httpFetcher.postJsonObservable("", "/client-api/merchant/merchant-configs");
    }

    /**
     * 描述: 获取设备类型
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getMobileModelList() {
        // Empty-string body to the model list path.
        return httpFetcher.postJsonObservable("", "/client-api/system/instance-model-list");
    }

    /**
     * 描述：查询消息
     */
    public Observable<HttpResult<String>> getMsgList(String msgMethod, Integer status, Integer pageNum, Integer pageSize) {
        // noticeMethod is added only for a non-empty msgMethod, and readStatus only for a non-null
        // status.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(msgMethod)) {
            params.put("noticeMethod", msgMethod);
        }
        if (null != status) {
            params.put("readStatus", status);
        }
        // rows and page are put without checks, so a null Integer goes into the map as a null
        // value.
        params.put("rows", pageSize);
        params.put("page", pageNum);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/message/page");
    }

    /**
     * 描述:订单列表
     * @param page
     * @param rows
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getOrderList(int page, int rows) {
        // Both paging values are plain ints. For example, (1, 20) gives page 1 and rows 20.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/order/list");
    }

    /**
     * 描述:获取设备密度个数
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getPadGradeCount() {
        // No arguments. It simply delegates to httpFetcher.
        return httpFetcher.getPadGradeCount();
    }

    /**
     * 描述:获取分组的设备列表
     * @param groupId
     * @param codeList
     * @param keyword
     * @param gradeName
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getPadListByGroup(long groupId, List<String> codeList, String keyword, String gradeName) {
        // groupId is sent only when it is greater than -1. So 0 is still sent, while -1 leaves the
        // key out.
        Map<String, Object> params = new HashMap<>();
        if (groupId > -1) {
            params.put("groupId", groupId);
        }
        // codeList and keyword are put without checks; keyword goes under vagueValue. gradeName,
        // below, is only added when non-empty.
        params.put("instanceCodes", codeList);
        params.put("vagueValue", keyword);
        if (!TextUtils.isEmpty(gradeName)) {
            params.put("gradeName", gradeName);
        }
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/instance-list");
    }

    /**
     * 描述:支付方式
     * @param photoSize
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getPayMode(int photoSize) {
        // os is fixed to "SDK" and photoSize is added as a number. For example, 2 gives
        // {"os":"SDK","photoSize":2}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("os", "SDK");
        jsonObject.addProperty("photoSize", photoSize);
        return httpFetcher.postJsonObservable(jsonObject.toString(), "/client-api/pay/pay-mode");
    }

    /**
     * 描述:获取个人用户
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getPersonUserInfo() {
        // A GET-style builder call with only the person-info path.
        return httpFetcher.getRetroBuilder().url("/client-api/user/person-info")
                .execute();
    }

    /**
     * 描述:获取购买配置
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getPurchaseConfig() {
        // Empty-string body to the pay-enable-config path.
        return httpFetcher.postJsonObservable("", "/client-api/merchant/pay-enable-config");
    }

    /**
     * 描述:获取更换后的连接信息
     * @param instanceCode
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getRelConnectInfo(String instanceCode) {
        // Sends the instance code to connect-replace to fetch connection details after a
        // replacement.
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCode", instanceCode);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/connect-replace");
    }

    /**
     * 描述:设备更换检测
     * @param instanceCodes
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getReplaceConfig(List<String> instanceCodes) {
        // The list goes under instanceCodes unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCodes", instanceCodes);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/get-replaceable-instance-config");
    }

    /**
     * 描述:bos获取断点续传配置
     * @param bosFilePath
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getResumeBosConfig(String bosFilePath) {
        // Sends the existing bosFilePath to ask for the BOS configuration used to resume an
        // upload.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("bosFilePath", bosFilePath);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/user/file/get-all-permission-bos-config");
    }

    /**
     * 描述:设备截屏
     * @param instanceCodes
     * @param quality
     * @param fullQuality
     * @param scale
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getScreenshot(List<String> instanceCodes, int quality, int fullQuality, int scale) {
        // Three int settings go beside the code list. For example, (codes, 80, 100, 2) gives
        // quality 80, fullQuality 100 and scale 2.
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCodes", instanceCodes);
        params.put("quality", quality);
        params.put("fullQuality", fullQuality);
        params.put("scale", scale);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/screenshot");
    }

    /**
     * 描述:截屏模板配置
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getScreenshotConfig() {
        // Empty-string body to the screenshot config path.
        return httpFetcher.postJsonObservable("", "/client-api/merchant/screenshot-configs");
    }

    /**
     * 描述: 获取截屏结果
     * @param list 任务ids
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getScreenshotInfo(List<String> list) {
        // Task ids returned by earlier screenshot requests go under taskIds.
        Map<String, Object> params = new HashMap<>();
        params.put("taskIds", list);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/screenshot-result");
    }

    /**
     * 描述：获取截屏token
     */
    public Observable<HttpResult<String>> getScreenshotToken(List<String> codeList) {
        // The code list goes under instanceCodes to the screenshot-token path.
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCodes", codeList);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/screenshot-token");
    }

    /**
     * Returns the last server time set. When none is set, it stores the device clock once and
     * returns that value.
     */
    public long getServiceTime() {
        // The fallback is cached in the field, so later calls return the same moment rather than
        // an advancing clock. For example, a first call at 1000 ms still returns 1000 at 5000 ms
        // until setServiceTime changes it.
        if (serviceTime <= 0) {
            serviceTime = System.currentTimeMillis();
        }
        return serviceTime;
    }

    /**
     * 描述:获取sessionId
     * @return java.lang.String
     */
    public String getSessionId() {
        // Returns "" instead of null when no token is held.
        return accessTokenBean != null ? accessTokenBean.getSessionId() : "";
    }

    /**
     * Returns the preferences fetcher taken from SpFetcherImpl.instance() at construction.
     */
    public SpFetcher getSpFetcher() {
        return spFetcher;
    }

    /**
     * 描述:上传文件模式获取
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getUploadMode() {
        // Empty-string body to the file-upload-mode path.
        return httpFetcher.postJsonObservable("", "/client-api/system/file-upload-mode");
    }

    /**
     * 描述:39 获取上传状态
     * @param url
     * @param uploadId
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> getUploadStatus(String url, String uploadId) {
        // Maps the generic-looking name onto httpFetcher's 39-specific upload status call.
        return httpFetcher.get39UploadStatus(url, uploadId);
    }

    /**
     * 描述:获取userId
     * @return java.lang.String
     */
    public String getUserId() {
        // Same null fallback to "" as getSessionId.
        return accessTokenBean != null ? accessTokenBean.getUserId() : "";
    }

    /**
     * 描述:获取用户信息
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> getUserInfo() {
        // Delegates to findUserInfo. The person info GET above is a separate call.
        return httpFetcher.findUserInfo();
    }

    /**
     * 描述:授权
     * @param instanceCode
     * @param grantControl
     * @param expireSecond
     * @param userPhone
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> grantAuth(String instanceCode, String grantControl, int expireSecond, String userPhone) {
        // Same keys as getAuthCode plus phone, but posted to the grant-by-account path.
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCode", instanceCode);
        params.put("grantControl", grantControl);
        params.put("time", expireSecond);
        params.put("phone", userPhone);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/instance-authorize-by-account");
    }

    /**
     * Reports the token's union flag only when both the session id and the user id are non-empty.
     * A bean missing either one yields false, whatever its flag says.
     */
    public boolean isUnionLogin() {
        if (accessTokenBean != null && !TextUtils.isEmpty(accessTokenBean.getSessionId()) && !TextUtils.isEmpty(accessTokenBean.getUserId())) {
            return accessTokenBean.isUnionLogin();
        }
        return false;
    }

    /**
     * 描述：发送验证码（登录）
     */
    public Observable<HttpResult<String>> loginSendSMS(String merchantId, String clientId, String phone) {
        // All three values go into the body as given; no check is made that the phone is
        // non-empty.
        Map<String, Object> params = new HashMap<>();
        params.put("merchantId", merchantId);
        params.put("phone", phone);
        params.put("clientId", clientId);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/user/login-verify-code");
    }

    /**
     * 描述:发送验证码（登出）
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> logoutSendSMS() {
        // No arguments. It simply delegates to httpFetcher.
        return httpFetcher.logoutSendSMS();
    }

    /**
     * 描述:修改组信息
     * @param groupId 组id
     * @param name 分组名称
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> modifyGroup(long groupId, String name) {
        // Both fields are always added. For example, (3, "Home") gives
        // {"groupName":"Home","groupId":3}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupName", name);
        jsonObject.addProperty("groupId", groupId);

        return httpFetcher.postJsonObservable(jsonObject.toString(), "/client-api/resource/group-update");
    }

    /**
     * 描述:39 移动设备至分组
     * @param groupId 分组id
     * @param padIdList 设备ids
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> move39PadToGroup(String groupId, String padIdList) {
        // Both the group id and the id list are passed on as strings.
        return httpFetcher.move39PadToGroup(groupId, padIdList);
    }

    /**
     * 描述:移动设备到指定组下
     * @param groupId 组id
     * @param idList ids
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> moveGroup(long groupId, ArrayList<String> idList) {
        // The target group goes under newGroupId, and the ids list under instanceCodes.
        Map<String, Object> params = new HashMap<>();
        params.put("newGroupId", groupId);
        params.put("instanceCodes", idList);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/group-move");
    }

    /**
     * 描述:单/多个设备更换
     * @param replaceMode
     * @param machineIds
     * @param systemVersions
     * @param zoneIds
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> normalInstanceReplace(int replaceMode, List<String> machineIds, List<String> systemVersions, List<Long> zoneIds) {
        // instanceCodes and romVersions are always sent.
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCodes", machineIds);
        params.put("romVersions", systemVersions);
        // A non-empty zoneIds list is sent and replaceMode is then left out. A null or empty list
        // sends replaceMode instead, so exactly one of the two keys appears.
        if (zoneIds != null && !zoneIds.isEmpty()) {
            params.put("zoneIds", zoneIds);
        } else {
            params.put("replaceMode", replaceMode);
        }
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/normal-instance-replace");
    }

    /**
     * 描述:支持聚合支付方式
     * @param requestJson
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> payGateWay(String requestJson) {
        // The caller supplies the complete JSON text, and it is forwarded unchanged.
        return httpFetcher.payGateWay(requestJson);
    }

    /**
     * 描述:授权列表
     * @param type
     * @param page
     * @param rows
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> queryAuthorizationList(int type, long page, int rows) {
        // page is a long while rows is an int. Both are serialized as JSON numbers.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("rows", rows);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/instance-authorization-list");
    }

    /**
     * 描述:查询设备授权信息
     * @param instanceCode
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> queryInstanceAuthInfo(String instanceCode) {
        // Posts the instance code to instance-authorization-info.
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCode", instanceCode);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/instance-authorization-info");
    }

    /**
     * 描述:查询上传任务
     * @param logIds
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> queryUploadTask(List<Long> logIds) {
        // The task ids go under taskIdList. For example, [5, 6] gives "taskIdList":[5,6].
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("taskIdList", logIds);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/user/file/query-upload");
    }

    /**
     * 描述:重启设备
     * @param instanceCodes
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> rebootDevice(List<String> instanceCodes) {
        // Posts the code list under instanceCodes to the reboot path.
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCodes", instanceCodes);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/instance-reboot");
    }

    /**
     * 描述：注册
     */
    @Override
    public Observable<HttpResult<String>> register(String merchantId, String clientId, String phone, String password, String verifyCode) {
        // All five fields are added in this order and handed as text to the dedicated register
        // call.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("merchantId", merchantId);
        jsonObject.addProperty("clientId", clientId);
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("verifyCode", verifyCode);
        return httpFetcher.register(jsonObject.toString());
    }

    /**
     * 描述：注册获取验证码
     */
    @Override
    public Observable<HttpResult<String>> registerSendSMS(String merchantId, String phone) {
        // Unlike most methods, this passes a Map of strings rather than JSON text to httpFetcher.
        Map<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId);
        params.put("phone", phone);
        return httpFetcher.registerSendSMS(params);
    }

    /**
     * 描述:续费
     * @param activationCode
     * @param instanceCode
     * @param userPadId
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> renew(String activationCode, String instanceCode, String userPadId) {
        // activationCode and instanceCode are always sent.
        Map<String, Object> params = new HashMap<>();
        params.put("activationCode", activationCode);
        params.put("instanceCode", instanceCode);
        // userPadId is sent as userInstanceId only when it is non-empty.
        if (!TextUtils.isEmpty(userPadId)) {
            params.put("userInstanceId", userPadId);
        }
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/activation-code-renew");
    }

    /**
     * 描述:39 续费更新设备信息
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> renew39PadInfo(String padId, String isReboot, String imei, String androidId, String wifiMac, String serial, String phoneModel) {
        // All seven values pass through as strings, isReboot included.
        return httpFetcher.renew39PadInfo(padId, isReboot, imei, androidId, wifiMac, serial, phoneModel);
    }

    /**
     * 描述:更换设备
     * @param instanceId 实例id
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> replacePad(String instanceId) {
        // The instance id is sent under instanceCode and handed as text to the dedicated
        // replacePad call.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCode", instanceId);
        String json = jsonConverter.toJson(params);
        return httpFetcher.replacePad(json);
    }

    /**
     * 描述:取消注销
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> requestCancleLogout() {
        // No arguments. It simply delegates to httpFetcher.
        return httpFetcher.requestCancleLogout();
    }

    /**
     * 描述:注销
     * @param code 验证码
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> requestLogout(String code) {
        // Only the verification code is sent, under verifyCode, to the delete-account path.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("verifyCode", code);

        return httpFetcher.postJsonObservable(jsonObject.toString(), "/client-api/user/delete-account");
    }

    /**
     * 描述:重置设备
     * @param instanceCodes
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> resetDevice(List<String> instanceCodes) {
        // Same body shape as rebootDevice, sent to the reset path.
        Map<String, Object> params = new HashMap<>();
        params.put("instanceCodes", instanceCodes);
        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/instance-reset");
    }

    /**
     * 描述:重置密码
     * @param phone 手机号
     * @param verifyCode 验证码
     * @param password 密码
     * @param merchantId 商户id
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> resetPassword(String phone, String verifyCode, String password, String merchantId) {
        // Builds merchantId, phone, password and verifyCode, then hands the text to the dedicated
        // resetPassword call.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("merchantId", merchantId);
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("verifyCode", verifyCode);
        return httpFetcher.resetPassword(jsonObject.toString());
    }

    /**
     * 描述:修改个人信息
     * @param personUserInfoRequestBody
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> saveUserInfo(String personUserInfoRequestBody) {
        // The caller's JSON text is posted unchanged as the body.
        return httpFetcher.postJsonObservable(personUserInfoRequestBody, "/client-api/user/person-info-update");
    }

    /**
     * 描述:忘记密码验证码
     * @param merchantId
     * @param phone
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> sendResetSMS(String merchantId, String phone) {
        // Like registerSendSMS, this passes a string Map rather than JSON text.
        Map<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId);
        params.put("phone", phone);
        return httpFetcher.sendResetSMS(params);
    }

    /**
     * 描述:设置时间
     * @param serviceTime 服务器时间
     * @return void
     */
    public void setServiceTime(long serviceTime) {
        // Setting 0 or a negative value makes the next getServiceTime call replace it with the
        // device clock.
        this.serviceTime = serviceTime;
    }

    /**
     * 描述:设置token
     * @param context 上下文
     * @param accessTokenBean token对象
     * @return void
     */
    public void setToken(Context context, AccessTokenBean accessTokenBean) {
        // Clears the old header first, then sets the new one. A null bean sets the header to an
        // empty string instead of removing it.
        NetworkInitor.clearHeaderToken();
        if (accessTokenBean != null) {
            NetworkInitor.setGetHeaderParamsInterceptor("MCI-ACCESS-TOKEN", "Bearer " + accessTokenBean.getAccessToken());
        } else {
            NetworkInitor.setGetHeaderParamsInterceptor("MCI-ACCESS-TOKEN", "");
        }
        // The bean is saved even when null, under the key the constructor reads. A null bean
        // therefore leaves nothing for the next start to restore.
        SPUtils.commitBeanToPreferences(context, "mci_access_token", accessTokenBean);
        // The field and httpFetcher are updated after the header and the save, so all of them hold
        // the same bean once this returns.
        this.accessTokenBean = accessTokenBean;
        httpFetcher.setAccessTokenBean(accessTokenBean);
    }

    /**
     * 描述:分片上传
     * @param fileData
     * @param md5
     * @param fileTrack
     * @param finish
     * @param fileName
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> sliceUpload(String fileData, String md5, String fileTrack, int finish, String fileName) {
        // One call sends one slice. finish is an int flag passed through unchanged, and fileTrack
        // keeps its own key name here.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("fileData", fileData);
        params.put("md5", md5);
        params.put("fileTrack", fileTrack);
        params.put("finish", finish);
        params.put("fileName", fileName);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/user/file/slice-upload");
    }

    /**
     * 描述:39 发送加速上传指令
     * @param url
     * @param padCode
     * @param fileName
     * @param md5
     * @param sha
     * @param autoInstall
     * @param packageName
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> speed39Upload(String url, String padCode, String fileName, String md5, String sha, String autoInstall, String packageName) {
        // All seven values, sha and packageName included, pass through as strings.
        return httpFetcher.speed39Upload(url, padCode, fileName, md5, sha, autoInstall, packageName);
    }

    /**
     * 描述:上传图片
     * @param file
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> upLoadPhoto(File file) {
        // The File is converted to its absolute form before being handed on. A null file throws
        // NullPointerException here.
        return httpFetcher.upLoadPhoto(file.getAbsoluteFile());
    }

    /**
     * 描述:39 修改设备名称
     * @param padName
     * @param padCode
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> update39PadName(String padName, String padCode) {
        // Note the argument order: name first, then code.
        return httpFetcher.update39PadName(padName, padCode);
    }

    /**
     * 描述:修改设备名称
     * @param instanceName 设备名称
     * @param instanceCode 设备code
     */
    @Override
    public Observable<HttpResult<String>> updatePadName(String instanceName, String instanceCode) {
        // Sends instanceCode and instanceName to the rename path.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("instanceCode", instanceCode);
        jsonObject.addProperty("instanceName", instanceName);
        return httpFetcher.postJsonObservable(jsonObject.toString(), "/client-api/resource/user-instance-rename");
    }

    /**
     * 描述:修改用户信息
     * @param avaterUrl 头像
     * @param nickName 昵称
     * @param email 邮箱
     */
    public Observable<HttpResult<String>> updateUser(String avaterUrl, String nickName, String email) {
        // Each field is added only when non-empty, so a blank value leaves the stored one unsent.
        // The avaterUrl argument goes under the key avatarUrl. With all three empty the body is
        // {}.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(avaterUrl)) {
            params.put("avatarUrl", avaterUrl);
        }

        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }

        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }

        String json = new Gson().toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/user/update");
    }

    /**
     * 描述:39 脚本上传回调
     * @param url
     * @param padCode 设备id
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> upload39ScriptCount(String url, String padCode) {
        // Passes the url and pad code through unchanged.
        return httpFetcher.upload39ScriptCount(url, padCode);
    }

    /**
     * 描述:版本上传至服务器
     * @param padCode
     * @param fileName
     * @param fileTrack
     * @param autoInstall
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> uploadPad(String padCode, String fileName, String fileTrack, int autoInstall) {
        // The single padCode is wrapped into padCodeList. Here the track is sent under fileTrack,
        // whereas bosUpload uses bosFilePath.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        List<String> padCodeList = new ArrayList<>();
        padCodeList.add(padCode);
        params.put("padCodeList", padCodeList);
        params.put("fileName", fileName);
        params.put("fileTrack", fileTrack);
        params.put("autoInstall", autoInstall);
        params.put("fileName", fileName);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/user/file/upload-to-pad");
    }

    /**
     * 描述:激活码日志列表
     * @param pageNum 当前页
     * @param pageSize 显示条数
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> user39ActivationCodeLog(int pageNum, int pageSize) {
        // Page number and size pass through as ints.
        return httpFetcher.user39ActivationCodeLog(pageNum, pageSize);
    }

    /**
     * 描述:查询用户兑换明细
     * @param pageNo
     * @param pageSize
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    @Override
    public Observable<HttpResult<String>> userActivationCodeLog(int pageNo, int pageSize) {
        // The arguments are renamed to page and rows in the body. For example, (2, 10) gives page
        // 2 and rows 10.
        Gson jsonConverter = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("rows", pageSize);
        String json = jsonConverter.toJson(params);
        return httpFetcher.postJsonObservable(json, "/client-api/resource/activation-record-page");
    }

    /**
     * 描述:分页获取指定分组的39设备列表
     * @param page
     * @param rows
     * @param groupId
     * @param padProperty
     * @return io.reactivex.Observable<com.baidu.bcpoem.libnetwork.response.HttpResult<java.lang.String>>
     */
    public Observable<HttpResult<String>> get39DeviceList(int page, int rows, long groupId, int padProperty) {
        // Full form of get39DeviceList. All four values, groupId and padProperty included, go to
        // httpFetcher unchanged.
        return httpFetcher.get39DeviceList(page, rows, groupId, padProperty);
    }
}
