/*
 * Dagger module that keeps the BaseActivity it is built with and declares no @Provides methods.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.ui.activity.BaseActivity;

import dagger.Module;

@Module
public class ActivityModule {
    private final BaseActivity target;

    public ActivityModule(BaseActivity target) {
        this.target = target;
    }
}
