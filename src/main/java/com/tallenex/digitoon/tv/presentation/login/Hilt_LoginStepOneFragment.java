/*
 * Injects the login step one fragment when it attaches. onAttach first caches a context wrapper
 * around the host context, then pulls the fragment's component from the lazily built manager and
 * hands the fragment to the injector once. getContext and the layout inflater expose that wrapper
 * instead of the plain host context, and the view model factory is wrapped so Hilt can supply view
 * models.
 */
package com.tallenex.digitoon.tv.presentation.login;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import com.tallenex.digitoon.tv.databinding.FragmentLoginStepOneBinding;
import com.tallenex.digitoon.tv.presentation.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt would generate for the @AndroidEntryPoint LoginStepOneFragment: its base, BaseFragment<LoginViewModel, FragmentLoginStepOneBinding>, with injection
 * through LoginStepOneFragment_GeneratedInjector on attach, Hilt's context wrapper, and view models made by Hilt.
 */
public abstract class Hilt_LoginStepOneFragment extends BaseFragment<LoginViewModel, FragmentLoginStepOneBinding> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that componentManager()'s double-checked creation publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so reattaching the same fragment does not inject it a second
   * time.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Comes after super.onAttach, which is what makes super.getContext() non-null for the wrapper.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and disableGetContextFix is still false, so null
    // is returned; after detach the cached wrapper, which is never cleared, comes back only when
    // disableGetContextFix is true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      (((LoginStepOneFragment_GeneratedInjector) this.generatedComponent())).injectLoginStepOneFragment(UnsafeCasts.<LoginStepOneFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
