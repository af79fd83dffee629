/*
 * Runs the device module under Robolectric with fixed screen qualifiers and checks its name and
 * its isTablet constant. Each test builds the module through the package as the bridge would;
 * three attach a resumed activity first, and one uses only the application context.
 */
package com.prividex.hd.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceModuleTest {
  private DeviceModule load() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ReactApplicationContext context = new ReactApplicationContext(activity);
    // Resuming the host makes this activity the context's current activity before the module is
    // built.
    context.onHostResume(activity);
    return (DeviceModule) new DevicePackage().createNativeModules(context).get(0);
  }

  private Object isTablet() {
    return load().getConstants().get("isTablet");
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-normal-xxhdpi")
  public void phoneIsNoTablet() {
    DeviceModule module = load();
    assertEquals("DeviceModule", module.getName());
    assertEquals(false, module.getConstants().get("isTablet"));
  }

  @Test
  @Config(qualifiers = "w800dp-h1280dp-normal-hdpi")
  public void wideDiagonalIsTablet() {
    assertEquals(true, isTablet());
  }

  @Test
  @Config(qualifiers = "w480dp-h640dp-large-mdpi")
  public void largeLayoutIsTablet() {
    assertEquals(true, isTablet());
  }

  @Test
  @Config(qualifiers = "w480dp-h640dp-large-mdpi")
  public void answersWithoutActivity() {
    ReactApplicationContext context =
      new ReactApplicationContext(RuntimeEnvironment.getApplication());
    DeviceModule module = (DeviceModule) new DevicePackage().createNativeModules(context).get(0);
    assertEquals(true, module.getConstants().get("isTablet"));
  }
}
