/*
 * Creates PaymentViewModel objects: get passes a PaymentRepository to the constructor, then sets
 * the inherited UserPref and LoginRepository members through BaseViewModel_MembersInjector. create
 * and the constructor only store the three providers; nothing is resolved until get runs.
 */
package com.tallenex.digitoon.tv.presentation.payment;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.data.repository.payment.PaymentRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  /**
   * Only this provider feeds the constructor; the other two feed member injection after
   * construction.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public PaymentViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public PaymentViewModel get() {
    PaymentViewModel instance = newInstance(paymentRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  public static PaymentViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider, Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new PaymentViewModel_Factory(paymentRepositoryProvider, userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Constructs without the base members; a caller using it alone must set them afterwards, as
   * PaymentViewModel_MembersInjector does.
   */
  public static PaymentViewModel newInstance(PaymentRepository paymentRepository) {
    return new PaymentViewModel(paymentRepository);
  }
}
