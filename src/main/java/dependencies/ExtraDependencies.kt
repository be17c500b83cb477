package dependencies

/** What the provider builder takes beside the track handlers. */
interface ExtraDependencies
