/*
 * Gives React Native JavaScript one constant, isTablet, which is worked out when getConstants
 * runs. The tablet test joins two signals: a physical diagonal taken from pixel counts and the x
 * and y dpi, and the configuration's screen size class. Either signal alone marks the device as a
 * tablet.
 */
package com.prividex.hd.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class DeviceModule extends ReactContextBaseJavaModule {
  public static final String REACT_TAG = "DeviceModule";
  private ReactApplicationContext mContext;

  public DeviceModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mContext = reactContext;
  }

  @Override
  public String getName() {
    // JavaScript finds the module under this name, so changing REACT_TAG renames it on the JS
    // side.
    return REACT_TAG;
  }

  @Nullable
  @Override
  public Map<String, Object> getConstants() {
    // The value is computed from the display as it is when this method is called.
    HashMap<String, Object> constants = new HashMap<>();
    constants.put("isTablet", isTablet());
    return constants;
  }

  /**
   * 是否是pad屏幕
   */
  private Boolean isTablet() {
    DisplayMetrics displayMetrics = getReactApplicationContext().getResources().getDisplayMetrics();
    int screenWidth = displayMetrics.widthPixels;
    int screenHeight = displayMetrics.heightPixels;

    // Real size includes the system bars that widthPixels and heightPixels leave out, so the
    // diagonal is not understated. With no current activity, the display metrics' size is kept.
    Activity activity = getCurrentActivity();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity != null) {
      Point realSize = new Point();
      Display display = activity.getWindowManager().getDefaultDisplay();
      display.getRealSize(realSize);
      screenWidth = realSize.x;
      screenHeight = realSize.y;
    }

   /*
    * 方法1：度量屏幕宽高及像素密度，通过勾股定理计算出屏幕尺寸
    */
    float xInches = screenWidth / displayMetrics.xdpi;
    float yInches = screenHeight / displayMetrics.ydpi;
    // Example: 1200 by 1920 pixels at 240 dpi on both axes gives 5 by 8 inches, so the diagonal is
    // about 9.43, above the 7.9 threshold.
    double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);

    Log.e("DeviceModule", "widthPixels = " + screenWidth + " heightPixels = " + screenHeight
      + " xdpi = " + displayMetrics.xdpi + " ydpi = " + displayMetrics.ydpi
      + " densityDpi = " + displayMetrics.densityDpi
      + " density = " + displayMetrics.density
      + " scaledDensity = " + displayMetrics.scaledDensity
      + " xInches = " + xInches
      + " yInches = " + yInches
      + " diagonalInches = " + diagonalInches);

   /*
    * 方法2：通过资源配置中的屏幕尺寸属性判断是否大屏幕
    */
    int screenLayout = (activity != null ? activity : getReactApplicationContext()).getResources()
      .getConfiguration().screenLayout;
    // Masking keeps only the size bits of screenLayout, so the comparison sees the size class
    // alone, and both LARGE and the higher XLARGE pass.
    screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
    boolean isLargeScreen = (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE);

    // A large size class passes even when the diagonal is below 7.9 inches.
    return diagonalInches >= 7.9 || isLargeScreen;
  }
}
