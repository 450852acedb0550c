/*
 * Builds AES-encrypted statistics payloads and sends them to collection endpoints through
 * DataManager, covering ANR log uploads, network-delay records, app errors, crash info and
 * feature-usage stats. Each public entry point fills a data map, wraps it in a LogBody through a
 * body builder, serializes it with fastjson and encrypts it with the key from getEncryptCode. ANR
 * uploads share the preference set "anr_recent_unreported_log_files" with the rest of the app:
 * success deletes the log file and drops its path, and failure adds the path. A failed
 * network-delay report is encrypted again and written to a local file on a pool thread. Fields
 * gated by privacy consent stay "UNKNOWN" (or an empty cuid) until the user agrees.
 */
package com.baidu.bcpoem.basic.helper.statistics;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.utils.AesUtils;
import com.baidu.bcpoem.base.utils.LocationUtils;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.PhoneMessageUtil;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.global.GlobalDataHolder;
import com.baidu.bcpoem.basic.global.HttpConfig;
import com.baidu.bcpoem.basic.helper.SettingUtil;
import com.baidu.bcpoem.basic.listener.StatisticsCallBack;
import com.baidu.bcpoem.basic.report.LogBody;
import com.baidu.bcpoem.basic.report.LogNetDelayBean;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.aesc.Md5Util;
import com.baidu.bcpoem.libcommon.commonutil.FileUtils;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libnetwork.okhttp.upload.UploadFile;
import com.baidu.bcpoem.libnetwork.okhttp.upload.normal.UploadInfo;
import com.baidu.bcpoem.libcommon.uiutil.PermissionUtil;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;

import rd.BuilderMarker;
import com.baidu.bcpoem.basic.DateUtil;

public class StatisticsHelper {
    private static final String TAG = "StatisticsHelper";

    /**
     * Sends the encrypted body with the file described by uploadInfo. A response whose "code" is 0
     * counts as success. A non-zero code, an unparsable or null response, a missing code, or a
     * stream error all count as failure. A missing code gives a null Integer, whose unboxing
     * throws and is caught by the generic catch.
     */
    public static void statisticsFileInfo(String bodyJson, final UploadInfo uploadInfo) {
        DataManager.instance()
                .generalDomesticDataCollect(bodyJson, uploadInfo)
                .subscribe(
                        result -> {
                            try {
                                String responseStr = result.getResponse();
                                Rlog.d(TAG, "response is: " + responseStr);
                                JSONObject jsonObject = JSON.parseObject(responseStr);
                                // Example: {"code":0} leads to deleting the log file, while
                                // {"code":500} or {"msg":"x"} records its path as unreported.
                                if (jsonObject.getInteger("code") == 0) {
                                    // 成功
                                    onReportFileSuccess(uploadInfo);
                                } else {
                                    onReportFileFailed(uploadInfo);
                                }
                            } catch (JSONException e) {
                                onReportFileFailed(uploadInfo);
                            } catch (Exception e) {
                                onReportFileFailed(uploadInfo);
                            }
                        },
                        throwable -> {
                            Rlog.e(TAG, "throwable is: " + throwable.getMessage());
                            onReportFileFailed(uploadInfo);
                        },
                        () -> {
                            Rlog.e(TAG, "onCompleted");
                        }
                );
    }

    public static void statisticsAnrError(String logFilePath, String errorInfo) {
        // The same log path is used twice: its header supplies the creation time, and the file
        // itself is uploaded.
        statisticsFileInfo(getANRBodyJson("ANR_ERROR", logFilePath, getAnrErrorData(errorInfo)), getUploadInfo(logFilePath));
    }

    /**
     * Differs from getBodyJson in several ways: it sets ctyp "2" and styp "7", fills src instead
     * of merchantId, leaves vcd unset and falls back to "UNKNOWN" rather than an empty cuid. It
     * returns ciphertext, not plain JSON.
     */
    private static String getANRBodyJson(String btyp, String logFilePath, Map<String, Object> mLogData) {
        LogBody logBody = new LogBody();
        logBody.setBtyp(btyp);
        logBody.setCtyp("2");
        logBody.setStyp("7");
        logBody.setAppId(GlobalDataHolder.statAppId);
        String cuid = "UNKNOWN";
        if (SingletonHolder.agreePrivacy) {
            cuid = HttpConfig.getInstance().cuid;
        }
        logBody.setCuid(cuid);
        logBody.setVer(AppBuildConfig.versionName);
        logBody.setSrc(AppBuildConfig.merchantId);
        // A uid is added only for a logged-in user. A stored value that is missing reads as the
        // default 0L and is sent as "0".
        if (!DataManager.instance().getSpFetcher().isUserNotLogin()) {
            logBody.setUid(String.valueOf(CCSPUtil.get(SingletonHolder.application, "userId", 0L)));
        }

        // 创建时间
        String[] logContents = BuilderMarker.readLogHeader(logFilePath);
        // The creation time defaults to the moment of sending. It is replaced by the second header
        // entry, parsed as yyyy-MM-dd HH:mm:ss, so the server sees when the log was written rather
        // than when it was uploaded.
        long ct = System.currentTimeMillis();
        // Reading index 1 assumes the header array has at least two entries whenever it is
        // non-null.
        if (logContents != null && !TextUtils.isEmpty(logContents[1])) {
            ct = DateUtil.parseTimeMillis(logContents[1], "yyyy-MM-dd HH:mm:ss");
        }

        logBody.setCt(ct);
        logBody.setData(mLogData);

        String encryptStr = AesUtils.encrypt(JSON.toJSONString(logBody), getEncryptCode());
        return encryptStr;
    }

