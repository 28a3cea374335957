package com.eldedor.app.ui.redeem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers RedeemViewModel with Dagger under its fully qualified name. BindsModule places it in a
 * string-keyed ViewModel map, while KeyModule adds the same name to a string set.
 */
public final class RedeemViewModel_HiltModules {
  private RedeemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string from KeyModule.provide must be identical, because each is written
     * out by hand.
     */
    @Binds
    @IntoMap
    @StringKey("com.eldedor.app.ui.redeem.RedeemViewModel")
    public abstract ViewModel binds(RedeemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // A rename or package move of RedeemViewModel needs this literal changed as well.
      return "com.eldedor.app.ui.redeem.RedeemViewModel";
    }
  }
}
