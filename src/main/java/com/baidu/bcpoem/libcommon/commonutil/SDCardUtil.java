package com.baidu.bcpoem.libcommon.commonutil;

import android.content.Context;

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
}
