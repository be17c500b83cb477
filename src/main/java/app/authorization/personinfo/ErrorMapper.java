/*
 * Routes an error to the interactor's refresh-error handling: invoke casts its argument to
 * Throwable, calls onRefreshError with the stored interactor, and returns Unit because only the
 * side effect matters.
 */
package app.authorization.personinfo;

import kotlin.jvm.functions.Function1;

public final class ErrorMapper implements Function1 {
    public final PersonInfoInteractorImpl interactor;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PersonInfoInteractorImpl.onRefreshError(this.interactor, (Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }

    public ErrorMapper(PersonInfoInteractorImpl personInfoInteractorImpl) {
        this.interactor = personInfoInteractorImpl;
    }
}
