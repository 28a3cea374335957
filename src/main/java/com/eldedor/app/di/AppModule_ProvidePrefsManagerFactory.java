/*
 * Turns the injected Context into a PrefsManager through AppModule.INSTANCE.providePrefsManager,
 * asking the Context provider again on each get call.
 */
package com.eldedor.app.di;

import android.content.Context;

import com.eldedor.app.utils.PrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrefsManagerFactory implements Factory<PrefsManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePrefsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsManager get() {
    return providePrefsManager(contextProvider.get());
  }

  public static AppModule_ProvidePrefsManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePrefsManagerFactory(contextProvider);
  }

  public static PrefsManager providePrefsManager(Context context) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePrefsManager(context));
  }
}
