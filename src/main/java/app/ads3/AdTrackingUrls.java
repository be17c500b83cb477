/*
 * Keeps a fixed table from ad network, ad format and ad event to a tracking URL, built once during
 * class initialization. The URL constants feed a static block that files each one under a key made
 * by buildKey from the three enum values, so the key format and the registered combinations are
 * tied together there. The three enums set the whole space of combinations, of which the table
 * covers only part.
 */
package app.ads3;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking URLs looked up by ad network, format and event. Only combinations registered in the
 * static block have a URL; AdMob fullscreen has no load entry, and the networks adSolnoto,
 * myTarget, yandex and huawei have none.
 */
public class AdTrackingUrls {

    /**
     * Every URL constant shares this host and path and differs only in its dt query value, which
     * is kept as an opaque string and never parsed in this class.
     */
    private static final String APPODEAL_BANNER_REQUEST_URL = "https://ads-tracking.example/onsh?dt="
            + "VUS9OZ-ixbmGJCAFb5yCOy0351BvZ_u7W2kj5ALaqo7oy1EJi_hqkiRmxPjyj5tXh_9srwkmn23W1KMhusdndLfQXFy1LL1S_Fj9FqP9UR54ECpk3wGJ6Y3m0WRBigUMfNlhfQ";

    private static final String APPODEAL_BANNER_LOAD_URL = "https://ads-tracking.example/onsh?dt="
            + "4kTNMOwu4K1-JyPZpHDogIBcdwWf1DUU380ZcjwbsfqXzRSh__PdsYTltc2jOCHGw2rrB-ST1V74TtPqMp4BooJsEu2OLXtUSpoD2yxTw6U5vSgZKIgLGPLKmQkVVm_ufOuCLw";

    private static final String APPODEAL_BANNER_SHOW_URL = "https://ads-tracking.example/onsh?dt="
            + "gtRLdGAYZwKE6nGZAaMh5OGKqvvPvdSYa91TSwBNuGidbbm-Ir_2eHHZIf6oAk67qAFpdkDfokljxnd9nRdos8hHDwPDUKu9MHUX2a6tL3qjbwgmFWKeE8eOxNMfLKxyI0vxXw";

    private static final String APPODEAL_BANNER_CLICK_URL = "https://ads-tracking.example/onsh?dt="
            + "7DH1TlaLEoeJwgJQkwD1tmjNa_r4YcyBAhhK7dtuoVvEKMW_GUyTojePkic7o8UjZYHJCjV_NSghoV16WGxKkI0RQFruOG8t8PXNKVvua2Py2EqVato5KXvKYK82TI47uLk8Qw";

    private static final String APPODEAL_FULLSCREEN_REQUEST_URL = "https://ads-tracking.example/onsh?dt="
            + "Rgaop2NgPqq5SduggcBZ1ipS22187T5Hj3GM879I43ArlYqzvsgIatrj6JO8alh7KNJKSeU9d5SeMI7oqiKaB3Ih-esl4h6FOqyyaziTucPiPjal_eb6NSzx54f3bdYw9RyKiw";

    private static final String APPODEAL_FULLSCREEN_LOAD_URL = "https://ads-tracking.example/onsh?dt="
            + "1lai-mHqN_emP3W54iv-z1VrbqsYJPW1KUSPFfnxqyqq5XzvrEa89VZUVZT63VZKAWIy84JZF2Pz7dSrPEdRICCUy0qxM3K83gCsPrJMTX-iK2FnPDvJc-meSRlhLiDBzx6eqw";

    private static final String APPODEAL_FULLSCREEN_SHOW_URL = "https://ads-tracking.example/onsh?dt="
            + "LVkGa36TC6Hnvf7Fll29ZCMGSXEuNrQZkg97VV9ES6ZhLlgCODsWeklpC39KUk1QXeQltEvH2Gr6jdkrAL4XlxSBYECEQ13M1LuqgsXG38XMTPhlnu4fDLSTBxIchoXlHmaVQg";

    private static final String APPODEAL_FULLSCREEN_CLICK_URL = "https://ads-tracking.example/onsh?dt="
            + "3yBe4PC9JWEsaCiK1U_rvb1fElQzF9IrLfNXDI8XUfBv1gB9QX0FWYQZCDqDwrdU8Lm8L95O44Rhp_4HpNp11BzpCRnfa9ae5_qEHKQFWn8Lj52tltYlQ_Lj8kZKkwzrkEvvtg";

