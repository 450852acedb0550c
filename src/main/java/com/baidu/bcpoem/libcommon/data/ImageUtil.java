package com.baidu.bcpoem.libcommon.data;

/**
 * Image saving: how a save to the gallery ends.
 */
public class ImageUtil {

    public interface SaveResultCallback {
        void onSavedSuccess();

        void onSavedFailed();
    }
}
