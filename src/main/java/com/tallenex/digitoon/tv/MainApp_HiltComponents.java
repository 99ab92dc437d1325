/*
 * Declares the dependency-injection component tree. SingletonC is the root; ActivityRetainedC and
 * ServiceC sit under it; ActivityC and ViewModelC sit under ActivityRetainedC; FragmentC and ViewC
 * sit under ActivityC; and ViewWithFragmentC sits under FragmentC. A child sees every binding of
 * its ancestors, so the app-wide modules on the root reach every screen. At run time the tree is
 * built top down: a Hilt component manager casts a parent to a builder entry point, takes the
 * child's Builder from it and builds the child.
 */
package com.tallenex.digitoon.tv;

import com.tallenex.digitoon.tv.data.di.DataSourceModule;
import com.tallenex.digitoon.tv.data.di.NetworkModule;
import com.tallenex.digitoon.tv.data.di.RepositoryModule;
import com.tallenex.digitoon.tv.presentation.MainActivity_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.account.AccountFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.account.AccountViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.bookmark.BookmarkViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.bookmark.BookmarksFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.category.CategoryActivity_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.category.CategoryFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.category.CategoryViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.content.ContentGridFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.content.ContentRowFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.content.ContentViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.home.HomeViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.login.EmptyViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.login.LoginActivity_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.login.LoginChooseMethodFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.login.LoginSelectChildFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.login.LoginStepOneFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.login.LoginStepTwoFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.login.LoginViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.login.LogoutActivity_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.login.LogoutFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.main.MainFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.main.MainViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.payment.PaymentViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.player.PlayerViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.player.VideoPlayerActivity_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.player.VideoPlayerFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsActivity_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.product.ProductViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.search.SearchActivity_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.search.SearchFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.search.SearchViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.subscription.ActiveSubscriptionsActivity_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.subscription.ActiveSubscriptionsFragment_GeneratedInjector;
import com.tallenex.digitoon.tv.presentation.subscription.SubscriptionViewModel_HiltModules;
import com.tallenex.digitoon.tv.presentation.user.UserViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MainApp_HiltComponents {
  /**
   * Private so the class is never instantiated; it only groups the nested component and module
   * types.
   */
  private MainApp_HiltComponents() {
  }

  /**
   * Lists no modules, so it offers only what FragmentC and its ancestors bind plus the view its
   * builder is given.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder, and FragmentC hands it out through
     * ViewWithFragmentCBuilderModule and the ViewWithFragmentComponentBuilderEntryPoint it
     * implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each fragment injector listed lets one fragment class receive members from this component, so
   * a fragment left off this list cannot be injected here. The entry points let the default
   * ViewModel factory and ViewComponentManager reach fragment-level objects, including the
   * ViewWithFragmentC builder.
   */
  @Subcomponent(modules = MainApp_HiltComponents.ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements AccountFragment_GeneratedInjector,
      BookmarksFragment_GeneratedInjector,
      CategoryFragment_GeneratedInjector,
      ContentGridFragment_GeneratedInjector,
      ContentRowFragment_GeneratedInjector,
      LoginChooseMethodFragment_GeneratedInjector,
      LoginSelectChildFragment_GeneratedInjector,
      LoginStepOneFragment_GeneratedInjector,
      LoginStepTwoFragment_GeneratedInjector,
      LogoutFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      VideoPlayerFragment_GeneratedInjector,
      ProductDetailsFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      ActiveSubscriptionsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this to FragmentComponentBuilder, and that binding is how
     * ActivityC exposes fragment component creation.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Used for views that need activity-level bindings only; like ViewWithFragmentC, it adds no
   * modules of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewCBuilderModule and the ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Hilt makes one of these per ViewModel. The fourteen BindsModules put each ViewModel's provider
   * into the map that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint. Each has a
   * matching KeyModule on ActivityRetainedC, and the two lists name the same fourteen ViewModels,
   * so they must change together.
   */
  @Subcomponent(modules = {
      AccountViewModel_HiltModules.BindsModule.class,
      BookmarkViewModel_HiltModules.BindsModule.class,
      CategoryViewModel_HiltModules.BindsModule.class,
      ContentViewModel_HiltModules.BindsModule.class,
      EmptyViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      MainViewModel_HiltModules.BindsModule.class,
      PaymentViewModel_HiltModules.BindsModule.class,
      PlayerViewModel_HiltModules.BindsModule.class,
      ProductViewModel_HiltModules.BindsModule.class,
      SearchViewModel_HiltModules.BindsModule.class,
      SubscriptionViewModel_HiltModules.BindsModule.class,
      UserViewModel_HiltModules.BindsModule.class
  })
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The activity reaches this builder through the ActivityCreatorEntryPoint on ActivityC, which
    // can see it because ActivityRetainedC installs the builder module.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The eight activity injectors mark which activities this component can fill.
   * HiltWrapper_ActivityModule and the default-factory module supply the activity-side bindings
   * that the ViewModel entry points read.
   */
  @Subcomponent(modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      MainApp_HiltComponents.FragmentCBuilderModule.class,
      MainApp_HiltComponents.ViewCBuilderModule.class
  })
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      CategoryActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LogoutActivity_GeneratedInjector,
      VideoPlayerActivity_GeneratedInjector,
      ProductDetailsActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      ActiveSubscriptionsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager gets this builder from ActivityRetainedC through
    // ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Outlives configuration changes of one activity and is shared by its ActivityC and ViewModelC
   * children. It holds the ViewModel KeyModules, which tell the factory which ViewModel classes
   * come from ViewModelC, and the lifecycle module whose ActivityRetainedLifecycle is read through
   * the lifecycle entry point.
   */
  @Subcomponent(modules = {
      AccountViewModel_HiltModules.KeyModule.class,
      BookmarkViewModel_HiltModules.KeyModule.class,
      CategoryViewModel_HiltModules.KeyModule.class,
      ContentViewModel_HiltModules.KeyModule.class,
      EmptyViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MainApp_HiltComponents.ActivityCBuilderModule.class,
      MainApp_HiltComponents.ViewModelCBuilderModule.class,
      MainViewModel_HiltModules.KeyModule.class,
      PaymentViewModel_HiltModules.KeyModule.class,
      PlayerViewModel_HiltModules.KeyModule.class,
      ProductViewModel_HiltModules.KeyModule.class,
      SearchViewModel_HiltModules.KeyModule.class,
      SubscriptionViewModel_HiltModules.KeyModule.class,
      UserViewModel_HiltModules.KeyModule.class
  })
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained from SingletonC through ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Adds no modules, so services see only app-wide bindings and the service given to the builder.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager reaches this builder through the entry point on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(modules = {
      ApplicationContextModule.class,
      DataSourceModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      MainApp_HiltComponents.ActivityRetainedCBuilderModule.class,
      MainApp_HiltComponents.ServiceCBuilderModule.class,
      NetworkModule.class,
      RepositoryModule.class
  })
  @Singleton
  public abstract static class SingletonC implements MainApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Each builder module declares one subcomponent and binds its Builder to the matching Hilt
   * builder type. That module is what makes the child reachable inside the parent that lists it,
   * so dropping it from a parent's modules cuts that branch of the tree.
   */
  @dagger.Module(subcomponents = MainApp_HiltComponents.ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Abstract alias: asking for ViewWithFragmentComponentBuilder yields the Dagger-made
     * ViewWithFragmentC.Builder, and no method body runs.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, so FragmentC is only created from an activity component.
   */
  @dagger.Module(subcomponents = MainApp_HiltComponents.FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed on ActivityC, next to FragmentCBuilderModule.
   */
  @dagger.Module(subcomponents = MainApp_HiltComponents.ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC rather than ActivityC, so ViewModels draw on retained-scope
   * bindings, not activity ones.
   */
  @dagger.Module(subcomponents = MainApp_HiltComponents.ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so each activity instance gets its own ActivityC from the same
   * retained parent.
   */
  @dagger.Module(subcomponents = MainApp_HiltComponents.ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(subcomponents = MainApp_HiltComponents.ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on SingletonC, making ServiceC the root's other direct child.
   */
  @dagger.Module(subcomponents = MainApp_HiltComponents.ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
