/*
 * Builds the FAQ component that wires FaqModule providers together for injection into
 * ContentFragment. The Builder requires FaqDependencies and creates a default FaqModule when none
 * is set. Each inject call runs the providers anew, with no caching in this component: data
 * source, then repository, then use case, which is set on the fragment. getFaqNavigator returns
 * the module's navigator through RepositoryFactory.
 */
package faq.injection;

import dagger.internal.Preconditions;
import faq.repository.FaqRepository;
import faq2.ContentFragment;
import faq2.FaqMembersInjector;
import faq2.FaqUseCase;
import pager.PagerAdapterFactory;

/**
 * 应用层的组件
 */
public final class DaggerAppComponent {

    public static Builder builder() {
        return new Builder();
    }

    private static final class AppComponentImpl extends FaqComponent {

        private final AppComponentImpl self = this;
        private final FaqModule appModule;

        AppComponentImpl(FaqModule appModule, FaqDependencies dependencies) {
            this.appModule = appModule;
        }

        @Override
        public PagerAdapterFactory getFaqNavigator() {
            return RepositoryFactory.provideRepository(appModule);
        }

        FaqRepository provideSession() {
            // The data source is created first and passed into the repository provider, which the
            // use case provider then consumes.
            return SessionFactory.provideSession(appModule, ClientFactory.provideClient(appModule));
        }

        FaqUseCase provideSettings() {
            return ConfigFactory.provideConfig(appModule, provideSession());
        }

        @Override
        public void inject(ContentFragment target) {
            injectMembers(target);
        }

        private ContentFragment injectMembers(ContentFragment instance) {
            FaqMembersInjector.injectFaqUseCase(instance, provideSettings());
            return instance;
        }
    }

    /**
     * 组件构造器
     */
    public static final class Builder {
        private FaqModule appModule;
        private FaqDependencies dependencies;

        private Builder() {

        }

        public FaqComponent build() {
            // An unset module is replaced by a new FaqModule, so only dependencies must be
            // supplied.
            if (appModule == null) {
                this.appModule = new FaqModule();
            }
            // checkBuilderRequirement throws if setDependencies was never called.
            Preconditions.checkBuilderRequirement(dependencies, FaqDependencies.class);
            return new AppComponentImpl(appModule, dependencies);
        }

        public Builder setDependencies(FaqDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
