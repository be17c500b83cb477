/*
 * Builds an injector that, on each inject call, assembles a fresh deep-link handler for the given
 * ConductorActivity and hands both to DeepLinkRouter.forwardToActivity. The Builder collects a
 * required context provider and creates its own presenter factory and router module. build() must
 * come after appComponent(), or the requirement check fails. The implementation keeps these three
 * objects. For each activity it builds a ScreenFactory from the module, a service list taken from
 * that module and the provided context, then wraps it into a handler through
 * DeepLinkPresenterProvider.
 */
package app.deeplink.di;

import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkRouter;
import app.di4.InterceptorFactory;
import app.di4.RouterFactoriesModule;
import app.di4.ServiceListFactory;
import app.di8.ContextProvider2;
import app.di8.ProviderFromA;
import app.navigation.ScreenFactory;
import com.app.deeplinks.ui.ConductorActivity;
import dagger.internal.Preconditions;

public final class DeepLinkComponent {


    public static DeepLinkComponent.Builder builder() {

        return new DeepLinkComponent.Builder();

    }


    public static final class Builder {


        private DeepLinkPresenterFactory presenterFactory;

        private RouterFactoriesModule module;

        private ContextProvider2 contextProvider;


        private Builder() {


        }

        /**
         *
         * @return a new instance of {@link ConductorActivityInjector}
         */
        public ConductorActivityInjector build() {

            // The Builder exposes no setter for presenterFactory or module, so build always
            // creates both of them here.
            if (presenterFactory == null) {

                presenterFactory = new DeepLinkPresenterFactory();

            }

            if (module == null) {

                module = new RouterFactoriesModule();

            }

            // Throws if appComponent was never called; appComponent already rejects null, so a
            // provider that has been set is never null here.
            Preconditions.checkBuilderRequirement(

                    contextProvider,
                    ContextProvider2.class

            );


            return new DeepLinkComponent.DeepLinkComponentImpl(

                    presenterFactory,
                    module,
                    contextProvider

            );

        }



        /**
         * Stores the required context provider and returns this builder for chaining; a null
         * argument is rejected at once rather than at build time.
         */
        public DeepLinkComponent.Builder appComponent(ContextProvider2 contextProvider) {

            this.contextProvider = Preconditions.checkNotNull(contextProvider);

            return this;

        }

    }

    /**
     * Implementation of {@link ConductorActivityInjector}.
     */
    private static final class DeepLinkComponentImpl implements ConductorActivityInjector {



        private final DeepLinkPresenterFactory presenterFactory;

        private final RouterFactoriesModule module;

        private final ContextProvider2 contextProvider;

        private final DeepLinkComponentImpl self = this;

        /**
         * Constructor for the component.
         */
        DeepLinkComponentImpl(

                DeepLinkPresenterFactory presenterFactory,
                RouterFactoriesModule module,
                ContextProvider2 contextProvider

        ) {

            this.presenterFactory = presenterFactory;

            this.module = module;

            this.contextProvider = contextProvider;

        }


        private ConductorActivity injectActivity(ConductorActivity instance) {

            // Each injected activity gets a new handler and with it a new ScreenFactory, because
            // nothing is cached between calls.
            DeepLinkRouter.forwardToActivity(instance, createDeepLinkHandler());

            return instance;

        }

        @Override
        public void inject(ConductorActivity activity) {

            injectActivity(activity);

        }


        ScreenFactory createScreenFactory() {

            return InterceptorFactory.provideInterceptor(

                    module,
                    ServiceListFactory.provideServiceList(module),
                    ProviderFromA.provide(contextProvider)

            );

        }




        DeepLinkHandler createDeepLinkHandler() {

            return DeepLinkPresenterProvider.providePresenter(presenterFactory, createScreenFactory());

        }



    }


}
