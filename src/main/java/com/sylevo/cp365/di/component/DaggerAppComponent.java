/*
 * Root Dagger component that creates AccountManager and AppClient from AppModule and keeps one of
 * each through ScopedProvider. After the first call, getAccountManager and getAppClient return the
 * same instance, including to the child components' factories that call them. It also injects the
 * application object with that AccountManager.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.CaiboApp_MembersInjector;
import com.sylevo.cp365.di.module.AppModule_ProvideAccountManagerFactory;
import com.sylevo.cp365.di.module.AppModule_ProvideAppClientFactory;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAppComponent
  implements AppComponent
{
  private Provider<AccountManager> accountManagerProvider;
  private Provider<AppClient> appClientProvider;
  private MembersInjector<CaiboApp> membersInjector;

  private DaggerAppComponent(DaggerAppComponent$Builder builder)
  {
    assert (builder != null);
    initialize(builder);
  }

  DaggerAppComponent(DaggerAppComponent$Builder builder, byte ignored)
  {
    this(builder);
  }

  public static DaggerAppComponent$Builder builder()
  {
    return new DaggerAppComponent$Builder((byte) 0);
  }

  private void initialize(DaggerAppComponent$Builder builder)
  {
    // ScopedProvider caches the module factory's first result. The members injector is built from
    // this provider, so the application receives the cached AccountManager.
    this.accountManagerProvider = ScopedProvider.create(AppModule_ProvideAccountManagerFactory.create(builder.appModule));
    this.membersInjector = CaiboApp_MembersInjector.create(MembersInjectors.noOp(), this.accountManagerProvider);
    this.appClientProvider = ScopedProvider.create(AppModule_ProvideAppClientFactory.create(builder.appModule));
  }

  @Override
  public AccountManager getAccountManager()
  {
    // The first call runs AppModule's provide method, and later calls return the cached object.
    return this.accountManagerProvider.get();
  }

  @Override
  public AppClient getAppClient()
  {
    // The AppClient is shared in the same way through its own ScopedProvider.
    return this.appClientProvider.get();
  }

  @Override
  public void inject(CaiboApp app)
  {
    this.membersInjector.injectMembers(app);
  }
}
