package com.eldedor.app.receiver;

import com.eldedor.app.utils.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BootReceiver's prefsManager field from a Provider. The constructor or create stores the
 * provider, and each injectMembers call fetches a PrefsManager and passes it to the static setter.
 */
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public BootReceiver_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<BootReceiver> create(Provider<PrefsManager> prefsManagerProvider) {
    return new BootReceiver_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // Asks the provider again on every call, so whether two receivers share one PrefsManager
    // depends on how that provider is bound.
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  public static void injectPrefsManager(BootReceiver instance, PrefsManager prefsManager) {
    // Writes the field straight, so prefsManager needs at least package visibility in
    // BootReceiver.
    instance.prefsManager = prefsManager;
  }
}
