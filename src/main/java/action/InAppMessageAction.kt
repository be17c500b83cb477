package action

/**
 * What tapping an in-app message does; the server names it by its "type".
 */
sealed interface InAppMessageAction
