package com.eldedor.app.data.repository;

import com.eldedor.app.data.local.PendingJobDao;
import com.eldedor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PendingJobDao> pendingJobDaoProvider;

  public DeviceRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PendingJobDao> pendingJobDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.pendingJobDaoProvider = pendingJobDaoProvider;
  }

  @Override
  public DeviceRepository get() {
    return newInstance(apiServiceProvider.get(), pendingJobDaoProvider.get());
  }

  public static DeviceRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PendingJobDao> pendingJobDaoProvider) {
    return new DeviceRepository_Factory(apiServiceProvider, pendingJobDaoProvider);
  }

  // Argument order must match the DeviceRepository constructor: the API service first, then the
  // DAO.
  public static DeviceRepository newInstance(ApiService apiService, PendingJobDao pendingJobDao) {
    return new DeviceRepository(apiService, pendingJobDao);
  }
}
