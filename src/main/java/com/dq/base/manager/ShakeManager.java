/*
 * Turns accelerometer readings into shake events. A reading above 12 on any axis counts as a
 * shake; it vibrates for 500 ms when enabled, starts an RxJava cooldown timer of mInterval
 * milliseconds and notifies the listener. mIsShake blocks further shakes until onShakeDelayElapsed
 * clears it. registerSensorListener and unregisterSensorListener bracket use, and both cancel any
 * pending cooldown.
 */
package com.dq.base.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Vibrator;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ShakeManager implements SensorEventListener {

  private final SensorManager mSensorManager;
  private final Vibrator mVibrator;

  private OnShakeListener mOnShakeListener;

  private boolean mIsRegister = false;
  private boolean mIsVibrator = true;
  private int mInterval = 1500;
  private boolean mIsShake = false;
  private Disposable mDisposableShakeDelay;

  public ShakeManager(Context context) {
    mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
  }

  // Entry point for the delay timer's consumer; checked exceptions are rethrown unchecked
  public static void notifyShakeDelayElapsed(ShakeManager manager, Long tick) {
    try {
      manager.onShakeDelayElapsed(tick);
    } catch (Throwable thrown) {
      // rethrow never returns. The throw keyword only tells the compiler that this path ends here.
      throw rethrow(thrown);
    }
  }

  private void onShakeDelayElapsed(Long tick) throws Exception {
    // Clearing the flag re-arms detection; the tick value is ignored.
    mIsShake = false;
    mDisposableShakeDelay = null;
  }

  private void cancelShakeDelay() {
    // The field is not cleared here, so callers that need detection re-armed reset mIsShake
    // themselves.
    if (mDisposableShakeDelay != null) mDisposableShakeDelay.dispose();
  }

  public boolean isRegister() {
    return mIsRegister;
  }

  public boolean isVibrator() {
    return mIsVibrator;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // Sensor type
    int sensorType = event.sensor.getType();
    // Result of sensor
    float[] values = event.values;

    if (sensorType != Sensor.TYPE_ACCELEROMETER) return;
    // The threshold is in m/s². Gravity alone gives about 9.8 on one axis, so a phone lying still
    // stays below 12.
    if (!(Math.abs(values[0]) > 12 || Math.abs(values[1]) > 12 || Math.abs(values[2]) > 12)) return;
    if (mIsShake) return;
    mIsShake = true;
    // Vibrate if necessary
    if (mVibrator != null && mIsVibrator) {
      // VibrationEffect needs API 26; older devices use the duration-only call.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        mVibrator.vibrate(android.os.VibrationEffect.createOneShot(500, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
      } else {
        mVibrator.vibrate(500);
      }
    }
    // 方法已触发不再响应
    shakeDelay();
    if (mOnShakeListener != null) mOnShakeListener.onShake();
  }

  public void registerSensorListener() {
    if (!mIsRegister) { // 侦听器未注册
      mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }
    cancelShakeDelay();
    // A cancelled timer never clears the flag, so it is reset here; otherwise a shake caught
    // mid-cooldown would block detection for good.
    mIsShake = false;
    mIsRegister = true;
  }

  public void setInterval(int interval) {
    mInterval = interval;
  }

  public void setOnShakeListener(OnShakeListener onShakeListener) {
    mOnShakeListener = onShakeListener;
  }

  public void setVibrator(boolean isVibrator) {
    mIsVibrator = isVibrator;
  }

  /**
   * 方法触发延迟
   */
  private void shakeDelay() {
    cancelShakeDelay();
    // A new mInterval only applies to timers started after it is set. The timer result is observed
    // on the main thread.
    mDisposableShakeDelay = Single.timer(mInterval, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new R.EventConsumer(this, 3));
  }

  public interface OnShakeListener {
    void onShake();
  }

  public void unregisterSensorListener() {
    if (mIsRegister) { // 侦听器已注册
      mSensorManager.unregisterListener(this); //注销传感器侦听器
    }

    cancelShakeDelay();
    mIsRegister = false;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site and the cast is erased, so checked
    // exceptions pass through unwrapped.
    throw (T) thrown;
  }
}
