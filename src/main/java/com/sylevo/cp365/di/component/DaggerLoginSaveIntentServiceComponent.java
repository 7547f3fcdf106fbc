/*
 * Injects dependencies into an existing LoginSaveIntentService. The builder's AppComponent is
 * wrapped in a provider for AppClient, which feeds a members injector created once per component;
 * injectMembers then sets the service's injected members from that injector. Create instances
 * through builder() rather than a constructor.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerLoginSaveIntentServiceComponent implements LoginSaveIntentServiceComponent {

    private Provider<AppClient> appClientProvider;
    private MembersInjector<LoginSaveIntentService> membersInjector;

    private DaggerLoginSaveIntentServiceComponent(DaggerLoginSaveIntentServiceComponent$Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    // Package-level entry point used by the builder.
    DaggerLoginSaveIntentServiceComponent(DaggerLoginSaveIntentServiceComponent$Builder builder, byte ignored) {
        this(builder);
    }

    public static DaggerLoginSaveIntentServiceComponent$Builder builder() {
        return new DaggerLoginSaveIntentServiceComponent$Builder((byte) 0);
    }

    /**
     * Runs once from the constructor, before injectMembers can be called. The provider is created
     * first because the injector is built from it, and MembersInjectors.noOp() is passed as the
     * supertype injector.
     */
    private void initialize(final DaggerLoginSaveIntentServiceComponent$Builder builder) {
        this.appClientProvider = new DaggerLoginSaveIntentServiceComponent$1(this, builder);
        this.membersInjector =
                LoginSaveIntentService_MembersInjector.create(
                        MembersInjectors.noOp(),
                        appClientProvider);
    }

    /**
     * Every call reuses the one injector, and the provider asks AppComponent for a fresh AppClient
     * each time.
     */
    @Override
    public final void injectMembers(LoginSaveIntentService service) {
        membersInjector.injectMembers(service);
    }
}
