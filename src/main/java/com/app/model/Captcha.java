/*
 * Maps a captcha JSON response onto public fields with Gson, whose field names serve as the JSON
 * keys, and formats them as text.
 */
package com.app.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class Captcha {

	public String code;
	public String message;
	public String captchaUrl;
	public Integer captchaId;
	public String originalQuery;
	public String checkUrl;

	public static Captcha newInstance(final String response) {

		final Gson gson = new GsonBuilder().create();
		// Gson returns null for null or empty input. toString leaves checkUrl out.
		return gson.fromJson(response, Captcha.class);
	}

	@Override
	public String toString() {
		return "code - " + code + " message - " + message + " captchaURL - " + captchaUrl + " captchaId - " + captchaId
						+ " originalQuery - " + originalQuery;
	}
}
