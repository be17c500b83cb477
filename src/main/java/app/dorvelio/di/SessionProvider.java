package app.dorvelio.di;

import android.content.Context;

import app.cipher.StatusCheck;
import callator.DorveLioRepository;
import ok.e_2;
import ok.h_2;
import time.TimeRepository;

public final class SessionProvider implements e_2<DorveLioRepository> {
    /**
     * Wraps the repository with time, status and context so that it reacts to the network; the
     * result goes through h_2.f.
     */
    public static DorveLioRepository provide(DorveLioModule module, DorveLioRepository repository, TimeRepository timeRepository, StatusCheck statusCheck, Context context) {
        return h_2.f(module.provideNetworkAwareRepository(repository, timeRepository, statusCheck, context));
    }
}
