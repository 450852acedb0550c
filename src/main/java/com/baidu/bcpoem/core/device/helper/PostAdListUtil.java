/*
 * Static helpers for ad images. They group an ad list into two fixed module buckets, decide
 * whether an ad is hidden for the current user by comparing its shield grades with the static user
 * grade strings, download a screen-ad bitmap over HTTP when heap use allows it, and report a
 * statistics event carrying the ad's link fields. isShield reads the static grade fields on each
 * call, so other code must fill them first or every ad is shown.
 */
package com.baidu.bcpoem.core.device.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.bean.AdvertisementImage;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.StringHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public class PostAdListUtil {

    /**
     * Order matters: index i here matches bucket i in classifyPostAdTypes, so LBGG items land in
     * the first list and SCREEN_AD items in the second.
     */
    public static final String[] moduleCodes = {"LBGG", "SCREEN_AD"};

    // classify list image
    public static Map<String, List<AdvertisementImage>> classifyPostAdTypes(@Nullable List<AdvertisementImage> list) {
        // Null, empty or non-ArrayList input returns an empty map with no keys at all, so callers
        // must handle missing keys. For example, a LinkedList of ads yields {}.
        if (list == null || list.size() == 0) return new HashMap<>(0);
        if (!(list instanceof ArrayList)) {
            return new HashMap<>(0);
        }

        /* 第一步：拼装空格式数据*/
        HashMap<String, List<AdvertisementImage>> map = new HashMap<>(list.size());
        // The buckets are built before the scan so that both keys are present even if nothing
        // matches. A list holding only LBGG ads still maps SCREEN_AD to an empty list.
        ArrayList<List<AdvertisementImage>> imageLists = new ArrayList<>(moduleCodes.length);
        ArrayList<AdvertisementImage> lbggImages = new ArrayList<>(0);
        ArrayList<AdvertisementImage> imgImages = new ArrayList<>(0);
        imageLists.add(lbggImages);
        imageLists.add(imgImages);

        /* 第二步：根据ModuleCode将数据分类*/
        for (AdvertisementImage item : list) {
            // Items with a null or empty code, or a code equal to neither entry, are dropped.
            // Matching is exact and case-sensitive.
            String moduleCode = item.getModuleCode();
            if (TextUtils.isEmpty(moduleCode)) {
                continue;
            }
            for (int i = 0; i < moduleCodes.length; i++) {
                if (moduleCodes[i].equals(moduleCode)) {
                    imageLists.get(i).add(item);
                    break;
                }
            }
        }

        /* 第三步：组装值对*/
        for (int i = 0; i < moduleCodes.length; i++) {
            // The map holds the very lists filled above, not copies.
            map.put(moduleCodes[i], imageLists.get(i));
        }

        return map;
    }


    /**
     * Comma-separated grade lists for the user's Android and iOS pads. When both are empty,
     * isShield always returns false.
     */
    public static String sUserPadGrades = "";
    public static String sUserIosPadGrades = "";
    public static boolean isUserGradesUpdated = false;

    public static boolean isPostAdDataReady = false;

    /**
     * 判断是否屏蔽(采用客户端屏蔽方式)
     *
     * @return true:屏蔽(不展示)，false:展示
     */
    public static boolean isShield(AdvertisementImage item) {
        // An ad counts as shielded only if it has shield grades and the user has at least one
        // grade. Every missing input means "show".
        if (item == null) return false;
        String shieldGrades = item.getShieldGrades();
        if (TextUtils.isEmpty(shieldGrades)) return false;

        // 合并Android机型、iOS机型等级
        String userGradesStr = sUserPadGrades;
        if (!TextUtils.isEmpty(sUserIosPadGrades)) {
            // When both strings are set, the Android grades go through
            // StringHelper.appendSeparator with "," before the iOS grades are appended. When only
            // one is set, it is used alone.
            if (!TextUtils.isEmpty(sUserPadGrades)) userGradesStr = StringHelper.appendSeparator(sUserPadGrades, ",");
            userGradesStr += sUserIosPadGrades;
        }

        if (TextUtils.isEmpty(userGradesStr)) return false;
        Rlog.d("SCREENAD_", "server shields: " + shieldGrades);
        // Entries are compared by exact equality, and only the whole user string is trimmed. A
        // server value "A, B" splits into "A" and " B", so a user grade "B" does not match.
        String[] arrServerShields = TextUtils.split(shieldGrades, ",");
        Rlog.d("SCREENAD_", "user local grades: " + sUserPadGrades + "," + sUserIosPadGrades);
        String[] arrUserLocalGrades = TextUtils.split(userGradesStr.trim(), ",");
        for (String serverShieldGrade : arrServerShields) {
            for (String userLocalGrade : arrUserLocalGrades) {
                if (serverShieldGrade != null && userLocalGrade != null && serverShieldGrade.equals(userLocalGrade)) {
                    Rlog.d("SCREENAD_", "SHIELD!");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null for a null or malformed URL, under memory pressure, or on any network or decode
     * failure. Otherwise returns the decoded bitmap.
     */
    public static Bitmap readScreenAdFromServer(String url) {
        if (url == null) return null;
        long totalMem = Runtime.getRuntime().totalMemory();
        long maxMem = Runtime.getRuntime().maxMemory();
        long freeMem = Runtime.getRuntime().freeMemory();
        double used = (double) totalMem / (double) maxMem;
        // Skips the download when the heap is more than 80% grown toward its max, or more than 70%
        // with under 30% of it free. For example, total 150 MB, max 200 MB (0.75) and free 40 MB
        // (about 0.27) returns null.
        if (used > 0.8 || (used > 0.7 && (double) freeMem / (double) totalMem < 0.3)) {
            return null;
        }
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (myFileUrl == null) return null;

        InputStream is = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            if (conn != null) {
                // 6-second connect and read limits bound how long this blocking call can hang the
                // calling thread.
                conn.setConnectTimeout(6000);
                conn.setReadTimeout(6000);
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            // Full resolution (sample size 1) but RGB_565 at 2 bytes per pixel, half the memory of
            // ARGB_8888.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            if (is != null) {
                bitmap = BitmapFactory.decodeStream(is, null, opts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    /**
     * 广告统计
     */
    public static void reportScreenAdStat(String eid, AdvertisementImage curEventObj) {
        // Nothing is reported without the image link bean. apkId goes under the key "gameId",
        // alongside the other three link fields.
        if (curEventObj == null || curEventObj.getImageLinkBean() == null) return;
        final String linkType = curEventObj.getImageLinkBean().getLinkType();
        final String apkId = curEventObj.getImageLinkBean().getApkId();
        final String webLink = curEventObj.getImageLinkBean().getWebLink();
        final String appPageType = curEventObj.getImageLinkBean().getAppPageType();
        final JSONObject extraJson = new JSONObject();
        extraJson.put("linkType", linkType);
        extraJson.put("gameId", apkId);
        extraJson.put("webLink", webLink);
        extraJson.put("appPageType", appPageType);
        StatisticsHelper.statisticsStatInfo(eid, extraJson);
    }
}
