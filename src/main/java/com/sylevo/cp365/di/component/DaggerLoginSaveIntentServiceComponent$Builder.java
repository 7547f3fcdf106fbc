/*
 * Collects the dependencies of DaggerLoginSaveIntentServiceComponent and creates it. Callers get
 * an instance from DaggerLoginSaveIntentServiceComponent.builder(), set
 * loginSaveIntentServiceModule and appComponent in either order, then call build(), which hands
 * this builder to the component's constructor.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.LoginSaveIntentServiceModule;

public final class DaggerLoginSaveIntentServiceComponent$Builder {

    private LoginSaveIntentServiceModule loginSaveIntentServiceModule;

    AppComponent appComponent;

    private DaggerLoginSaveIntentServiceComponent$Builder() {}

    /**
     * The byte argument only gives the component class a package-visible way past the private
     * constructor; its value is never read.
     */
    DaggerLoginSaveIntentServiceComponent$Builder(byte ignored) {
        this();
    }

    /**
     * Throws IllegalStateException if either setter was skipped. A null module passed to its
     * setter is stored and only rejected here, while appComponent(null) fails at once.
     */
    public final LoginSaveIntentServiceComponent build() {
        if (loginSaveIntentServiceModule == null) {
            throw new IllegalStateException("loginSaveIntentServiceModule must be set");
        }
        if (appComponent == null) {
            throw new IllegalStateException("appComponent must be set");
        }
        return new DaggerLoginSaveIntentServiceComponent(this, (byte) 0);
    }

    public final DaggerLoginSaveIntentServiceComponent$Builder loginSaveIntentServiceModule(
            LoginSaveIntentServiceModule loginSaveIntentServiceModule) {
        this.loginSaveIntentServiceModule = loginSaveIntentServiceModule;
        return this;
    }

    public final DaggerLoginSaveIntentServiceComponent$Builder appComponent(AppComponent appComponent) {
        if (appComponent == null) {
            throw new NullPointerException("appComponent");
        }
        this.appComponent = appComponent;
        return this;
    }
}
