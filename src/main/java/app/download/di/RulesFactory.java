/*
 * Supplies a Ranker of ConstraintRules built by the module's provideConstraintRules from a
 * BillingStatusChecker. get() asks the provider for the checker on every call and delegates to the
 * static provide method, which throws NullPointerException if the module yields null.
 */
package app.download.di;

import net.solnoto.core.model.ConstraintRules;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.interactors.BillingStatusChecker;
import app.track.constraint.Ranker;

public final class RulesFactory implements Factory<Ranker<ConstraintRules>> {

    private final AppProvidersModule module;
    private final Provider<BillingStatusChecker> preferencesProvider;

    public RulesFactory(
            AppProvidersModule module,
            Provider<BillingStatusChecker> preferencesProvider
    ) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static RulesFactory create(
            AppProvidersModule module,
            Provider<BillingStatusChecker> preferencesProvider
    ) {
        return new RulesFactory(module, preferencesProvider);
    }

    public static Ranker<ConstraintRules> provide(
            AppProvidersModule module,
            BillingStatusChecker billingStatusChecker
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideConstraintRules(billingStatusChecker));
    }

    @Override
    public Ranker<ConstraintRules> get() {
        // No memoization: each call yields whatever the module returns for the checker provided at
        // that moment.
        return provide(module, preferencesProvider.get());
    }

}
