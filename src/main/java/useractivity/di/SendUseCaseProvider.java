/*
 * Static factory that has the module build the send-event use case from the remote repository and
 * the client info object passed as audioSession, and rejects null.
 */
package useractivity.di;

import app.activity.events.RemoteRepository;
import app.model.ClientInfoDataClass;
import sendevent.SendUserActivityEventUseCase;

public final class SendUseCaseProvider implements ok.e_2<SendUserActivityEventUseCase> {
    public static SendUserActivityEventUseCase provide(UserActivityModule instance,
            RemoteRepository remoteRepository, ClientInfoDataClass audioSession) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSendUseCase(remoteRepository, audioSession));
    }
}
