/*
 * Activity-level Dagger component that injects a BaseActivity with an AppClient and an
 * AccountManager. Both are taken from the parent AppComponent through factories that ask it on
 * every request. initialize creates the two providers first because the members injector is built
 * from them.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BaseActivity_MembersInjector;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerActivityComponent
  implements ActivityComponent
{
  private Provider<AccountManager> accountManagerProvider;
  private Provider<AppClient> appClientProvider;
  private MembersInjector<BaseActivity> membersInjector;

  private DaggerActivityComponent(DaggerActivityComponent$Builder builder)
  {
    assert (builder != null);
    initialize(builder);
  }

  DaggerActivityComponent(DaggerActivityComponent$Builder builder, byte ignored)
  {
    this(builder);
  }

  public static DaggerActivityComponent$Builder builder()
  {
    return new DaggerActivityComponent$Builder((byte) 0);
  }

  private void initialize(DaggerActivityComponent$Builder builder)
  {
    // These providers do no caching of their own, so whether injections share instances depends on
    // the AppComponent passed to the builder.
    this.appClientProvider = new ActivityAppClientFactory(builder);
    this.accountManagerProvider = new ActivityAccountManagerFactory(builder);
    // noOp stands in for the supertype injector, so only BaseActivity's own members are injected.
    this.membersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), this.appClientProvider, this.accountManagerProvider);
  }

  @Override
  public void inject(BaseActivity activity)
  {
    // Each call requests fresh values from the providers.
    this.membersInjector.injectMembers(activity);
  }
}
