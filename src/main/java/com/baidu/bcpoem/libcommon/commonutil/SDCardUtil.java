package com.baidu.bcpoem.libcommon.commonutil;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SDCardUtil {

    /**
     * The app's folder name, between slashes, under a storage root.
     */
    public static final String rootPath = "/BcpOem/";

    /**
     * The folder dirName (made if missing) in the app's external files, or its internal files
     * when there is no external storage; ends with "/".
     */
    public static String getFilePath(Context context, String dirName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, dirName);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Writes content as the whole of folder + fileName; tag names the copy in the log.
     */
    public static void writeTxtToFile(String content, String folder, String fileName, String tag) {
        String path = folder + fileName;
        FileUtils.clearInfoForFile(path);
        FileUtils.writeTextToFile(content, path);
        Rlog.d("SDCardUtil", "writeTxtToFile " + tag + ": " + path);
    }

    /**
     * The file's text; empty when there is none.
     */
    public static String readFile(String path) {
        return FileUtils.readString(path);
    }

    /**
     * Free bytes on the external storage.
     */
    public static long getAvailableSDCardSize() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
