package remote

/**
 * The app's remote API as the registration input checks receive it; they call none of it.
 */
interface RemoteApi
