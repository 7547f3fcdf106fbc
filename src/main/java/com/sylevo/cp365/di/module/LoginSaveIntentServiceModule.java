/*
 * Dagger module that stores the LoginSaveIntentService it is built with and declares no @Provides
 * methods.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.service.LoginSaveIntentService;

import dagger.Module;

@Module
public class LoginSaveIntentServiceModule {
    private final LoginSaveIntentService target;

    public LoginSaveIntentServiceModule(LoginSaveIntentService target) {
        this.target = target;
    }
}
