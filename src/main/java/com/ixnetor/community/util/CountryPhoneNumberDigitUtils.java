/*
 * Gives the expected phone-number length for a dialing code, read from integer resources, and
 * falls back to the caller's default.
 */
package com.ixnetor.community.util;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class CountryPhoneNumberDigitUtils {

	public static int getPhoneNumberDigit(String phoneNumberCode, int default_phoneNumberDigit) {
		if (phoneNumberCode == null) {
			return default_phoneNumberDigit;
		}
		// Only exact strings match: "+86" matches, while "86" or "+1" return the default
		// unchanged.
		switch (phoneNumberCode) {
			case "+86" :
				default_phoneNumberDigit = ResourceUtils.getInteger(R.integer.length_phone_china);
				break;
			case "+853" :
				default_phoneNumberDigit = ResourceUtils.getInteger(R.integer.length_phone_macao);
				break;
			case "+852" :
				default_phoneNumberDigit = ResourceUtils.getInteger(R.integer.length_phone_hk);
				break;
			case "+886" :
				default_phoneNumberDigit = ResourceUtils.getInteger(R.integer.length_phone_tw);
				break;
			default :
				break;
		}
		return default_phoneNumberDigit;
	}
}
