/*
 * Dagger factory for AppModule's AccountManager: each get() calls provideAccountManager again with
 * no caching, and a null result throws NullPointerException.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.util.AccountManager;

import dagger.internal.Factory;

public final class AppModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AppModule module;

  public AppModule_ProvideAccountManagerFactory(AppModule module) {
    // This check runs only when the JVM has assertions enabled; otherwise a null module fails
    // later, inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountManager get() {
    AccountManager provided = module.provideAccountManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountManager> create(AppModule module) {
    return new AppModule_ProvideAccountManagerFactory(module);
  }
}
