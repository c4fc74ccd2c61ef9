package com.lanlevel.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码加密: the password as the protocol sends it, an HMAC-MD5 digest of the text under the key.
 */
public class CipherUtil {

	public static byte[] encrypt(String text, String key) {
		try {
			Mac mac = Mac.getInstance("HmacMD5");
			// Key and text are both read as UTF-8; the result is 16 raw bytes.
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacMD5"));
			return mac.doFinal(text.getBytes("UTF-8"));
		} catch (Exception e) {
			// A null key or text also ends here, wrapped in IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
