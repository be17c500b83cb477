package datasource;

import app.authorization.personinfo.PersonInfoInteractor;
import model.PersonInfo;

/**
 * The signed-in person, for the live set.
 */
public class AccountDataSource {
    private final PersonInfoInteractor personInfoInteractor;

    public AccountDataSource(PersonInfoInteractor personInfoInteractor) {
        this.personInfoInteractor = personInfoInteractor;
    }

    public PersonInfo getPersonInfo() {
        return personInfoInteractor.getPersonInfo();
    }
}
