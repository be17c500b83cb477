/*
 * Supplies a PremiumRepository by passing PremiumDurationSettings to AppDataModule's
 * providePremiumRepository. Only this static method is declared, and a null result throws
 * NullPointerException.
 */
package app.di4;

import app.premium.domain.PremiumRepository;
import ok.Factory;
import dagger.internal.Preconditions;
import premium.PremiumDurationSettings;

public final class ImageDecoderFactory implements Factory<PremiumRepository> {

    public static PremiumRepository providePremiumRepository(AppDataModule instance, PremiumDurationSettings durationAccessor) {
        return Preconditions.checkNotNullFromProvides(instance.providePremiumRepository(durationAccessor));
    }
}
