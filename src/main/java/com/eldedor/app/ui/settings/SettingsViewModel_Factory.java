package com.eldedor.app.ui.settings;

import com.eldedor.app.utils.PrefsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a SettingsViewModel whenever asked. get takes a PrefsManager from the stored provider and
 * passes it to newInstance, which invokes the constructor.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public SettingsViewModel_Factory(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Holds no instance, so each get yields a new view model.
    return newInstance(prefsManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<PrefsManager> prefsManagerProvider) {
    return new SettingsViewModel_Factory(prefsManagerProvider);
  }

  /**
   * Creates the view model from a PrefsManager the caller already holds, skipping the provider.
   */
  public static SettingsViewModel newInstance(PrefsManager prefsManager) {
    return new SettingsViewModel(prefsManager);
  }
}
