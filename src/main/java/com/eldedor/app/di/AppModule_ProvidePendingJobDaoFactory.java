/*
 * Supplies the PendingJobDao by passing the AppDatabase from its provider to
 * AppModule.INSTANCE.providePendingJobDao. The database is fetched from the provider on every get
 * call, and nothing is cached here.
 */
package com.eldedor.app.di;

import com.eldedor.app.data.local.AppDatabase;
import com.eldedor.app.data.local.PendingJobDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePendingJobDaoFactory implements Factory<PendingJobDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvidePendingJobDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PendingJobDao get() {
    return providePendingJobDao(databaseProvider.get());
  }

  public static AppModule_ProvidePendingJobDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvidePendingJobDaoFactory(databaseProvider);
  }

  public static PendingJobDao providePendingJobDao(AppDatabase database) {
    // A null DAO from the module method ends in a NullPointerException here instead of reaching
    // the code that asked for it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePendingJobDao(database));
  }
}
