package auth

import app.authorization.personinfo.PersonInfoStateSource

/**
 * The sign-in operations the screens use. Its state stream (PersonInfoStateSource) is the log-out:
 * subscribing ends the session on the server and forgets it here.
 */
interface AuthInteractor : PersonInfoStateSource
