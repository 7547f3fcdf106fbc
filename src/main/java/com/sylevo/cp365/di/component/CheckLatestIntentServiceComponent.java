/*
 * Dagger component that injects CheckLatestIntentService, using CheckNewIntentServiceModule
 * together with the objects exposed by AppComponent.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.CheckNewIntentServiceModule;
import com.sylevo.cp365.service.CheckLatestIntentService;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = CheckNewIntentServiceModule.class)
public interface CheckLatestIntentServiceComponent {
    void inject(CheckLatestIntentService target);
}
