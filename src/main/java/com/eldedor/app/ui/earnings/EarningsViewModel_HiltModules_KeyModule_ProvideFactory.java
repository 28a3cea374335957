package com.eldedor.app.ui.earnings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes KeyModule.provide as a Factory of String. create returns one shared instance, and both
 * get and the static provide return the key after a null check.
 */
public final class EarningsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EarningsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised lazily by the JVM on first access, so the shared instance is
    // built only when create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null. A string literal never
    // does.
    return Preconditions.checkNotNullFromProvides(EarningsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EarningsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarningsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
