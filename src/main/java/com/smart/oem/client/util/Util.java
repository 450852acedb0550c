/*
 * Static helpers for a client that shows remote phone instances: a device and app header block for
 * messages, a file's MD5 digest in hex, several formatters that turn an end timestamp into
 * localized remaining-time text, and two blocking Glide loaders that fetch screenshots with
 * caching bypassed. The timestamp-based formatters shift the local clock by ClientInfo.TIMEDIF
 * before subtracting, so they all depend on that shared offset. The second loader keeps per-phone
 * state (last fetch time, error flag, last bitmap) on the InstancePhone it is given and hands view
 * updates to a Handler.
 */
package com.smart.oem.client.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.brasalia.six.cloud.phone.R;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.manager.DeviceManager;

import flavor.OemFlavor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.signature.ObjectKey;

import client.ClientInfo;

@Keep
public class Util {
    /**
     * Builds "key:value" lines from android.os.Build fields and ClientInfo identifiers, each line
     * preceded by CRLF and the last one ending with ";" and CRLF, so the text starts and ends with
     * a line break.
     */
    public static String getMsgHeadData(){
        StringBuilder headdata = new StringBuilder();
        headdata.append("\r\nBoard:" + Build.BOARD);
        headdata.append("\r\nApuAbi:" + Build.CPU_ABI);
        headdata.append("\r\nDevice:" + Build.DEVICE);
        headdata.append("\r\nManufacturer:" + Build.MANUFACTURER);
        headdata.append("\r\nModel:" + Build.MODEL);
        headdata.append("\r\nProduct:" + Build.PRODUCT);
        headdata.append("\r\nAndroid Sdk Version:" + Build.VERSION.SDK_INT);
        headdata.append("\r\nAndroid :" + Build.VERSION.RELEASE);
        headdata.append("\r\nCuid:" + ClientInfo.getCuid());
        headdata.append("\r\nClientId:" + ClientInfo.clientId);
        // Only the label of the ClientNo line depends on OemFlavor.isOEM(); the value is
        // ClientInfo.clientNo either way.
        if (OemFlavor.isOEM()) headdata.append("\r\nOEM  ClientNo:" + ClientInfo.clientNo);
        else headdata.append("\r\naira  ClientNo:" + ClientInfo.clientNo);
        headdata.append("\r\nVersion:" + "2.8.0000");
        headdata.append("\r\nSdk Version:" + "2.1.6.002");
        headdata.append("\r\nPackageName:" + "com.brasalia.six.cloud.phone" + ";\r\n");
        return headdata.toString();
    }

