/*
 * Action adapter for sr.a_2 whose run hands the stored interactor to
 * PersonInfoInteractorImpl.disposeSubscription, so the cleanup can be scheduled as a callback.
 */
package app.authorization.personinfo;

public final class SubscriptionRunnable implements sr.a_2 {
    public final PersonInfoInteractorImpl interactor;

    @Override
    public final void run() {
        PersonInfoInteractorImpl.disposeSubscription(this.interactor);
    }

    public SubscriptionRunnable(PersonInfoInteractorImpl personInfoInteractorImpl) {
        this.interactor = personInfoInteractorImpl;
    }
}
