/*
 * Injects the activity's dependencies from its Hilt component as soon as a context is available,
 * and gives it Hilt's default view-model factory. The component manager is created lazily and
 * shared by generatedComponent and inject. Because the listener fires during ComponentActivity's
 * onCreate, fields are injected before BindingActivity's onCreate returns from its super call and
 * inflates the binding.
 */
package com.tallenex.digitoon.tv.presentation.category;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.tallenex.digitoon.tv.databinding.ActivityCategoryBinding;
import com.tallenex.digitoon.tv.presentation.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt would generate for the @AndroidEntryPoint CategoryActivity: its base, BaseActivity<CategoryViewModel, ActivityCategoryBinding>, with injection
 * through CategoryActivity_GeneratedInjector once a context is available, and view models made by Hilt.
 */
public abstract class Hilt_CategoryActivity extends BaseActivity<CategoryViewModel, ActivityCategoryBinding> implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked creation in componentManager() hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run only once, even if a context becomes available more than once.
   */
  private boolean injected = false;

  Hilt_CategoryActivity() {
    super();
    // Registered in the constructor so it is in place before onCreate dispatches the
    // context-available event.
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
        // The second null check under the lock keeps threads that raced past the first check from
        // creating two managers.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The component is cast to this activity's injector interface; this is the concrete
    // CategoryActivity at runtime, since this class is abstract.
    if (!injected) {
      injected = true;
      (((CategoryActivity_GeneratedInjector) this.generatedComponent())).injectCategoryActivity(UnsafeCasts.<CategoryActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt build the view models it knows, and leaves the rest to the wrapped default
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
