package adcore

/**
 * The house ad server's API, which the house banner and interstitial views load from. The tree names
 * no request of it.
 */
interface AdApiClient
