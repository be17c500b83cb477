package sendevent

import app.activity.events.RemoteRepository
import app.model.ClientInfoDataClass
import result.Result2
import useractivity.UserActivityEvents
import ux.MergedEvent

internal class SendUserActivityEventUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val clientInfo: ClientInfoDataClass,
) : SendUserActivityEventUseCase {

    override suspend operator fun invoke(events: List<MergedEvent>): Result2<Any> =
        remoteRepository.sendEvents(UserActivityEvents(clientInfo, events))
}
