/*
 * Dagger members injector for LoginSaveIntentService. It injects the IntentService-level members
 * through supertypeInjector, then sets appClient from appClientProvider, so appClient must stay
 * visible to this class. The provider is asked again on every injectMembers call, and its scope
 * decides whether injected services share one AppClient.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;

import com.sylevo.cp365.network.AppClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSaveIntentService_MembersInjector implements MembersInjector<LoginSaveIntentService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<AppClient> appClientProvider;

  /**
   * The asserts only check the arguments when assertions are enabled; otherwise nulls pass
   * through.
   */
  private LoginSaveIntentService_MembersInjector(MembersInjector<IntentService> supertypeInjector, Provider<AppClient> appClientProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appClientProvider != null;
    this.appClientProvider = appClientProvider;
  }

  public static MembersInjector<LoginSaveIntentService> create(MembersInjector<IntentService> supertypeInjector, Provider<AppClient> appClientProvider) {
    return new LoginSaveIntentService_MembersInjector(supertypeInjector, appClientProvider);
  }

  @Override
  public void injectMembers(LoginSaveIntentService instance) {
    // A null instance is rejected before any injector runs, so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.appClient = appClientProvider.get();
  }
}