    private static final String APPODEAL_NATIVE_REQUEST_URL = "https://ads-tracking.example/onsh?dt="
            + "TZIQ3pzHxTENmTzYZwxFElTbXa6gd_JKiJ1Odlq-wXxo0mIGtaYwNT7614JacRgxpM85O_o4AVgNqtSFJpzI7UZJfV3rWrWO7dfiN8_C8bHli9Zg0Y1dnb792CYaEbo35HcPWA";

    private static final String APPODEAL_NATIVE_LOAD_URL = "https://ads-tracking.example/onsh?dt="
            + "_2okEEoO1yLNd9DmvZFMB-PKJso50FuLaYt8IxJLN_z-TbDS1OHzwboYQJ7Fn2-MuO5SGP_R9VV55TVl6Y2qkRoKLiJH7dcdiVaUyD30wZNwXLsCe3HAdDs_HAoTFm0U6oDCzQ";

    private static final String APPODEAL_NATIVE_SHOW_URL = "https://ads-tracking.example/onsh?dt="
            + "gNeAWSk7ttSbv-fjhkU1FTB1iO8h_TjPchssOrclVLJYpPw2BFvqLQtuatOWtz5Lbyb_RiIaCDQEK6jUdQWtu9nqkXFAa3FRa_pxLVyx4UV19nPVRX2fOmlTmvyygKjb2V5zbQ";

    private static final String APPODEAL_NATIVE_CLICK_URL = "https://ads-tracking.example/onsh?dt="
            + "mftwaQ8dqZ2BXp9_a4BAIl_oeB-hD3BalNRZqdnIsmZ8Tw-0hD6EelC1_xnJsGb_zhRMIuqOeD_7GLHCBjegywiAHYhxyiD1ESzqaOrBjjT-WB0hT0HsifXzQTCewx4itYU-pQ";

    private static final String ADMOB_BANNER_REQUEST_URL = "https://ads-tracking.example/onsh?dt="
            + "nSIgrSYDhpCq0X8aUkA18qSwdnJ6ryjOesTEXR664IGgQvqnmS-y6xLs4KXASnE0Clt2BVA5iu9S_t3tbFk2tspuJcc5JUO2sKINxBx_dwdY3Tp8dHvRsNMZhMuttuRyLvpfwQ";

    private static final String ADMOB_BANNER_LOAD_URL = "https://ads-tracking.example/onsh?dt="
            + "eli2Le6MJyDD_lco2my55hs76IJ47uZLGUEHUHB6jVx8sJfOP-PozsppH8vzvsw5T6HHlCoT8ecujePARajPUIEWw6mYzgg7UehtYwqxXJbrv1Y1f_VXv7ILnd8pHKyBdJtHFg";

    private static final String ADMOB_BANNER_SHOW_URL = "https://ads-tracking.example/onsh?dt="
            + "QpN-MJL5Q4Bgd7lxDJF9B4LdIc14C9Xh0w3CdyQUHNQ1ZxB9PBoFtvuOSPQY_O7qz4EM7QxG9SK25UHGHgwyzUx-bKHnN8lCkPkNV0SR3_u5fz_AmpzfyVAtNkQ0DyeZwt02zQ";

    private static final String ADMOB_BANNER_CLICK_URL = "https://ads-tracking.example/onsh?dt="
            + "2tDup01zY0XigHZAAIuBJ1tFObO1lDkubg1LTyZRc3QYhRynWef215n2mMbs5odA0oWrSe6v5XgsEcZpzUbJNbLwlSJHR1lt97Zv58zDXvn_1CTbUnPPy_1ilkUndBSPD-0Ucw";

    private static final String ADMOB_FULLSCREEN_REQUEST_URL = "https://ads-tracking.example/onsh?dt="
            + "FrKFwon26E5ENM3LY5-6_Fj6UNG7kseL0gE-eRF47bSNtEq4qO8p9XC3zcnhI0avI1hDlCq3-UIrdrthL8DStRtrAqtC6dmvVN7YtJIr1rBt1RHuxmrR7EHvwu3Yezt6E1-guA";

    private static final String ADMOB_FULLSCREEN_SHOW_URL = "https://ads-tracking.example/onsh?dt="
            + "lsMzxFK1sGfabnZjAg7W4EXtJvkwdi6emep-dGGPXrJqvwlS9_uQLuOPecLswPuPspgc20yJyZVyNcpLbYOQ18-42sKnJYDCRUvnQeTwpakawjU6d8N2Y9dcRFKkfg0no86c-g";

    private static final String ADMOB_FULLSCREEN_CLICK_URL = "https://ads-tracking.example/onsh?dt="
            + "IeHXLltO9VpqX6DkaH3H7Pl2XYWTU2MVWOuO7nCfe8e1kos5AW6Iq76VxXJMJkXUDUGKMjykepF1UwU-KQkWupnYE8p3PowGrx0e4z6kHyl2gxaLrcCpK50lakU65xEJaQTdmQ";

