/*
 * Fluent builder for DaggerActivityComponent. Callers supply an ActivityModule and the parent
 * AppComponent, and build() throws IllegalStateException unless both are set.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.ActivityModule;

public final class DaggerActivityComponent$Builder
{
  AppComponent appComponent;
  private ActivityModule activityModule;

  private DaggerActivityComponent$Builder()
  {
  }

  /**
   * Entry used by DaggerActivityComponent.builder(). The byte only selects this constructor.
   */
  DaggerActivityComponent$Builder(byte ignored)
  {
    this();
  }

  public final DaggerActivityComponent$Builder activityModule(ActivityModule activityModule)
  {
    this.activityModule = activityModule;
    return this;
  }

  public final DaggerActivityComponent$Builder appComponent(AppComponent appComponent)
  {
    // A null AppComponent fails here at once, while a null module is only caught in build().
    if (appComponent == null)
      throw new NullPointerException("appComponent");
    this.appComponent = appComponent;
    return this;
  }

  public final ActivityComponent build()
  {
    if (this.activityModule == null)
      throw new IllegalStateException("activityModule must be set");
    if (this.appComponent == null)
      throw new IllegalStateException("appComponent must be set");
    return new DaggerActivityComponent(this, (byte) 0);
  }
}
