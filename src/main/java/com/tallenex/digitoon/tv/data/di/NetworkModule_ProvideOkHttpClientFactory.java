/*
 * Builds the OkHttpClient by passing the stored user preferences, the logging interceptor and the
 * request interceptor to the module, and rejects a null client.
 */
package com.tallenex.digitoon.tv.data.di;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.remote.RequestInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;

/**
 * Static entry the component calls for NetworkModule.provideOkHttpClient; a null result fails fast.
 */
public final class NetworkModule_ProvideOkHttpClientFactory {
  private NetworkModule_ProvideOkHttpClientFactory() {
  }

  /**
   * The arguments go to the module method in the order it declares them.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, UserPref userPref, HttpLoggingInterceptor httpLoggingInterceptor, RequestInterceptor requestInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(userPref, httpLoggingInterceptor, requestInterceptor));
  }
}
