package com.baidu.bcpoem.libcommon.listener;

/**
 * An item of a picker wheel: the text it shows, and the id of the place it stands for.
 */
public interface IPickerViewData {
    String getPickerViewText();

    String getLocationId();
}
