package com.tallenex.digitoon.tv.data.di;

import com.tallenex.digitoon.tv.data.remote.RequestInterceptor;
import dagger.internal.Preconditions;

/**
 * Static entry the component calls for NetworkModule.provideInterceptor; a null result fails fast.
 */
public final class NetworkModule_ProvideInterceptorFactory {
  private NetworkModule_ProvideInterceptorFactory() {
  }

  public static RequestInterceptor provideInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor());
  }
}
