/*
 * Wraps one MMKV store, created lazily with ID "hsz" in multi-process mode, behind static helpers
 * so callers never hold the instance. init must run first: MMKV.initialize has to precede opening
 * any store, and it then moves the old "share_data" SharedPreferences into that store. Writes come
 * in two forms: SharedPreferences-style put* calls and MMKV encode calls. Reads come as get* or
 * decode* overloads, and each overload without a default falls back to "", 0, 0.0f, false or an
 * empty set. saveBean stores any Serializable object as a Base64 string made from Java
 * serialization.
 */
package com.baidu.bcpoem.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.bcpoem.libcommon.aesc.Base64;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

import androidx.annotation.Nullable;

public class MMKVUtils {


    /**
     * mmkv对象
     */
    private static MMKV mmkv;

    /**
     * @param context
     * @Description sp迁移到MMKV
     */
    public static void init(Context context) {
        String name = "share_data";
        // MMKV must be initialized before mmkvWithID can open a store, so this line comes before
        // getDefaultMMKV.
        MMKV.initialize(context);
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        //从旧的sp文件把数据迁移至mmkv
        getDefaultMMKV().importFromSharedPreferences(sp);

        // The file is emptied only after a successful import, so a later init cannot import the
        // old values again over ones written since.
        if (sp.getAll().size() > 0) {
            //迁移完成后，清除迁移完成的数据
            sp.edit().clear().apply();
        }
    }

    /**
     * A null argument is ignored, and an IOException from close is logged rather than thrown, so
     * this can be called from finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            Rlog.e("MMKVUtils", e.toString());
        }
    }


    /**
     * 获取该表实体
     *
     * @return MMKV
     */
    private static MMKV getDefaultMMKV() {
        // The store is opened on first use and cached in the static field; every helper below goes
        // through this method.
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID("hsz", MMKV.MULTI_PROCESS_MODE);
        }
        return mmkv;
    }

    /**
     * Dispatches on runtime type in this order: String, Integer, Boolean, Float, Long. Any other
     * type is stored as its toString text, so put("k", 1.5d) saves the string "1.5", which must be
     * read back with getString. A null key or value is ignored, and any exception is printed, not
     * thrown.
     */
    public static void put(String key, Object object) {
        if (key == null || object == null) {
            return;
        }
        try {
            if (object instanceof String) {
                putString(key, (String) object);
            } else if (object instanceof Integer) {
                putInt(key, (int) object);
            } else if (object instanceof Boolean) {
                putBoolean(key, (boolean) object);
            } else if (object instanceof Float) {
                putFloat(key, (float) object);
            } else if (object instanceof Long) {
                putLong(key, (long) object);
            } else {
                putString(key, object.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putString(String key, String value) {
        // Null or empty keys are silently skipped here, unlike the int, float, boolean and long
        // setters, which pass any key to MMKV.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getDefaultMMKV().putString(key, value);
    }

    public static void putInt(String key, int value) {
        getDefaultMMKV().putInt(key, value);
    }

    public static void putFloat(String key, float value) {
        getDefaultMMKV().putFloat(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        getDefaultMMKV().putBoolean(key, value);
    }

    public static void putLong(String key, long value) {
        getDefaultMMKV().putLong(key, value);
    }

    public static void putStringSet(String key, Set<String> value) {
        getDefaultMMKV().putStringSet(key, value);
    }

    public static void encode(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getDefaultMMKV().encode(key, value);
    }

    public static void encode(String key, boolean value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void encode(String key, long value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void encode(String key, float value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void encode(String key, int value) {
        getDefaultMMKV().encode(key, value);
    }

    public static <T extends Parcelable> T getParcelableBean(String key, Class<T> tClass) {
        return getDefaultMMKV().decodeParcelable(key, tClass);
    }

    public static <T extends Parcelable> T getParcelableBean(String key, Class<T> tClass, @Nullable T defaultValue) {
        return getDefaultMMKV().decodeParcelable(key, tClass, defaultValue);
    }

    public static void encode(String key, @Nullable Parcelable value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void putParcelableBean(String key, Parcelable value) {
        getDefaultMMKV().encode(key, value);
    }

    /**
     * Serializes value with ObjectOutputStream, Base64-encodes the bytes, and saves the result
     * through putString under key. A null value removes the key instead. Failures are logged and
     * nothing is stored, and both streams are closed in finally whatever the outcome.
     */
    @Deprecated
    public static void saveBean(String key, Object value) {
        if (value != null) {
            ObjectOutputStream outputStream = null;
            ByteArrayOutputStream byteStream = null;

            try {
                byteStream = new ByteArrayOutputStream();
                outputStream = new ObjectOutputStream(byteStream);
                outputStream.writeObject(value);
                MMKVUtils.putString(key, Base64.encodeBean(byteStream.toByteArray()));
            } catch (Exception e) {
                Rlog.e("MMKVUtils", e.toString());
            } catch (OutOfMemoryError error) {
                // An OutOfMemoryError while serializing large objects is caught here too, so the
                // call returns without storing anything.
                error.printStackTrace();
                System.gc();
            } finally {
                closeQuietly(outputStream);
                closeQuietly(byteStream);
            }

        } else {
            remove(key);
        }
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        // An empty key returns "" even when a different default was passed, e.g. getString("",
        // "x") gives "".
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return getDefaultMMKV().getString(key, defValue);
    }

    public static Set<String> getStringSet(String key, Set<String> defValue) {
        return getDefaultMMKV().getStringSet(key, defValue);
    }

    public static Set<String> getStringSet(String key) {
        // A new empty HashSet is built on every call, so callers can modify the returned default
        // without affecting later calls.
        return getStringSet(key, new HashSet<String>());
    }

    public static int getInt(String key, int defValue) {
        return getDefaultMMKV().getInt(key, defValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static float getFloat(String key, float defValue) {
        return getDefaultMMKV().getFloat(key, defValue);
    }

    public static float getFloat(String key) {
        return getFloat(key, 0.0f);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getDefaultMMKV().getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static long getLong(String key, long defValue) {
        return getDefaultMMKV().getLong(key, defValue);
    }

    public static long getLong(String key) {
        return getLong(key, 0);
    }

    public static boolean decodeBoolean(String key, boolean defaultValue) {
        // The decode* readers use MMKV's decode API with the same default scheme as get*. Only
        // decodeString checks for an empty key.
        return getDefaultMMKV().decodeBool(key, defaultValue);
    }

    public static boolean decodeBoolean(String key) {
        return decodeBoolean(key, false);
    }

    public static int decodeInt(String key, int defaultValue) {
        return getDefaultMMKV().decodeInt(key, defaultValue);
    }

    public static int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public static float decodeFloat(String key, float defaultValue) {
        return getDefaultMMKV().decodeFloat(key, defaultValue);
    }

    public static float decodeFloat(String key) {
        return decodeFloat(key, 0.0f);
    }

    public static long decodeLong(String key, long defaultValue) {
        return getDefaultMMKV().decodeLong(key, defaultValue);
    }

    public static long decodeLong(String key) {
        return decodeLong(key, 0);
    }

    public static String decodeString(String key, String defaultValue) {
        // As with getString, an empty key yields "" rather than defaultValue.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return getDefaultMMKV().decodeString(key, defaultValue);
    }

    public static String decodeString(String key) {
        return decodeString(key, "");
    }

    public static boolean contain(String key) {
        return MMKVUtils.getDefaultMMKV().contains(key);
    }

    public static void remove(String key) {
        // Empty or null keys are ignored, so saveBean(key, null) with an empty key does nothing.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        MMKVUtils.getDefaultMMKV().remove(key);
    }
}
