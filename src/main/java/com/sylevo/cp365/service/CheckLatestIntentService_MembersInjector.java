/*
 * Dagger members injector for CheckLatestIntentService. injectMembers first fills the
 * IntentService-level fields through supertypeInjector, then assigns appClient from its provider,
 * so appClient must stay visible to this class. Each call asks the provider again, so whether two
 * services share an AppClient depends on the provider's scope.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;

import com.sylevo.cp365.network.AppClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckLatestIntentService_MembersInjector implements MembersInjector<CheckLatestIntentService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<AppClient> appClientProvider;

  /**
   * These null checks are asserts, so they only run when assertions are enabled.
   */
  private CheckLatestIntentService_MembersInjector(MembersInjector<IntentService> supertypeInjector, Provider<AppClient> appClientProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appClientProvider != null;
    this.appClientProvider = appClientProvider;
  }

  public static MembersInjector<CheckLatestIntentService> create(MembersInjector<IntentService> supertypeInjector, Provider<AppClient> appClientProvider) {
    return new CheckLatestIntentService_MembersInjector(supertypeInjector, appClientProvider);
  }

  @Override
  public void injectMembers(CheckLatestIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, matching construction order.
    supertypeInjector.injectMembers(instance);
    instance.appClient = appClientProvider.get();
  }
}
