package com.eldedor.app.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers SettingsViewModel with Dagger by its fully qualified name. BindsModule enters it into
 * a string-keyed map of ViewModel bindings, and KeyModule puts the same name into a set of
 * strings.
 */
public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must exactly match the string returned by KeyModule.provide, because both are typed
     * out by hand.
     */
    @Binds
    @IntoMap
    @StringKey("com.eldedor.app.ui.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must be updated too if SettingsViewModel is renamed or moved.
      return "com.eldedor.app.ui.settings.SettingsViewModel";
    }
  }
}
