/*
 * Builds and sends the app's HTTP calls; each method returns the Observable that execute() yields
 * for one endpoint. There are two request families. Client-api calls go through
 * postJsonRetroBuilder or getRetroBuilder, which add an MCI-ACCESS-TOKEN bearer header. Methods
 * with 39 in their name go through post39JsonRetroBuilder or get39JsonRetroBuilder, which target
 * AppBuildConfig.sjHost and send sessionId, userId and accessToken as form or query parameters.
 * All four builders read the accessTokenBean field at build time, so setAccessTokenBean must run
 * before any call that needs credentials; until then, requests go out without them. A few calls
 * override the host or build their request directly.
 */
package com.baidu.bcpoem.basic.data.http;

import android.text.TextUtils;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.bean.AccessTokenBean;
import com.baidu.bcpoem.basic.global.GlobalDataHolder;
import com.baidu.bcpoem.libnetwork.NetworkManager;
import com.baidu.bcpoem.libnetwork.okhttp.upload.normal.UploadInfo;
import com.baidu.bcpoem.libnetwork.request.GetRequest;
import com.baidu.bcpoem.libnetwork.request.PostKeyValueRequest;
import com.baidu.bcpoem.libnetwork.request.PostStringRequest;
import com.baidu.bcpoem.libnetwork.response.HttpResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpFetcher {
    /**
     * Null until setAccessTokenBean is called. Each builder method reads it anew, so a new token
     * applies only to requests built afterwards.
     */
    private AccessTokenBean accessTokenBean;

    /**
     * Sends an empty string body, so the account is identified only by the token header.
     */
    public Observable<HttpResult<String>> accountLogout() {
        return postJsonRetroBuilder()
                .url("/client-api/user/account-logout")
                .stringBody("")
                .execute();
    }

    /**
     * The JSON body arrives ready-made from the caller; this method adds no fields.
     */
    public Observable<HttpResult<String>> activatePhone(String jsonBody) {
        return postJsonRetroBuilder()
                .url("/client-api/resource/activation-code-bind")
                .stringBody(jsonBody)
                .execute();
    }

    public Observable<HttpResult<String>> add39Group(String padGroupName) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/addGroup")
                .param("groupName", padGroupName)
                .execute();
    }

    public Observable<HttpResult<String>> batch39OpRebootPad(String padIds) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/padReboot")
                .param("padIds", padIds)
                .execute();
    }

    /**
     * The modeName argument travels under the key modelName.
     */
    public Observable<HttpResult<String>> batch39OpRenewPadInfo(String padIds, String infoCodes, String reboot, String brandName, String modeName, String manufacturerName) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/renewPadInfo")
                .param("padIds", padIds)
                .param("infoCodes", infoCodes)
                .param("reboot", reboot)
                .param("brandName", brandName)
                .param("modelName", modeName)
                .param("manufacturerName", manufacturerName)
                .execute();
    }

    /**
     * Like the reboot call, padIds is passed through unchanged, so producing any list format is up
     * to the caller.
     */
    public Observable<HttpResult<String>> batch39OpResetPad(String padIds) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/padReset")
                .param("padIds", padIds)
                .execute();
    }

    /**
     * The path comes from the caller and resolves against sjHost; taskId is sent under the key
     * padCode.
     */
    public Observable<HttpResult<String>> cancle39UpLoad(String upLoadUrl, String taskId) {
        return post39JsonRetroBuilder()
                .url(upLoadUrl)
                .param("padCode", taskId)
                .execute();
    }

    public Observable<HttpResult<String>> change39Group(String groupId, String newName) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/updateGroupName")
                .param("groupId", groupId)
                .param("groupName", newName)
                .execute();
    }

    /**
     * Built straight from NetworkManager, so there is no sjHost base URL and no token. The
     * caller-supplied sessionId and userId are the only credentials, with the int userId
     * stringified (42 is sent as "42").
     */
    public Observable<HttpResult<String>> changePassword(String sessionId, int userId, String oldPasswordDES,
                                                         String newPasswordDES, String confirmPasswordDES) {
        return NetworkManager
                .getInstance()
                .postKeyValue()
                .url("/client-api/user/reset-password")
                .param("sessionId", sessionId)
                .param("userId", String.valueOf(userId))
                .param("oldPassword", oldPasswordDES)
                .param("newPassword", newPasswordDES)
                .param("conPassword", confirmPasswordDES)
                .execute();
    }

    /**
     * The int pad id is stringified, e.g. 7 becomes "7".
     */
    public Observable<HttpResult<String>> check39DepthRestart(int userPadId) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/checkDepthRestart")
                .param("padId", String.valueOf(userPadId))
                .execute();
    }

    /**
     * Login also goes through the token builder; with no token held, the request simply carries no
     * header.
     */
    public Observable<HttpResult<String>> checkLogin(String jsonBody) {
        return postJsonRetroBuilder()
                .url("/client-api/user/account-login")
                .stringBody(jsonBody)
                .execute();
    }

    public Observable<HttpResult<String>> checkVersion(String jsonBody) {
        // A non-empty AppBuildConfig.checkVersionUrl replaces the default path; null or empty
        // falls back to /client-api/version/check.
        return postJsonObservable(jsonBody, TextUtils.isEmpty(AppBuildConfig.checkVersionUrl) ? "/client-api/version/check" : AppBuildConfig.checkVersionUrl);
    }


    /**
     * The only call that uses get39JsonRetroBuilder, so its credentials travel in the query string
     * rather than in a form body.
     */
    public Observable<HttpResult<String>> cloud39FuncPermSwitch() {
        return get39JsonRetroBuilder()
                .url("/hsz/config/get/cloudFuncPermSwitch")
                .execute();
    }

    /**
     * The client-api counterpart of the call above, authenticated by header instead of by query
     * credentials.
     */
    public Observable<HttpResult<String>> cloudFuncPermSwitch() {
        return getRetroBuilder()
                .url("/client-api/system/phone-permission-config")
                .execute();
    }

    public Observable<HttpResult<String>> delOrders(String jsonBody) {
        return postJsonRetroBuilder()
                .url("/client-api/order/delete-record")
                .stringBody(jsonBody)
                .execute();
    }

    public Observable<HttpResult<String>> delete39Group(String padGroupId) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/delGroup")
                .param("groupId", padGroupId)
                .execute();
    }

    /**
     * padGrade is translated to numeric codes by get39padGrade, and excludeGrantPad is sent under
     * the key showGrantPad.
     */
    public Observable<HttpResult<String>> find39AllSimplePadList(String padTypes, String padGrade, String excludeGrantPad, String free) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/findAllSimplePadList")
                .param("padTypes", "ANDROID")
                .param("showGrantPad", excludeGrantPad)
                .param("padGrade", get39padGrade(padGrade))
                .param("free", free)
                .execute();
    }

    public Observable<HttpResult<String>> find39PadStatisticInfo(String padGroupId) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/findPadStatisticInfo")
                .param("groupId", padGroupId)
                .param("statisticParam", "newBuy")
                .execute();
    }

    /**
     * The key here is the singular padType, while find39AllSimplePadList sends padTypes.
     */
    public Observable<HttpResult<String>> find39SimplePadList(String padTypes, String free) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/findSimplePadList")
                .param("padType", "ANDROID")
                .param("free", free)
                .execute();
    }

    public Observable<HttpResult<String>> findUserInfo() {
        return getRetroBuilder()
                .url("/client-api/user/v2/login-user")
                .execute();
    }

    /**
     * Goes to the statistics host instead of the API host, identified by merchant and app id
     * rather than by a user token.
     */
    public Observable<HttpResult<String>> gatherCollect(String base64Info) {
        return NetworkManager
                .getInstance()
                .postKeyValue()
                .baseUrl(AppBuildConfig.statisticsHost + "/")
                .url("/bd-collector/core/app/collect.html")
                .param("merchantId", AppBuildConfig.merchantId)
                .param("appId", GlobalDataHolder.statAppId)
                .param("body", base64Info)
                .execute();
    }

    /**
     * Same collector endpoint as gatherCollect, but sent with postFile so the UploadInfo
     * attachment travels with the fields; observeOnMain(false) is set only on this call.
     */
    public Observable<HttpResult<String>> generalDomesticDataCollect(String info, UploadInfo uploadInfo) {
        return NetworkManager.getInstance()
                .postFile()
                .baseUrl(AppBuildConfig.statisticsHost + "/")
                .url("/bd-collector/core/app/collect.html")
                .param("merchantId", AppBuildConfig.merchantId)
                .param("appId", GlobalDataHolder.statAppId)
                .param("body", info)
                .uploadInfo(uploadInfo)
                .observeOnMain(false)
                .execute();
    }

    /**
     * Sends only the credential params, since no other fields are added.
     */
    public Observable<HttpResult<String>> get39ControlCodeList() {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/findControlCode")
                .execute();
    }

    /**
     * Although this is a 39 call, its path sits under /fingerauth rather than /hsz.
     */
    public Observable<HttpResult<String>> get39DeviceInfo(String code) {
        return post39JsonRetroBuilder()
                .url("/fingerauth/pad/getPhoneInfo.html")
                .param("padId", code)
                .execute();
    }

    /**
     * Numbers are stringified, e.g. groupId 0L becomes "0"; supportNewBuyProperty is always sent
     * as true.
     */
    public Observable<HttpResult<String>> get39DeviceList(int pageNo, int pageSize, long groupId, int padProperty) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/allPadList")
                .param("pageNo", String.valueOf(pageNo))
                .param("pageSize", String.valueOf(pageSize))
                .param("groupId", String.valueOf(groupId))
                .param("padProperty", String.valueOf(padProperty))
                .param("supportNewBuyProperty", "true")
                .execute();
    }

    public Observable<HttpResult<String>> get39GroupList(String padTypes, String padGradeId, String excludeGrantPad, String free) {
        // Null becomes empty here, and get39padGrade also maps empty to empty, so a missing grade
        // is sent as an empty padGrade value.
        padGradeId = TextUtils.isEmpty(padGradeId) ? "" : padGradeId;
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/findGroupList")
                .param("excludeGrantPad", excludeGrantPad)
                .param("padType", "ANDROID")
                .param("padGrade", get39padGrade(padGradeId))
                .param("free", free)
                .execute();
    }

    /**
     * Credentials are attached only when both sessionId and userId are non-empty, and accessToken
     * is then added even if it is empty. The builder has no path yet, so callers set url before
     * execute.
     */
    public GetRequest.Builder get39JsonRetroBuilder() {
        GetRequest.Builder callBuilder;
        if (accessTokenBean == null || TextUtils.isEmpty(accessTokenBean.getSessionId()) ||
                TextUtils.isEmpty(accessTokenBean.getUserId())) {
            callBuilder = NetworkManager.getInstance().get().baseUrl(AppBuildConfig.sjHost);
        } else {
            callBuilder = NetworkManager.getInstance()
                    .get()
                    .baseUrl(AppBuildConfig.sjHost)
                    .query("sessionId", accessTokenBean.getSessionId())
                    .query("userId", accessTokenBean.getUserId())
                    .query("accessToken", accessTokenBean.getAccessToken());
        }
        return callBuilder;
    }

    public Observable<HttpResult<String>> get39MobileModelList() {
        return post39JsonRetroBuilder()
                .url("/fingerauth/mobileModel/list.html")
                .execute();
    }

    /**
     * free is always true here, unlike the other grade and group calls, which take it from the
     * caller.
     */
    public Observable<HttpResult<String>> get39PadGradeCount(String padTypes) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/padGradeCount")
                .param("padType", "ANDROID")
                .param("free", "true")
                .execute();
    }

    /**
     * groupIds and padGradeIds go out under the singular keys groupId and padGrade, with grades
     * translated by get39padGrade. Paging goes out as pageNum, while get39DeviceList uses pageNo.
     */
    public Observable<HttpResult<String>> get39PadListByGroup(String groupIds, String padTypes, String padGradeIds, int pageNo, int pageSize, String excludeGrantPad, String free) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/getGroupDetail")
                .param("groupId", groupIds)
                .param("padGrade", get39padGrade(padGradeIds))
                .param("excludeGrantPad", excludeGrantPad)
                .param("pageNum", String.valueOf(pageNo))
                .param("pageSize", String.valueOf(pageSize))
                .param("padType", "ANDROID")
                .param("free", free)
                .execute();
    }

    /**
     * padId goes under the key userPadId.
     */
    public Observable<HttpResult<String>> get39PadMountStatus(String padId) {
        return post39JsonRetroBuilder()
                .url("/fingerauth/pad/padMountStatus.html")
                .param("userPadId", padId)
                .execute();
    }

    public Observable<HttpResult<String>> get39PadUpdateInfo(String padId) {
        // Derives a separate client from a clone of the default one, with a 150 ms connect timeout
        // so a host that cannot be reached fails almost at once. Reads and writes still get 10
        // seconds.
        OkHttpClient okHttpClient = NetworkManager.getInstance()
                .cloneDefaultClient().newBuilder()
                .connectTimeout(150, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        return post39JsonRetroBuilder()
                .okClient(okHttpClient)
                .url("/fingerauth/pad/getPadInfoByUserPadId.html")
                .param("userPadId", padId)
                .execute();
    }

    /**
     * rotate and quality are sent as decimal strings, and padId goes under padCodes.
     */
    public Observable<HttpResult<String>> get39Screenshot(String padId, int rotate, int quality) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/app/screenshot")
                .param("padCodes", padId)
                .param("rotate", String.valueOf(rotate))
                .param("quality", String.valueOf(quality))
                .execute();
    }

    /**
     * Always fetches page 1; the caller controls only the page size.
     */
    public Observable<HttpResult<String>> get39UploadList(String padId, String pageSize) {
        return post39JsonRetroBuilder()
                .url("/hsz/resource/post/uploadList")
                .param("padIds", padId)
                .param("pageNo", "1")
                .param("pageSize", pageSize)
                .execute();
    }

    /**
     * Takes a caller-supplied path like cancle39UpLoad, but the id goes under uploadId.
     */
    public Observable<HttpResult<String>> get39UploadStatus(String upLoadUrl, String taskId) {
        return post39JsonRetroBuilder()
                .url(upLoadUrl)
                .param("uploadId", taskId)
                .execute();
    }

    /**
     * Order matters: GVIP and KVIP are replaced before VIP, otherwise GVIP would turn into G1.
     * Example: "VIP,GVIP" becomes "VIP,5", then "1,5". Null or empty gives an empty string.
     */
    public String get39padGrade(String padGradeId) {
        return TextUtils.isEmpty(padGradeId) ? "" : padGradeId
                .replace("GVIP", "5")
                .replace("KVIP", "6")
                .replace("VIP", "1");
    }


    public Observable<HttpResult<String>> getGroupList(String jsonBody) {
        return postJsonRetroBuilder()
                .url("/client-api/resource/group-list")
                .stringBody(jsonBody)
                .execute();
    }

    /**
     * Empty body, so only the token header distinguishes callers.
     */
    public Observable<HttpResult<String>> getPadGradeCount() {
        return postJsonRetroBuilder()
                .url("/client-api/resource/instance-grade-to-count")
                .stringBody("")
                .execute();
    }

    public Observable<HttpResult<String>> getPadList(String jsonBody) {
        return postJsonRetroBuilder()
                .url("/client-api/resource/instance-list")
                .stringBody(jsonBody)
                .execute();
    }

    /**
     * Unlike the 39 builders, this keys on the access token alone and sends it as a Bearer header,
     * leaving the session and user ids out.
     */
    public GetRequest.Builder getRetroBuilder() {
        GetRequest.Builder postBuilder;
        if (accessTokenBean == null || TextUtils.isEmpty(accessTokenBean.getAccessToken())) {
            postBuilder = NetworkManager.getInstance().get();
        } else {
            postBuilder = NetworkManager.getInstance()
                    .get()
                    .header("MCI-ACCESS-TOKEN", "Bearer " + accessTokenBean.getAccessToken());
        }
        return postBuilder;
    }

    /**
     * A string-body POST that carries its parameters in the query string and sets no body itself.
     */
    public Observable<HttpResult<String>> loginSendSMS(Map<String, String> paramMap) {
        return postJsonRetroBuilder()
                .url("/client-api/user/login-verify-code")
                .queryMap(paramMap)
                .execute();
    }

    public Observable<HttpResult<String>> logoutSendSMS() {
        return postJsonRetroBuilder()
                .url("/client-api/user/get-delete-account-verify-code")
                .stringBody("")
                .execute();
    }

    /**
     * padIds is sent under the key userPadIds.
     */
    public Observable<HttpResult<String>> move39PadToGroup(String groupId,
                                                           String padIds) {
        return post39JsonRetroBuilder()
                .url("/hsz/pad/post/addPad2Group")
                .param("groupId", groupId)
                .param("userPadIds", padIds)
                .execute();
    }


    /**
     * Sends the same header as other client-api calls, but baseUrl switches the host to
     * AppBuildConfig.payHost.
     */
    public Observable<HttpResult<String>> payGateWay(String jsonBody) {
        return postJsonRetroBuilder()
                .baseUrl(AppBuildConfig.payHost)
                .url("/client-api/order/pay/gateway")
                .stringBody(jsonBody)
                .execute();
    }

    /**
     * Same credential rule as get39JsonRetroBuilder, but the three values go in the form body
     * instead of the query string, alongside whatever params the caller adds.
     */
    public PostKeyValueRequest.Builder post39JsonRetroBuilder() {
        PostKeyValueRequest.Builder postBuilder;
        if (accessTokenBean == null || TextUtils.isEmpty(accessTokenBean.getSessionId())
                || TextUtils.isEmpty(accessTokenBean.getUserId())) {
            postBuilder = NetworkManager.getInstance().postKeyValue().baseUrl(AppBuildConfig.sjHost);
        } else {
            postBuilder = NetworkManager
                    .getInstance()
                    .postKeyValue()
                    .baseUrl(AppBuildConfig.sjHost)
                    .param("sessionId", accessTokenBean.getSessionId())
                    .param("userId", accessTokenBean.getUserId())
                    .param("accessToken", accessTokenBean.getAccessToken());
        }
        return postBuilder;
    }

    /**
     * A generic path-plus-body POST, used by checkVersion so the path can be chosen at run time.
     */
    public Observable<HttpResult<String>> postJsonObservable(String jsonBody, String url) {
        return postJsonRetroBuilder()
                .url(url)
                .stringBody(jsonBody)
                .execute();
    }

    /**
     * Sets neither path nor body; callers add url and stringBody or query parameters before
     * execute.
     */
    public PostStringRequest.Builder postJsonRetroBuilder() {
        PostStringRequest.Builder postBuilder;
        if (accessTokenBean == null || TextUtils.isEmpty(accessTokenBean.getAccessToken())) {
            postBuilder = NetworkManager.getInstance().postString();
        } else {
            postBuilder = NetworkManager.getInstance()
                    .postString()
                    .header("MCI-ACCESS-TOKEN", "Bearer " + accessTokenBean.getAccessToken());
        }
        return postBuilder;
    }

    public Observable<HttpResult<String>> register(String jsonBody) {
        return postJsonRetroBuilder()
                .url("/client-api/user/register-account")
                .stringBody(jsonBody)
                .execute();
    }


    /**
     * A GET with a form content-type header; the values themselves travel in the query string.
     */
    public Observable<HttpResult<String>> registerSendSMS(Map<String, String> paramMap) {
        return getRetroBuilder()
                .header("Content-Type", "application/x-www-form-urlencoded")
                .url("/client-api/user/register-verify-code")
                .queryMap(paramMap)
                .execute();
    }

    /**
     * Keys differ from argument names: reboot goes as isReboot, wlanMac as wifiMac and model as
     * phoneModel.
     */
    public Observable<HttpResult<String>> renew39PadInfo(String padid, String reboot, String imei, String androidId, String wlanMac, String serial, String model) {
        return post39JsonRetroBuilder()
                .url("/fingerauth/pad/renewPadInfo.html")
                .param("padId", padid)
                .param("isReboot", reboot)
                .param("imei", imei)
                .param("androidId", androidId)
                .param("wifiMac", wlanMac)
                .param("serial", serial)
                .param("phoneModel", model)
                .execute();
    }

    public Observable<HttpResult<String>> replacePad(String jsonBody) {
        return postJsonRetroBuilder()
                .url("/client-api/resource/instance-replace")
                .stringBody(jsonBody)
                .execute();
    }

    /**
     * Empty body like accountLogout, so the header alone identifies the account.
     */
    public Observable<HttpResult<String>> requestCancleLogout() {
        return postJsonRetroBuilder()
                .url("/client-api/user/cancel-delete-account")
                .stringBody("")
                .execute();
    }

    /**
     * Differs from changePassword: it sends a JSON body with the header token instead of key-value
     * params with an explicit sessionId.
     */
    public Observable<HttpResult<String>> resetPassword(String jsonBody) {
        return postJsonRetroBuilder()
                .url("/client-api/user/reset-passwd")
                .stringBody(jsonBody)
                .execute();
    }


    /**
     * Same shape as registerSendSMS; only the path differs.
     */
    public Observable<HttpResult<String>> sendResetSMS(Map<String, String> paramMap) {
        return getRetroBuilder()
                .header("Content-Type", "application/x-www-form-urlencoded")
                .url("/client-api/user/reset-password/verify-code")
                .queryMap(paramMap)
                .execute();
    }

    /**
     * Passing null drops credentials from every request built afterwards; requests already built
     * keep what they had.
     */
    public void setAccessTokenBean(AccessTokenBean accessTokenBean) {
        this.accessTokenBean = accessTokenBean;
    }

    /**
     * Keys differ from argument names: fileMd5 goes as md5, fileSha as sha, createNotAutoRun as
     * autoInstall and fileSuffix as packageName.
     */
    public Observable<HttpResult<String>> speed39Upload(String upLoadUrl, String padCode, String fileName, String fileMd5, String fileSha, String createNotAutoRun, String fileSuffix) {
        return post39JsonRetroBuilder()
                .url(upLoadUrl)
                .param("padCode", padCode)
                .param("fileName", fileName)
                .param("md5", fileMd5)
                .param("sha", fileSha)
                .param("autoInstall", createNotAutoRun)
                .param("packageName", fileSuffix)
                .execute();
    }

    /**
     * thirdType travels in the query string, while paramMap joins the credentials in the form
     * body.
     */
    public Observable<HttpResult<String>> thirdCheck39Login(String thirdType, Map<String, String> paramMap) {
        return post39JsonRetroBuilder()
                .url("/hsz/oauth/post/checkLogin")
                .query("thirdType", thirdType)
                .paramMap(paramMap)
                .execute();
    }

    /**
     * Uses getRetroBuilder, so a token header is added if one is held, although all the login data
     * goes in the query.
     */
    public Observable<HttpResult<String>> thirdPartLoginAuth(String clientId, String merchantId,
                                                             String authCode, String deviceName,
                                                             String deviceIdentification) {
        return getRetroBuilder()
                .url("/client-api/user/third-party-login")
                .query("clientId", clientId)
                .query("merchantId", merchantId)
                .query("code", authCode)
                .query("deviceName", deviceName)
                .query("deviceIdentification", deviceIdentification)
                .execute();
    }

    public Observable<HttpResult<String>> upLoadPhoto(File filePath) {
        // The same path is given to UploadInfo and to the request builder, and the file is named
        // by its absolute path under the form field "file".
        UploadInfo uploadInfo = (new UploadInfo.Builder())
                .uploadUrl("/client-api/user/upload-img-new")
                .file(filePath.getAbsolutePath())
                .inputName("file")
                .build();
        // Builds the header itself rather than through getRetroBuilder, so accessTokenBean must be
        // set first; if it is null, this statement throws NullPointerException.
        return NetworkManager
                .getInstance()
                .postFile()
                .header("MCI-ACCESS-TOKEN", "Bearer " + accessTokenBean.getAccessToken())
                .url("/client-api/user/upload-img-new")
                .uploadInfo(uploadInfo)
                .execute();
    }

    /**
     * padId is sent under the key padCode.
     */
    public Observable<HttpResult<String>> update39PadName(String padName, String padId) {
        return post39JsonRetroBuilder()
                .url("/fingerauth/pad/upPadName.html")
                .param("padName", padName)
                .param("padCode", padId)
                .execute();
    }

    /**
     * Same request shape as cancle39UpLoad: a caller-supplied path plus taskId under padCode.
     */
    public Observable<HttpResult<String>> upload39ScriptCount(String upLoadUrl, String taskId) {
        return post39JsonRetroBuilder()
                .url(upLoadUrl)
                .param("padCode", taskId)
                .execute();
    }

    /**
     * Paging goes out as pageNum, matching get39PadListByGroup.
     */
    public Observable<HttpResult<String>> user39ActivationCodeLog(int pageNo, int pageSize) {
        return post39JsonRetroBuilder()
                .url("/hsz/assets/post/userActivationCodeLog")
                .param("pageNum", String.valueOf(pageNo))
                .param("pageSize", String.valueOf(pageSize))
                .execute();
    }
}
