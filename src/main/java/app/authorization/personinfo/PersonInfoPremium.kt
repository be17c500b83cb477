package app.authorization.personinfo

import model.PersonInfo

/**
 * Whether the person info says the person has premium. The person info the server gives carries no
 * premium flag (a subscription is known only from the billing side, which never confirms one here),
 * so it never does.
 */
fun PersonInfo.isPremium(): Boolean = false
