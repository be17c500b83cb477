package vigo.sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Locale;

import vigo.sdk.utils.Logger2;

/**
 * Languages the SDK can show strings in. fromLanguageCode and getLanguageCode must stay inverse
 * for every constant.
 */
public enum LocaleType {
    ARABIC,
    CHINESE_SIMPLIFIED,
    CHINESE_TRADITIONAL,
    CZECH,
    ENGLISH,
    ENGLISH_US,
    ENGLISH_GB,
    FINNISH,
    FRENCH,
    GERMAN,
    GREEK,
    ITALIAN,
    JAPANESE,
    KOREAN,
    MONGOLIAN,
    POLISH,
    PORTUGUESE,
    RUSSIAN,
    SPANISH,
    TAJIK,
    THAI,
    TURKISH,
    VIETNAMESE;

    /**
     * Maps a language code, optionally with a script or country suffix, to its locale type.
     *
     * @param languageCode The code to match; may be null.
     * @return The matching locale's instance, or null if no match was found.
     */
    static LocaleType fromLanguageCode(String languageCode) {
        if (null==languageCode) {
            return null;
        }

        // Matching is exact and case-sensitive. Regional variants other than en-GB, en-US, zh-Hans
        // and zh-Hant, such as "pt-BR", return null.
        switch (languageCode) {
            case "ar":
                return ARABIC;
            case "zh-Hans":
                return CHINESE_SIMPLIFIED;
            case "zh-Hant":
                return CHINESE_TRADITIONAL;
            case "cs":
                return CZECH;
            case "en-GB":
                return ENGLISH_GB;
            case "en-US":
                return ENGLISH_US;
            case "en":
                return ENGLISH;
            case "fi":
                return FINNISH;
            case "fr":
                return FRENCH;
            case "de":
                return GERMAN;
            case "el":
                return GREEK;
            case "it":
                return ITALIAN;
            case "ja":
                return JAPANESE;
            case "ko":
                return KOREAN;
            case "mn":
                return MONGOLIAN;
            case "pl":
                return POLISH;
            case "pt":
                return PORTUGUESE;
            case "ru":
                return RUSSIAN;
            case "es":
                return SPANISH;
            case "tg":
                return TAJIK;
            case "th":
                return THAI;
            case "tr":
                return TURKISH;
            case "vi":
                return VIETNAMESE;
            default:
                return null;
        }
    }

    /**
     * @param context The non-null Android context instance.
     * @param resId The ID of the String resource to be obtained.
     * @param locale The non-null {@link Locale} to fetch the resource for.
     * @return A string instance obtained for the given locale.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @NonNull private static String getStringForLocale(Context context, int resId, Locale locale) {
        // A copy is changed so the context's own configuration is not altered. The string is read
        // from a context created for the requested locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        final Context localeContext = context.createConfigurationContext(configuration);
        return localeContext.getResources().getString(resId);
    }

    /**
     * @param context The non-null Android context instance.
     * @param resId The ID of the String resource to be obtained.
     * @param locale The non-null {@link Locale} to fetch the resource for.
     * @return A string instance obtained for the given locale.
     */
    @NonNull public static String getLocalizedString(Context context, int resId, Locale locale) {
        return getStringForLocale(context, resId, locale);
    }

