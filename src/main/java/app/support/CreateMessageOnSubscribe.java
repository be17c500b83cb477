package app.support;

import mr.b_2;
import mr.d_2;

/** Sends the support message when subscribed to, completing or failing the emitter. */
public final class CreateMessageOnSubscribe implements d_2 {

    public final SupportEmailSender sender;
    public final String email;
    public final String deviceInfo;
    public final String problem;

    public CreateMessageOnSubscribe(SupportEmailSender sender, String email, String deviceInfo, String problem) {
        this.sender = sender;
        this.email = email;
        this.deviceInfo = deviceInfo;
        this.problem = problem;
    }

    @Override
    public final void a(b_2 emitter) {
        SupportEmailSender.Companion.sendSupportMessage(sender, email, deviceInfo, problem, emitter);
    }
}
