/*
 * Builds the Retrofit instance from an OkHttpClient and a PrefsManager via
 * AppModule.INSTANCE.provideRetrofit. get resolves the client provider first, then the prefs
 * provider, and passes both on. The static provideRetrofit can also be called directly with ready
 * instances.
 */
package com.eldedor.app.di;

import com.eldedor.app.utils.PrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  public AppModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked on every call, so their own scoping decides whether the client and
    // the prefs are shared between results.
    return provideRetrofit(okHttpClientProvider.get(), prefsManagerProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<PrefsManager> prefsManagerProvider) {
    return new AppModule_ProvideRetrofitFactory(okHttpClientProvider, prefsManagerProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, PrefsManager prefsManager) {
    // A null Retrofit from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(okHttpClient, prefsManager));
  }
}
