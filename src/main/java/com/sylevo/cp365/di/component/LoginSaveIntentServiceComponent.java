/*
 * Dagger component for LoginSaveIntentService; its injection method is named injectMembers, and
 * AppComponent supplies the shared objects.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.LoginSaveIntentServiceModule;
import com.sylevo.cp365.service.LoginSaveIntentService;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = LoginSaveIntentServiceModule.class)
public interface LoginSaveIntentServiceComponent {
    void injectMembers(LoginSaveIntentService service);
}
