package com.tallenex.digitoon.tv.data.di;

import com.tallenex.digitoon.tv.data.remote.ApiService;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Static entry the component calls for NetworkModule.provideMainAPI; a null result fails fast.
 */
public final class NetworkModule_ProvideMainAPIFactory {
  private NetworkModule_ProvideMainAPIFactory() {
  }

  public static ApiService provideMainAPI(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainAPI(retrofit));
  }
}
