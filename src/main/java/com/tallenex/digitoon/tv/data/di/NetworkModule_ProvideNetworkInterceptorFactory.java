package com.tallenex.digitoon.tv.data.di;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;

/**
 * Static entry the component calls for NetworkModule.provideNetworkInterceptor; a null result fails fast.
 */
public final class NetworkModule_ProvideNetworkInterceptorFactory {
  private NetworkModule_ProvideNetworkInterceptorFactory() {
  }

  public static HttpLoggingInterceptor provideNetworkInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInterceptor());
  }
}
