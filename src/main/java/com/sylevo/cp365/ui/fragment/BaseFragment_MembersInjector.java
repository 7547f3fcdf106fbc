/*
 * Dagger members injector for BaseFragment: it runs the Fragment supertype injector first, then
 * sets appClient and accountManager from their providers. create is the only way to build one, and
 * the asserts reject null providers when assertions are enabled.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.app.Fragment;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<AppClient> appClientProvider;
  private final Provider<AccountManager> accountManagerProvider;

  private BaseFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector,
      Provider<AppClient> appClientProvider, Provider<AccountManager> accountManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appClientProvider != null;
    this.appClientProvider = appClientProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(MembersInjector<Fragment> supertypeInjector,
      Provider<AppClient> appClientProvider, Provider<AccountManager> accountManagerProvider) {
    return new BaseFragment_MembersInjector(supertypeInjector, appClientProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are injected before this class's fields, matching the order of the
    // class hierarchy.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so the provider's own scope decides whether each fragment
    // shares one instance.
    instance.appClient = appClientProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }
}
