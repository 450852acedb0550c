package com.baidu.bcpoem.base.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Chinese characters written in pinyin without tones, for sorting names: "云手机" gives
 * "yun shou ji"; other text stays as it is.
 */
public class HanziToPinYin {

    public static String getPingYin(String text) {
        if (text == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        return Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text);
    }
}
