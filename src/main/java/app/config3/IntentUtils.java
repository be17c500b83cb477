package app.config3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The intents an ad's voice response acts with: open a link, dial a number, or write a text to numbers.
 */
public final class IntentUtils {

    public static Intent createLinkIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void openLink(Context context, String url) {
        context.startActivity(createLinkIntent(url));
    }

    public static Intent createCallIntent(String number) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void call(Context context, String number) {
        context.startActivity(createCallIntent(number));
    }

    public static Intent createSmsIntent(String[] numbers) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", numbers)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void sendSms(Context context, String[] numbers) {
        context.startActivity(createSmsIntent(numbers));
    }
}
