package mappers;

import model.PersonInfo;
import users.LiveSetUser;

/**
 * The signed-in person as a live set user.
 */
public class UserMapper {
    public LiveSetUser map(PersonInfo personInfo) {
        return new LiveSetUser(personInfo.getUserId(), personInfo.getDisplayName(), personInfo.isAuthorized());
    }
}
