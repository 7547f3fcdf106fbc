/*
 * Dagger component that injects a BaseActivity, taking the objects AppComponent exposes alongside
 * ActivityModule.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.ui.activity.BaseActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(BaseActivity target);
}
