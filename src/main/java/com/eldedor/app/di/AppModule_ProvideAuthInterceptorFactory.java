/*
 * Dagger factory that builds an AuthInterceptor from a PrefsManager by delegating to
 * AppModule.INSTANCE.provideAuthInterceptor. Each get call asks the provider for a PrefsManager
 * and runs the module method again; this class caches nothing.
 */
package com.eldedor.app.di;

import com.eldedor.app.data.remote.AuthInterceptor;
import com.eldedor.app.utils.PrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public AppModule_ProvideAuthInterceptorFactory(
      Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideAuthInterceptor(prefsManagerProvider.get());
  }

  public static AppModule_ProvideAuthInterceptorFactory create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new AppModule_ProvideAuthInterceptorFactory(prefsManagerProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(PrefsManager prefsManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthInterceptor(prefsManager));
  }
}
