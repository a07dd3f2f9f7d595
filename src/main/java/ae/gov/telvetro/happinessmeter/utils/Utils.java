package ae.gov.telvetro.happinessmeter.utils;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers of the happiness meter clients: empty checks, the UTC timestamp and the random number,
 * nonce and signature hashes that signed requests carry.
 */
public class Utils {

	private static final SecureRandom RANDOM = new SecureRandom();

	public static boolean isEmpty(String text) {
		return text == null || text.trim().isEmpty();
	}

	/**
	 * The current time in UTC as yyyy-MM-dd'T'HH:mm:ss, always in Western digits.
	 */
	public static String getUTCDate() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(new Date());
	}

	/**
	 * Sixteen random decimal digits, the first never 0, e.g. "4821093746150238".
	 */
	public static String generate16DigitRandom() {
		StringBuilder builder = new StringBuilder(16);
		builder.append(1 + RANDOM.nextInt(9));
		for (int i = 1; i < 16; i++) {
			builder.append(RANDOM.nextInt(10));
		}
		return builder.toString();
	}

	/**
	 * The SHA-256 of the text's UTF-8 bytes, as 64 lowercase hex digits.
	 */
	public static String generateHash(String text) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder builder = new StringBuilder(hash.length * 2);
			for (byte b : hash) {
				builder.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getDeviceID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
