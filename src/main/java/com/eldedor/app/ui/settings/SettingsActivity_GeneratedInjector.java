package com.eldedor.app.ui.settings;

/**
 * Declares the hook a component implements to fill SettingsActivity's injected fields.
 */
public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
