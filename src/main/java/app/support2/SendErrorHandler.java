/*
 * Captures the presenter and the topic of one send. Each error given to apply is cast to Throwable
 * and passed, with both captured values, to handleSendError, whose result is returned.
 */
package app.support2;

import sr.f_2;

// Adapts SupportPresenterImpl.handleSendError(subject) to the error handler interface.
public final class SendErrorHandler implements f_2 {

    public final SupportPresenterImpl presenter;
    public final String subject;

    public SendErrorHandler(SupportPresenterImpl presenter, String subject) {
        this.presenter = presenter;
        this.subject = subject;
    }

    @Override
    public final Object apply(Object throwable) {
        return SupportPresenterImpl.handleSendError(presenter, subject, (Throwable) throwable);
    }
}
