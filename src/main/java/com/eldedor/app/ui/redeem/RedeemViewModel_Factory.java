package com.eldedor.app.ui.redeem;

import com.eldedor.app.data.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a RedeemViewModel on request. get takes a PointsRepository from the stored provider and
 * passes it to newInstance, which runs the view model's constructor.
 */
public final class RedeemViewModel_Factory implements Factory<RedeemViewModel> {
  private final Provider<PointsRepository> pointsRepositoryProvider;

  public RedeemViewModel_Factory(Provider<PointsRepository> pointsRepositoryProvider) {
    this.pointsRepositoryProvider = pointsRepositoryProvider;
  }

  @Override
  public RedeemViewModel get() {
    // Keeps no instance, so every get returns a new RedeemViewModel.
    return newInstance(pointsRepositoryProvider.get());
  }

  public static RedeemViewModel_Factory create(Provider<PointsRepository> pointsRepositoryProvider) {
    return new RedeemViewModel_Factory(pointsRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository already in hand, bypassing the provider.
   */
  public static RedeemViewModel newInstance(PointsRepository pointsRepository) {
    return new RedeemViewModel(pointsRepository);
  }
}