    /**
     * The ANR payload carries the error text under "einf" plus the current screenshot sample-size
     * setting.
     */
    private static Map<String, Object> getAnrErrorData(String error) {
        Map<String, Object> mLogData = new HashMap<>();
        mLogData.put("einf", error);
        mLogData.put("scrhotProSampSiz", SettingUtil.getReadScreenshotSampleSize());
        return mLogData;
    }

    /**
     * Only the first file in the upload list is handled, which matches getUploadInfo adding a
     * single file. The file is deleted and then its path is removed from the unreported set.
     */
    private static void onReportFileSuccess(UploadInfo uploadInfo) {
        Rlog.d(TAG, "onReportSuccess");
        if (uploadInfo == null) {
            return;
        }
        List<UploadFile> fileList = uploadInfo.getFileList();
        if (fileList != null && fileList.size() > 0) {
            UploadFile uploadFile = fileList.get(0);
            String filePath = uploadFile.getFilePath();
            // delete report file
            File fileDir = new File(filePath);
            // The result of delete is ignored. If deletion fails, the file stays on disk, but its
            // path is still removed from the set below.
            if (fileDir.exists()) {
                // 删除文件
                fileDir.delete();
            }
            // 从 sp 中删除文件引用
            Set<String> unReportFiles = CCSPUtil.get(SingletonHolder.application, "anr_recent_unreported_log_files");
            // A null or empty set has nothing to remove, so the preference is not rewritten.
            if (unReportFiles != null && unReportFiles.size() > 0) {
                unReportFiles.remove(filePath);
                CCSPUtil.put(SingletonHolder.application, "anr_recent_unreported_log_files", unReportFiles);
            }
        }
    }

    /**
     * Records the first file's path as unreported. A new HashSet is created when none is stored,
     * and repeated failures of the same path collapse into a single entry.
     */
    private static void onReportFileFailed(UploadInfo uploadInfo) {
        Rlog.d(TAG, "onReportFailed");
        if (uploadInfo == null) {
            return;
        }
        List<UploadFile> fileList = uploadInfo.getFileList();
        if (fileList != null && fileList.size() > 0) {
            // 将没有上报成功的 log 文件位置存进 sp
            String filePath = fileList.get(0).getFilePath();
            Set<String> unReportFiles = CCSPUtil.get(SingletonHolder.application, "anr_recent_unreported_log_files");
            if (unReportFiles != null) {
                unReportFiles.add(filePath);
            } else {
                unReportFiles = new HashSet<>();
                unReportFiles.add(filePath);
            }
            CCSPUtil.put(SingletonHolder.application, "anr_recent_unreported_log_files", unReportFiles);
        }
    }

    /**
     * The upload URL is relative, and the file goes in the multipart field named "file".
     */
    private static UploadInfo getUploadInfo(String logFilePath) {
        return new UploadInfo.Builder()
                .file(logFilePath)
                .inputName("file")
                .uploadUrl("/bd-collector/core/app/collect.html")
                .build();
    }

    public static void statisticsAppNetDelayInfo(String netDelayInfo) {
        // The raw netDelayInfo JSON is parsed into the report body and also kept, so it can be
        // written to disk if the report fails.
        statisticsDelayInfo(getNetDelayBodyJson("APP_NET_DELAY", netDelayInfo), netDelayInfo);
    }

