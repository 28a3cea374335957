/*
 * Builds an EarningsViewModel on demand. get pulls a PointsRepository from the stored provider and
 * hands it to newInstance, which calls the view model's constructor.
 */
package com.eldedor.app.ui.earnings;

import com.eldedor.app.data.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningsViewModel_Factory implements Factory<EarningsViewModel> {
  private final Provider<PointsRepository> pointsRepositoryProvider;

  public EarningsViewModel_Factory(Provider<PointsRepository> pointsRepositoryProvider) {
    this.pointsRepositoryProvider = pointsRepositoryProvider;
  }

  @Override
  public EarningsViewModel get() {
    // Nothing is cached here, so each get makes a fresh view model with whatever repository the
    // provider returns.
    return newInstance(pointsRepositoryProvider.get());
  }

  public static EarningsViewModel_Factory create(
      Provider<PointsRepository> pointsRepositoryProvider) {
    return new EarningsViewModel_Factory(pointsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model without going through a
   * provider.
   */
  public static EarningsViewModel newInstance(PointsRepository pointsRepository) {
    return new EarningsViewModel(pointsRepository);
  }
}
