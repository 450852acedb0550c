/*
 * Records a trail of visited activities as comma-separated lines and sends it to the statistics
 * service. putActivity queues a task on RFThreadPool that appends a line break and one record
 * through setStringBuffer, then may call canWrite. The shared StringBuffer holds everything
 * recorded since it was last cleared. canWrite encrypts the buffer into the buffer file while that
 * file is under 500 KB. Once the file is between 500 and 600 KB, canWrite uploads the decrypted
 * file through upUserTrajectory and clears both the file and the buffer.
 */
package com.baidu.bcpoem.basic.helper;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.utils.LocationUtils;
import com.baidu.bcpoem.basic.PhoneMessageUtil;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.aesc.AESCoder;
import com.baidu.bcpoem.libcommon.commonutil.FileUtils;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.SDCardUtil;
import com.baidu.bcpoem.libcommon.commonutil.SPUtils;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.PermissionUtil;

import java.io.File;

public class BuriedPointUtils {

    private volatile static BuriedPointUtils instance;
    public static String key = "YOUR_AES_KEY_BASE64";
    /**
     * Only the two larger-file branches of canWrite empty this buffer.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private String versionName = "3.1.0";
    /**
     * Incremented only when a record is written, so one session's records are numbered 0, 1, 2 and
     * so on without gaps.
     */
    private int index = 0;
    /**
     * Set once when the singleton is built, so all records from one process share this session id.
     */
    private long startId = System.currentTimeMillis();

    private BuriedPointUtils() {


    }

    public static BuriedPointUtils getInstance() {

        if (instance == null) {
            synchronized (BuriedPointUtils.class) {
                if (instance == null) {
                    instance = new BuriedPointUtils();
                }
            }
        }

        return instance;
    }

    public void setupVersionName(String versionName) {

        this.versionName = versionName;
    }


    /**
     * Appends one record with no trailing line break. It returns early for a null, finishing or
     * destroyed activity, or before privacy consent, which leaves only the caller's line break in
     * the buffer.
     */
    private synchronized void setStringBuffer(Activity activity) {


        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (!SingletonHolder.agreePrivacy) {
            return;
        }
        String cuid = PhoneMessageUtil.getUniqueCUID(activity);
        // Brand, model and system version are joined without separators into a single field.
        String deviceInfo = PhoneMessageUtil.getDeviceBrand()+ PhoneMessageUtil.getSystemModel()+PhoneMessageUtil.getSystemVersion();
        String deviceId = "android";
        String version = versionName;
        String imei = PhoneMessageUtil.getPhoneImei(activity.getApplicationContext());
        String ip = PhoneMessageUtil.getIPAddress(activity.getApplicationContext());
        String mac = PhoneMessageUtil.getPhoneMobileMAC(activity.getApplicationContext());
        String userId="error";
        // Field order is cuid, startId, index, activity name, timestamp, device info, the literal
        // android, version, IMEI, MAC, IP and user id.
        stringBuffer.append(cuid);
        stringBuffer.append(",");
        stringBuffer.append(startId);
        stringBuffer.append(",");
        stringBuffer.append(index++);
        stringBuffer.append(",");
        Rlog.d("trajectory", "add activity :" + activity.getClass().getSimpleName());
        stringBuffer.append(activity.getClass().getSimpleName());
        stringBuffer.append(",");
        stringBuffer.append(TimeUtil.getStringDate("yyyy-MM-dd HH:mm:ss:SSS"));
        stringBuffer.append(",");
        stringBuffer.append(deviceInfo);
        stringBuffer.append(",");
        stringBuffer.append(deviceId);
        stringBuffer.append(",");
        stringBuffer.append(version);
        stringBuffer.append(",");
        stringBuffer.append(imei);
        stringBuffer.append(",");
        stringBuffer.append(mac);
        stringBuffer.append(",");
        stringBuffer.append(ip);
        stringBuffer.append(",");

        // Checked again because the activity can finish while the identifiers are gathered; in
        // that case the user id stays the literal error.
        boolean isDestroy=activity.isDestroyed()||activity.isFinishing();
        if(!isDestroy){

            // A missing stored id appears as 0 because of the 0L default.
            userId=""+SPUtils.get(activity,"userId",0L);
        }

        stringBuffer.append(userId);


    }


