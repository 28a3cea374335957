/*
 * Registers EarningsViewModel with Dagger under its fully qualified class name. BindsModule adds
 * it to a string-keyed map of ViewModel bindings, and KeyModule adds the same name to a set of
 * strings.
 */
package com.eldedor.app.ui.earnings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EarningsViewModel_HiltModules {
  private EarningsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by KeyModule.provide must match exactly, because
     * both spell out the class name by hand.
     */
    @Binds
    @IntoMap
    @StringKey("com.eldedor.app.ui.earnings.EarningsViewModel")
    public abstract ViewModel binds(EarningsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal has to change if the class is renamed or moved.
      return "com.eldedor.app.ui.earnings.EarningsViewModel";
    }
  }
}
