/*
 * Builds and wires the object graph for the ringtone application with Dagger. The Builder takes
 * the Application, and the constructor runs initialize, which sets up the app-wide providers.
 * inject(BaseApplication) fills the application's fields and gives it a dispatching injector. That
 * injector maps each activity class and the messaging service class to a factory. The factory
 * creates a subcomponent (an inner class such as SplashImpl) that builds that screen's API,
 * repository and view model providers on the shared Retrofit and then injects the instance.
 * MainImpl adds a second level of fragment subcomponents for the fragments hosted by MainActivity.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.core.ContentViewModel;
import app.core.ContentViewModelFactory;
import app.core.SessionManager;
import app.core.SessionManagerFactory;
import app.di.config.AppHashFactory;
import app.di.config.ProfileRepositoryFactory;
import app.di.config.ProfileApiFactory;
import app.di.network.ApiClientFactory;
import app.di.network.ApiRepositoryFactory;
import app.service.providers.ServiceProvider;
import app.service.providers.ServiceWrapperProvider;
import app.di.services.CategoryFragmentSubcomponent;
import app.di.services.FileStorageFactory;
import app.di.services.HomeFragmentSubcomponent;
import app.di.services.RingtoneSetterFactory;
import app.di.services.PermissionHelperFactory;
import app.di.services.PreferenceHelperFactory;
import app.di.services.PreviewFragmentSubcomponent;
import app.di.services.RingtoneListFragmentSubcomponent;
import app.di.services.SearchFragmentSubcomponent;
import app.di.services.RingtoneRepositoryFactory;
import app.di.services.RingtoneApiFactory;
import app.di.services.SettingFragmentSubcomponent;
import app.report.providers.ReportProvider;
import app.report.providers.ReportWrapperProvider;
import app.logging.LogController;
import app.repository.bkash.BkashApi;
import app.repository.bkash.BkashRepository;
import app.data.ringtone.RingtoneApi;
import app.data.ringtone.RingtoneRepository;
import app.repository.log.LogRepository;
import app.repository.profile.ProfileApi;
import app.repository.profile.ProfileRepository;
import app.data.subscription.SubscriptionApi;
import app.data.subscription.SubscriptionRepository;
import app.ui.base.BaseActivityInjector;
import app.ui.base.BaseFragmentInjector;
import app.util.PermissionHelper;
import app.util.RingtoneSetter;
import app.prefs.SoundPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UiPrefs;
import app.prefs.UserPrefs;
import app.storage.StoragePaths;
import app.viewmodel.MapViewModelFactory;

import biz.brimenix.ringtone.base.BaseApplication;
import biz.brimenix.ringtone.base.BaseApplicationInjector;
import biz.brimenix.ringtone.service.MyFirebaseMessagingService;
import biz.brimenix.ringtone.service.MyFirebaseMessagingServiceInjector;
import biz.brimenix.ringtone.ui.activity.bkash.BkashActivity;
import biz.brimenix.ringtone.ui.activity.bkash.BkashActivityInjector;
import biz.brimenix.ringtone.ui.activity.bkash.BkashViewModel;
import biz.brimenix.ringtone.ui.activity.bkash.BkashViewModel_Factory;
import biz.brimenix.ringtone.ui.activity.login.LoginActivity;
import biz.brimenix.ringtone.ui.activity.login.LoginViewModel;
import biz.brimenix.ringtone.ui.activity.login.LoginViewModel_Factory;
import biz.brimenix.ringtone.ui.activity.login.NavigatorInjector;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.ui.activity.main.MainActivityInjector;
import biz.brimenix.ringtone.ui.activity.main.MainViewModel;
import biz.brimenix.ringtone.ui.activity.main.MainViewModelFactory;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.HomeFragment;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.HomeViewModel;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.HomeViewModelFactory;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.CategoryFragment;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.CategoryViewModel;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.CategoryViewModelFactory;
import biz.brimenix.ringtone.ui.activity.main.fragments.preview.PreviewFragment;
import biz.brimenix.ringtone.ui.activity.main.fragments.preview.PreviewViewModel;
import biz.brimenix.ringtone.ui.activity.main.fragments.preview.PreviewViewModelFactory;
import biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList.RingtoneListFragment;
import biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList.RingtoneListViewModel;
import biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList.RingtoneListViewModel_Factory;
import biz.brimenix.ringtone.ui.activity.main.fragments.search.SearchFragment;
import biz.brimenix.ringtone.ui.activity.main.fragments.search.SearchViewModel;
import biz.brimenix.ringtone.ui.activity.main.fragments.search.SearchViewModelFactory;
import biz.brimenix.ringtone.ui.activity.main.fragments.setting.SettingFragment;
import biz.brimenix.ringtone.ui.activity.main.fragments.setting.SettingFragmentMembersInjector;
import biz.brimenix.ringtone.ui.activity.main.fragments.setting.SettingViewModel;
import biz.brimenix.ringtone.ui.activity.main.fragments.setting.SettingViewModelFactory;
import biz.brimenix.ringtone.ui.activity.robi.RobiActivity;
import biz.brimenix.ringtone.ui.activity.robi.RobiActivityMembersInjector;
import biz.brimenix.ringtone.ui.activity.robi.RobiViewModel;
import biz.brimenix.ringtone.ui.activity.robi.RobiViewModelFactory;
import biz.brimenix.ringtone.ui.activity.splash.SplashActivity;
import biz.brimenix.ringtone.ui.activity.splash.SplashActivityMembersInjector;
import biz.brimenix.ringtone.ui.activity.splash.SplashViewModel;
import biz.brimenix.ringtone.ui.activity.splash.SplashViewModelFactory;

import com.appsflyer.AppsFlyerLib;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.karumi.dexter.DexterBuilder;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Root component. Its fields are the app-wide providers: initialize assigns them once, and the
 * inner subcomponent classes then read them directly, because those classes are non-static. Only
 * the nested Builder creates an instance.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * App-wide DexterBuilder.Permission built from the application. MainImpl passes it into
   * PermissionHelper.
   */
  private Provider<DexterBuilder.Permission> permissionProvider;

  /**
   * Providers of subcomponent factories, one for each injectable activity and one for the
   * messaging service. buildInjectorMap keys them by class.
   */
  private Provider<SplashActivitySubcomponent.Factory> splashBuilderProvider;

  private Provider<LoginActivitySubcomponent.Factory> loginBuilderProvider;

  private Provider<MainActivitySubcomponent.Factory> mainBuilderProvider;

  private Provider<BkashActivitySubcomponent.Factory> bkashBuilderProvider;

  private Provider<RobiActivitySubcomponent.Factory> robiBuilderProvider;

  private Provider<MyFirebaseMessagingServiceSubcomponent.Factory>
      myFirebaseMessagingServiceSubcomponentBuilderProvider;

  /**
   * One cached ContentViewModel. The application, the Login, Main, Bkash and Robi activities,
   * every fragment injected under MainImpl, and the Main, Bkash and Robi view models all share it.
   */
  private Provider<ContentViewModel> connectivityMonitorProvider;

  private Provider<RxJava2CallAdapterFactory> rxAdapterFactoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Holds the Application passed to the Builder. The cache, offline interceptor,
   * SharedPreferences, permission, app hash, file storage, ringtone setter and permission helper
   * providers are all built from it.
   */
  private Provider<Application> applicationProvider;

  private Provider<Cache> cacheProvider;

  private Provider<Interceptor> networkInterceptorProvider;

  private Provider<Interceptor> offlineInterceptorProvider;

  /**
   * One SharedPreferences. UiPrefs, UserPrefs, TokenPrefs and SoundPrefs are all built on it, and
   * MainActivity also receives it directly.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<UiPrefs> prefsCacheProvider;

  private Provider<Interceptor> languageInterceptorProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserPrefs> userPrefsProvider;

  private Provider<LogRepository> logRepositoryProvider;

  private Provider<LogController> logControllerProvider;

  private Provider<AppsFlyerLib> appsFlyerLibProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<TokenPrefs> tokenStoreProvider;

  /**
   * Private, so the only path in is Builder.build, which has already checked that the application
   * is set.
   */
  private AppComponentImpl(Application applicationParam) {
    initialize(applicationParam);
  }

  /**
   * Starting point for callers: set the application on the returned builder, then call build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DispatchingAndroidInjector each call, using the six-entry class map and an empty
   * string-keyed map, so lookup goes only by the injected object's class. Within this component
   * only injectBaseApplication uses it. Injecting an object whose class has no entry makes the
   * dispatching injector throw instead of injecting.
   */
  private DispatchingAndroidInjector<Object> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Used by the Splash, Login, Bkash and Robi activities. It has the same six activity and service
   * entries as the application's injector, so none of the main screen's fragment classes has a
   * factory through it.
   */
  private DispatchingAndroidInjector<Object> fragmentSupportInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Builds a new ImmutableMap on each call. The map reads the provider fields at call time, so it
   * must only run after initialize has assigned them, because ImmutableMap rejects null values and
   * duplicate keys. The raw Provider casts let the typed factory providers sit under the wildcard
   * value type.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildInjectorMap() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(6)
        .put(SplashActivity.class, (Provider) splashBuilderProvider)
        .put(LoginActivity.class, (Provider) loginBuilderProvider)
        .put(MainActivity.class, (Provider) mainBuilderProvider)
        .put(BkashActivity.class, (Provider) bkashBuilderProvider)
        .put(RobiActivity.class, (Provider) robiBuilderProvider)
        .put(MyFirebaseMessagingService.class, (Provider) myFirebaseMessagingServiceSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wires every app-wide provider once. Each create call stores the provider objects passed to it,
   * so a field must be assigned before any line that passes it. For example, gsonProvider comes
   * before converterFactoryProvider, and applicationProvider before cacheProvider. DoubleCheck
   * makes the first get() build the value, and every later get() returns that same object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // Each of these six anonymous providers returns a new, stateless builder on every get(). They
    // read no fields when created, so they can be assigned before everything else.
    this.splashBuilderProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashBuilder();
      }
    }
    ;
    this.loginBuilderProvider = new Provider<LoginActivitySubcomponent.Factory>() {
      @Override
      public LoginActivitySubcomponent.Factory get() {
        return new LoginBuilder();
      }
    }
    ;
    this.mainBuilderProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainBuilder();
      }
    }
    ;
    this.bkashBuilderProvider = new Provider<BkashActivitySubcomponent.Factory>() {
      @Override
      public BkashActivitySubcomponent.Factory get() {
        return new BkashBuilder();
      }
    }
    ;
    this.robiBuilderProvider = new Provider<RobiActivitySubcomponent.Factory>() {
      @Override
      public RobiActivitySubcomponent.Factory get() {
        return new RobiBuilder();
      }
    }
    ;
    this.myFirebaseMessagingServiceSubcomponentBuilderProvider = new Provider<MyFirebaseMessagingServiceSubcomponent.Factory>() {
      @Override
      public MyFirebaseMessagingServiceSubcomponent.Factory get() {
        return new MyFirebaseMessagingServiceSubcomponentBuilder();
      }
    }
    ;
    // Wrapping the provider in DoubleCheck makes this component keep one ContentViewModel, no
    // matter how many injections request it.
    this.connectivityMonitorProvider = DoubleCheck.provider(ContentViewModelFactory.getInstance());
    this.rxAdapterFactoryProvider = DoubleCheck.provider(RxAdapterFactoryProvider.create());
    this.gsonProvider = DoubleCheck.provider(GsonProvider.create());
    this.converterFactoryProvider = DoubleCheck.provider(ConverterFactoryProvider.create(gsonProvider));
    // InstanceFactory just returns the given Application on every get(). Nothing is built, so no
    // DoubleCheck is needed.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.cacheProvider = DoubleCheck.provider(CacheProvider.create(applicationProvider));
    this.networkInterceptorProvider = DoubleCheck.provider(NetworkInterceptorProvider.create());
    this.offlineInterceptorProvider = DoubleCheck.provider(OfflineInterceptorProvider.create(applicationProvider));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesProvider.create(applicationProvider));
    // UiPrefs reads the shared SharedPreferences. The language interceptor on the next line is
    // built from it, so the HTTP client depends on the chain OkHttpClient, language interceptor,
    // UiPrefs, SharedPreferences, Application.
    this.prefsCacheProvider = DoubleCheck.provider(LanguageStoreProvider.create(sharedPreferencesProvider));
    this.languageInterceptorProvider = DoubleCheck.provider(LanguageInterceptorProvider.create(prefsCacheProvider));
    this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorProvider.create());
    // The first get() on this provider builds one OkHttpClient from the cache and from the
    // offline, network, language and logging interceptors. After that, every Retrofit user shares
    // that client, its cache and its interceptors.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientProvider.create(cacheProvider, offlineInterceptorProvider, networkInterceptorProvider, languageInterceptorProvider, loggingInterceptorProvider));
    // Retrofit is assembled from the RxJava2 call adapter factory, the Gson converter and the shared
    // OkHttpClient. Every API in the subcomponents is created from this single Retrofit.
    this.retrofitProvider = DoubleCheck.provider(RetrofitProvider.create(rxAdapterFactoryProvider, converterFactoryProvider, okHttpClientProvider));
    // UserPrefs is built on the same SharedPreferences. It feeds the log repository on the next
    // line, the Splash view model and several activities.
    this.userPrefsProvider = DoubleCheck.provider(PrefsCacheProvider.create(sharedPreferencesProvider));
    // LogRepository needs both Retrofit and UserPrefs. Its first get(), which happens in
    // injectBaseApplication, therefore builds the whole HTTP stack at application injection time.
    this.logRepositoryProvider = DoubleCheck.provider(RepositoryProvider.create(retrofitProvider, userPrefsProvider));
    // LogController wraps the cached LogRepository. The application and the Login, Main, Bkash and
    // Robi activities all receive this one instance.
    this.logControllerProvider = DoubleCheck.provider(DataSourceProvider.create(logRepositoryProvider));
    this.appsFlyerLibProvider = DoubleCheck.provider(AppsFlyerLibProvider.create());
    this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.getInstance());
    // TokenPrefs is built on the same SharedPreferences. The base activities, MainActivity's own
    // injector and the messaging service all receive this one cached object.
    this.tokenStoreProvider = DoubleCheck.provider(PreferenceStoreProvider.create(sharedPreferencesProvider));
    this.permissionProvider = DoubleCheck.provider(DexterPermissionProvider.create(applicationProvider));
  }

  /**
   * Entry point the application calls to get its fields filled. It delegates to
   * injectBaseApplication and discards the returned instance.
   */
  @Override
  public void inject(BaseApplication app) {
    injectBaseApplication(app);
  }

  @SuppressWarnings("unchecked")
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    // The one dispatching injector is set first. DaggerApplication then sees that injection
    // has run, so the application does not request it again.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, activityInjector());
    // Each get() returns the DoubleCheck-cached object. So the application holds the same
    // ContentViewModel, LogRepository, LogController, AppsFlyerLib and UserPrefs that activities
    // receive later.
    BaseApplicationInjector.injectContentViewModel(instance, connectivityMonitorProvider.get());
    BaseApplicationInjector.injectLogRepository(instance, logRepositoryProvider.get());
    BaseApplicationInjector.injectLogController(instance, logControllerProvider.get());
    BaseApplicationInjector.injectAppsFlyerLib(instance, appsFlyerLibProvider.get());
    BaseApplicationInjector.injectUserPrefs(instance, userPrefsProvider.get());
    return instance;
  }

  /**
   * The factory the dispatching injector finds for SplashActivity. Each create call makes a new
   * SplashImpl with fresh per-screen providers.
   */
  private final class SplashBuilder implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity instance) {
      // A null activity throws NullPointerException here, before any subcomponent provider is
      // built.
      Preconditions.checkNotNull(instance);
      return new SplashImpl(instance);
    }
  }

  /**
   * Per-activity subcomponent for SplashActivity. It reads retrofitProvider,
   * sessionManagerProvider, userPrefsProvider and prefsCacheProvider from the enclosing component.
   */
  private final class SplashImpl implements SplashActivitySubcomponent {
    /**
     * Fully qualified because the imported ProfileRepository and ProfileApi are different types,
     * from app.repository.profile, and LoginImpl uses those.
     */
    private Provider<app.data.profile.ProfileRepository> profileRepositoryProvider;

    private Provider<app.data.profile.ProfileApi> profileApiProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private SplashImpl(SplashActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivity activity) {
      // DoubleCheck here caches per SplashImpl. Each injected SplashActivity therefore gets its
      // own ProfileRepository and ProfileApi, while retrofitProvider supplies the one app-wide
      // Retrofit.
      this.profileApiProvider = DoubleCheck.provider(ReportProvider.create(retrofitProvider));
      this.profileRepositoryProvider = DoubleCheck.provider(ReportWrapperProvider.create(profileApiProvider));
      // This view model provider is not wrapped in DoubleCheck, so nothing caches the
      // SplashViewModel at this level. It combines the per-screen repository with the app-wide
      // SessionManager and UserPrefs.
      this.splashViewModelProvider = SplashViewModelFactory.create(profileRepositoryProvider, sessionManagerProvider, userPrefsProvider);
    }

    /**
     * Unlike the other activities, SplashActivity is injected through
     * SplashActivityMembersInjector. It receives only the fragment injector, a view model factory
     * and UiPrefs, and no LogController, TokenPrefs, SessionManager or ContentViewModel.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, fragmentSupportInjector());
      SplashActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      SplashActivityMembersInjector.injectUiPrefs(instance, prefsCacheProvider.get());
      return instance;
    }

    /**
     * Map with the single SplashViewModel entry, rebuilt on each call. The raw cast lets
     * Provider<SplashViewModel> be stored as Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getSplashViewModelProviderMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SplashViewModel.class, (Provider) splashViewModelProvider);
    }

    /**
     * Called once per injection, so each injected SplashActivity gets its own MapViewModelFactory
     * over this subcomponent's providers.
     */
    private MapViewModelFactory viewModelFactoryProvider() {
      return new MapViewModelFactory(getSplashViewModelProviderMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  /**
   * Builds a new LoginImpl per LoginActivity. A null activity throws NullPointerException before
   * construction.
   */
  private final class LoginBuilder implements LoginActivitySubcomponent.Factory {
    @Override
    public LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginImpl(instance);
    }
  }

  /**
   * Subcomponent for LoginActivity. It uses the app.repository.profile types, built on the shared
   * Retrofit plus an app hash.
   */
  private final class LoginImpl implements LoginActivitySubcomponent {
    private Provider<String> appHashProvider;

    private Provider<ProfileApi> profileApiProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private LoginImpl(LoginActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivity activity) {
      // The app hash is derived from the application and cached for this LoginImpl. The
      // ProfileRepository below is built from it and the ProfileApi.
      this.appHashProvider = DoubleCheck.provider(AppHashFactory.create(applicationProvider));
      this.profileApiProvider = DoubleCheck.provider(ProfileApiFactory.create(retrofitProvider));
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepositoryFactory.create(profileApiProvider, appHashProvider));
      // Not cached, so this level creates no shared LoginViewModel. The repository it uses is
      // cached per LoginImpl, and SessionManager is app-wide.
      this.loginViewModelProvider = LoginViewModel_Factory.create(profileRepositoryProvider, sessionManagerProvider);
    }

    /**
     * Login, Main, Bkash and Robi all share this BaseActivityInjector sequence: fragment injector,
     * view model factory, UiPrefs, LogController, TokenPrefs, SessionManager, ContentViewModel.
     * Only the activity-specific injector calls at the end differ.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, fragmentSupportInjector());
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      BaseActivityInjector.injectUiPrefs(instance, prefsCacheProvider.get());
      BaseActivityInjector.injectLogController(instance, logControllerProvider.get());
      BaseActivityInjector.injectTokenPrefs(instance, tokenStoreProvider.get());
      BaseActivityInjector.injectSessionManager(instance, sessionManagerProvider.get());
      BaseActivityInjector.injectContentViewModel(instance, connectivityMonitorProvider.get());
      // LoginActivity's own extra member, UserPrefs, is set through NavigatorInjector after the
      // base members.
      NavigatorInjector.injectUserPrefs(instance, userPrefsProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getLoginViewModelProviderMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LoginViewModel.class, (Provider) loginViewModelProvider);
    }

    private MapViewModelFactory viewModelFactoryProvider() {
      return new MapViewModelFactory(getLoginViewModelProviderMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }
  }

  /**
   * Builds a new MainImpl per MainActivity. A null activity throws NullPointerException.
   */
  private final class MainBuilder implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainImpl(instance);
    }
  }

  /**
   * Subcomponent for MainActivity and parent of the six fragment subcomponents, which are inner
   * classes and read these fields directly. One RingtoneRepository, cached here, backs
   * MainViewModel and all five fragment view models. So the activity and the fragments injected
   * through its injector share that repository for as long as this MainImpl is used.
   */
  private final class MainImpl implements MainActivitySubcomponent {
    private Provider<RingtoneApi> homeApiProvider;

    private Provider<RingtoneRepository> homeRepositoryProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<PreviewViewModel> previewViewModelProvider;

    private Provider<CategoryViewModel> categoryViewModelProvider;

    private Provider<RingtoneListViewModel> ringtoneListViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<PermissionHelper> permissionHelperProvider;

    private Provider<StoragePaths> downloadManagerProvider;

    private Provider<RingtoneSetter> ringtoneSetterControllerProvider;

    private Provider<SoundPrefs> prefsRepositoryProvider;

    private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentBuilderProvider;

    private Provider<PreviewFragmentSubcomponent.Factory> previewFragmentSubcomponentBuilderProvider;

    private Provider<CategoryFragmentSubcomponent.Factory> categoryFragmentSubcomponentBuilderProvider;

    private Provider<RingtoneListFragmentSubcomponent.Factory> ringtoneListFragmentSubcomponentBuilderProvider;

    private Provider<SettingFragmentSubcomponent.Factory> settingFragmentSubcomponentBuilderProvider;

    private Provider<SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentBuilderProvider;

    private MainImpl(final MainActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      // RingtoneApi comes from the shared Retrofit. The DoubleCheck around it and around the
      // repository on the next line caches them per MainImpl, not app-wide.
      this.homeApiProvider = DoubleCheck.provider(RingtoneApiFactory.create(retrofitProvider));
      this.homeRepositoryProvider = DoubleCheck.provider(RingtoneRepositoryFactory.create(homeApiProvider));
      // MainViewModel also gets the app-wide SessionManager and ContentViewModel. The five
      // fragment view models below get only the repository. None of these view model providers is
      // DoubleCheck-wrapped.
      this.mainViewModelProvider = MainViewModelFactory.create(homeRepositoryProvider, sessionManagerProvider, connectivityMonitorProvider);
      this.homeViewModelProvider = HomeViewModelFactory.create(homeRepositoryProvider);
      this.previewViewModelProvider = PreviewViewModelFactory.create(homeRepositoryProvider);
      this.categoryViewModelProvider = CategoryViewModelFactory.create(homeRepositoryProvider);
      this.ringtoneListViewModelProvider = RingtoneListViewModel_Factory.create(homeRepositoryProvider);
      this.searchViewModelProvider = SearchViewModelFactory.create(homeRepositoryProvider);
      // PermissionHelper is built from the application and the app-wide
      // DexterBuilder.Permission, with one instance per MainImpl.
      this.permissionHelperProvider = DoubleCheck.provider(PermissionHelperFactory.create(applicationProvider, permissionProvider));
      // StoragePaths, built from the application and cached per MainImpl. MainActivity receives
      // it, and it is passed into the ringtone setter below.
      this.downloadManagerProvider = DoubleCheck.provider(FileStorageFactory.create(applicationProvider));
      // SoundPrefs is built on the app-wide SharedPreferences but cached per MainImpl.
      this.prefsRepositoryProvider = DoubleCheck.provider(PreferenceHelperFactory.create(sharedPreferencesProvider));
      // RingtoneSetter is built from the application, StoragePaths and SoundPrefs. Both of those
      // providers must therefore be assigned before this line. MainActivity reads the same cached
      // StoragePaths provider that the setter is built from.
      this.ringtoneSetterControllerProvider = DoubleCheck.provider(RingtoneSetterFactory.create(applicationProvider, downloadManagerProvider, prefsRepositoryProvider));
      // Fragment builder providers. Each get() returns a new builder, and because the builders are
      // inner classes of MainImpl, their subcomponents read this MainImpl's providers.
      this.homeFragmentSubcomponentBuilderProvider = new Provider<HomeFragmentSubcomponent.Factory>() {
        @Override
        public HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentBuilder();
        }
      }
      ;
      this.previewFragmentSubcomponentBuilderProvider = new Provider<PreviewFragmentSubcomponent.Factory>() {
        @Override
        public PreviewFragmentSubcomponent.Factory get() {
          return new PreviewFragmentSubcomponentBuilder();
        }
      }
      ;
      this.categoryFragmentSubcomponentBuilderProvider = new Provider<CategoryFragmentSubcomponent.Factory>() {
        @Override
        public CategoryFragmentSubcomponent.Factory get() {
          return new CategoryFragmentSubcomponentBuilder();
        }
      }
      ;
      this.ringtoneListFragmentSubcomponentBuilderProvider = new Provider<RingtoneListFragmentSubcomponent.Factory>() {
        @Override
        public RingtoneListFragmentSubcomponent.Factory get() {
          return new RingtoneListFragmentSubcomponentBuilder();
        }
      }
      ;
      this.settingFragmentSubcomponentBuilderProvider = new Provider<SettingFragmentSubcomponent.Factory>() {
        @Override
        public SettingFragmentSubcomponent.Factory get() {
          return new SettingFragmentSubcomponentBuilder();
        }
      }
      ;
      this.searchFragmentSubcomponentBuilderProvider = new Provider<SearchFragmentSubcomponent.Factory>() {
        @Override
        public SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentBuilder();
        }
      }
      ;
    }

    // Injectors for fragments hosted by MainActivity; they also know the main screen's fragment subcomponents.
    private DispatchingAndroidInjector<Object> mainSupportFragmentInjector() {
      // MainActivity and each of its fragments receive this injector. A fragment nested inside any
      // of them therefore resolves through the same twelve entries.
      return DispatchingAndroidInjector_Factory.newInstance(buildMainInjectorMap(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private DispatchingAndroidInjector<Fragment> mainFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildMainInjectorMap(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Twelve entries: the six outer activity and service factories plus this MainImpl's six
     * fragment factories. The map is rebuilt on every call, and build() throws if two entries
     * share a key.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildMainInjectorMap() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(12)
          .put(SplashActivity.class, (Provider) splashBuilderProvider)
          .put(LoginActivity.class, (Provider) loginBuilderProvider)
          .put(MainActivity.class, (Provider) mainBuilderProvider)
          .put(BkashActivity.class, (Provider) bkashBuilderProvider)
          .put(RobiActivity.class, (Provider) robiBuilderProvider)
          .put(MyFirebaseMessagingService.class, (Provider) myFirebaseMessagingServiceSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(PreviewFragment.class, (Provider) previewFragmentSubcomponentBuilderProvider)
          .put(CategoryFragment.class, (Provider) categoryFragmentSubcomponentBuilderProvider)
          .put(RingtoneListFragment.class, (Provider) ringtoneListFragmentSubcomponentBuilderProvider)
          .put(SettingFragment.class, (Provider) settingFragmentSubcomponentBuilderProvider)
          .put(SearchFragment.class, (Provider) searchFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Uses the twelve-entry injector instead of fragmentSupportInjector, so MainActivity can
     * inject its fragments. TokenPrefs is set through both BaseActivityInjector and
     * MainActivityInjector, and both calls receive the same cached object.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, mainSupportFragmentInjector());
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      BaseActivityInjector.injectUiPrefs(instance, prefsCacheProvider.get());
      BaseActivityInjector.injectLogController(instance, logControllerProvider.get());
      BaseActivityInjector.injectTokenPrefs(instance, tokenStoreProvider.get());
      BaseActivityInjector.injectSessionManager(instance, sessionManagerProvider.get());
      BaseActivityInjector.injectContentViewModel(instance, connectivityMonitorProvider.get());
      // PermissionHelper, RingtoneSetter and StoragePaths are cached per MainImpl.
      // SharedPreferences, UserPrefs, TokenPrefs and AppsFlyerLib are the app-wide instances.
      MainActivityInjector.injectPermissionHelper(instance, permissionHelperProvider.get());
      MainActivityInjector.injectRingtoneSetter(instance, ringtoneSetterControllerProvider.get());
      MainActivityInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
      MainActivityInjector.injectStoragePaths(instance, downloadManagerProvider.get());
      MainActivityInjector.injectUserPrefs(instance, userPrefsProvider.get());
      MainActivityInjector.injectTokenPrefs(instance, tokenStoreProvider.get());
      MainActivityInjector.injectAppsFlyerLib(instance, appsFlyerLibProvider.get());
      return instance;
    }

    /**
     * Six view models, all sharing the MainImpl repository. SettingViewModel is not listed here;
     * only SettingFragmentSubcomponentImpl's own map adds it as a seventh entry.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMainViewModelProviderMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(6)
          .put(MainViewModel.class, (Provider) mainViewModelProvider)
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(PreviewViewModel.class, (Provider) previewViewModelProvider)
          .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
          .put(RingtoneListViewModel.class, (Provider) ringtoneListViewModelProvider)
          .put(SearchViewModel.class, (Provider) searchViewModelProvider)
          .build();
    }

    /**
     * A new factory is created per injection, so the activity and each fragment hold separate
     * MapViewModelFactory objects over the same providers.
     */
    private MapViewModelFactory viewModelFactoryProvider() {
      return new MapViewModelFactory(getMainViewModelProviderMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Creates a new CategoryFragmentSubcomponentImpl per fragment. A null fragment throws
     * NullPointerException.
     */
    private final class CategoryFragmentSubcomponentBuilder implements CategoryFragmentSubcomponent.Factory {
      @Override
      public CategoryFragmentSubcomponent create(CategoryFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CategoryFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Holds no state. The constructor ignores the fragment, and injection reads everything from
     * MainImpl and the outer component.
     */
    private final class CategoryFragmentSubcomponentImpl implements CategoryFragmentSubcomponent {
      private CategoryFragmentSubcomponentImpl(CategoryFragment fragment) {
      }

      /**
       * All fragment subcomponents here follow this sequence: DaggerFragment's injector, then view
       * model factory, SessionManager, ContentViewModel and UiPrefs through BaseFragmentInjector.
       */
      private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
        // Passing the twelve-entry injector lets child fragments of this fragment find factories
        // too.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainSupportFragmentInjector());
        // viewModelFactoryProvider resolves to MainImpl's method, so this fragment gets the
        // six-entry map without SettingViewModel.
        BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        BaseFragmentInjector.injectSessionManager(instance, sessionManagerProvider.get());
        BaseFragmentInjector.injectContentViewModel(instance, connectivityMonitorProvider.get());
        BaseFragmentInjector.injectUiPrefs(instance, prefsCacheProvider.get());
        return instance;
      }

      @Override
      public void inject(CategoryFragment fragment) {
        injectCategoryFragment(fragment);
      }
    }

    /**
     * Creates a new HomeFragmentSubcomponentImpl per fragment after a null check.
     */
    private final class HomeFragmentSubcomponentBuilder implements HomeFragmentSubcomponent.Factory {
      @Override
      public HomeFragmentSubcomponent create(HomeFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HomeFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless. It injects HomeFragment from MainImpl's providers and the app-wide ones, exactly
     * like CategoryFragment.
     */
    private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
      }

      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainSupportFragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        BaseFragmentInjector.injectSessionManager(instance, sessionManagerProvider.get());
        BaseFragmentInjector.injectContentViewModel(instance, connectivityMonitorProvider.get());
        BaseFragmentInjector.injectUiPrefs(instance, prefsCacheProvider.get());
        return instance;
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }
    }

    /**
     * Creates a new PreviewFragmentSubcomponentImpl per fragment after a null check.
     */
    private final class PreviewFragmentSubcomponentBuilder implements PreviewFragmentSubcomponent.Factory {
      @Override
      public PreviewFragmentSubcomponent create(PreviewFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PreviewFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless. PreviewFragment gets the same five members, with the six-entry view model map
     * from MainImpl.
     */
    private final class PreviewFragmentSubcomponentImpl implements PreviewFragmentSubcomponent {
      private PreviewFragmentSubcomponentImpl(PreviewFragment fragment) {
      }

      private PreviewFragment injectPreviewFragment(PreviewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainSupportFragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        BaseFragmentInjector.injectSessionManager(instance, sessionManagerProvider.get());
        BaseFragmentInjector.injectContentViewModel(instance, connectivityMonitorProvider.get());
        BaseFragmentInjector.injectUiPrefs(instance, prefsCacheProvider.get());
        return instance;
      }

      @Override
      public void inject(PreviewFragment fragment) {
        injectPreviewFragment(fragment);
      }
    }

    /**
     * Creates a new RingtoneListFragmentSubcomponentImpl per fragment after a null check.
     */
    private final class RingtoneListFragmentSubcomponentBuilder implements RingtoneListFragmentSubcomponent.Factory {
      @Override
      public RingtoneListFragmentSubcomponent create(RingtoneListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new RingtoneListFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless. RingtoneListFragment is injected with the same sequence and MainImpl's view model
     * map.
     */
    private final class RingtoneListFragmentSubcomponentImpl implements RingtoneListFragmentSubcomponent {
      private RingtoneListFragmentSubcomponentImpl(RingtoneListFragment fragment) {
      }

      private RingtoneListFragment injectRingtoneListFragment(RingtoneListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainSupportFragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        BaseFragmentInjector.injectSessionManager(instance, sessionManagerProvider.get());
        BaseFragmentInjector.injectContentViewModel(instance, connectivityMonitorProvider.get());
        BaseFragmentInjector.injectUiPrefs(instance, prefsCacheProvider.get());
        return instance;
      }

      @Override
      public void inject(RingtoneListFragment fragment) {
        injectRingtoneListFragment(fragment);
      }
    }

    /**
     * Creates a new SettingFragmentSubcomponentImpl per fragment after a null check.
     */
    private final class SettingFragmentSubcomponentBuilder implements SettingFragmentSubcomponent.Factory {
      @Override
      public SettingFragmentSubcomponent create(SettingFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SettingFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * The one fragment subcomponent that declares its own view model map, so that SettingFragment
     * can resolve SettingViewModel.
     */
    private final class SettingFragmentSubcomponentImpl implements SettingFragmentSubcomponent {
      private SettingFragmentSubcomponentImpl(SettingFragment fragment) {
      }

      /**
       * Inside this class, viewModelFactoryProvider resolves to this class's own method, not
       * MainImpl's, because Java picks the innermost declaration. SettingFragment's factory
       * therefore has seven entries.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainSupportFragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        BaseFragmentInjector.injectSessionManager(instance, sessionManagerProvider.get());
        BaseFragmentInjector.injectContentViewModel(instance, connectivityMonitorProvider.get());
        BaseFragmentInjector.injectUiPrefs(instance, prefsCacheProvider.get());
        // UiPrefs is set a second time through SettingFragmentMembersInjector. prefsCacheProvider
        // is DoubleCheck-cached, so both fields hold the same object.
        SettingFragmentMembersInjector.injectUiPrefs(instance, prefsCacheProvider.get());
        return instance;
      }

      /**
       * The same six providers as MainImpl plus SettingViewModel. SettingViewModelFactory.create()
       * is called on every map build and is not wrapped in DoubleCheck, so nothing caches it at
       * this level.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getSettingViewModelProviderMapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(7)
            .put(MainViewModel.class, (Provider) mainViewModelProvider)
            .put(HomeViewModel.class, (Provider) homeViewModelProvider)
            .put(PreviewViewModel.class, (Provider) previewViewModelProvider)
            .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
            .put(RingtoneListViewModel.class, (Provider) ringtoneListViewModelProvider)
            .put(SearchViewModel.class, (Provider) searchViewModelProvider)
            .put(SettingViewModel.class, (Provider) SettingViewModelFactory.create())
            .build();
      }

      /**
       * A new seven-entry factory is built per SettingFragment injection.
       */
      private MapViewModelFactory viewModelFactoryProvider() {
        return new MapViewModelFactory(getSettingViewModelProviderMapOfClassOfAndProviderOfViewModel());
      }

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }
    }

    /**
     * Creates a new SearchFragmentSubcomponentImpl per fragment after a null check.
     */
    private final class SearchFragmentSubcomponentBuilder implements SearchFragmentSubcomponent.Factory {
      @Override
      public SearchFragmentSubcomponent create(SearchFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SearchFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless. SearchFragment gets the base five members and MainImpl's six-entry view model
     * map.
     */
    private final class SearchFragmentSubcomponentImpl implements SearchFragmentSubcomponent {
      private SearchFragmentSubcomponentImpl(SearchFragment fragment) {
      }

      private SearchFragment injectSearchFragment(SearchFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainSupportFragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        BaseFragmentInjector.injectSessionManager(instance, sessionManagerProvider.get());
        BaseFragmentInjector.injectContentViewModel(instance, connectivityMonitorProvider.get());
        BaseFragmentInjector.injectUiPrefs(instance, prefsCacheProvider.get());
        return instance;
      }

      @Override
      public void inject(SearchFragment fragment) {
        injectSearchFragment(fragment);
      }
    }
  }

  /**
   * Builds a new BkashImpl per BkashActivity. A null activity throws NullPointerException.
   */
  private final class BkashBuilder implements BkashActivitySubcomponent.Factory {
    @Override
    public BkashActivitySubcomponent create(BkashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BkashImpl(instance);
    }
  }

  /**
   * Subcomponent for BkashActivity. Its API and repository are cached per instance and built on
   * the shared Retrofit.
   */
  private final class BkashImpl implements BkashActivitySubcomponent {
    private Provider<BkashApi> bkashApiProvider;

    private Provider<BkashRepository> bkashRepositoryProvider;

    private Provider<BkashViewModel> bkashViewModelProvider;

    private BkashImpl(BkashActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BkashActivity activity) {
      // BkashApi comes from the shared Retrofit, and BkashRepository wraps it. Both are cached per
      // BkashImpl. The view model is not cached and also takes the app-wide ContentViewModel.
      this.bkashApiProvider = DoubleCheck.provider(ApiClientFactory.create(retrofitProvider));
      this.bkashRepositoryProvider = DoubleCheck.provider(ApiRepositoryFactory.create(bkashApiProvider));
      this.bkashViewModelProvider = BkashViewModel_Factory.create(bkashRepositoryProvider, connectivityMonitorProvider);
    }

    /**
     * The base activity sequence, with the six-entry injector, plus AppsFlyerLib through
     * BkashActivityInjector.
     */
    private BkashActivity injectBkashActivity(BkashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, fragmentSupportInjector());
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      BaseActivityInjector.injectUiPrefs(instance, prefsCacheProvider.get());
      BaseActivityInjector.injectLogController(instance, logControllerProvider.get());
      BaseActivityInjector.injectTokenPrefs(instance, tokenStoreProvider.get());
      BaseActivityInjector.injectSessionManager(instance, sessionManagerProvider.get());
      BaseActivityInjector.injectContentViewModel(instance, connectivityMonitorProvider.get());
      BkashActivityInjector.injectAppsFlyerLib(instance, appsFlyerLibProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getBkashViewModelProviderMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(BkashViewModel.class, (Provider) bkashViewModelProvider);
    }

    private MapViewModelFactory viewModelFactoryProvider() {
      return new MapViewModelFactory(getBkashViewModelProviderMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(BkashActivity activity) {
      injectBkashActivity(activity);
    }
  }

  /**
   * Builds a new RobiImpl per RobiActivity. A null activity throws NullPointerException.
   */
  private final class RobiBuilder implements RobiActivitySubcomponent.Factory {
    @Override
    public RobiActivitySubcomponent create(RobiActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RobiImpl(instance);
    }
  }

  /**
   * Subcomponent for RobiActivity, built around SubscriptionApi and SubscriptionRepository.
   */
  private final class RobiImpl implements RobiActivitySubcomponent {
    private Provider<SubscriptionApi> subscriptionApiProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<RobiViewModel> robiViewModelProvider;

    private RobiImpl(RobiActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RobiActivity activity) {
      // SubscriptionApi comes from the shared Retrofit, and the repository wraps it. Both are
      // cached per RobiImpl. RobiViewModel is not cached and also takes the app-wide
      // ContentViewModel.
      this.subscriptionApiProvider = DoubleCheck.provider(ServiceProvider.create(retrofitProvider));
      this.subscriptionRepositoryProvider = DoubleCheck.provider(ServiceWrapperProvider.create(subscriptionApiProvider));
      this.robiViewModelProvider = RobiViewModelFactory.create(subscriptionRepositoryProvider, connectivityMonitorProvider);
    }

    /**
     * The base activity sequence, then AppsFlyerLib through RobiActivityMembersInjector.
     */
    private RobiActivity injectRobiActivity(RobiActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, fragmentSupportInjector());
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      BaseActivityInjector.injectUiPrefs(instance, prefsCacheProvider.get());
      BaseActivityInjector.injectLogController(instance, logControllerProvider.get());
      BaseActivityInjector.injectTokenPrefs(instance, tokenStoreProvider.get());
      BaseActivityInjector.injectSessionManager(instance, sessionManagerProvider.get());
      BaseActivityInjector.injectContentViewModel(instance, connectivityMonitorProvider.get());
      RobiActivityMembersInjector.injectAppsFlyerLib(instance, appsFlyerLibProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getRobiViewModelProviderMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(RobiViewModel.class, (Provider) robiViewModelProvider);
    }

    private MapViewModelFactory viewModelFactoryProvider() {
      return new MapViewModelFactory(getRobiViewModelProviderMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(RobiActivity activity) {
      injectRobiActivity(activity);
    }
  }

  /**
   * Builds a new service subcomponent per MyFirebaseMessagingService after a null check.
   */
  private final class MyFirebaseMessagingServiceSubcomponentBuilder implements MyFirebaseMessagingServiceSubcomponent.Factory {
    @Override
    public MyFirebaseMessagingServiceSubcomponent create(MyFirebaseMessagingService instance) {
      Preconditions.checkNotNull(instance);
      return new MyFirebaseMessagingServiceSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no state. The constructor ignores the service.
   */
  private final class MyFirebaseMessagingServiceSubcomponentImpl implements MyFirebaseMessagingServiceSubcomponent {
    private MyFirebaseMessagingServiceSubcomponentImpl(MyFirebaseMessagingService service) {
    }

    /**
     * The service receives only the app-wide TokenPrefs, with no AndroidInjector or view model
     * factory.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
      MyFirebaseMessagingServiceInjector.injectTokenStore(instance, tokenStoreProvider.get());
      return instance;
    }

    @Override
    public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }
  }

  /**
   * Collects the one required Application. Each build() call makes a separate AppComponentImpl
   * with its own DoubleCheck caches, so objects are shared only within one component.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application throws NullPointerException here rather than at build().
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called, so a component is never
      // built without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(application);
    }
  }
}