    /**
     * Updates the current locale.
     *
     * @param context An Android context to poke for the current configuration.
     */
    static void detectSystemLocale(Context context) {
        if (null == context) {
            return;
        }

        // Only the first of the user's preferred locales is used.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);

        Logger2.log("VigoLocaleType", "System language: " + locale + " " + locale.getLanguage() + " " + locale.getCountry());
        Logger2.log("VigoLocaleType", "System language toString(): " + locale.toString());

        // Chinese is told apart by the script tag in toString, such as "#Hans". A Chinese locale
        // with no script tag leaves VigoGlobals.localeType unchanged.
        if (locale.getLanguage().equals("zh")) {
            if (locale.toString().contains("#Hans")) {
                VigoGlobals.localeType = CHINESE_SIMPLIFIED;
            } else if (locale.toString().contains("#Hant")) {
                VigoGlobals.localeType = CHINESE_TRADITIONAL;
            } else {
                Logger2.log("VigoLocaleType", "unknown system chinese");
            }
        } else if (locale.getLanguage().equals("en")) {
            // This tests the whole toString output, so "GB" or "US" anywhere in it, including in a
            // script or extension, selects that variant.
            if (locale.toString().contains("GB")) {
                VigoGlobals.localeType = ENGLISH_GB;
            } else if (locale.toString().contains("US")) {
                VigoGlobals.localeType =ENGLISH_US;
            } else {
                Logger2.log("VigoLocaleType", "default english");
                VigoGlobals.localeType = LocaleType.ENGLISH;
            }
        } else {
            // Other languages are matched on the bare language code. An unsupported language sets
            // VigoGlobals.localeType to null.
            VigoGlobals.localeType = fromLanguageCode(locale.getLanguage().toLowerCase());
        }

        Logger2.log("VigoLocaleType", "config.lang after system lang check: " + VigoGlobals.localeType);
    }

    String getLanguageCode() {
        switch (this) {
            case ENGLISH:
                return "en";
            case ENGLISH_US:
                return "en-US";
            case ENGLISH_GB:
                return "en-GB";
            case RUSSIAN:
                return "ru";
            case ARABIC:
                return "ar";
            case CZECH:
                return"cs";
            case GERMAN:
                return "de";
            case SPANISH:
                return "es";
            case FINNISH:
                return "fi";
            case FRENCH:
                return "fr";
            case ITALIAN:
                return "it";
            case JAPANESE:
                return "ja";
            case KOREAN:
                return "ko";
            case POLISH:
                return "pl";
            case PORTUGUESE:
                return "pt";
            case THAI:
                return "th";
            case TURKISH:
                return "tr";
            case VIETNAMESE:
                return "vi";
            case CHINESE_SIMPLIFIED:
                return "zh-Hans";
            case CHINESE_TRADITIONAL:
                return "zh-Hant";
            case GREEK:
                return "el";
            case TAJIK:
                return "tg";
            case MONGOLIAN:
                return "mn";
        }
        // This line is reached only if a constant is added without a case above.
        throw new RuntimeException("unsupported Locale Type");
    }

    Locale toLocale() {
        switch (this) {
            case ENGLISH:
                return new Locale("en");
            case ENGLISH_US:
                return new Locale("en", "US");
            case ENGLISH_GB:
                return new Locale("en", "GB");
            case RUSSIAN:
                return new Locale("ru");
            case ARABIC:
                return new Locale("ar");
            case CZECH:
                return new Locale("cs");
            case GERMAN:
                return new Locale("de");
            case SPANISH:
                return new Locale("es");
            case FINNISH:
                return new Locale("fi");
            case FRENCH:
                return new Locale("fr");
            case ITALIAN:
                return new Locale("it");
            case JAPANESE:
                return new Locale("ja");
            case KOREAN:
                return new Locale("ko");
            case POLISH:
                return new Locale("pl");
            case PORTUGUESE:
                return new Locale("pt");
            case THAI:
                return new Locale("th");
            case TURKISH:
                return new Locale("tr");
            case VIETNAMESE:
                return new Locale("vi");
            case CHINESE_SIMPLIFIED:
                // Simplified and traditional Chinese map to China and Taiwan region locales rather
                // than script-tagged locales.
                return new Locale("zh", "CN");
            case CHINESE_TRADITIONAL:
                return new Locale("zh", "TW");
            case GREEK:
                return new Locale("el");
            case TAJIK:
                return new Locale("tg");
            case MONGOLIAN:
                return new Locale("mn");
        }
        // This line is reached only if a constant is added without a case above. Callers then
        // receive null.
        return null;
    }
}
