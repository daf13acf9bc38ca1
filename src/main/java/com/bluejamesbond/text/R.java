package com.bluejamesbond.text;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int documentView_antialias = 2130968865;
		public static final int documentView_cacheConfig = 2130968866;
		public static final int documentView_disallowInterceptTouch = 2130968867;
		public static final int documentView_fadeInAnimationStepDelay = 2130968868;
		public static final int documentView_fadeInDuration = 2130968869;
		public static final int documentView_hyphen = 2130968870;
		public static final int documentView_insetPadding = 2130968871;
		public static final int documentView_insetPaddingBottom = 2130968872;
		public static final int documentView_insetPaddingLeft = 2130968873;
		public static final int documentView_insetPaddingRight = 2130968874;
		public static final int documentView_insetPaddingTop = 2130968875;
		public static final int documentView_lineHeightMultiplier = 2130968876;
		public static final int documentView_maxLines = 2130968877;
		public static final int documentView_offsetX = 2130968878;
		public static final int documentView_offsetY = 2130968879;
		public static final int documentView_progressBar = 2130968880;
		public static final int documentView_reverse = 2130968881;
		public static final int documentView_text = 2130968882;
		public static final int documentView_textAlignment = 2130968883;
		public static final int documentView_textColor = 2130968884;
		public static final int documentView_textFormat = 2130968885;
		public static final int documentView_textSize = 2130968886;
		public static final int documentView_textStyle = 2130968887;
		public static final int documentView_textSubPixel = 2130968888;
		public static final int documentView_textTypefacePath = 2130968889;
		public static final int documentView_wordSpacingMultiplier = 2130968890;
	}

	public static final class id {
		private id() {
		}

		public static final int auto_quality = 2131296429;
		public static final int bold = 2131296458;
		public static final int center = 2131296559;
		public static final int formatted = 2131296865;
		public static final int grayscale = 2131296912;
		public static final int high_quality = 2131296945;
		public static final int justified = 2131297266;
		public static final int left = 2131297299;
		public static final int low_quality = 2131297448;
		public static final int no_cache = 2131297504;
		public static final int plain = 2131297580;
		public static final int right = 2131297680;
		public static final int strikeThru = 2131297858;
		public static final int underline = 2131298282;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] DocumentView = { 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890 };
		public static final int DocumentView_documentView_antialias = 0;
		public static final int DocumentView_documentView_cacheConfig = 1;
		public static final int DocumentView_documentView_disallowInterceptTouch = 2;
		public static final int DocumentView_documentView_fadeInAnimationStepDelay = 3;
		public static final int DocumentView_documentView_fadeInDuration = 4;
		public static final int DocumentView_documentView_hyphen = 5;
		public static final int DocumentView_documentView_insetPadding = 6;
		public static final int DocumentView_documentView_insetPaddingBottom = 7;
		public static final int DocumentView_documentView_insetPaddingLeft = 8;
		public static final int DocumentView_documentView_insetPaddingRight = 9;
		public static final int DocumentView_documentView_insetPaddingTop = 10;
		public static final int DocumentView_documentView_lineHeightMultiplier = 11;
		public static final int DocumentView_documentView_maxLines = 12;
		public static final int DocumentView_documentView_offsetX = 13;
		public static final int DocumentView_documentView_offsetY = 14;
		public static final int DocumentView_documentView_progressBar = 15;
		public static final int DocumentView_documentView_reverse = 16;
		public static final int DocumentView_documentView_text = 17;
		public static final int DocumentView_documentView_textAlignment = 18;
		public static final int DocumentView_documentView_textColor = 19;
		public static final int DocumentView_documentView_textFormat = 20;
		public static final int DocumentView_documentView_textSize = 21;
		public static final int DocumentView_documentView_textStyle = 22;
		public static final int DocumentView_documentView_textSubPixel = 23;
		public static final int DocumentView_documentView_textTypefacePath = 24;
		public static final int DocumentView_documentView_wordSpacingMultiplier = 25;
	}
}
