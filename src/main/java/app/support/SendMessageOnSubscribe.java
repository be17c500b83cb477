package app.support;

import java.util.concurrent.Callable;

import io.reactivex.CompletableSource;

/** Defers building the support request until the send is subscribed to. */
public final class SendMessageOnSubscribe implements Callable<CompletableSource> {

    public final SupportEmailSender sender;
    public final String sendFrom;
    public final String mail;
    public final String message;

    public SendMessageOnSubscribe(SupportEmailSender sender, String sendFrom, String mail, String message) {
        this.sender = sender;
        this.sendFrom = sendFrom;
        this.mail = mail;
        this.message = message;
    }

    @Override
    public final CompletableSource call() throws Exception {
        return SupportEmailSender.Companion.createMessageRequest(sender, sendFrom, mail, message);
    }
}
