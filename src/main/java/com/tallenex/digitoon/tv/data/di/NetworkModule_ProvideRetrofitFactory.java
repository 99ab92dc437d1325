/*
 * Hands the Moshi converter factory and the OkHttpClient to the module's provideRetrofit, returns
 * the Retrofit it builds, and fails on null.
 */
package com.tallenex.digitoon.tv.data.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import dagger.internal.Preconditions;

/**
 * Static entry the component calls for NetworkModule.provideRetrofit; a null result fails fast.
 */
public final class NetworkModule_ProvideRetrofitFactory {
  /**
   * The private constructor means only the static method is used.
   */
  private NetworkModule_ProvideRetrofitFactory() {
  }

  public static Retrofit provideRetrofit(NetworkModule instance, MoshiConverterFactory moshiConverterFactory, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(moshiConverterFactory, okHttpClient));
  }
}
