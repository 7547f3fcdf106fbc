/*
 * Dagger provider for the activity component. Each get asks the parent AppComponent for its
 * AccountManager and throws if the result is null, because that component method is not @Nullable.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.util.AccountManager;

import dagger.internal.Factory;

class ActivityAccountManagerFactory
  implements Factory<AccountManager>
{
  private final DaggerActivityComponent$Builder builder;
  private final AppComponent appComponent;

  ActivityAccountManagerFactory(DaggerActivityComponent$Builder builder)
  {
    this.builder = builder;
    // Captured once here. build() has already checked appComponent before any factory is created.
    this.appComponent = builder.appComponent;
  }

  @Override
  public AccountManager get()
  {
    AccountManager manager = this.appComponent.getAccountManager();
    if (manager == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    return manager;
  }
}
