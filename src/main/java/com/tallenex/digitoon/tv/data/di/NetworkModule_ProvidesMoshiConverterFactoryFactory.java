package com.tallenex.digitoon.tv.data.di;

import retrofit2.converter.moshi.MoshiConverterFactory;
import dagger.internal.Preconditions;

/**
 * Static entry the component calls for NetworkModule.providesMoshiConverterFactory; a null result fails fast.
 */
public final class NetworkModule_ProvidesMoshiConverterFactoryFactory {
  private NetworkModule_ProvidesMoshiConverterFactoryFactory() {
  }

  public static MoshiConverterFactory providesMoshiConverterFactory(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMoshiConverterFactory());
  }
}
