package com.eldedor.app.ui.redeem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps KeyModule.provide as a Factory of String. create hands back one shared instance, and get
 * delegates to the static provide, which null-checks the key.
 */
public final class RedeemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RedeemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded by the JVM only on first access, so the single instance appears
    // when create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null return, which a string literal cannot produce.
    return Preconditions.checkNotNullFromProvides(RedeemViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RedeemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedeemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
