package useractivity.di;

import app.activity.events.RemoteRepository;
import app.model.AudioSession;
import sending.SendUserActivityEventUseCase;

public final class SendUseCaseProvider implements ok.e_2<SendUserActivityEventUseCase> {
    /**
     * The module builds the send use case from the remote repository and the audio session.
     */
    public static SendUserActivityEventUseCase provide(UserActivityModule instance,
            RemoteRepository remoteRepository, AudioSession audioSession) {
        return ok.h_2.f(instance.provideSendUseCase(remoteRepository, audioSession));
    }
}
