/*
 * Fills the application's injected account manager field. create pairs an injector for the
 * supertype with a provider, and injectMembers runs the supertype injection first and then assigns
 * the value the provider gives into CaiboApp's package-visible field.
 */
package com.sylevo.cp365;

import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaiboApp_MembersInjector implements MembersInjector<CaiboApp> {
  private final MembersInjector<Object> supertypeInjector;
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise a null argument is stored as
   * given.
   */
  private CaiboApp_MembersInjector(MembersInjector<Object> supertypeInjector, Provider<AccountManager> accountManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<CaiboApp> create(MembersInjector<Object> supertypeInjector, Provider<AccountManager> accountManagerProvider) {
    return new CaiboApp_MembersInjector(supertypeInjector, accountManagerProvider);
  }

  @Override
  public void injectMembers(CaiboApp instance) {
    // A null target is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, so whether two calls yield the same manager
    // depends on its binding.
    instance.accountManager = accountManagerProvider.get();
  }
}
