package com.lanlevel.util;

import android.util.Base64;

/**
 * Base64 编码 of bytes sent as text.
 */
public class ByteCodec {

	public static byte[] encode(byte[] data) {
		// NO_WRAP keeps the output on one line, with no line breaks added.
		return Base64.encode(data, Base64.NO_WRAP);
	}
}