    /**
     * Unlike statisticsFileInfo, success needs no follow-up here; only a non-zero code, a parse
     * error or a stream error leads to persisting the record.
     */
    private static void statisticsDelayInfo(String bodyJson, final String netDelayInfo) {
        DataManager.instance()
                .gatherCollect(bodyJson)
                .subscribe(
                result -> {
                    try {
                        String responseStr = result.getResponse();
                        Rlog.d(TAG, "response is: " + responseStr);
                        JSONObject jsonObject = JSON.parseObject(responseStr);
                        // A missing code unboxes null and throws, which lands in the generic catch
                        // and is treated as a failure.
                        if (jsonObject.getInteger("code") != 0) {
                            onReportNetDelayFailed(netDelayInfo);
                        }
                    } catch (JSONException e) {
                        onReportNetDelayFailed(netDelayInfo);
                    } catch (Exception e) {
                        onReportNetDelayFailed(netDelayInfo);
                    }
                },
                throwable -> {
                    Rlog.e(TAG, "throwable is: " + throwable.getMessage());
                    onReportNetDelayFailed(netDelayInfo);
                },
                () -> {
                    Rlog.e(TAG, "onCompleted");
                }
        );
    }

    private static String getNetDelayBodyJson(String btyp, String netDelayInfo) {
        // Gson returns null for a null or empty string, which makes the next getter throw in the
        // caller's thread. Malformed JSON throws from fromJson itself.
        LogNetDelayBean netDelayBean = new Gson().fromJson(netDelayInfo, LogNetDelayBean.class);

        LogBody logBody = new LogBody();
        logBody.setBtyp(btyp);
        logBody.setCtyp("2");
        logBody.setStyp("7");
        logBody.setAppId(GlobalDataHolder.statAppId);
        // Identity, version, time and uid come from the recorded bean, not from current device
        // state, so the report describes the moment the delay was measured.
        logBody.setCuid(netDelayBean.getCuid());
        logBody.setVer(netDelayBean.getVer());
        logBody.setSrc(netDelayBean.getSrc());
        logBody.setCt(netDelayBean.getCt());
        logBody.setUid(netDelayBean.getUid());

        // The measurement fields, imei and mac are copied under their short keys as-is, without
        // the privacy fallback used by the other builders.
        Map<String, Object> dataMap = new HashMap();
        dataMap.put("icd", netDelayBean.getIcd());
        dataMap.put("ls", netDelayBean.getLs());
        dataMap.put("mt", netDelayBean.getMt());
        dataMap.put("at", netDelayBean.getAt());
        dataMap.put("mxt", netDelayBean.getMxt());
        dataMap.put("imei", netDelayBean.getImei());
        dataMap.put("mac", netDelayBean.getMac());
        logBody.setData(dataMap);
        String encryptStr = AesUtils.encrypt(JSON.toJSONString(logBody), getEncryptCode());
        return encryptStr;
    }

    /**
     * Runs on RFThreadPool so encryption and file I/O stay off the caller's thread. Nothing is
     * written without SD-card read/write permission.
     */
    private static void onReportNetDelayFailed(final String netInfo) {
        RFThreadPool.runInPool(() -> {
            if (!PermissionUtil.canReadWriteSDCard(SingletonHolder.application)) {
                return;
            }
            Rlog.d("statisticsNetworkDelayInfo", "加密  netInfo:" + netInfo);
            // Encrypts the original netInfo JSON, not the LogBody, using the same key as the
            // payloads.
            String encryptInfo = AesUtils.encrypt(netInfo, getEncryptKey());
            Rlog.d("statisticsNetworkDelayInfo", "写  netInfo:" + encryptInfo);
            String encryptNetInfoPath = LocationUtils.getInstance(SingletonHolder.application).getNetworkDelayReportPath();
            FileUtils.writeTextToFile(encryptInfo, encryptNetInfoPath);
            // Permission is checked again before the CRLF is written. If it is lost between the
            // two writes, the record is left without its trailing line break.
            if (!PermissionUtil.canReadWriteSDCard(SingletonHolder.application)) {
                return;
            }
            FileUtils.writeTextToFile("\r\n", encryptNetInfoPath);
        });
    }

    /**
     * 应用错误信息统计：客户端上控制台相关网络请求错误统计
     */
    public static void statisticsCTLNetworkError(String errorCode, String description, String path) {
        // Fire-and-forget: the server response is not examined.
        statisticsInfo(getBodyJson("APP_ERROR", getCTLNetworkErrorData(errorCode, description, path)));
    }

