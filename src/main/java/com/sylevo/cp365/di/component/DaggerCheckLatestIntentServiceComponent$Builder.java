/*
 * Builder for the component that serves CheckLatestIntentService. It needs a
 * CheckNewIntentServiceModule and a parent AppComponent. build() checks the module first and then
 * the AppComponent, and throws IllegalStateException for whichever is missing.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.CheckNewIntentServiceModule;

public final class DaggerCheckLatestIntentServiceComponent$Builder
{
  AppComponent appComponent;
  private CheckNewIntentServiceModule checkNewIntentServiceModule;

  private DaggerCheckLatestIntentServiceComponent$Builder()
  {
  }

  /**
   * Reached through DaggerCheckLatestIntentServiceComponent.builder(). The byte only selects this
   * constructor.
   */
  DaggerCheckLatestIntentServiceComponent$Builder(byte ignored)
  {
    this();
  }

  public final DaggerCheckLatestIntentServiceComponent$Builder appComponent(AppComponent appComponent)
  {
    // Null is rejected at once with NullPointerException, unlike a null module, which only fails
    // in build().
    if (appComponent == null)
      throw new NullPointerException("appComponent");
    this.appComponent = appComponent;
    return this;
  }

  public final DaggerCheckLatestIntentServiceComponent$Builder checkNewIntentServiceModule(CheckNewIntentServiceModule checkNewIntentServiceModule)
  {
    this.checkNewIntentServiceModule = checkNewIntentServiceModule;
    return this;
  }

  public final CheckLatestIntentServiceComponent build()
  {
    if (this.checkNewIntentServiceModule == null)
      throw new IllegalStateException("checkNewIntentServiceModule must be set");
    if (this.appComponent == null)
      throw new IllegalStateException("appComponent must be set");
    return new DaggerCheckLatestIntentServiceComponent(this, (byte) 0);
  }
}
