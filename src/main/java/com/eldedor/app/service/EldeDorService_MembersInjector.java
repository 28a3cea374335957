package com.eldedor.app.service;

import com.eldedor.app.data.repository.DeviceRepository;
import com.eldedor.app.utils.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both fields of EldeDorService. Neither is set before injectMembers runs, so the service
 * must not read them earlier.
 */
public final class EldeDorService_MembersInjector implements MembersInjector<EldeDorService> {
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public EldeDorService_MembersInjector(Provider<PrefsManager> prefsManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  public static MembersInjector<EldeDorService> create(Provider<PrefsManager> prefsManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new EldeDorService_MembersInjector(prefsManagerProvider, deviceRepositoryProvider);
  }

  @Override
  public void injectMembers(EldeDorService instance) {
    // prefsManager is assigned before deviceRepository. Each value comes from a fresh get() on its
    // own provider.
    injectPrefsManager(instance, prefsManagerProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  public static void injectPrefsManager(EldeDorService instance, PrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }

  /**
   * Assigns the field directly, so deviceRepository must not be private in EldeDorService.
   */
  public static void injectDeviceRepository(EldeDorService instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