    /**
     * 应用错误信息统计：客户端上控制台相关网络请求错误统计 - 拼装body
     */
    private static Map<String, Object> getCTLNetworkErrorData(String errorCode, String description, String path) {
        // etyp is fixed at "1" for these errors, and the request path goes under "pcode".
        Map<String, Object> mLogData = new HashMap();
        mLogData.put("ftyp", "CTL_NETWORK");
        mLogData.put("code", errorCode);
        mLogData.put("einf", description);
        mLogData.put("etyp", "1");
        mLogData.put("pcode", path);
        // IMEI and MAC are read only after privacy consent; otherwise the literal "UNKNOWN" is
        // sent.
        String imei = "UNKNOWN";
        if (SingletonHolder.agreePrivacy) {
            imei = PhoneMessageUtil.getPhoneImei(SingletonHolder.application);
        }
        mLogData.put("imei", imei);
        String mac = "UNKNOWN";
        if (SingletonHolder.agreePrivacy) {
            mac = PhoneMessageUtil.getPhoneMobileMAC(SingletonHolder.application);
        }
        mLogData.put("mac", mac);
        return mLogData;
    }

    /**
     * Shared builder for the APP_ERROR, STAT_INFO and CRASH_INFO reports. It sets merchantId and
     * vcd but no ctyp or styp, stamps ct with the send time and uses an empty cuid before consent.
     */
    private static String getBodyJson(String btyp, Map<String, Object> mLogData) {
        LogBody logBody = new LogBody();
        logBody.setBtyp(btyp);
        logBody.setAppId(GlobalDataHolder.statAppId);
        logBody.setMerchantId(AppBuildConfig.merchantId);
        String cuid = "";
        if (SingletonHolder.agreePrivacy) {
            cuid = HttpConfig.getInstance().cuid;
        }
        logBody.setCuid(cuid);
        logBody.setVer(AppBuildConfig.versionName);
        logBody.setVcd(AppBuildConfig.versionCode);
        logBody.setCt(System.currentTimeMillis());
        if (!DataManager.instance().getSpFetcher().isUserNotLogin()) {
            logBody.setUid(String.valueOf(CCSPUtil.get(SingletonHolder.application, "userId", 0L)));
        }
        logBody.setData(mLogData);

        String bodyJson = JSON.toJSONString(logBody);
        // The plaintext is logged before encryption, which makes it visible in debug logs.
        Rlog.d("getBodyJson", "bodyJsonPlain:" + bodyJson);
        String encryptStr = AesUtils.encrypt(bodyJson, getEncryptCode());
        return encryptStr;
    }

    /**
     * 业务功能使用情况统计
     */
    public static void statisticsStatInfo(String keyword, JSONObject jsonExt) {
        // A null jsonExt is replaced by an empty object so the copy loop in getStartInfoLogData
        // always has an object to iterate.
        statisticsInfo(getBodyJson("STAT_INFO", getStartInfoLogData(keyword, jsonExt == null ? new JSONObject() : jsonExt)));
    }

