/*
 * Turns accelerometer and magnetometer readings into a compass heading in whole degrees and passes
 * it to an optional HeadingListener. The constructor records in CompassSettings whether the device
 * has a magnetometer. startListening registers this object for both sensors, and stopListening
 * removes it from all of them. Each onSensorChanged call stores the newest reading of one sensor
 * and then recomputes the heading from the latest pair.
 */
package app.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public final class CompassListener implements SensorEventListener {

    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor magnetometer;

    /**
     * Both arrays start as zeros, and each event from their sensor replaces them with a copy of
     * that event's values.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];

    public float heading;

    public final float[] rotationMatrix = new float[9];
    public final float[] inclinationMatrix = new float[9];
    public final float[] orientation = new float[3];

    public HeadingListener listener;

    public CompassListener(Context context) {
        CompassSettings.init(context);

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        if (magnetometer != null) {
            // The stored flag is 1 when a magnetometer exists and 0 when there is none.
            CompassSettings.putInt(1, "CompassEnable");
            Log.d("Compass", "Magnetometer supported");
        } else {
            Log.d("Compass", "Sorry! Your device doesn\\\'t support Magnetometer");
            CompassSettings.putInt(0, "CompassEnable");
        }

    }

    public final void startListening() {
        // Both values are in microseconds: a sample every 5 ms, with batched delivery allowed up
        // to 2 ms late.
        int FREQUENCY = 5000;
        int MAX_REPORT_LATENCY = 2000;
        sensorManager.registerListener(this, accelerometer, FREQUENCY, MAX_REPORT_LATENCY);
        sensorManager.registerListener(this, magnetometer, FREQUENCY, MAX_REPORT_LATENCY);
    }

    public final void stopListening() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = event.values.clone();
                break;
            case Sensor.TYPE_ACCELEROMETER:
                gravity = event.values.clone();
                break;
            default:
                return;
        }
        if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic)) {
            double azimuth = Math.toDegrees(SensorManager.getOrientation(rotationMatrix, orientation)[0]);
            // The cast applies before the modulo, so an azimuth of -90.4 gives 269.6, then 269,
            // then 269 % 360 = 269. An azimuth of 45.7 gives 405 % 360 = 45, which keeps the
            // result in 0..359.
            heading = (int) (azimuth + 360.0) % 360;
        }
        // This runs even when getRotationMatrix returns false, so the listener then receives the
        // previous heading, which is 0 before the first success.
        if (null != this.listener) {
            this.listener.onHeadingChanged(heading);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
