/*
 * Dagger injector for BaseActivity: injectMembers first runs the supertype's injector, then
 * assigns appClient and accountManager from their providers, asking each provider again on every
 * call. A null instance throws NullPointerException. The constructor's non-null checks are
 * assertions, so they only take effect when assertions are enabled. Instances are obtained through
 * create.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> injector;
  private final Provider<AppClient> appClientProvider;
  private final Provider<AccountManager> accountManagerProvider;

  private BaseActivity_MembersInjector(MembersInjector<AppCompatActivity> injector,
      Provider<AppClient> appClientProvider, Provider<AccountManager> accountManagerProvider) {  
    assert injector != null;
    this.injector = injector;
    assert appClientProvider != null;
    this.appClientProvider = appClientProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(MembersInjector<AppCompatActivity> injector,
      Provider<AppClient> appClientProvider, Provider<AccountManager> accountManagerProvider) {  
    return new BaseActivity_MembersInjector(injector, appClientProvider, accountManagerProvider);
  }

  @Override
  public final void injectMembers(BaseActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so this class's two fields are assigned last.
    injector.injectMembers(instance);
    instance.appClient = appClientProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }
}