    /**
     * "keyword" is put first and the ext entries are copied after it. An ext entry named "keyword"
     * therefore replaces the keyword argument, for example {"keyword":"b"} overriding "a".
     */
    private static Map<String, Object> getStartInfoLogData(String mKeyWord, JSONObject jsonExt) {
        Map<String, Object> mLogData = new HashMap();
        mLogData.put("keyword", mKeyWord);
        Set<Map.Entry<String, Object>> entrySet = jsonExt.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            mLogData.put(entry.getKey(), entry.getValue());
        }
        return mLogData;
    }

    /**
     * 应用错误信息统计：数据解析错误统计
     */
    public static void statisticsDataParseError(String errorCodes, String errorMsgs, String jsrStr) {
        // Fire-and-forget report of a data-parse failure; the raw JSON string is sent under "jsr".
        statisticsInfo(getBodyJson("APP_ERROR", getDataParseErrorData(errorCodes, errorMsgs, jsrStr)));
    }

    /**
     * 应用错误信息统计：数据解析错误统计 - 拼装body
     */
    private static Map<String, Object> getDataParseErrorData(String errorCodes, String errorMsgs, String jsrStr) {
        Map<String, Object> mLogData = new HashMap<>();
        mLogData.put("ftyp", "DAT_PARSE");
        mLogData.put("code", errorCodes);
        mLogData.put("einf", errorMsgs);
        String pip = "UNKNOWN";
        if (SingletonHolder.agreePrivacy) {
            pip = PhoneMessageUtil.getIPAddress(SingletonHolder.application);
        }
        // pip holds the device IP address only after consent; otherwise it is "UNKNOWN".
        mLogData.put("pip", pip);
        mLogData.put("jsr", jsrStr);
        return mLogData;
    }

    /**
     * 应用错误信息统计：应用请求错误统计
     */
    public static void statisticsNetReqError(String netWorkErrCode, String errorMsg, String url) {
        statisticsInfo(getBodyJson("APP_ERROR", getNetReqErrorData(netWorkErrCode, errorMsg, url)));
    }

    /**
     * 应用错误信息统计：应用请求错误统计 - 拼装body
     */
    private static Map<String, Object> getNetReqErrorData(String netWorkErrCode, String errorMsg, String url) {
        // Unlike the CTL report, the network error code goes under "etyp" rather than "code", and
        // the URL is sent in full.
        Map<String, Object> mLogData = new HashMap();
        mLogData.put("ftyp", "NET_REQ");
        mLogData.put("etyp", netWorkErrCode);
        mLogData.put("einf", errorMsg);
        String pip = "UNKNOWN";
        if (SingletonHolder.agreePrivacy) {
            pip = PhoneMessageUtil.getIPAddress(SingletonHolder.application);
        }
        mLogData.put("pip", pip);
        mLogData.put("url", url);
        return mLogData;
    }

    /**
     * 应用错误信息统计：应用崩溃情况统计
     */
    public static void statisticsCrashInfo(String errorInfo) {
        statisticsInfo(getBodyJson("CRASH_INFO", getCrashInfoData(errorInfo)));
    }

    /**
     * 应用错误信息统计：应用崩溃情况统计 - 拼装body
     */
    private static Map<String, Object> getCrashInfoData(String errorInfo) {
        // "et" is the capture time and is taken just before getBodyJson sets ct, so the two differ
        // by at most the build time.
        Map<String, Object> mLogData = new HashMap();
        mLogData.put("et", System.currentTimeMillis());
        mLogData.put("md", PhoneMessageUtil.getSystemModel());
        mLogData.put("rv", PhoneMessageUtil.getSystemVersion());
        // Network type, SIM operator, model, OS version and memory info are sent regardless of
        // consent; only IMEI and MAC are gated.
        mLogData.put("nw", PhoneMessageUtil.getCurrentNetworkType(SingletonHolder.application));
        mLogData.put("cop", PhoneMessageUtil.getPhoneSimOperator(SingletonHolder.application));

        String imei = "UNKNOWN";
        if (SingletonHolder.agreePrivacy) {
            imei = PhoneMessageUtil.getPhoneImei(SingletonHolder.application);
        }
        mLogData.put("imei", imei);
        String mac = "UNKNOWN";
        if (SingletonHolder.agreePrivacy) {
            mac = PhoneMessageUtil.getPhoneMobileMAC(SingletonHolder.application);
        }
        mLogData.put("mac", mac);
        mLogData.put("ms", PhoneMessageUtil.getMemoryInfo());
        mLogData.put("einf", errorInfo);
        return mLogData;
    }


    /**
     * Public accessor for the same key used on every payload, exposed for code outside this class.
     */
    public static String getEncryptKey() {
        return getEncryptCode();
    }

    /**
     * The key is the MD5 of merchantId followed by statAppKey. Changing either value changes the
     * key for every report and for the stored network-delay records.
     */
    private static String getEncryptCode() {
        StringBuilder tag = new StringBuilder();
        tag.append(AppBuildConfig.merchantId).append(GlobalDataHolder.statAppKey);
        String encryptStr = Md5Util.encode(tag.toString());
        return encryptStr;
    }

    /**
     * The result is ignored; a caller that needs to know the outcome uses the overload with a
     * callback.
     */
    private static void statisticsInfo(String body) {
        DataManager.instance()
                .gatherCollect(body)
                .subscribe(result -> {

                });
    }


    /**
     * A null callback returns before any parsing. Otherwise a code of 0 calls onUpSuccess, and a
     * non-zero, missing or unparsable code calls onUpFail.
     */
    private static void statisticsInfo(String body, final StatisticsCallBack callBack) {
        DataManager.instance()
                .gatherCollect(body)
                .subscribe(result -> {
                    if (callBack == null) {
                        return;
                    }
                    try {
                        String responseStr = result.getResponse();
                        Rlog.d(TAG, "response is: " + responseStr);
                        JSONObject jsonObject = JSON.parseObject(responseStr);
                        if (jsonObject.getInteger("code") == 0) {
                            callBack.onUpSuccess();
                        } else {
                            callBack.onUpFail();
                        }
                    } catch (JSONException e) {
                        callBack.onUpFail();
                    } catch (Exception e) {
                        callBack.onUpFail();
                    }
                });
    }

    public static void statisticsStatInfo(String keyword, JSONObject jsonExt, StatisticsCallBack callBack) {
        // Same body as the two-argument statisticsStatInfo, but the server's answer is reported
        // through callBack.
        statisticsInfo(getBodyJson("STAT_INFO", getStartInfoLogData(keyword, jsonExt == null ? new JSONObject() : jsonExt)), callBack);
    }
}
