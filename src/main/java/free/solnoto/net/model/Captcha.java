/*
 * Parses a captcha JSON element with Gson into public fields. With no @SerializedName, JSON keys
 * must match the field names exactly, and absent keys leave fields null. toString leaves out
 * checkUrl.
 */
package free.solnoto.net.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class Captcha {

    public String code;
    public String message;
    public String captchaUrl;
    public Integer captchaId;
    public String checkUrl;
    public String originalQuery;

    public static Captcha newInstance(JsonElement json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, Captcha.class);
    }

    @Override
    public String toString() {
        return "code - " + code +
                " message - " + message +
                " captchaURL - " + captchaUrl +
                " captchaId - " + captchaId +
                " originalQuery - " + originalQuery;
    }
}
