package obrelio

/**
 * The music sets feature's event repository, as the feature hands it to the app (which only passes it on).
 */
interface EventRepository
