package com.eldedor.app.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers HomeViewModel with Dagger by its fully qualified name. BindsModule maps that name to
 * the view model among ViewModel bindings, and KeyModule contributes the name to a set of strings.
 */
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string returned by KeyModule.provide, because both spell out the
     * class name by hand.
     */
    @Binds
    @IntoMap
    @StringKey("com.eldedor.app.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal needs updating if HomeViewModel is renamed or moved to another package.
      return "com.eldedor.app.ui.home.HomeViewModel";
    }
  }
}
