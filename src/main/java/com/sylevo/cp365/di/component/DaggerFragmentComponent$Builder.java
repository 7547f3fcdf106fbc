/*
 * Fluent builder for DaggerFragmentComponent. Callers supply a FragmentModule and the parent
 * AppComponent, and build() throws IllegalStateException unless both are set.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.FragmentModule;

public final class DaggerFragmentComponent$Builder
{
  AppComponent appComponent;
  private FragmentModule fragmentModule;

  private DaggerFragmentComponent$Builder()
  {
  }

  /**
   * Entry used by DaggerFragmentComponent.builder(). The byte only selects this constructor.
   */
  DaggerFragmentComponent$Builder(byte ignored)
  {
    this();
  }

  public final DaggerFragmentComponent$Builder appComponent(AppComponent appComponent)
  {
    // A null AppComponent fails here at once, while a null module is only caught in build().
    if (appComponent == null)
      throw new NullPointerException("appComponent");
    this.appComponent = appComponent;
    return this;
  }

  public final DaggerFragmentComponent$Builder fragmentModule(FragmentModule fragmentModule)
  {
    this.fragmentModule = fragmentModule;
    return this;
  }

  public final FragmentComponent build()
  {
    if (this.fragmentModule == null)
      throw new IllegalStateException("fragmentModule must be set");
    if (this.appComponent == null)
      throw new IllegalStateException("appComponent must be set");
    return new DaggerFragmentComponent(this, (byte) 0);
  }
}