    /**
     * Returns the lowercase hex MD5 of the file's bytes, read through an 8192-byte buffer so the
     * file is never loaded into memory at once. Both checked exceptions are printed and swallowed
     * instead of thrown.
     */
    public static String getMD5(File file) {
        BigInteger bi = null;
        try {
            byte[] buffer = new byte[8192];
            int len = 0;
            MessageDigest md = MessageDigest.getInstance("MD5");
            try (FileInputStream fis = new FileInputStream(file)) {
                while ((len = fis.read(buffer)) != -1) {
                    md.update(buffer, 0, len);
                }
            }
            byte[] b = md.digest();
            // Signum 1 keeps the digest positive; the hex form is padded to 32 characters.
            bi = new BigInteger(1, b);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return String.format("%032x", bi);
    }

    /*
       * long ets 结束时间戳
       */
    @Keep
    public static String getRemainTime(Context mcontext, long ets, long sts) {
        String timeLeft;
        // Seconds left: the end timestamp minus the local clock shifted by ClientInfo.TIMEDIF in
        // milliseconds, truncated by integer division. Example: a difference of 90,061,000 ms
        // gives 90061 s, so day 1, hour 25 % 24 = 1, minute 1501 % 60 = 1.
        long m_time = (ets - System.currentTimeMillis() + ClientInfo.TIMEDIF) / 1000;
        if (m_time > 0) {
            long minute = m_time / 60 % 60;
            long hour = m_time / 3600 % 24;
            long day = m_time / 86400;

            // With a day or more left, hours and minutes are shown even when zero; exactly 86400 s
            // gives 1 day 0 hours 0 minutes.
            if (day > 0) {
                timeLeft = day + mcontext.getString(R.string.day) + hour
                        + mcontext.getString(R.string.hoursLabel) + minute
                        + mcontext.getString(R.string.minuteLabel);
            } else if (hour > 0) {
                timeLeft = hour + mcontext.getString(R.string.hoursLabel) + minute
                        + mcontext.getString(R.string.minuteLabel);
            } else {
                // Under an hour, less than a full minute is shown as 1 minute so the text never
                // reads zero while time remains; 30 s gives 1 minute.
                if (0 == minute) minute = 1;
                timeLeft = minute + mcontext.getString(R.string.minuteLabel);
            }
        } else {
            // At or past the end time (m_time <= 0) only the timeLeftEnd string is returned.
            timeLeft = mcontext.getString(R.string.timeLeftEnd);
        }

        return timeLeft;
    }

    /**
     * Same arithmetic and branches as getRemainTime, but puts a space between each number-and-unit
     * pair in the day and hour branches.
     */
    public static String getRemainTimeChinese(Context mcontext, long ets,
                                              long sts) {
        String timeLeft;
        long m_time = (ets - System.currentTimeMillis() + ClientInfo.TIMEDIF) / 1000;
        if (m_time > 0) {
            long minute = m_time / 60 % 60;
            long hour = m_time / 3600 % 24;
            long day = m_time / 86400;

            if (day > 0) {
                timeLeft = day + mcontext.getString(R.string.day) + " " + hour + mcontext.getString(R.string.hoursLabel) + " " + minute + mcontext.getString(R.string.minuteLabel);
            } else if (hour > 0) {
                timeLeft = hour + mcontext.getString(R.string.hoursLabel) + " " + minute + mcontext.getString(R.string.minuteLabel);
            } else {
                if (0 == minute) minute = 1;
                timeLeft = minute + mcontext.getString(R.string.minuteLabel);
            }
        } else {
            timeLeft = mcontext.getString(R.string.timeLeftEnd);
        }

        return timeLeft;
    }

    /**
     * Signed remaining seconds with the same TIMEDIF shift; negative once the end time has passed.
     */
    public static long getRemainTimeSecond(long ets) {
        return (ets - System.currentTimeMillis() + ClientInfo.TIMEDIF) / 1000;
    }

    /**
     * Same seconds count as getRemainTimeSecond, clamped so past end times give 0; no division
     * into days happens here.
     */
    public static long getRemainDay(long ets) {
        long m_time = (ets - System.currentTimeMillis() + ClientInfo.TIMEDIF) / 1000;
        return m_time <= 0 ? 0 : m_time;
    }

    /**
     * Like getRemainTime but uses the hours and minute strings instead of the label strings, and
     * when time is up returns explicit zero day, hour and minute text rather than timeLeftEnd.
     */
    public static String getRemainTimeShort(Context mcontext, long ets,
                                            long sts) {
        String timeLeft;
        long m_time = (ets - System.currentTimeMillis()
                + ClientInfo.TIMEDIF) / 1000;
        if (m_time > 0) {
            long minute = m_time / 60 % 60;
            long hour = m_time / 3600 % 24;
            long day = m_time / 86400;

            if (day > 0) {
                timeLeft = day + mcontext.getString(R.string.day) + hour
                        + mcontext.getString(R.string.hours) + minute
                        + mcontext.getString(R.string.minute);
            } else if (hour > 0) {
                timeLeft = hour + mcontext.getString(R.string.hours) + minute
                        + mcontext.getString(R.string.minute);
            } else {
                if (0 == minute) minute = 1;
                timeLeft = minute + mcontext.getString(R.string.minute);
            }
        } else {
            timeLeft = 0 + mcontext.getString(R.string.day) + 0
                    + mcontext.getString(R.string.hours) + 0
                    + mcontext.getString(R.string.minute);
        }

        return timeLeft;
    }

    /**
     * Spaced variant of getRemainTimeShort using the label strings; the expired case also spells
     * out zeros separated by spaces.
     */
    public static String getRemainTimeShortChinese(Context mcontext, long ets, long sts) {
        String timeLeft;
        long m_time = (ets - System.currentTimeMillis() + ClientInfo.TIMEDIF) / 1000;
        if (m_time > 0) {
            long minute = m_time / 60 % 60;
            long hour = m_time / 3600 % 24;
            long day = m_time / 86400;

            if (day > 0) {
                timeLeft = day + mcontext.getString(R.string.day) + " " + hour + mcontext.getString(R.string.hoursLabel) + " " + minute + mcontext.getString(R.string.minuteLabel);
            } else if (hour > 0) {
                timeLeft = hour + mcontext.getString(R.string.hoursLabel) + " " + minute + mcontext.getString(R.string.minuteLabel);
            } else {
                if (0 == minute) minute = 1;
                timeLeft = minute + mcontext.getString(R.string.minuteLabel);
            }
        } else {
            timeLeft = 0 + mcontext.getString(R.string.day) + " " + 0 + mcontext.getString(R.string.hoursLabel) + " " + 0 + mcontext.getString(R.string.minuteLabel);
        }

        return timeLeft;
    }

    /**
     * Gives day and hour text only when at least an hour remains; under an hour and after expiry
     * both return an empty string, so the result alone cannot tell those two apart.
     */
    public static String getRemainTimeName(Context mcontext, long ets) {
        String timeLeft;
        long m_time = (ets - System.currentTimeMillis() + ClientInfo.TIMEDIF) / 1000;
        if (m_time > 0) {
            long minute = m_time / 60 % 60;
            long hour = m_time / 3600 % 24;
            long day = m_time / 86400;

            if (day > 0) {
                timeLeft = day + mcontext.getString(R.string.day) + hour
                        + mcontext.getString(R.string.hoursLabel) + minute
                        + mcontext.getString(R.string.minuteLabel);
            } else if (hour > 0) {
                timeLeft = hour + mcontext.getString(R.string.hoursLabel) + minute
                        + mcontext.getString(R.string.minuteLabel);
            } else {
                timeLeft = "";//不到1h！即将到期
            }
        } else {
            timeLeft = "";//已过期！
        }

        return timeLeft;
    }

    /**
     * Here m_time is already a duration in seconds and the clock is not read. Zero hour and minute
     * parts are left out, e.g. 86400 gives just 1 day and 3660 gives 1 hour 1 minute.
     */
    public static String getRemainTimeWithoutCurrentTime(Context mcontext, long m_time) {
        String timeLeft;
        if (m_time > 0) {
            long hour = m_time / 3600 % 24;
            long minute = m_time / 60 % 60;
            long day = m_time / 3600 / 24;
            if (day > 0) {
                timeLeft = day + mcontext.getString(R.string.day);
                if (hour > 0) {
                    timeLeft += hour + mcontext.getString(R.string.hoursLabel);
                }

                if (minute > 0) {
                    timeLeft += minute + mcontext.getString(R.string.minuteLabel);
                }
            } else if (hour > 0) {
                timeLeft = hour + mcontext.getString(R.string.hoursLabel);
                if (+minute > 0) {
                    timeLeft += minute + mcontext.getString(R.string.minuteLabel);
                }
            } else {
                if (0 == minute) minute = 1;
                timeLeft = minute + mcontext.getString(R.string.minuteLabel);
            }
        } else {
            timeLeft = 0 + mcontext.getString(R.string.day) + 0
                    + mcontext.getString(R.string.hoursLabel) + 0
                    + mcontext.getString(R.string.minuteLabel);
        }

        return timeLeft;
    }

    /**
     * Blocks the calling thread until Glide finishes, so it belongs on a background thread.
     * Returns null for an empty URL, a failed load or an interrupted wait, because both exceptions
     * are swallowed.
     */
    public static Bitmap glideLoad(Context mcontext, String ScreenShotUrl) {
        Bitmap resource = null;
        if (!TextUtils.isEmpty(ScreenShotUrl)) {
            try {
                // A signature keyed to the current time plus skipping both caches makes each call
                // download a fresh image instead of reusing an earlier screenshot.
                resource = Glide.with(mcontext).asBitmap()
                        .load(ScreenShotUrl)
                        .signature(new ObjectKey(System.currentTimeMillis()))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                        .submit()
                        .get();
            } catch (ExecutionException e) {
            } catch (InterruptedException e) {
            }
        }

        return resource;
    }

    /**
     * The download blocks the calling thread while every view change is posted to handler. State
     * carried across calls lives on userPhoneInfo: the time of the last attempt, whether the last
     * load failed, and the last good bitmap.
     */
    public static void glideLoad(Context mcontext, final Handler handler, final InstancePhoneRes.InstancePhone userPhoneInfo, final ImageView iv_edge) {

        if (!TextUtils.isEmpty(userPhoneInfo.getScreenShotUrl())) {
            long currentTs = System.currentTimeMillis();
            long screenShotgettTs = userPhoneInfo.getScreenShotgettTs();//上次获得截图的时间
            // Throttle: after a fetch at t=0, a call at t=800 ms is skipped and one at t=1200 ms
            // fetches again.
            if (currentTs - screenShotgettTs > 1000L) {
                try {
                    // The timestamp is stored before the request, so a failed or interrupted
                    // attempt still counts toward the 1000 ms throttle.
                    userPhoneInfo.setScreenShotgettTs(currentTs);
                    RequestBuilder<Bitmap> bitmapRequestBuilder = Glide
                            .with(mcontext).asBitmap()
                            .load(userPhoneInfo.getScreenShotUrl())
                            .placeholder(userPhoneInfo.isResourceErr() ? mcontext.getResources().getDrawable(R.mipmap.icon_launch)
                                    : iv_edge.getDrawable())//无截图时显示前一次的图 或 默认图标
                            .signature(new ObjectKey(System.currentTimeMillis()))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // important to return false so the error placeholder can be placed
                                    //true：如果你已经在这个方法中处理过资源加载失败的事件，不需要系统进一步处理了，就返回true，
                                    // Glide不会加载error图片，而且也不会调用Target.onLoadFailed()
                                    //false：会将error图片设置到Target中
                                    userPhoneInfo.setResourceErr(true);
                                    // The launch icon is posted only when no bitmap was ever
                                    // stored for this phone; otherwise a failure leaves the view
                                    // showing what it had.
                                    if (userPhoneInfo.getResource() == null) {
                                        handler.post(() -> resetLaunchIcon(iv_edge));
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                               DataSource dataSource, boolean isFirstResource) {
                                    // On success the bitmap is cached in DeviceManager under the
                                    // phone id and on the phone object, and the error flag is
                                    // cleared so the next placeholder is the view's current
                                    // drawable. Returning false lets Glide complete the future
                                    // normally.
                                    DeviceManager.getInstance().setBitMapData(userPhoneInfo.getUserPhoneId(), resource);//添加到缓存map
                                    userPhoneInfo.setResource(resource);
                                    userPhoneInfo.setResourceErr(false);
                                    return false;
                                }
                            });
                    // get() surfaces a failed load as ExecutionException, which the catch below
                    // swallows, so the bitmap is posted to the view only on success.
                    Bitmap thumbnailBitmap =
                            bitmapRequestBuilder
                                    .submit()
                                    .get();
                    handler.post(() -> iv_edge.setImageBitmap(thumbnailBitmap));
                } catch (ExecutionException e) {
                } catch (InterruptedException e) {
                }
            }
        }

    }

    private static void resetLaunchIcon(ImageView iv_edge) {
        iv_edge.setImageResource(R.mipmap.icon_launch);
    }
}
