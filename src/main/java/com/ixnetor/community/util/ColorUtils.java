/*
 * Turns user data into color ints from app resources and checks whether a string parses as a
 * color.
 */
package com.ixnetor.community.util;

import android.graphics.Color;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.CommonConstants;

public class ColorUtils {
	public static int getSexTextColor(int sex) {
		// Any value other than the boy ordinal, including unknown ones, gets the girl color.
		return sex == CommonConstants.Sex.boy.ordinal()
				? BaseApplication.getAppContext().getResources().getColor(R.color.boy_text_color)
				: BaseApplication.getAppContext().getResources().getColor(R.color.girl_text_color);
	}

	public static int getHongbaoColor(int hongbaoLeftNumber) {
		// Returns the same gray color whatever count is passed.
		return BaseApplication.getAppContext().getResources().getColor(R.color.gray777_color);
	}

	public static boolean isColor(String color) {
		if(StringUtils.isEmpty(color)){
			return false;
		}
		try {
	      // A "#" is prepended, so "ff0000" passes but "#ff0000" fails.
	      Color.parseColor("#" + color);
	      return true;
	    } catch (Exception e) {
	      return false;
	    }
	}
}
