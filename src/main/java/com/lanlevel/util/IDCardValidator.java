/*
 * Checks an identity number. Fifteen digits need a valid, non-future birth date. Eighteen
 * characters also need a last character that matches the weighted sum of the first seventeen
 * digits.
 */
package com.lanlevel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 身份证校验: an 18-digit number (birth date and check digit) or a 15-digit number (birth date).
 */
public class IDCardValidator {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	public boolean IDCardValidate(String idCard) {
		if (idCard == null) {
			return false;
		}
		// Trimming and upper-casing let a lower-case final x and surrounding spaces pass.
		idCard = idCard.trim().toUpperCase();
		if (idCard.matches("\\d{15}")) {
			return isDate("19" + idCard.substring(6, 12));
		}
		if (!idCard.matches("\\d{17}[\\dX]") || !isDate(idCard.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
		}
		// The remainder indexes CHECK_CODES, so a remainder of 2 requires a final 'X'.
		return CHECK_CODES.charAt(sum % 11) == idCard.charAt(17);
	}

	private boolean isDate(String yyyyMMdd) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Strict parsing rejects impossible days such as 19900230 instead of rolling them into the
		// next month.
		format.setLenient(false);
		try {
			return format.parse(yyyyMMdd).getTime() <= System.currentTimeMillis();
		} catch (ParseException e) {
			return false;
		}
	}
}
