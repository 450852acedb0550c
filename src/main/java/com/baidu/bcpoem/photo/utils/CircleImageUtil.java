/*
 * Prepares file locations for a photo crop and launches the system crop activity. init creates the
 * image directory and calls initFile, which stores the crop target file in static state and
 * returns a content Uri for the matching origin file. startActionCrop reads that stored target, so
 * init must run first. Both file names share one timestamp, so each origin file pairs with one
 * cropped file.
 */
package com.baidu.bcpoem.photo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.SDCardUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CircleImageUtil {

    /**
     * Directory returned by SDCardUtil; it stays empty until init runs.
     */
    private static String fileSavePath = "";
    private static String absolutePicPath;
    /**
     * Target of the crop output. It stays null until initFile runs, and startActionCrop returns
     * null while it is null.
     */
    private static File absolutePicFile;

    //初始化路径
    public static Uri init(Context context) {
        fileSavePath = SDCardUtil.getFilePath(context,"image");

        // mkdirs also creates missing parents. Its result is not checked, so a failure only shows
        // later, when the files are used.
        File fileSavePathDir = new File(fileSavePath);
        if (!fileSavePathDir.exists()) {
            fileSavePathDir.mkdirs();
        }
        return initFile(context, fileSavePath);
    }

    /**
     * Builds both file names from one second-resolution timestamp, so two calls in the same second
     * give the same names. The origin file is only named here, never created.
     */
    private static Uri initFile(Context context, String fileSavePath) {
        Uri uri;
        String timeStampString = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String oriPicName = "pic_origin_" + timeStampString + ".jpg";
        String targetPicName = "pic_after_crop_" + timeStampString + ".jpg";
        // Plain string concatenation with no separator added, so the path is only correct when
        // fileSavePath already ends with one.
        absolutePicPath = fileSavePath + targetPicName;
        absolutePicFile = new File(absolutePicPath);
        Rlog.d("circle", "initFile fileSavePath:" + fileSavePath);
        Rlog.d("circle", "initFile absolutePicFile:" + absolutePicFile);
        absolutePicFile.exists();
        // FileProvider needs a content Uri under the app's authority; the origin file is joined to
        // the directory through File, which adds the separator.
        uri = FileProvider.getUriForFile(context, AppBuildConfig.authority, new File(fileSavePath, oriPicName));
        //把文件地址转换成Uri格式
        return uri;
    }

    /**
     * Returns null without starting anything when activity is null or init has not run; otherwise
     * it returns the file Uri the crop result will be written to.
     */
    public static Uri startActionCrop(Uri initUri, Activity activity, int RequestCode) {
        if (activity == null || absolutePicFile == null) {
            return null;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri outputUri = Uri.fromFile(absolutePicFile);//传入目标文件
        intent.setDataAndType(initUri, "image/*");
        intent.putExtra("output", outputUri);
        intent.putExtra("noFaceDetection", false);
        // Flag values 1 and 2 are Intent's read and write Uri grant flags, which let the crop app
        // read initUri and write its output.
        intent.addFlags(1);//添加读Uri权限
        intent.addFlags(2);//添加写Uri权限
        //根据实际需要这边可以将设定输出为圆形并设定大小
        Rlog.d("circle", "startActionCrop absolutePicFile:" + absolutePicFile);
        intent.setDataAndType(initUri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("circleCrop", true);
        intent.putExtra("aspectX", 1);// 这两项为裁剪框的比例.
        intent.putExtra("aspectY", 1);// x:y=1:1
        // The two output sizes match the 1:1 ratio, so the result is a 200 by 200 square.
        intent.putExtra("outputX", 200);// 图片输出大小
        intent.putExtra("outputY", 200);// 图片输出大小
        intent.putExtra("output", outputUri);// 图片输出路径
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        activity.startActivityForResult(intent, RequestCode);
        return outputUri;
    }
}
