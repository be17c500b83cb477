/*
 * Holds fixed, process-wide API values in static fields and hands them out through static getters.
 * Only the URL field is public and can be reassigned; every other field keeps its initializer,
 * since nothing here writes to it.
 */
package app.config;

public class ApiSettings
{
    private static short buildId = 1864;

    private static boolean enabled = false;
    private static boolean debug = false;
    private static short version = 0x42;
    public static String apiUrl = "https://api.vigo.one";
    private static String token = "";

    public static short getBuildId() {
        return buildId;
    }

    public static String getApiUrl()
    {
        return apiUrl;
    }

    public static String getToken()
    {
        return token;
    }

    public static short getVersion()
    {
        return version;
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static boolean isDebug()
    {
        return debug;
    }

}
