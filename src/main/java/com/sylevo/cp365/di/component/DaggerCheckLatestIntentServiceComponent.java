/*
 * Dagger component that injects CheckLatestIntentService with an AppClient borrowed from the
 * parent AppComponent. build() requires the module, but initialize never reads it. The provider is
 * wired first because the members injector is created from it.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.CheckLatestIntentService;
import com.sylevo.cp365.service.CheckLatestIntentService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerCheckLatestIntentServiceComponent
  implements CheckLatestIntentServiceComponent
{
  private Provider<AppClient> appClientProvider;
  private MembersInjector<CheckLatestIntentService> membersInjector;

  private DaggerCheckLatestIntentServiceComponent(DaggerCheckLatestIntentServiceComponent$Builder builder)
  {
    assert (builder != null);
    initialize(builder);
  }

  DaggerCheckLatestIntentServiceComponent(DaggerCheckLatestIntentServiceComponent$Builder builder, byte ignored)
  {
    this(builder);
  }

  public static DaggerCheckLatestIntentServiceComponent$Builder builder()
  {
    return new DaggerCheckLatestIntentServiceComponent$Builder((byte) 0);
  }

  private void initialize(DaggerCheckLatestIntentServiceComponent$Builder builder)
  {
    // The factory reads the AppComponent from the builder now, so calling appComponent() on the
    // builder later does not affect this component.
    this.appClientProvider = new CheckLatestIntentServiceAppClientFactory(builder);
    // noOp stands in for the supertype injector. Each inject asks the provider, and so the
    // AppComponent, for an AppClient.
    this.membersInjector = CheckLatestIntentService_MembersInjector.create(MembersInjectors.noOp(), this.appClientProvider);
  }

  @Override
  public void inject(CheckLatestIntentService service)
  {
    this.membersInjector.injectMembers(service);
  }
}
