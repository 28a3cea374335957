package com.eldedor.app.ui.home;

import com.eldedor.app.data.repository.PointsRepository;
import com.eldedor.app.utils.PrefsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a HomeViewModel on demand from two providers. get fetches a PrefsManager and a
 * PointsRepository and passes them to newInstance, which calls the constructor. Nothing is stored
 * between calls.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<PointsRepository> pointsRepositoryProvider;

  public HomeViewModel_Factory(Provider<PrefsManager> prefsManagerProvider,
      Provider<PointsRepository> pointsRepositoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.pointsRepositoryProvider = pointsRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Fetches prefs first and points second, matching the HomeViewModel constructor, which takes
    // prefsManager first.
    return newInstance(prefsManagerProvider.get(), pointsRepositoryProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor. Swapping them would not compile,
   * because the provider types differ.
   */
  public static HomeViewModel_Factory create(Provider<PrefsManager> prefsManagerProvider,
      Provider<PointsRepository> pointsRepositoryProvider) {
    return new HomeViewModel_Factory(prefsManagerProvider, pointsRepositoryProvider);
  }

  public static HomeViewModel newInstance(PrefsManager prefsManager,
      PointsRepository pointsRepository) {
    // Each call makes a separate view model, even when the repositories passed in are the same.
    return new HomeViewModel(prefsManager, pointsRepository);
  }
}
