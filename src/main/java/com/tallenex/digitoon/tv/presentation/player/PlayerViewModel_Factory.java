/*
 * Produces PlayerViewModel objects from five stored providers. The first three, the player, custom
 * video and user repositories, are resolved and passed to the constructor in that order. The last
 * two supply the UserPref and LoginRepository members inherited from BaseViewModel, set right
 * after construction. create is a static shorthand for the constructor and resolves nothing; each
 * get call asks all five providers anew.
 */
package com.tallenex.digitoon.tv.presentation.player;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.customvideo.CustomVideoRepository;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.data.repository.player.PlayerRepository;
import com.tallenex.digitoon.tv.data.repository.user.UserRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<CustomVideoRepository> customVideoRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Only stores the providers, so any failure in resolving a dependency surfaces later, inside
   * get, not here.
   */
  public PlayerViewModel_Factory(Provider<PlayerRepository> playerRepositoryProvider,
      Provider<CustomVideoRepository> customVideoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.customVideoRepositoryProvider = customVideoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public PlayerViewModel get() {
    PlayerViewModel instance = newInstance(playerRepositoryProvider.get(), customVideoRepositoryProvider.get(), userRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  public static PlayerViewModel_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<CustomVideoRepository> customVideoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new PlayerViewModel_Factory(playerRepositoryProvider, customVideoRepositoryProvider, userRepositoryProvider, userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Takes exactly the constructor arguments and leaves the two base members for the caller to set.
   */
  public static PlayerViewModel newInstance(PlayerRepository playerRepository,
      CustomVideoRepository customVideoRepository, UserRepository userRepository) {
    return new PlayerViewModel(playerRepository, customVideoRepository, userRepository);
  }
}
