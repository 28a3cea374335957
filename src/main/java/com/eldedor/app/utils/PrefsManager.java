/*
 * Reads and writes the gateway's settings in one private SharedPreferences file, with one key per
 * setting and a default that getters return when a key is absent. Setup writes the server URL
 * first and the other values only after a successful connect. clearAll removes every key, which
 * returns every getter to its default. Each setter uses apply, so getters see the new value at
 * once while the write to disk happens in the background.
 */
package com.eldedor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The phone's settings, kept in SharedPreferences. A Java class so that callers may use both the
 * getters and setters and Kotlin's property form.
 */
public class PrefsManager {
  /**
   * Renaming this file or any key below makes existing installs read the defaults, as if the phone
   * had never been set up.
   */
  private static final String PREFS_NAME = "eldedor_prefs";
  private static final String KEY_SERVER_URL = "server_url";
  private static final String KEY_DEVICE_TOKEN = "device_token";
  private static final String KEY_DEVICE_NAME = "device_name";
  private static final String KEY_SIM_SLOT = "sim_slot";
  private static final String KEY_POLLING_INTERVAL = "polling_interval";
  private static final String KEY_SERVICE_ACTIVE = "service_active";

  private final SharedPreferences prefs;

  public PrefsManager(Context context) {
    // MODE_PRIVATE keeps the file to this app. The platform hands out one SharedPreferences object
    // per name within a process, so every PrefsManager sees the same values.
    prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  /** Empty until the phone is set up. */
  public String getServerUrl() {
    return prefs.getString(KEY_SERVER_URL, "");
  }

  public void setServerUrl(String serverUrl) {
    prefs.edit().putString(KEY_SERVER_URL, serverUrl).apply();
  }

  /** Null until the phone is set up. */
  public String getDeviceToken() {
    return prefs.getString(KEY_DEVICE_TOKEN, null);
  }

  public void setDeviceToken(String deviceToken) {
    prefs.edit().putString(KEY_DEVICE_TOKEN, deviceToken).apply();
  }

  /** Null until set. */
  public String getDeviceName() {
    return prefs.getString(KEY_DEVICE_NAME, null);
  }

  public void setDeviceName(String deviceName) {
    prefs.edit().putString(KEY_DEVICE_NAME, deviceName).apply();
  }

  /** The SIM's subscription id; -1 sends from the default SIM. */
  public int getSimSlot() {
    return prefs.getInt(KEY_SIM_SLOT, -1);
  }

  public void setSimSlot(int subscriptionId) {
    prefs.edit().putInt(KEY_SIM_SLOT, subscriptionId).apply();
  }

  /** Milliseconds between two polls for SMS jobs. */
  public long getPollingInterval() {
    // The default is 15000 ms, that is 15 s, until another value is saved.
    return prefs.getLong(KEY_POLLING_INTERVAL, 15000L);
  }

  public void setPollingInterval(long interval) {
    prefs.edit().putLong(KEY_POLLING_INTERVAL, interval).apply();
  }

  public boolean isServiceActive() {
    // The default is false, so on a fresh install or after clearAll a reboot does not start the
    // gateway.
    return prefs.getBoolean(KEY_SERVICE_ACTIVE, false);
  }

  public void setServiceActive(boolean active) {
    prefs.edit().putBoolean(KEY_SERVICE_ACTIVE, active).apply();
  }

  public void clearAll() {
    // This removes every key at once, including the SIM choice and the polling interval, not only
    // the connection.
    prefs.edit().clear().apply();
  }
}
