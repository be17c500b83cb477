package app.dorvelio.di;

import android.content.Context;

import app.cipher.StatusCheck;
import callator.IDorveLioRepository;
import ok.e_2;
import dagger.internal.Preconditions;
import time.TimeRepository;

public final class SessionProvider implements e_2<IDorveLioRepository> {
    /**
     * Wraps the repository with time, status and context so that it reacts to the network; the
     * result goes through Preconditions.checkNotNullFromProvides.
     */
    public static IDorveLioRepository provide(DorveLioModule module, IDorveLioRepository repository, TimeRepository timeRepository, StatusCheck statusCheck, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkAwareRepository(repository, timeRepository, statusCheck, context));
    }
}
