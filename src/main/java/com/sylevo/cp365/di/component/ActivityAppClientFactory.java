/*
 * Dagger provider for the activity component. Each get fetches the AppClient from the parent
 * AppComponent and throws rather than return null.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.network.AppClient;

import dagger.internal.Factory;

class ActivityAppClientFactory
  implements Factory<AppClient>
{
  private final DaggerActivityComponent$Builder builder;
  private final AppComponent appComponent;

  ActivityAppClientFactory(DaggerActivityComponent$Builder builder)
  {
    this.builder = builder;
    // Read from the builder once, so later builder changes do not reach this factory.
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
