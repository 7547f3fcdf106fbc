/*
 * Dagger module for CheckLatestIntentService that stores the service it is built with and declares
 * no @Provides methods.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.service.CheckLatestIntentService;

import dagger.Module;

@Module
public class CheckNewIntentServiceModule {
    private final CheckLatestIntentService target;

    public CheckNewIntentServiceModule(CheckLatestIntentService target) {
        this.target = target;
    }
}
