/*
 * Registers this object on start() for the rotation-vector and pressure sensors, then turns each
 * reading into a bearing or an altitude and passes it to the one listener set by
 * setOnDataListener. Readings that arrive before a listener is set are dropped.
 */
package app.baidu.helper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * 传感器定位：方向（旋转矢量传感器的方位角，度）与高度（气压换算的海拔，米）
 */
class LocationHelper(context: Context) : SensorEventListener {
    interface OnDataListener {
        fun onDirectionChanged(direction: Float)
        fun onAltitudeChanged(height: String)
    }

    private val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var listener: OnDataListener? = null
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    fun start() {
        for (type in intArrayOf(Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_PRESSURE)) {
            // getDefaultSensor gives null on a device without that sensor, and the let then skips
            // it, so start() still works with one sensor or with none.
            manager.getDefaultSensor(type)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
        }
    }

    fun setOnDataListener(l: OnDataListener) {
        listener = l
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_PRESSURE) {
            // Uses the standard sea-level pressure as the reference, so a reading equal to it
            // gives an altitude of 0.0, sent as the string "0.0".
            listener?.onAltitudeChanged(SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, event.values[0]).toString())
        } else {
            SensorManager.getRotationMatrixFromVector(rotation, event.values)
            SensorManager.getOrientation(rotation, orientation)
            // Azimuth comes in radians, from -π to π; adding 360 then taking mod 360 maps it to 0
            // to 360, e.g. -90° becomes 270°.
            listener?.onDirectionChanged(((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat())
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
