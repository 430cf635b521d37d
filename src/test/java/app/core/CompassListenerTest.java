/*
 * Checks CompassListener under Robolectric's shadow sensor manager. Construction records
 * CompassEnable in the settings store according to which sensors exist. Readings become headings
 * passed to the listener field, and stopListening unregisters it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompassListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors =
            shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));

    @Test
    public void headingFollowsTheSensorsUntilStopped() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors must be registered before the constructor runs, because CompassEnable is
        // already decided when it returns.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        CompassListener compass = new CompassListener(context);
        assertEquals(1, CompassSettings.prefs.getInt("CompassEnable", -1));

        List<Float> headings = new ArrayList<>();
        // headings::add fits HeadingListener, so every reported heading is recorded in order.
        compass.listener = headings::add;
        compass.startListening();
        // Lying flat: gravity along z; the field's horizontal part points to magnetic north.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
        // A field of (0, 30, -40) has its horizontal part along the device's +y axis, so the top
        // faces magnetic north. (-30, 0, -40) puts north to the device's left, so the top faces
        // east at 90 degrees.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{0, 30, -40}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-30, 0, -40}).build());
        // The first reading has no field yet and repeats the initial 0; then north, then east.
        assertEquals(List.of(0f, 0f, 90f), headings);

        compass.stopListening();
        // With the listener gone, later sensor events produce no headings.
        assertFalse(sensors.hasListener(compass));
    }

    @Test
    public void compassIsDisabledWithoutMagnetometer() {
        new CompassListener(context);
        assertEquals(0, CompassSettings.prefs.getInt("CompassEnable", -1));
    }
}
