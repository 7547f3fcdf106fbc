/*
 * Fragment-level Dagger component that injects a BaseFragment with an AppClient and an
 * AccountManager. Both are fetched from the parent AppComponent through factories that ask it on
 * every request. initialize creates the providers before the members injector because the injector
 * is built from them.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.sylevo.cp365.ui.fragment.BaseFragment_MembersInjector;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerFragmentComponent
  implements FragmentComponent
{
  private Provider<AccountManager> accountManagerProvider;
  private Provider<AppClient> appClientProvider;
  private MembersInjector<BaseFragment> membersInjector;

  private DaggerFragmentComponent(DaggerFragmentComponent$Builder builder)
  {
    assert (builder != null);
    initialize(builder);
  }

  DaggerFragmentComponent(DaggerFragmentComponent$Builder builder, byte ignored)
  {
    this(builder);
  }

  public static DaggerFragmentComponent$Builder builder()
  {
    return new DaggerFragmentComponent$Builder((byte) 0);
  }

  private void initialize(DaggerFragmentComponent$Builder builder)
  {
    // These providers do no caching of their own, so whether fragments share instances depends on
    // the AppComponent passed to the builder.
    this.appClientProvider = new FragmentAppClientFactory(builder);
    this.accountManagerProvider = new FragmentAccountManagerFactory(builder);
    // noOp stands in for the supertype injector, so only BaseFragment's own members are injected.
    this.membersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), this.appClientProvider, this.accountManagerProvider);
  }

  @Override
  public void inject(BaseFragment fragment)
  {
    // Each call requests values from the providers again.
    this.membersInjector.injectMembers(fragment);
  }
}
