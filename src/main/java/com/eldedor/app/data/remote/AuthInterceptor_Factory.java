package com.eldedor.app.data.remote;

import com.eldedor.app.utils.PrefsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public AuthInterceptor_Factory(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Each call builds a new interceptor; nothing is cached here.
    return newInstance(prefsManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<PrefsManager> prefsManagerProvider) {
    return new AuthInterceptor_Factory(prefsManagerProvider);
  }

  public static AuthInterceptor newInstance(PrefsManager prefsManager) {
    return new AuthInterceptor(prefsManager);
  }
}
