/*
 * Saves a refreshed PersonInfo: invoke casts its argument, passes it with the stored interactor to
 * saveUpdatedPersonInfo, and returns Unit because callers only need the side effect.
 */
package app.authorization.personinfo;

import kotlin.jvm.functions.Function1;

import model.PersonInfo;

public final class ResultMapper implements Function1 {
    public final PersonInfoInteractorImpl interactor;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PersonInfoInteractorImpl.saveUpdatedPersonInfo(this.interactor, (PersonInfo) obj);
        return kotlin.Unit.INSTANCE;
    }

    public ResultMapper(PersonInfoInteractorImpl personInfoInteractorImpl) {
        this.interactor = personInfoInteractorImpl;
    }
}
