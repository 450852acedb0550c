/*
 * Turns raw accelerometer readings into a device rotation angle and reports snapped screen
 * orientations (0, 90, 180 or 270) to registered callbacks. onSensorChanged computes the angle on
 * the thread that delivers sensor events and posts it as message 888 to a handler on the main
 * looper. That handler snaps the angle to a quadrant and, only when the result differs from the
 * last reported one, calls every registered callback on the main thread. start registers with the
 * sensor service, stop unregisters and drops pending messages, and newInstance hands out a shared
 * instance.
 */
package com.baidu.bcpoem.libcommon.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过重力加速度传感器计算屏幕方向，方向变化时通知已注册的回调
 */
public class AccelerometerListener implements SensorEventListener {

    private static final int DATA_X = 0;
    private static final int DATA_Y = 1;
    private static final int DATA_Z = 2;

    public static final int ORIENTATION_UNKNOWN = -1;

    private SensorManager sensorManager;
    private Sensor sensor;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;

        int orientation;
        // Axis values are negated before the angle is taken; the atan2 formula below depends on
        // this sign convention.
        float X = -values[DATA_X];
        float Y = -values[DATA_Y];
        float Z = -values[DATA_Z];
        float magnitude = X * X + Y * Y;
        // An angle is computed only when four times the squared horizontal component is at least Z
        // squared; a device lying flat, values (0, 0, 9.8), gives 0 against about 96 and so
        // ORIENTATION_UNKNOWN.
        if (magnitude * 4 >= Z * Z) {
            float OneEightyOverPi = 57.29577957855f;
            float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
            // Upright portrait, values (0, 9.8, 0): X=0, Y=-9.8, atan2(9.8, 0)=90 degrees,
            // orientation 0; on its side, values (9.8, 0, 0): atan2(0, -9.8)=180, 90-180=-90,
            // wrapped below to 270.
            orientation = 90 - Math.round(angle);
            // The two loops bring the result into 0..359.
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        } else {
            orientation = ORIENTATION_UNKNOWN;
        }
        // end of computing orientation

        if (mHandler != null) {
            // The angle travels in arg1 to the main-thread handler; ORIENTATION_UNKNOWN (-1) is
            // sent too and falls in no band below.
            mHandler.obtainMessage(888, orientation, 0).sendToTarget();
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 888) {
                int orientation = msg.arg1;
                Rlog.d("accelerometer", "orientation:" + orientation);
                // Each band spans ten degrees either side of a quadrant and maps the sensor angle
                // to a screen rotation, e.g. 270 gives 90; angles between bands, exactly 0, or -1
                // leave ScreenOrientation as it was.
                if (orientation > 80 && orientation < 100) {
                    ScreenOrientation = 270;
                } else if (orientation > 170 && orientation < 190) {
                    ScreenOrientation = 180;
                } else if (orientation > 260 && orientation < 280) {
                    ScreenOrientation = 90;
                } else if (orientation > 350 && orientation < 360) {
                    Rlog.d("accelerometer", "(orientation > 350 && orientation < 360):");
                    ScreenOrientation = 0;
                } else if (orientation > 0 && orientation < 10) {
                    Rlog.d("accelerometer", "(orientation > 0 && orientation < 10)");
                    ScreenOrientation = 0;
                }
                Rlog.d("accelerometer", "mScreenOrientation:" + mScreenOrientation);
                Rlog.d("accelerometer", "ScreenOrientation:" + ScreenOrientation);
                // Callbacks fire only on a change, so repeated readings in the same band notify
                // nobody.
                if (mScreenOrientation != ScreenOrientation) {
                    Rlog.d("accelerometer", "ScreenOrientation:" + ScreenOrientation);
                    mScreenOrientation = ScreenOrientation;
                    for (ScreenChangedCallBack screenChangedCallBack : mScreenChangedCallBacks) {
                        screenChangedCallBack.directionChangedCallBack(mScreenOrientation);
                    }
                }
            }
        }
    };

    /**
     * Receives the snapped orientation (0, 90, 180 or 270) on the main thread.
     */
    public interface ScreenChangedCallBack {
        void directionChangedCallBack(int orientation);
    }

    private List<ScreenChangedCallBack> mScreenChangedCallBacks = new ArrayList<ScreenChangedCallBack>();

    /**
     * Duplicates are not checked, so adding the same callback twice makes it fire twice per
     * change.
     */
    public void addScreenChangedCallBack(ScreenChangedCallBack screenChangedCallBack) {
        mScreenChangedCallBacks.add(screenChangedCallBack);
    }

    /**
     * Removes one occurrence; a callback that was never added is ignored.
     */
    public void removeScreenChangedCallBack(ScreenChangedCallBack screenChangedCallBack) {
        if (mScreenChangedCallBacks.contains(screenChangedCallBack))
            mScreenChangedCallBacks.remove(screenChangedCallBack);
    }

    /**
     * Does nothing for a null context; the sensor manager and sensor are fetched once and reused,
     * and registration is skipped when no accelerometer exists.
     */
    public void start(Context context) {
        if (context == null)
            return;
        if (sensorManager == null) {
            this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager != null && sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null && sensorManager != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Resets the last reported value to 0, so the next handled message notifies callbacks
        // whenever ScreenOrientation is non-zero.
        mScreenOrientation = 0;
    }

    /**
     * Latest snapped orientation, kept between messages so readings outside every band reuse it.
     */
    int ScreenOrientation = 0;

    /**
     * Expects start to have set sensorManager; clearing the handler's queue discards angles
     * already posted but not yet handled.
     */
    public void stop() {
        sensorManager.unregisterListener(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public static AccelerometerListener accelerometerListener;
    /**
     * Last orientation sent to callbacks; compared with ScreenOrientation to decide whether to
     * notify.
     */
    private int mScreenOrientation;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static AccelerometerListener newInstance() {
        if (accelerometerListener == null) {
            accelerometerListener = new AccelerometerListener();
        }
        return accelerometerListener;
    }
}
