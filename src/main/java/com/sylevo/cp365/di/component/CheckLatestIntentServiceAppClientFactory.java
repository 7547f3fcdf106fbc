/*
 * Dagger provider for the update-check service component. Each get fetches the AppClient from the
 * parent AppComponent and throws a NullPointerException if it is null.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.network.AppClient;

import dagger.internal.Factory;

class CheckLatestIntentServiceAppClientFactory
  implements Factory<AppClient>
{
  private final DaggerCheckLatestIntentServiceComponent$Builder builder;
  private final AppComponent appComponent;

  CheckLatestIntentServiceAppClientFactory(DaggerCheckLatestIntentServiceComponent$Builder builder)
  {
    this.builder = builder;
    // Captured once, after build() has verified that the AppComponent is set.
    this.appComponent = builder.appComponent;
  }

  @Override
  public AppClient get()
  {
    AppClient client = this.appComponent.getAppClient();
    if (client == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    return client;
  }
}