    /**
     * 写入文件
     */
    public synchronized void canWrite(Activity activity) {


        // Synchronized on the same instance as setStringBuffer, so the buffer is never encrypted
        // while a record is half appended.
        String path = LocationUtils.getInstance(activity.getApplicationContext()).getBuriedPointPath();

        File file = new File(path);
        long sdSize = SDCardUtil.getAvailableSDCardSize();
        boolean canWrite = false;
        // Needs more than 5,242,880 free bytes; otherwise nothing is written and the buffer keeps
        // growing in memory.
        if (sdSize > 5 * 1024 * 1024) {
            canWrite = true;
        }
        if (canWrite) {

            try {

                // A missing file has length 0 and takes the first branch.
                long fileSize = file.length();

                //小于500k
                if (fileSize < 500 * 1024) {

                    // The whole buffer replaces the file content each time and is not cleared, so
                    // the file grows with every write until it passes 512,000 bytes.
                    String info = AESCoder.encryptWithBase64(stringBuffer.toString(), key);

                    FileUtils.clearInfoForFile(path);

                    FileUtils.writeTextToFile(info, path);
                    Rlog.d("trajectory", "小于500k write info :" + info);

                }
                //小于600k
                else if (fileSize < 600 * 1024) {
                    String info = FileUtils.readString(path);

                    Rlog.d("trajectory", "小于600k read info :" + info);

                    // Decrypts with the same key used for encryption. A file written with another
                    // key throws here; the file and the buffer are still cleared before the catch.
                    try {
                        upUserTrajectory(AESCoder.decryptWithBase64(info, key));
                        Rlog.d("trajectory", "小于600k，上传后删除");
                    } finally {
                        file.delete();
                        stringBuffer.delete(0, stringBuffer.length());
                    }
                } else {
                    // Above 614,400 bytes the trail is dropped without being uploaded.
                    Rlog.d("trajectory", "大于600k，直接删除");
                    file.delete();
                    stringBuffer.delete(0, stringBuffer.length());

                }
            } catch (Exception e) {
                // Errors, including running out of memory on a large buffer, are printed and
                // swallowed, so the pool task ends normally.
                SystemPrintUtil.out(e.getMessage());
            } catch (OutOfMemoryError e) {
                SystemPrintUtil.out(e.getMessage());
            }


        }
    }


    /**
     * The record is built and written inside the task given to RFThreadPool.runInPool, not in the
     * caller. Writing happens only when PermissionUtil reports card read/write access.
     */
    public void putActivity(final Activity activity) {


        RFThreadPool.runInPool(new Runnable() {
            @Override
            public void run() {

                if (stringBuffer == null) {
                    return;
                }

                try {
                    // Appended before the record, so each record starts on its own line.
                    stringBuffer.append("\r\n");
                    setStringBuffer(activity);


                    if (PermissionUtil.canReadWriteSDCard(activity)) {
                        canWrite(activity);
                    }
                } catch (Exception e) {
                    SystemPrintUtil.out(e.getMessage());
                }


            }
        });


    }


    /**
     * Unlike the single-argument overload, the caller decides whether writing is allowed.
     */
    public void putActivity(final Activity activity, final boolean permissionPass) {


        RFThreadPool.runInPool(new Runnable() {
            @Override
            public void run() {

                if (stringBuffer == null) {
                    return;
                }

                try {
                    stringBuffer.append("\r\n");
                    setStringBuffer(activity);


                    if (permissionPass) {
                        canWrite(activity);
                    }
                } catch (Exception e) {
                    SystemPrintUtil.out(e.getMessage());
                }


            }
        });


    }

    /**
     * Sends the text as the info field of a user_trajectory statistics event; canWrite passes it
     * the decrypted file content.
     */
    public void upUserTrajectory(String info) {
        Rlog.d("trajectory", "up info :" + info);
        StatisticsHelper.statisticsStatInfo("user_trajectory", new JSONObject()
                .fluentPut("info", info));
    }


}
