/*
 * Injects the product details activity as soon as its context is available. The constructor adds a
 * listener that calls inject(); that method takes the activity component from the lazily created
 * manager, casts it to ProductDetailsActivity_GeneratedInjector and injects the activity one time
 * only. The default view model factory is wrapped so Hilt can build view models and defer others
 * to the base.
 */
package com.tallenex.digitoon.tv.presentation.product;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.tallenex.digitoon.tv.databinding.ActivityProductDetailsBinding;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt would generate for the @AndroidEntryPoint ProductDetailsActivity: its base, BaseViewModelActivity<ActivityProductDetailsBinding>, with injection
 * through ProductDetailsActivity_GeneratedInjector once a context is available, and view models made by Hilt.
 */
public abstract class Hilt_ProductDetailsActivity extends BaseViewModelActivity<ActivityProductDetailsBinding> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ProductDetailsActivity() {
    super();
    // ComponentActivity invokes this listener from onCreate, so injected members are set before
    // code that follows the subclass's super.onCreate call.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Created on first use inside the lock; the repeated null check keeps it to one manager
          // per activity.
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      (((ProductDetailsActivity_GeneratedInjector) this.generatedComponent())).injectProductDetailsActivity(UnsafeCasts.<ProductDetailsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
