/*
 * Supplies the AppClient for LoginSaveIntentService's injector by asking the builder's
 * AppComponent for it on each get() call, and throws NullPointerException instead of returning
 * null.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.network.AppClient;

import dagger.internal.Factory;

class DaggerLoginSaveIntentServiceComponent$1 implements Factory{


    private final AppComponent appComponent;
    final DaggerLoginSaveIntentServiceComponent component;
    final DaggerLoginSaveIntentServiceComponent$Builder builder;

    DaggerLoginSaveIntentServiceComponent$1(DaggerLoginSaveIntentServiceComponent component, DaggerLoginSaveIntentServiceComponent$Builder builder) {
        this.component = component;
        this.builder = builder;

        // The AppComponent reference is copied once here, so later changes to builder.appComponent
        // do not reach this provider.
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        AppClient c = appComponent.getAppClient();
        if (c==null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return c;
    }
}
