/*
 * Small helpers shared by the request code. They create and copy insertion-ordered maps, map the
 * device's language to a supported locale code, and build a salted hash of the device id.
 */
package com.brareno.core.internal.util;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Util {
	private static final String SECURE_ID_SALT = "brareno-pp";

	/** Locale codes by language; any other language is EN. */
	public enum LocaleCode {
		KO, EN, JA, ZH
	}

	public static <K, V> Map<K, V> newMap() {
		return new LinkedHashMap<K, V>();
	}

	public static <K, V> Map<K, V> copyMap(Map<K, V> map) {
		return new LinkedHashMap<K, V>(map);
	}

	public static LocaleCode getLocaleCode() {
		String language = Locale.getDefault().getLanguage();
		for (LocaleCode code : LocaleCode.values()) {
			// The default locale's language, such as "ko", matches KO ignoring case. A language
			// such as "fr" matches no constant and falls through to EN.
			if (code.name().equalsIgnoreCase(language))
				return code;
		}
		return LocaleCode.EN;
	}

	/** SHA-256, in hex, of the salt followed by the device's ANDROID_ID. */
	public static String getSaltSecureId(Context ctx) throws NoSuchAlgorithmException {
		String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		byte[] digest = MessageDigest.getInstance("SHA-256")
				.digest((SECURE_ID_SALT + androidId).getBytes(StandardCharsets.UTF_8));
		// The digest is read as an unsigned number, and %064x pads it to 64 hex digits, so a
		// digest that starts with zero bytes still gives a string of fixed length.
		return String.format("%064x", new BigInteger(1, digest));
	}
}