    /**
     * Filled only by the static block below, it ends up with 19 entries: 12 for appoDeal across
     * its three formats and 7 for adMob. A plain HashMap has no locking, but every write happens
     * during class initialization, which Java completes before any other thread can use the class,
     * so later readers see the finished table.
     */
    private static Map<String, String> urlsByKey = new HashMap<>();

    static {
        // Static initializers run in textual order, so the map field has to be declared above this
        // block; buildKey may be declared below it because methods need no earlier declaration.
        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.banner, AdEvent.request), APPODEAL_BANNER_REQUEST_URL);
        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.banner, AdEvent.load), APPODEAL_BANNER_LOAD_URL);
        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.banner, AdEvent.show), APPODEAL_BANNER_SHOW_URL);
        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.banner, AdEvent.click), APPODEAL_BANNER_CLICK_URL);

        // Each appoDeal format registers the same four events: request, load, show and click.
        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.fullScreenBanner, AdEvent.request), APPODEAL_FULLSCREEN_REQUEST_URL);
        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.fullScreenBanner, AdEvent.load), APPODEAL_FULLSCREEN_LOAD_URL);
        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.fullScreenBanner, AdEvent.show), APPODEAL_FULLSCREEN_SHOW_URL);
        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.fullScreenBanner, AdEvent.click), APPODEAL_FULLSCREEN_CLICK_URL);

        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.nativeAd, AdEvent.request), APPODEAL_NATIVE_REQUEST_URL);
        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.nativeAd, AdEvent.load), APPODEAL_NATIVE_LOAD_URL);
        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.nativeAd, AdEvent.show), APPODEAL_NATIVE_SHOW_URL);
        urlsByKey.put(buildKey(AdNetwork.appoDeal, AdFormat.nativeAd, AdEvent.click), APPODEAL_NATIVE_CLICK_URL);

        // The adMob banner group follows the appoDeal layout with all four events.
        urlsByKey.put(buildKey(AdNetwork.adMob, AdFormat.banner, AdEvent.request), ADMOB_BANNER_REQUEST_URL);
        urlsByKey.put(buildKey(AdNetwork.adMob, AdFormat.banner, AdEvent.load), ADMOB_BANNER_LOAD_URL);
        urlsByKey.put(buildKey(AdNetwork.adMob, AdFormat.banner, AdEvent.show), ADMOB_BANNER_SHOW_URL);
        urlsByKey.put(buildKey(AdNetwork.adMob, AdFormat.banner, AdEvent.click), ADMOB_BANNER_CLICK_URL);

        // Only three adMob fullscreen events are filed, so no entry exists under the key
        // adMobfullScreenBannerload.
        urlsByKey.put(buildKey(AdNetwork.adMob, AdFormat.fullScreenBanner, AdEvent.request), ADMOB_FULLSCREEN_REQUEST_URL);
        urlsByKey.put(buildKey(AdNetwork.adMob, AdFormat.fullScreenBanner, AdEvent.show), ADMOB_FULLSCREEN_SHOW_URL);
        urlsByKey.put(buildKey(AdNetwork.adMob, AdFormat.fullScreenBanner, AdEvent.click), ADMOB_FULLSCREEN_CLICK_URL);
    }

    /**
     * Joins the three constant names with no separator, since none of the enums overrides
     * toString: adMob, banner and click give adMobbannerclick. Renaming a constant changes every
     * key built from it, and a null argument throws NullPointerException at toString.
     */
    private static String buildKey(AdNetwork adNetwork, AdFormat adFormat, AdEvent adEvent) {
        return adNetwork.toString() + adFormat.toString() + adEvent.toString();
    }

    /**
     * Reads none of its arguments, so null values pass without error.
     */
    public static void track(AdNetwork adNetwork, AdFormat adFormat, AdEvent adEvent) {
        // Intentionally does nothing.
    }

    /**
     * Constant names become parts of map keys through buildKey, so they act as stored identifiers,
     * not just labels.
     */
    public enum AdNetwork {
        adSolnoto,
        adMob,
        appoDeal,
        myTarget,
        yandex,
        huawei
    }

    /**
     * audio is part of no registered key, and nativeAd is registered only under appoDeal.
     */
    public enum AdFormat {
        banner,
        fullScreenBanner,
        nativeAd,
        audio
    }

    /**
     * The registered keys use only request, load, show and click; complete, p25, p50 and p75
     * appear under no network.
     */
    public enum AdEvent {
        request,
        load,
        show,
        complete,
        click,
        p25,
        p50,
        p75
    }
}
