package updateconfig

/**
 * The update a screen asks for when its section needs a newer app; the update is taken from the
 * app's store page.
 */
class UpdateSettings
