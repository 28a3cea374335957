package com.eldedor.app.di;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eldedor.app.EldeDorApp;
import com.eldedor.app.data.local.AppDatabase;
import com.eldedor.app.data.local.PendingJobDao;
import com.eldedor.app.data.remote.ApiService;
import com.eldedor.app.data.remote.AuthInterceptor;
import com.eldedor.app.data.repository.DeviceRepository;
import com.eldedor.app.data.repository.DeviceRepository_Factory;
import com.eldedor.app.data.repository.PointsRepository;
import com.eldedor.app.data.repository.PointsRepository_Factory;
import com.eldedor.app.receiver.BootReceiver;
import com.eldedor.app.receiver.BootReceiver_GeneratedInjector;
import com.eldedor.app.receiver.BootReceiver_MembersInjector;
import com.eldedor.app.receiver.DeliveryReceiver;
import com.eldedor.app.service.EldeDorService;
import com.eldedor.app.service.EldeDorService_GeneratedInjector;
import com.eldedor.app.service.EldeDorService_MembersInjector;
import com.eldedor.app.ui.earnings.EarningsActivity;
import com.eldedor.app.ui.earnings.EarningsActivity_GeneratedInjector;
import com.eldedor.app.ui.earnings.EarningsViewModel_Factory;
import com.eldedor.app.ui.earnings.EarningsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eldedor.app.ui.home.HomeActivity;
import com.eldedor.app.ui.home.HomeActivity_GeneratedInjector;
import com.eldedor.app.ui.home.HomeViewModel_Factory;
import com.eldedor.app.ui.home.HomeViewModel_HiltModules;
import com.eldedor.app.ui.redeem.RedeemActivity;
import com.eldedor.app.ui.redeem.RedeemActivity_GeneratedInjector;
import com.eldedor.app.ui.redeem.RedeemViewModel_Factory;
import com.eldedor.app.ui.redeem.RedeemViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eldedor.app.ui.settings.SettingsActivity;
import com.eldedor.app.ui.settings.SettingsActivity_GeneratedInjector;
import com.eldedor.app.ui.settings.SettingsViewModel_Factory;
import com.eldedor.app.ui.settings.SettingsViewModel_HiltModules;
import com.eldedor.app.ui.setup.SetupActivity;
import com.eldedor.app.utils.PrefsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The app's component, in the form of Dagger's generated ones since the processors are not run.
 * EldeDorApp creates one. It builds every object through AppModule and the checked-in factories,
 * keeps one PrefsManager, OkHttpClient and database, and supplies view models by the class names
 * that the *_HiltModules.KeyModule classes give.
 */
public final class AppComponent implements EarningsActivity_GeneratedInjector,
    HomeActivity_GeneratedInjector, RedeemActivity_GeneratedInjector,
    SettingsActivity_GeneratedInjector, EldeDorService_GeneratedInjector,
    BootReceiver_GeneratedInjector {
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Map<String, Provider<? extends ViewModel>> viewModelProviders = new HashMap<>();

  private final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      Provider<? extends ViewModel> provider = viewModelProviders.get(modelClass.getName());
      if (provider == null) {
        throw new IllegalArgumentException("No view model bound for " + modelClass.getName());
      }
      return modelClass.cast(provider.get());
    }
  };

  public AppComponent(Context context) {
    Provider<Context> contextProvider = InstanceFactory.create(context);
    prefsManagerProvider = DoubleCheck.provider(
        AppModule_ProvidePrefsManagerFactory.create(contextProvider));
    Provider<AuthInterceptor> authInterceptorProvider =
        AppModule_ProvideAuthInterceptorFactory.create(prefsManagerProvider);
    Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(
        (Provider<OkHttpClient>) () -> AppModule.INSTANCE.provideOkHttpClient(authInterceptorProvider.get()));
    Provider<Retrofit> retrofitProvider =
        AppModule_ProvideRetrofitFactory.create(okHttpClientProvider, prefsManagerProvider);
    Provider<ApiService> apiServiceProvider =
        () -> AppModule.INSTANCE.provideApiService(retrofitProvider.get());
    Provider<AppDatabase> databaseProvider = DoubleCheck.provider(
        (Provider<AppDatabase>) () -> AppModule.INSTANCE.provideDatabase(contextProvider.get()));
    Provider<PendingJobDao> pendingJobDaoProvider =
        AppModule_ProvidePendingJobDaoFactory.create(databaseProvider);
    Provider<PointsRepository> pointsRepositoryProvider =
        PointsRepository_Factory.create(apiServiceProvider);
    deviceRepositoryProvider =
        DeviceRepository_Factory.create(apiServiceProvider, pendingJobDaoProvider);

    viewModelProviders.put(HomeViewModel_HiltModules.KeyModule.provide(),
        HomeViewModel_Factory.create(prefsManagerProvider, pointsRepositoryProvider));
    viewModelProviders.put(EarningsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        EarningsViewModel_Factory.create(pointsRepositoryProvider));
    viewModelProviders.put(RedeemViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        RedeemViewModel_Factory.create(pointsRepositoryProvider));
    viewModelProviders.put(SettingsViewModel_HiltModules.KeyModule.provide(),
        SettingsViewModel_Factory.create(prefsManagerProvider));
  }

  /** The component of the app that the context belongs to. */
  public static AppComponent from(Context context) {
    return ((EldeDorApp) context.getApplicationContext()).getComponent();
  }

  /** The default factory of every entry-point activity. */
  public ViewModelProvider.Factory viewModelFactory() {
    return viewModelFactory;
  }

  @Override
  public void injectEarningsActivity(EarningsActivity earningsActivity) {
  }

  @Override
  public void injectHomeActivity(HomeActivity homeActivity) {
  }

  @Override
  public void injectRedeemActivity(RedeemActivity redeemActivity) {
  }

  @Override
  public void injectSettingsActivity(SettingsActivity settingsActivity) {
  }

  public void injectSetupActivity(SetupActivity setupActivity) {
    setupActivity.prefsManager = prefsManagerProvider.get();
    setupActivity.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public void injectEldeDorService(EldeDorService eldeDorService) {
    EldeDorService_MembersInjector.create(prefsManagerProvider, deviceRepositoryProvider)
        .injectMembers(eldeDorService);
  }

  @Override
  public void injectBootReceiver(BootReceiver bootReceiver) {
    BootReceiver_MembersInjector.create(prefsManagerProvider).injectMembers(bootReceiver);
  }

  public void injectDeliveryReceiver(DeliveryReceiver deliveryReceiver) {
    deliveryReceiver.deviceRepository = deviceRepositoryProvider.get();
  }
}
