package app.topfeature

/** The top feature (the popular tracks' pages) as the app's graph hands it on. */
interface TopFeature
