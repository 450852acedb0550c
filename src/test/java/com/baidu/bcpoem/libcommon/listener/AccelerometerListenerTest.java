/*
 * Checks that AccelerometerListener turns accelerometer readings into screen rotations and calls
 * back only when the rotation changes. The test registers a shadow accelerometer with the sensor
 * manager and starts the listener with a callback that records each rotation. It then sends five
 * gravity vectors, idling the main looper after each one, and stops the listener.
 */
package com.baidu.bcpoem.libcommon.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerListenerTest {

    @Test
    public void gravityIsSnappedToAScreenRotationAndOnlyChangesAreTold() {
        Context context = ApplicationProvider.getApplicationContext();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        List<Integer> told = new ArrayList<>();
        AccelerometerListener listener = AccelerometerListener.newInstance();
        listener.addScreenChangedCallBack(told::add);
        listener.start(context);

        // left side down, then again, right side down, lying flat (no rotation), nearly upright
        for (float[] gravity : new float[][]{{9.8f, 0, 0}, {9.7f, 0.5f, 0}, {-9.8f, 0, 0}, {0, 0, 9.8f}, {-0.5f, 9.8f, 0}}) {
            // Expected trace: x 9.8 gives 90; x 9.7 with a small y is still 90 and is not told; x
            // -9.8 gives 270; z 9.8 lies flat and gives nothing; y 9.8 gives 0, so told is 90,
            // 270, 0.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(gravity).build());
            // Idling the main looper runs the work each event queued, so the callback fires before
            // the next reading is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
        listener.stop();

        assertEquals(Arrays.asList(90, 270, 0), told);
    }
}
