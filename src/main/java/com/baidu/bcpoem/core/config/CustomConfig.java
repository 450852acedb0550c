/*
 * Loads app settings into static AppBuildConfig fields from three sources. The first is a bundled
 * XML resource. The second is the merchant and grayscale configs from the server. The third is six
 * legal documents (agreements, policies, disclaimers), cached in preferences and a cache
 * directory. For the documents, checkServerCustomConfig sends the local cache with content hashes
 * and gathers the statement codes the server flags as new. It fetches only those, stores them
 * through saveClientConfig, then reads all six back from local storage and applies their file URLs
 * through setClientConfig. readLocalCustomConfig sets merchantId, which getPurchaseCustomConfig
 * appends to its preference keys, so it has to run first for those keys to get the right suffix.
 */
package com.baidu.bcpoem.core.config;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.ClientConfigBean;
import com.baidu.bcpoem.basic.bean.GrayscaleConfigsBean;
import com.baidu.bcpoem.basic.bean.MerchantConfigBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.libcommon.commonutil.FileUtils;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.SDCardUtil;
import com.baidu.bcpoem.libcommon.commonutil.SPUtils;
import com.baidu.bcpoem.libcommon.commonutil.StringHelper;
import com.baidu.bcpoem.pay.WxConstants;
import com.baidu.packagesdk.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CustomConfig {
    private static final String TAG = "CustomConfig";
    /**
     * Resource id of the bundled XML that readLocalCustomConfig parses. Each element name there is
     * matched against the tag constants below.
     */
    private static int customConfigFileName = R.xml.custom_config;
    private static final String KEY_CONFIG_CLIENT_ID = "client_id";
    private static final String KEY_CONFIG_MERCHANT_ID = "merchant_id";
    private static final String KEY_CONFIG_PURCHASE = "allow_purchase";
    private static final String KEY_CONFIG_LOGOUT = "allow_logout";
    private static final String KEY_CONFIG_PERSONAL_CENTER = "allow_personal_center";
    private static final String KEY_CONFIG_ABOUT = "allow_about";
    private static final String KEY_CONFIG_ACCOUNT_MANAGE = "allow_account_manage";
    private static final String KEY_CONFIG_MAIN_HOST = "main_host";
    private static final String KEY_CONFIG_STAT_HOST = "stat_host";
    private static final String KEY_CONFIG_WX_APP_ID = "wx_app_id";

    /**
     * Statement codes of the six server documents. Each one is also the preference key and the
     * cache file name for its document.
     */
    private static final String KEY_CONFIG_PRIVATE_POLICY = "privacyPolicy";
    private static final String KEY_CONFIG_AGREEMENT = "userUseAgreement";
    private static final String KEY_CONFIG_VIP_AGREEMENT = "vipMemberServiceAgreement";
    private static final String KEY_CONFIG_DISCLAIMER = "disclaimers";
    private static final String KEY_CONFIG_AUTHORIZATION = "authorization";
    private static final String KEY_CONFIG_LICENSE = "licenseAgreement";

    public static void getPurchaseCustomConfig() {
        // The merchant config drives purchase support and the instance replace and authorize
        // flags. A payEnableConfig of 1 turns purchase on, and any other value turns it off.
        DataManager.instance().getMerchantConfig().subscribe(new ObjectObserver<MerchantConfigBean>("getPushConfig", MerchantConfigBean.class) {
            @Override
            public void onSuccess(@Nullable MerchantConfigBean merchantConfigBean) {
                if (merchantConfigBean != null) {
                    if (merchantConfigBean.getPayEnableConfig() == 1) {
                        AppBuildConfig.supportPurchase = true;
                    } else {
                        AppBuildConfig.supportPurchase = false;
                    }
                    AppBuildConfig.clientInstanceReplaceEnabled = merchantConfigBean.getClientInstanceReplaceEnabled();
                    AppBuildConfig.instanceAuthorizeEnabled = merchantConfigBean.getInstanceAuthorizeEnabled();
                }
                // This runs even when the bean is null. It then stores whatever values
                // AppBuildConfig already holds. The keys end in merchantId, so each merchant gets
                // its own entries.
                CCSPUtil.put(SingletonHolder.application, "key_support_purchase" + AppBuildConfig.merchantId, AppBuildConfig.supportPurchase);
                CCSPUtil.put(SingletonHolder.application, "key_replace_enabled" + AppBuildConfig.merchantId, AppBuildConfig.clientInstanceReplaceEnabled);
            }

            // On error the static flags and the stored values stay as they were.
            @Override
            public void onErrorCode(String errorMessage) {
            }
        });
        // The grayscale request is made in the same call, whether or not the merchant request
        // succeeds.
        getGrayscaleConfig();
    }

    public static void getGrayscaleConfig() {
        DataManager.instance().getGrayscaleConfig().subscribe(new ObjectObserver<GrayscaleConfigsBean>("getGrayscaleConfig", GrayscaleConfigsBean.class) {
            @Override
            public void onErrorCode(String errorMessage) {
            }

            @Override
            public void onSuccess(@Nullable GrayscaleConfigsBean grayscaleConfigsBean) {
                // The stream encoding config is replaced only when the server sends one; otherwise
                // the earlier value stays.
                if (grayscaleConfigsBean != null){
                    if (grayscaleConfigsBean.getStreamEncodingConfig() != null){
                        AppBuildConfig.streamEncodingConfigBean = grayscaleConfigsBean.getStreamEncodingConfig();
                    }
                }
            }
        });
    }


    /**
     * Evaluated when the class initializes, so SingletonHolder.application must be set before
     * CustomConfig is first used. This directory holds one body file per statement code.
     */
    private static final String CACHE_PATH = SDCardUtil.getFilePath(SingletonHolder.application, "cache");
    /**
     * A configType with this value marks a document whose content is a link, not a text body to
     * cache on disk.
     */
    private static final String LINK_TYPE_EXTERNAL = "external";

    public static List getLocalClientConfigList(Application appContext) {
        return getAllLocalClientConfig(appContext);
    }

    public static void loadServerCustomConfig(Application appContext, List keys) {
        getServerCustomConfig(appContext, keys);
    }

    public static void parseCheckResult(List clientConfigCheckBeans, List keys) {
        parseClientConfigResult(clientConfigCheckBeans, keys);
    }


    /**
     * Builds the local list with hashes and asks the server which documents changed. If some did,
     * it fetches just those; otherwise it applies the local list as it is.
     */
    public static void checkServerCustomConfig(Application appContext) {
        List clientConfigBeans = getAllLocalClientConfig(appContext); //获取除客户端默认配置外本地是否已有缓存
        // Filled by parseCheckResult or by the error path, and read by both observer callbacks.
        List keys = new ArrayList<String>();
        DataManager.instance().checkClientConfig(clientConfigBeans).subscribe(new ListObserver<ClientConfigCheckBean>("checkClientConfig", ClientConfigCheckBean.class) {
            @Override
            public void onErrorCode(String errorMessage) {
                // If the check itself fails, all six documents are requested again.
                keys.add(KEY_CONFIG_AGREEMENT);
                keys.add(KEY_CONFIG_DISCLAIMER);
                keys.add(KEY_CONFIG_PRIVATE_POLICY);
                keys.add(KEY_CONFIG_VIP_AGREEMENT);
                keys.add(KEY_CONFIG_LICENSE);
                keys.add(KEY_CONFIG_AUTHORIZATION);
                loadServerCustomConfig(appContext, keys);
            }

            @Override
            public void onSuccess(List<ClientConfigCheckBean> checkResultBeans) {
                // For example, if only privacyPolicy comes back with hasNew=1, keys becomes
                // [privacyPolicy] and only that document is fetched. If no entry has hasNew=1, the
                // list built above is applied directly. In that list, codes that were never cached
                // are placeholder beans holding only their statement code.
                parseCheckResult(checkResultBeans, keys);
                Rlog.d(TAG, "keys.size()" + keys.size());
                if (keys.size() > 0) {
                    loadServerCustomConfig(appContext, keys);
                } else {
                    applyClientConfig(clientConfigBeans);
                }
            }
        });
    }

    public static void saveClientConfigList(Application appContext, List clientConfigBeans) {
        saveClientConfig(appContext, clientConfigBeans);
    }

    public static void applyClientConfig(List clientConfigBeans) {
        setClientConfig(clientConfigBeans);
    }

    /**
     * Returns six entries in a fixed order, one per statement code. Any code with no bean in
     * preferences gets a placeholder that carries only the code.
     */
    private static List<ClientConfigBean> getAllLocalClientConfig(Application appContext) {
        ClientConfigBean user_agreement = getLocalConfigCache(appContext, KEY_CONFIG_AGREEMENT);
        ClientConfigBean disclaimers = getLocalConfigCache(appContext, KEY_CONFIG_DISCLAIMER);
        ClientConfigBean private_policy = getLocalConfigCache(appContext, KEY_CONFIG_PRIVATE_POLICY);
        ClientConfigBean vip_agreement = getLocalConfigCache(appContext, KEY_CONFIG_VIP_AGREEMENT);
        ClientConfigBean license_agreement = getLocalConfigCache(appContext, KEY_CONFIG_LICENSE);
        ClientConfigBean authorization = getLocalConfigCache(appContext, KEY_CONFIG_AUTHORIZATION);
        List<ClientConfigBean> clientConfigBeans = new ArrayList<>();
        clientConfigBeans.add(user_agreement);
        clientConfigBeans.add(disclaimers);
        clientConfigBeans.add(private_policy);
        clientConfigBeans.add(vip_agreement);
        clientConfigBeans.add(license_agreement);
        clientConfigBeans.add(authorization);

        return clientConfigBeans;
    }

    /**
     * MD5 of the cached body file for this statement code. The server compares it to decide
     * whether the document has changed.
     */
    private static String getCacheFileMD5(String filePathName) {
        String fileAbsolutePath = getFileCachePath(filePathName);
        return !TextUtils.isEmpty(fileAbsolutePath) ? FileUtils.getFileMD5(new File(fileAbsolutePath)) : "";
    }

    private static String getFileCachePath(String fileName) {
        return CACHE_PATH + "/" + fileName;
    }

    /**
     * For external links the hash is taken over the stored URL string, since no body is cached.
     * For other types it is taken over the cached file. Beans are saved with empty content (see
     * saveClientConfig), so contentMd5 is recomputed here on every read.
     */
    private static ClientConfigBean getLocalConfigCache(Context context, String statementCode) {
        ClientConfigBean configBean = (ClientConfigBean) SPUtils.getBeanFromPrefences(context, statementCode);
        if (configBean == null) {
            configBean = new ClientConfigBean();
            configBean.setStatementCode(statementCode);
        } else {
            if (TextUtils.equals(configBean.getConfigType(), LINK_TYPE_EXTERNAL)) {
                configBean.setContentMd5(StringHelper.stringToMD5(configBean.getFileUrl()));
            } else {
                configBean.setContentMd5(getCacheFileMD5(statementCode));
            }
        }
        return configBean;
    }

    /**
     * Whether the fetch succeeds or fails, the applied values are read back from local storage. On
     * failure, the documents saved last time are the ones applied.
     */
    private static void getServerCustomConfig(Application appContext, List<String> keys) {
        DataManager.instance().getClientConfig(keys).subscribe(new ListObserver<ClientConfigBean>("getClientConfig", ClientConfigBean.class) {
            @Override
            public void onErrorCode(String errorMessage) {
                applyClientConfig(getLocalClientConfigList(appContext));
            }

            @Override
            public void onSuccess(List<ClientConfigBean> clientConfigBeans) {
                saveClientConfigList(appContext, clientConfigBeans);
                applyClientConfig(getLocalClientConfigList(appContext));
            }
        });
    }

    /**
     * Only entries whose hasNew is exactly 1 add their statement code. A null list and null
     * entries are skipped. A code that appears twice in the response is added twice.
     */
    private static void parseClientConfigResult(List<ClientConfigCheckBean> clientConfigBeans, List<String> keyList) {
        if (clientConfigBeans != null) {
            for (ClientConfigCheckBean checkBean : clientConfigBeans) {
                if (checkBean != null) {
                    if (checkBean.getHasNew() == 1) {
                        keyList.add(checkBean.getStatementCode());
                    }
                }
            }
        }
    }

    /**
     * Walks the elements of the bundled XML. nextText reads an element's text and leaves the
     * parser on its end tag, then next() moves on. Unknown tags are ignored. A parse or IO error
     * ends reading and keeps the fields already set. For the boolean flags, Boolean.parseBoolean
     * gives false for any text other than a case-insensitive "true".
     */
    public static void readLocalCustomConfig(Application application) {
        if (application == null) {
            return;
        }
        try {
            XmlPullParser configParser = application.getResources().getXml(customConfigFileName);
            while (configParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (configParser.getEventType() == XmlPullParser.START_TAG) {
                    String configName = configParser.getName();
                    Rlog.d(TAG, "read CustomConfig name=" + configName);
                    switch (configName) {
                        case KEY_CONFIG_PURCHASE:
                            AppBuildConfig.supportPurchase = Boolean.parseBoolean(configParser.nextText());
                            Rlog.d(TAG, "read CustomConfig allowPurchase=" + AppBuildConfig.supportPurchase);
                            break;
                        case KEY_CONFIG_LOGOUT:
                            AppBuildConfig.supportLogout = Boolean.parseBoolean(configParser.nextText());
                            break;
                        case KEY_CONFIG_PERSONAL_CENTER:
                            AppBuildConfig.supportPersonalCenter = Boolean.parseBoolean(configParser.nextText());
                            break;
                        case KEY_CONFIG_ABOUT:
                            AppBuildConfig.supportAbout = Boolean.parseBoolean(configParser.nextText());
                            break;
                        case KEY_CONFIG_ACCOUNT_MANAGE:
                            AppBuildConfig.supportAccountManage = Boolean.parseBoolean(configParser.nextText());
                            break;
                        case KEY_CONFIG_MERCHANT_ID:
                            AppBuildConfig.merchantId = configParser.nextText();
                            Rlog.d(TAG, "read CustomConfig merchantId=" + AppBuildConfig.merchantId);
                            break;
                        case KEY_CONFIG_CLIENT_ID:
                            AppBuildConfig.clientId = configParser.nextText();
                            Rlog.d(TAG, "read CustomConfig clientId=" + AppBuildConfig.clientId);
                            break;
                        case KEY_CONFIG_MAIN_HOST:
                            AppBuildConfig.hostAddress = configParser.nextText();
                            // The payment host always follows the main host read from this tag.
                            AppBuildConfig.payHost = AppBuildConfig.hostAddress;
                            Rlog.d(TAG, "read CustomConfig hostAddress=" + AppBuildConfig.hostAddress);
                            break;
                        case KEY_CONFIG_STAT_HOST:
                            AppBuildConfig.statisticsHost = configParser.nextText();
                            Rlog.d(TAG, "read CustomConfig statisticsHost=" + AppBuildConfig.statisticsHost);
                            break;
                        case KEY_CONFIG_WX_APP_ID:
                            WxConstants.wxAppId = configParser.nextText();
                            Rlog.d(TAG, "read CustomConfig wxAppId=" + WxConstants.wxAppId);
                            break;
                        default:
                            break;
                    }
                }
                configParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    private static void saveClientConfig(Application application, List<ClientConfigBean> clientConfigBeans) {
        if (clientConfigBeans != null && application != null) {
            for (ClientConfigBean config : clientConfigBeans) {
                if (config != null) {
                    if (TextUtils.equals(config.getConfigType(), LINK_TYPE_EXTERNAL)) {
                        config.setFileUrl(config.getContent());
                    } else {
                        if (!TextUtils.isEmpty(config.getContent())) {
                            String filePath = getFileCachePath(config.getStatementCode());
                            FileUtils.clearInfoForFile(filePath);
                            FileUtils.writeTextToFile(config.getContent(), filePath);
                            config.setFileUrl("localFile://" + filePath);
                        }
                    }
                    config.setContent("");
                    SPUtils.saveBeanToPrefences(application, config.getStatementCode(), config);
                }
            }
        }
    }

    /**
     * Copies each bean's fileUrl into the AppBuildConfig URL field matching its statement code.
     * Codes that match no field are ignored. A code seen twice leaves the last bean's URL in
     * place.
     */
    private static void setClientConfig(List<ClientConfigBean> clientConfigBeans) {
        if (clientConfigBeans != null) {
            for (ClientConfigBean config : clientConfigBeans) {
                if (config != null) {
                    String statementCode = config.getStatementCode();
                    switch (statementCode) {
                        case KEY_CONFIG_PRIVATE_POLICY:
                            AppBuildConfig.privacyPolicyUrl = config.getFileUrl();
                            break;
                        case KEY_CONFIG_AGREEMENT:
                            AppBuildConfig.userAgreementUrl = config.getFileUrl();
                            break;
                        case KEY_CONFIG_VIP_AGREEMENT:
                            AppBuildConfig.vipServicePrivacyUrl = config.getFileUrl();
                            break;
                        case KEY_CONFIG_DISCLAIMER:
                            AppBuildConfig.disclaimerUrl = config.getFileUrl();
                            break;
                        case KEY_CONFIG_AUTHORIZATION:
                            AppBuildConfig.authorizationUrl = config.getFileUrl();
                            break;
                        case KEY_CONFIG_LICENSE:
                            AppBuildConfig.licenseUrl = config.getFileUrl();
                        default:
                            break;
                    }
                }
            }
        }
    }
}
