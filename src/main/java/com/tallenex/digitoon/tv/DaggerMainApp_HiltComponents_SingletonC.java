/*
 * Assembles the application's object graph for dependency injection and hands out child scopes for
 * services, retained activity state, activities, fragments, views and ViewModels. Builder requires
 * an ApplicationContextModule and creates a NetworkModule if none is given; the constructor then
 * memoizes one OkHttpClient through a DoubleCheck provider. The private accessors build a fresh
 * UserPref, data source or repository on every call and pass it straight into the next constructor
 * up the chain, from ApiService or UserPref to ViewModel. Each nested component keeps references
 * to its ancestors, which it passes down to the builders it returns: retained to activity,
 * activity to fragment and view, fragment to view-with-fragment. ViewModels are built on demand
 * from string-keyed providers and then receive a UserPref and a login repository through member
 * injection.
 */
package com.tallenex.digitoon.tv;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.tallenex.digitoon.tv.data.datasource.local.token.TokenLocalDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.local.user.UserLocalDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.remote.bookmark.BookmarkRemoteDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.remote.category.CategoryRemoteDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.remote.customvideo.CustomVideoRemoteDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.remote.home.HomeRemoteDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.remote.login.LoginRemoteDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.remote.payment.PaymentRemoteDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.remote.player.PlayerRemoteDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.remote.product.ProductRemoteDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.remote.search.SearchRemoteDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.remote.subscription.SubscriptionRemoteDataSourceImpl;
import com.tallenex.digitoon.tv.data.datasource.remote.user.UserRemoteDataSourceImpl;
import com.tallenex.digitoon.tv.data.di.NetworkModule;
import com.tallenex.digitoon.tv.data.di.NetworkModule_ProvideInterceptorFactory;
import com.tallenex.digitoon.tv.data.di.NetworkModule_ProvideMainAPIFactory;
import com.tallenex.digitoon.tv.data.di.NetworkModule_ProvideNetworkInterceptorFactory;
import com.tallenex.digitoon.tv.data.di.NetworkModule_ProvideOkHttpClientFactory;
import com.tallenex.digitoon.tv.data.di.NetworkModule_ProvideRetrofitFactory;
import com.tallenex.digitoon.tv.data.di.NetworkModule_ProvidesMoshiConverterFactoryFactory;
import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.remote.ApiService;
import com.tallenex.digitoon.tv.data.repository.bookmark.BookmarkRepositoryImpl;
import com.tallenex.digitoon.tv.data.repository.category.CategoryRepositoryImpl;
import com.tallenex.digitoon.tv.data.repository.customvideo.CustomVideoRepositoryImpl;
import com.tallenex.digitoon.tv.data.repository.home.HomeRepositoryImpl;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepositoryImpl;
import com.tallenex.digitoon.tv.data.repository.payment.PaymentRepositoryImpl;
import com.tallenex.digitoon.tv.data.repository.player.PlayerRepositoryImpl;
import com.tallenex.digitoon.tv.data.repository.product.ProductRepositoryImpl;
import com.tallenex.digitoon.tv.data.repository.search.SearchRepositoryImpl;
import com.tallenex.digitoon.tv.data.repository.subscription.SubscriptionRepositoryImpl;
import com.tallenex.digitoon.tv.data.repository.token.TokenRepositoryImpl;
import com.tallenex.digitoon.tv.data.repository.user.UserRepositoryImpl;
import com.tallenex.digitoon.tv.presentation.MainActivity;
import com.tallenex.digitoon.tv.presentation.account.AccountFragment;
import com.tallenex.digitoon.tv.presentation.account.AccountViewModel;
import com.tallenex.digitoon.tv.presentation.account.AccountViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.account.AccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;
import com.tallenex.digitoon.tv.presentation.bookmark.BookmarkViewModel;
import com.tallenex.digitoon.tv.presentation.bookmark.BookmarkViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.bookmark.BookmarkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.bookmark.BookmarksFragment;
import com.tallenex.digitoon.tv.presentation.category.CategoryActivity;
import com.tallenex.digitoon.tv.presentation.category.CategoryFragment;
import com.tallenex.digitoon.tv.presentation.category.CategoryViewModel;
import com.tallenex.digitoon.tv.presentation.category.CategoryViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.category.CategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.content.ContentGridFragment;
import com.tallenex.digitoon.tv.presentation.content.ContentRowFragment;
import com.tallenex.digitoon.tv.presentation.content.ContentViewModel;
import com.tallenex.digitoon.tv.presentation.content.ContentViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.content.ContentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.home.HomeViewModel;
import com.tallenex.digitoon.tv.presentation.home.HomeViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.login.EmptyViewModel;
import com.tallenex.digitoon.tv.presentation.login.EmptyViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.login.EmptyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.login.LoginActivity;
import com.tallenex.digitoon.tv.presentation.login.LoginChooseMethodFragment;
import com.tallenex.digitoon.tv.presentation.login.LoginSelectChildFragment;
import com.tallenex.digitoon.tv.presentation.login.LoginStepOneFragment;
import com.tallenex.digitoon.tv.presentation.login.LoginStepTwoFragment;
import com.tallenex.digitoon.tv.presentation.login.LoginViewModel;
import com.tallenex.digitoon.tv.presentation.login.LoginViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.login.LogoutActivity;
import com.tallenex.digitoon.tv.presentation.login.LogoutFragment;
import com.tallenex.digitoon.tv.presentation.main.MainFragment;
import com.tallenex.digitoon.tv.presentation.main.MainViewModel;
import com.tallenex.digitoon.tv.presentation.main.MainViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.payment.PaymentViewModel;
import com.tallenex.digitoon.tv.presentation.payment.PaymentViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.player.PlayerViewModel;
import com.tallenex.digitoon.tv.presentation.player.PlayerViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.player.PlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.player.VideoPlayerActivity;
import com.tallenex.digitoon.tv.presentation.player.VideoPlayerFragment;
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsActivity;
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsFragment;
import com.tallenex.digitoon.tv.presentation.product.ProductViewModel;
import com.tallenex.digitoon.tv.presentation.product.ProductViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.product.ProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.search.SearchActivity;
import com.tallenex.digitoon.tv.presentation.search.SearchFragment;
import com.tallenex.digitoon.tv.presentation.search.SearchViewModel;
import com.tallenex.digitoon.tv.presentation.search.SearchViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.subscription.ActiveSubscriptionsActivity;
import com.tallenex.digitoon.tv.presentation.subscription.ActiveSubscriptionsFragment;
import com.tallenex.digitoon.tv.presentation.subscription.SubscriptionViewModel;
import com.tallenex.digitoon.tv.presentation.subscription.SubscriptionViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.subscription.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tallenex.digitoon.tv.presentation.user.UserViewModel;
import com.tallenex.digitoon.tv.presentation.user.UserViewModel_Factory;
import com.tallenex.digitoon.tv.presentation.user.UserViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The unchecked and raw-type warnings are silenced because every SwitchingProvider casts its
 * result to T, and getHiltViewModelMap widens typed providers to raw Provider values so that they
 * fit a Map of Provider<ViewModel>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerMainApp_HiltComponents_SingletonC extends MainApp_HiltComponents.SingletonC {
  // Supplies the Context for every UserPref and the Application that ActivityCImpl hands to the
  // ViewModel factory; Builder.build rejects a null value, so it is never null here.
  private final ApplicationContextModule applicationContextModule;

  // Passed as the receiver to every NetworkModule factory call, including the OkHttpClient branch
  // of SwitchingProvider, which reads it lazily through singletonC.
  private final NetworkModule networkModule;

  // Self reference handed to nested builders and providers so they can call this component's
  // private accessors and read its module fields.
  private final DaggerMainApp_HiltComponents_SingletonC singletonC = this;

  // Null until initialize runs; after that, the first get() builds the client and later calls
  // return that same instance, because DoubleCheck memoizes the result.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Private so that instances come only from Builder.build, which has already checked or defaulted
  // both modules.
  private DaggerMainApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      NetworkModule networkModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.networkModule = networkModuleParam;
    // Must run in the constructor, before any accessor is used, because retrofit() dereferences
    // provideOkHttpClientProvider and would throw NullPointerException if it were still unset.
    initialize(applicationContextModuleParam, networkModuleParam);

  }

  // Returns a new Builder with no modules set; applicationContextModule must be supplied before
  // build().
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new UserPref from the application Context on every call with no caching, so UserPref
  // values obtained at different times are separate objects.
  private UserPref userPref() {
    return new UserPref(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Builds the token local source over a fresh UserPref; it is used only by tokenRepositoryImpl.
  private TokenLocalDataSourceImpl tokenLocalDataSourceImpl(
      ) {
    return new TokenLocalDataSourceImpl(userPref());
  }

  // Builds a new repository, local source and UserPref on each call; AccountViewModel and
  // UserViewModel obtain their token repository from here.
  private TokenRepositoryImpl tokenRepositoryImpl() {
    return new TokenRepositoryImpl(tokenLocalDataSourceImpl());
  }

  // Calls the Retrofit factory on every use, combining a Moshi converter factory with the shared
  // client; the OkHttpClient is the only part of this chain that is reused across calls.
  private Retrofit retrofit() {
    return NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule, NetworkModule_ProvidesMoshiConverterFactoryFactory.providesMoshiConverterFactory(networkModule), provideOkHttpClientProvider.get());
  }

  // Each remote data source below gets its ApiService from here, so every data source construction
  // goes through a new provideMainAPI call on top of retrofit().
  private ApiService apiService() {
    return NetworkModule_ProvideMainAPIFactory.provideMainAPI(networkModule, retrofit());
  }

  // The login remote source and repository feed the loginRepository field of every ViewModel,
  // through the inject methods of ViewModelCImpl.
  private LoginRemoteDataSourceImpl loginRemoteDataSourceImpl() {
    return new LoginRemoteDataSourceImpl(apiService());
  }

  private LoginRepositoryImpl loginRepositoryImpl() {
    return new LoginRepositoryImpl(loginRemoteDataSourceImpl());
  }

  // This pair and each remote-source and repository pair after it follow one shape: a remote
  // source over apiService() wrapped by a repository constructor, all rebuilt on each call.
  private BookmarkRemoteDataSourceImpl bookmarkRemoteDataSourceImpl() {
    return new BookmarkRemoteDataSourceImpl(apiService());
  }

  private BookmarkRepositoryImpl bookmarkRepositoryImpl() {
    return new BookmarkRepositoryImpl(bookmarkRemoteDataSourceImpl());
  }

  private CategoryRemoteDataSourceImpl categoryRemoteDataSourceImpl() {
    return new CategoryRemoteDataSourceImpl(apiService());
  }

  private CategoryRepositoryImpl categoryRepositoryImpl() {
    return new CategoryRepositoryImpl(categoryRemoteDataSourceImpl());
  }

  private HomeRemoteDataSourceImpl homeRemoteDataSourceImpl() {
    return new HomeRemoteDataSourceImpl(apiService());
  }

  private HomeRepositoryImpl homeRepositoryImpl() {
    return new HomeRepositoryImpl(homeRemoteDataSourceImpl());
  }

  private UserRemoteDataSourceImpl userRemoteDataSourceImpl() {
    return new UserRemoteDataSourceImpl(apiService());
  }

  // Reads through a fresh UserPref, just as the token local source does.
  private UserLocalDataSourceImpl userLocalDataSourceImpl() {
    return new UserLocalDataSourceImpl(userPref());
  }

  // The only repository here with two sources: a remote source over ApiService and a local one
  // over UserPref. LoginViewModel, PlayerViewModel, SearchViewModel and UserViewModel each get
  // their own new instance.
  private UserRepositoryImpl userRepositoryImpl() {
    return new UserRepositoryImpl(userRemoteDataSourceImpl(), userLocalDataSourceImpl());
  }

  private PaymentRemoteDataSourceImpl paymentRemoteDataSourceImpl() {
    return new PaymentRemoteDataSourceImpl(apiService());
  }

  private PaymentRepositoryImpl paymentRepositoryImpl() {
    return new PaymentRepositoryImpl(paymentRemoteDataSourceImpl());
  }

  private PlayerRemoteDataSourceImpl playerRemoteDataSourceImpl() {
    return new PlayerRemoteDataSourceImpl(apiService());
  }

  private PlayerRepositoryImpl playerRepositoryImpl() {
    return new PlayerRepositoryImpl(playerRemoteDataSourceImpl());
  }

  // Custom video data is shared by PlayerViewModel and ProductViewModel, each of which receives a
  // separate repository instance from here.
  private CustomVideoRemoteDataSourceImpl customVideoRemoteDataSourceImpl() {
    return new CustomVideoRemoteDataSourceImpl(apiService());
  }

  private CustomVideoRepositoryImpl customVideoRepositoryImpl() {
    return new CustomVideoRepositoryImpl(customVideoRemoteDataSourceImpl());
  }

  private ProductRemoteDataSourceImpl productRemoteDataSourceImpl() {
    return new ProductRemoteDataSourceImpl(apiService());
  }

  private ProductRepositoryImpl productRepositoryImpl() {
    return new ProductRepositoryImpl(productRemoteDataSourceImpl());
  }

  private SearchRemoteDataSourceImpl searchRemoteDataSourceImpl() {
    return new SearchRemoteDataSourceImpl(apiService());
  }

  private SearchRepositoryImpl searchRepositoryImpl() {
    return new SearchRepositoryImpl(searchRemoteDataSourceImpl());
  }

  private SubscriptionRemoteDataSourceImpl subscriptionRemoteDataSourceImpl() {
    return new SubscriptionRemoteDataSourceImpl(apiService());
  }

  private SubscriptionRepositoryImpl subscriptionRepositoryImpl() {
    return new SubscriptionRepositoryImpl(subscriptionRemoteDataSourceImpl());
  }

  // Sets up the scoped provider after the module fields are assigned; SwitchingProvider reads
  // networkModule lazily at get() time rather than here.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final NetworkModule networkModuleParam) {
    // Id 0 selects the OkHttpClient branch of SwitchingProvider.get. For example, the first
    // retrofit() call triggers case 0, while a second retrofit() call receives that same client
    // object back from DoubleCheck.
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 0));
  }

  // Empty body: MainApp receives no injected fields from this component.
  @Override
  public void injectMainApp(MainApp mainApp) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Contributes no Boolean values to this set; it is an empty immutable set, not null.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on each call, so each retained component it builds is separate and has
    // its own lifecycle provider.
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Returns a new builder bound to this singleton; a Service must be set on it before build().
    return new ServiceCBuilder(singletonC);
  }

  // Chooses what to construct by an integer id rather than through one class per binding; the id
  // is fixed at construction and must match a case in get().
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerMainApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0: // okhttp3.OkHttpClient 
        // Builds the client from a fresh UserPref plus the network interceptor and the plain
        // interceptor produced by NetworkModule; it runs once per component, because its only
        // caller wraps it in DoubleCheck.
        return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonC.networkModule, singletonC.userPref(), NetworkModule_ProvideNetworkInterceptorFactory.provideNetworkInterceptor(singletonC.networkModule), NetworkModule_ProvideInterceptorFactory.provideInterceptor(singletonC.networkModule));

        // Reached only if a provider is created with an id that has no case; the id is put into
        // the AssertionError message.
        default: throw new AssertionError(id);
      }
    }
  }

  // Takes no inputs; each build() call creates a new ActivityRetainedCImpl, with its own memoized
  // lifecycle, linked to the shared singleton.
  private static final class ActivityRetainedCBuilder implements MainApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerMainApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public MainApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  private static final class ServiceCBuilder implements MainApp_HiltComponents.ServiceC.Builder {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    /**
     * Stays null until service() is called; build() checks it before constructing the component.
     */
    private Service service;

    private ServiceCBuilder(DaggerMainApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws NullPointerException right away on a null Service, so the failure
      // shows at the call site rather than at build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MainApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException naming Service if service() was never called on this builder.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Keeps only the singleton reference and adds no bindings of its own; the Service passed in is
  // not stored.
  private static final class ServiceCImpl extends MainApp_HiltComponents.ServiceC {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerMainApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  // Sits between the singleton and activity components; the one object it holds is the retained
  // lifecycle, and it passes itself to every activity and ViewModel builder created beneath it.
  private static final class ActivityRetainedCImpl extends MainApp_HiltComponents.ActivityRetainedC {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set by initialize in the constructor; it is memoized, so getActivityRetainedLifecycle
     * returns one object per retained component.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerMainApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes ActivityRetainedComponentManager_Lifecycle_Factory.newInstance run at
      // most once for this component, on the first get(); two different ActivityRetainedCImpl
      // objects hold two different lifecycles.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on each call, carrying this retained component so that activity components
      // built from it share its lifecycle and its ViewModel builder parent.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Lazily creates the lifecycle on first access and returns that same object afterwards.
      return lifecycleProvider.get();
    }

    /**
     * Same id dispatch as the singleton-level SwitchingProvider; here, id 0 produces the retained
     * lifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerMainApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerMainApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the Activity and, in build(), creates one ActivityCImpl tied to the given singleton
  // and retained component.
  private static final class ActivityCBuilder implements MainApp_HiltComponents.ActivityC.Builder {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerMainApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null immediately; a second call replaces the previously stored activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // Built by ActivityCImpl for ViewModel creation; a SavedStateHandle is required before build().
  private static final class ViewModelCBuilder implements MainApp_HiltComponents.ViewModelC.Builder {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerMainApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected here, so build() can only fail when this method was never called at all.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public MainApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Every build() creates a separate ViewModelCImpl, so providers and the map are not shared
      // between two built components.
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Builds a view component under a given activity; the View must be set first.
  private static final class ViewCBuilder implements MainApp_HiltComponents.ViewC.Builder {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerMainApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null-checked right away; the View is passed on to ViewCImpl, which does not keep it.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Like ViewCBuilder, but it also carries the fragment component, so views built here sit beneath
  // a fragment.
  private static final class ViewWithFragmentCBuilder implements MainApp_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerMainApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Created by ActivityCImpl.fragmentComponentBuilder; each build() yields a FragmentCImpl that
  // shares the activity's parents.
  private static final class FragmentCBuilder implements MainApp_HiltComponents.FragmentC.Builder {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerMainApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MainApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was never called; null was already rejected in
      // fragment().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Holds only its ancestor references and provides no bindings; the View argument is not stored.
  private static final class ViewCImpl extends MainApp_HiltComponents.ViewC {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerMainApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Holds its ancestors so that it can pass them to view-with-fragment builders; the Fragment
  // argument is not stored.
  private static final class FragmentCImpl extends MainApp_HiltComponents.FragmentC {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerMainApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the owning activity, so a fragment's ViewModels come from the same key set
      // and the same retained component as its activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a new builder on each call, carrying this fragment and its ancestors.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * This method and the other fragment inject methods below have empty bodies, so none of these
     * fragments receive any field values from this component.
     */
    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
    }

    @Override
    public void injectActiveSubscriptionsFragment(
        ActiveSubscriptionsFragment activeSubscriptionsFragment) {
    }

    @Override
    public void injectBookmarksFragment(BookmarksFragment bookmarksFragment) {
    }

    @Override
    public void injectCategoryFragment(CategoryFragment categoryFragment) {
    }

    @Override
    public void injectContentGridFragment(ContentGridFragment contentGridFragment) {
    }

    @Override
    public void injectContentRowFragment(ContentRowFragment contentRowFragment) {
    }

    @Override
    public void injectLoginChooseMethodFragment(
        LoginChooseMethodFragment loginChooseMethodFragment) {
    }

    @Override
    public void injectLoginSelectChildFragment(LoginSelectChildFragment loginSelectChildFragment) {
    }

    @Override
    public void injectLoginStepOneFragment(LoginStepOneFragment loginStepOneFragment) {
    }

    @Override
    public void injectLoginStepTwoFragment(LoginStepTwoFragment loginStepTwoFragment) {
    }

    @Override
    public void injectLogoutFragment(LogoutFragment logoutFragment) {
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
    }

    @Override
    public void injectProductDetailsFragment(ProductDetailsFragment productDetailsFragment) {
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
    }

    @Override
    public void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment) {
    }
  }

  // A leaf scope beneath a fragment; it stores its ancestors and provides nothing of its own.
  private static final class ViewWithFragmentCImpl extends MainApp_HiltComponents.ViewWithFragmentC {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerMainApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Builds ViewModels on request: the map from getHiltViewModelMap routes a key to a
  // SwitchingProvider, which constructs the ViewModel and then member-injects it.
  private static final class ViewModelCImpl extends MainApp_HiltComponents.ViewModelC {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * This field and the thirteen other ViewModel providers below are plain SwitchingProviders
     * with no DoubleCheck, so every get() builds a new ViewModel and a new chain of repositories.
     */
    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<BookmarkViewModel> bookmarkViewModelProvider;

    private Provider<CategoryViewModel> categoryViewModelProvider;

    private Provider<ContentViewModel> contentViewModelProvider;

    private Provider<EmptyViewModel> emptyViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<UserViewModel> userViewModelProvider;

    private ViewModelCImpl(DaggerMainApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Assigns all fourteen providers before any map is requested; getHiltViewModelMap would put
      // null values into the map if it ran first.
      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // The ids here, 0 to 13, must match the case labels in SwitchingProvider.get. For example,
      // id 11 reaches case 11 and builds a SearchViewModel; shifting one id without its case would
      // build the wrong type behind the cast.
      this.accountViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookmarkViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.categoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.contentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.emptyViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.productViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.userViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new map on each call, keyed by fully qualified class name, with fourteen entries.
      // The raw Provider casts let typed providers stand in for Provider<ViewModel>.
      // ImmutableMap's builder throws IllegalArgumentException on a duplicate key at build(). A
      // lookup of the PlayerViewModel key returns the id 9 provider.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(14).put("com.tallenex.digitoon.tv.presentation.account.AccountViewModel", ((Provider) accountViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.bookmark.BookmarkViewModel", ((Provider) bookmarkViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.category.CategoryViewModel", ((Provider) categoryViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.content.ContentViewModel", ((Provider) contentViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.login.EmptyViewModel", ((Provider) emptyViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.payment.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.player.PlayerViewModel", ((Provider) playerViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.product.ProductViewModel", ((Provider) productViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.subscription.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider)).put("com.tallenex.digitoon.tv.presentation.user.UserViewModel", ((Provider) userViewModelProvider)).build();
    }

    /**
     * Sets BaseViewModel's userPref and loginRepository after construction, so the
     * AccountViewModel constructor runs before either field is set. The instance is returned so
     * the call can wrap the factory call in SwitchingProvider.
     */
    private AccountViewModel injectAccountViewModel(AccountViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    private BookmarkViewModel injectBookmarkViewModel(BookmarkViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    private CategoryViewModel injectCategoryViewModel(CategoryViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    private ContentViewModel injectContentViewModel(ContentViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    /**
     * EmptyViewModel takes no constructor arguments, yet it receives the same two member values as
     * every other ViewModel here.
     */
    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    /**
     * LoginViewModel receives a user repository through its constructor, and its login repository
     * only from this later step.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    private MainViewModel injectMainViewModel(MainViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    private PlayerViewModel injectPlayerViewModel(PlayerViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    private ProductViewModel injectProductViewModel(ProductViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    private SubscriptionViewModel injectSubscriptionViewModel(SubscriptionViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    private UserViewModel injectUserViewModel(UserViewModel instance) {
      BaseViewModel_MembersInjector.injectUserPref(instance, singletonC.userPref());
      BaseViewModel_MembersInjector.injectLoginRepository(instance, singletonC.loginRepositoryImpl());
      return instance;
    }

    /**
     * Holds all three scope references so each case can reach singleton accessors and this
     * component's inject methods; every call to get() constructs something new.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerMainApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerMainApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.tallenex.digitoon.tv.presentation.account.AccountViewModel 
          // AccountViewModel is built from a token repository and then given its base-class fields
          // through injectAccountViewModel.
          return (T) viewModelCImpl.injectAccountViewModel(AccountViewModel_Factory.newInstance(singletonC.tokenRepositoryImpl()));

          case 1: // com.tallenex.digitoon.tv.presentation.bookmark.BookmarkViewModel 
          return (T) viewModelCImpl.injectBookmarkViewModel(BookmarkViewModel_Factory.newInstance(singletonC.bookmarkRepositoryImpl()));

          case 2: // com.tallenex.digitoon.tv.presentation.category.CategoryViewModel 
          return (T) viewModelCImpl.injectCategoryViewModel(CategoryViewModel_Factory.newInstance(singletonC.categoryRepositoryImpl()));

          case 3: // com.tallenex.digitoon.tv.presentation.content.ContentViewModel 
          // The ContentViewModel factory takes no arguments, so member injection supplies this
          // ViewModel's only dependencies.
          return (T) viewModelCImpl.injectContentViewModel(ContentViewModel_Factory.newInstance());

          case 4: // com.tallenex.digitoon.tv.presentation.login.EmptyViewModel 
          return (T) viewModelCImpl.injectEmptyViewModel(EmptyViewModel_Factory.newInstance());

          case 5: // com.tallenex.digitoon.tv.presentation.home.HomeViewModel 
          return (T) viewModelCImpl.injectHomeViewModel(HomeViewModel_Factory.newInstance(singletonC.homeRepositoryImpl()));

          case 6: // com.tallenex.digitoon.tv.presentation.login.LoginViewModel 
          // This case needs a new user repository, which in turn builds its own remote source,
          // local source and UserPref.
          return (T) viewModelCImpl.injectLoginViewModel(LoginViewModel_Factory.newInstance(singletonC.userRepositoryImpl()));

          case 7: // com.tallenex.digitoon.tv.presentation.main.MainViewModel 
          return (T) viewModelCImpl.injectMainViewModel(MainViewModel_Factory.newInstance());

          case 8: // com.tallenex.digitoon.tv.presentation.payment.PaymentViewModel 
          return (T) viewModelCImpl.injectPaymentViewModel(PaymentViewModel_Factory.newInstance(singletonC.paymentRepositoryImpl()));

          case 9: // com.tallenex.digitoon.tv.presentation.player.PlayerViewModel 
          // Three repositories are built fresh for each PlayerViewModel; the user repository here
          // is a separate object from the one any other ViewModel receives.
          return (T) viewModelCImpl.injectPlayerViewModel(PlayerViewModel_Factory.newInstance(singletonC.playerRepositoryImpl(), singletonC.customVideoRepositoryImpl(), singletonC.userRepositoryImpl()));

          case 10: // com.tallenex.digitoon.tv.presentation.product.ProductViewModel 
          // ProductViewModel shares the custom video repository type with PlayerViewModel, but
          // each gets its own instance.
          return (T) viewModelCImpl.injectProductViewModel(ProductViewModel_Factory.newInstance(singletonC.productRepositoryImpl(), singletonC.customVideoRepositoryImpl()));

          case 11: // com.tallenex.digitoon.tv.presentation.search.SearchViewModel 
          return (T) viewModelCImpl.injectSearchViewModel(SearchViewModel_Factory.newInstance(singletonC.searchRepositoryImpl(), singletonC.userRepositoryImpl()));

          case 12: // com.tallenex.digitoon.tv.presentation.subscription.SubscriptionViewModel 
          return (T) viewModelCImpl.injectSubscriptionViewModel(SubscriptionViewModel_Factory.newInstance(singletonC.subscriptionRepositoryImpl()));

          case 13: // com.tallenex.digitoon.tv.presentation.user.UserViewModel 
          // UserViewModel is the only ViewModel here that takes both a user repository and a token
          // repository.
          return (T) viewModelCImpl.injectUserViewModel(UserViewModel_Factory.newInstance(singletonC.userRepositoryImpl(), singletonC.tokenRepositoryImpl()));

          // Reached only by an id outside 0 to 13, and initialize never assigns one.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Bridges activities to fragments, views and ViewModels; it stores its parents but not the
  // Activity itself.
  private static final class ActivityCImpl extends MainApp_HiltComponents.ActivityC {
    private final DaggerMainApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerMainApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * This method and the other activity inject methods below are empty, so these activities get
     * no field values from this component.
     */
    @Override
    public void injectActiveSubscriptionsActivity(
        ActiveSubscriptionsActivity activeSubscriptionsActivity) {
    }

    @Override
    public void injectCategoryActivity(CategoryActivity categoryActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectLogoutActivity(LogoutActivity logoutActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectProductDetailsActivity(ProductDetailsActivity productDetailsActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the Application with the ViewModel key set and a new ViewModelCBuilder linked to
      // this activity's retained component; fragments reach this same method through
      // FragmentCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns a new set of fourteen keys on each call, one from the key module of each ViewModel
      // type that getHiltViewModelMap also registers; any added ViewModel needs an entry in both
      // places and a SwitchingProvider case.
      return ImmutableSet.<String>of(AccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookmarkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EmptyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder on each call; the caller must set a SavedStateHandle before build().
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the parent of every fragment component built from the
      // returned builder.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Gives views built directly under the activity the same ancestors as fragments, minus a
      // fragment component.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  // Collects module instances; only applicationContextModule is mandatory, and networkModule is
  // filled in by build() when it is absent.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected right away; calling this again replaces the previous module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    // The module instance is only null-checked; the component does not keep it.
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Optional; supplying a NetworkModule here overrides the one build() would otherwise create.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public MainApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when it was never set, since
      // the Context and Application come from it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (networkModule == null) {
        // Defaults to a NetworkModule made with the no-argument constructor, and stores it on the
        // builder, so a later build() reuses that same module.
        this.networkModule = new NetworkModule();
      }
      // Each build() creates a new component with its own OkHttpClient provider, so two components
      // built from one Builder do not share a client.
      return new DaggerMainApp_HiltComponents_SingletonC(applicationContextModule, networkModule);
    }
  }
}
