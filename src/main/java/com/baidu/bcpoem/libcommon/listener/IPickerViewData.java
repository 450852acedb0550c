package com.baidu.bcpoem.libcommon.listener;

/**
 * An item of a picker wheel: the text it shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
