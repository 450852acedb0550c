/*
 * Every method opens the same private preferences file, share_data, so all keys share one
 * namespace. put chooses the typed setter from the value's runtime type, and get chooses the
 * getter from the default's type. A value must therefore be read with a default of the type it was
 * written as, or SharedPreferences throws ClassCastException. Beans go through Java serialization
 * into Base64 text stored under a string key.
 */
package com.baidu.bcpoem.libcommon.commonutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Set;

/**
 * SharedPreferences by value type; beans (Serializable) are kept as Base64 text.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Anything that is not an Integer, Boolean, Float or Long is stored as its String.valueOf
     * text. For example, 1.5d becomes "1.5" and null becomes "null".
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply updates memory at once and writes to disk in the background, so a later get sees
        // the value before it is saved.
        editor.apply();
    }

    public static void put(Context context, String key, Set<String> values) {
        sp(context).edit().putStringSet(key, values).apply();
    }

    /**
     * The stored value, read as the type of defaultObject.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default, including a String or null, reads the key as a string. A null default
        // returns null for a missing key.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    public static Set<String> get(Context context, String key) {
        // Returns null when the key is missing.
        return sp(context).getStringSet(key, null);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * When encodeBean fails it returns null, nothing is written, and the old value under the key
     * stays.
     */
    public static void saveBeanToPrefences(Context context, String key, Object object) {
        String text = encodeBean(object);
        if (text != null) {
            sp(context).edit().putString(key, text).apply();
        }
    }

    /**
     * Like saveBeanToPrefences, but written before it returns.
     */
    public static void commitBeanToPreferences(Context context, String key, Object object) {
        String text = encodeBean(object);
        if (text != null) {
            sp(context).edit().putString(key, text).commit();
        }
    }

    /**
     * Returns null when the key is missing or the text doesn't deserialize, for example after the
     * bean's class changed incompatibly. The caller casts the result.
     */
    public static Object getBeanFromPrefences(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        // Both sides use Base64.DEFAULT, so the wrapped lines encodeBean writes decode back here.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            Rlog.e("SPUtils", "getBeanFromPrefences: " + e.getMessage());
            return null;
        }
    }

    private static String encodeBean(Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream before toByteArray, which flushes all buffered
        // object data into bytes.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (Exception e) {
            Rlog.e("SPUtils", "encodeBean: " + e.getMessage());
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }
}
