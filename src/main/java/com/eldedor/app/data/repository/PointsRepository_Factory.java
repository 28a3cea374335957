package com.eldedor.app.data.repository;

import com.eldedor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PointsRepository_Factory implements Factory<PointsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public PointsRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PointsRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static PointsRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PointsRepository_Factory(apiServiceProvider);
  }

  // Builds directly from a ready dependency, without any provider.
  public static PointsRepository newInstance(ApiService apiService) {
    return new PointsRepository(apiService);
  }
}
