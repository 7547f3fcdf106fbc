/*
 * Builder for the root DaggerAppComponent. Its only input is an AppModule, and build() throws
 * IllegalStateException if that was never set.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.AppModule;

public final class DaggerAppComponent$Builder
{
  AppModule appModule;

  private DaggerAppComponent$Builder()
  {
  }

  DaggerAppComponent$Builder(byte ignored)
  {
    this();
  }

  public final DaggerAppComponent$Builder appModule(AppModule appModule)
  {
    // Null is accepted here and only rejected in build().
    this.appModule = appModule;
    return this;
  }

  public final AppComponent build()
  {
    if (this.appModule == null)
      throw new IllegalStateException("appModule must be set");
    return new DaggerAppComponent(this, (byte) 0);
  }
}
