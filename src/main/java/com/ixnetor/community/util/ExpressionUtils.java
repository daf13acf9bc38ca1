/*
 * Holds a fixed table of 21 GIF expressions, keyed by their localized display names, and turns
 * expression stubs in chat text into animated image spans. The usual path is findExpression, which
 * pulls bracketed tokens out of a message in order. replaceExpressionStub then looks up each token
 * in the name map and lays a GifImageSpan over its text. The list and the map are static and built
 * once when the class loads, and both are shared with every caller.
 */
package com.ixnetor.community.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.ui.widget.gifspantextview.GifImageSpan;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifDrawable;

public class ExpressionUtils {

	private static List<ExpressionEntity> expressionEntities;
	private static Map<String, ExpressionEntity> expressionEntityMap;// 表情文件映射
	private static final String EXPRESSION_ROOT = "expression/";

	// 软编码
	static {

		// Runs once when the class loads, so BaseApplication's context must be ready before this
		// class is first touched. Names are read from string resources in the locale that is
		// current at that moment.
		expressionEntities = new ArrayList<>();
		expressionEntityMap = new HashMap<>();

		expressionEntities.add(new ExpressionEntity(1, BaseApplication.getAppContext()
				.getString(R.string.feel_happy), EXPRESSION_ROOT + "01.gif"));
		expressionEntities.add(new ExpressionEntity(2, BaseApplication.getAppContext()
				.getString(R.string.risus), EXPRESSION_ROOT + "02.gif"));
		expressionEntities.add(new ExpressionEntity(3, BaseApplication.getAppContext()
				.getString(R.string.naughty), EXPRESSION_ROOT + "03.gif"));
		expressionEntities.add(new ExpressionEntity(4, BaseApplication.getAppContext()
				.getString(R.string.bare_teeth), EXPRESSION_ROOT + "04.gif"));
		expressionEntities.add(new ExpressionEntity(5, BaseApplication.getAppContext()
				.getString(R.string.colour), EXPRESSION_ROOT + "05.gif"));
		expressionEntities.add(new ExpressionEntity(6, BaseApplication.getAppContext()
				.getString(R.string.drool), EXPRESSION_ROOT + "06.gif"));
		expressionEntities.add(new ExpressionEntity(7, BaseApplication.getAppContext()
				.getString(R.string.shy), EXPRESSION_ROOT + "07.gif"));
		expressionEntities.add(new ExpressionEntity(8, BaseApplication.getAppContext()
				.getString(R.string.bored), EXPRESSION_ROOT + "08.gif"));
		expressionEntities.add(new ExpressionEntity(9, BaseApplication.getAppContext()
				.getString(R.string.lol), EXPRESSION_ROOT + "09.gif"));
        expressionEntities.add(new ExpressionEntity(10,BaseApplication.getAppContext().getString(R.string.go_crazy),EXPRESSION_ROOT+"10.gif"));
        expressionEntities.add(new ExpressionEntity(11,BaseApplication.getAppContext().getString(R.string.tired),EXPRESSION_ROOT+"11.gif"));
        expressionEntities.add(new ExpressionEntity(12,BaseApplication.getAppContext().getString(R.string.feel_wronged),EXPRESSION_ROOT+"12.gif"));
        expressionEntities.add(new ExpressionEntity(13,BaseApplication.getAppContext().getString(R.string.tropia),EXPRESSION_ROOT+"13.gif"));
        expressionEntities.add(new ExpressionEntity(14,BaseApplication.getAppContext().getString(R.string.amazed),EXPRESSION_ROOT+"14.gif"));
        expressionEntities.add(new ExpressionEntity(15,BaseApplication.getAppContext().getString(R.string.cry),EXPRESSION_ROOT+"15.gif"));
        expressionEntities.add(new ExpressionEntity(16,BaseApplication.getAppContext().getString(R.string.spit),EXPRESSION_ROOT+"16.gif"));
        expressionEntities.add(new ExpressionEntity(17,BaseApplication.getAppContext().getString(R.string.faint),EXPRESSION_ROOT+"17.gif"));
        expressionEntities.add(new ExpressionEntity(18,BaseApplication.getAppContext().getString(R.string.handclap),EXPRESSION_ROOT+"18.gif"));
        expressionEntities.add(new ExpressionEntity(19,BaseApplication.getAppContext().getString(R.string.sweat),EXPRESSION_ROOT+"19.gif"));
        expressionEntities.add(new ExpressionEntity(20,BaseApplication.getAppContext().getString(R.string.rage),EXPRESSION_ROOT+"20.gif"));
        expressionEntities.add(new ExpressionEntity(21,BaseApplication.getAppContext().getString(R.string.praise),EXPRESSION_ROOT+"21.gif"));

		for (ExpressionEntity entity : expressionEntities) {
			// Keyed by display name, so if two entries share a name, the later one wins.
			expressionEntityMap.put(entity.name, entity);
		}
	}

	public static List<ExpressionEntity> getExpressionEntities() {
		// Returns the shared list itself, so changes made by one caller are seen by every other
		// caller.
		return expressionEntities;
	}

	public static ExpressionEntity getExpressionByName(String name) {
		return expressionEntityMap.get(name);
	}

	public static Map<String, ExpressionEntity> getExpressionByNameMap() {
		return expressionEntityMap;
	}

	
	/**
	 * Copies the text and sets one size-by-size GIF span per found stub. The search resumes after
	 * the previous replacement, so stubs must be listed in order of appearance. For text "A B A"
	 * with stubs [A, A], the first span covers 0–1, and the second search starts at 1 and lands at
	 * 4.
	 */
	public static CharSequence replaceExpressionStub(CharSequence sequence, List<String> stubs, int size) {
		int index = 0;
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sequence);
		String temp = sequence.toString();
		if (stubs != null) {
			for (String stub : stubs) {
				// Stubs with no matching entity are skipped and do not move the search position.
				ExpressionEntity entity = getExpressionByName(stub);
				if (entity != null) {
					try {
						index = temp.indexOf(stub, index);
						int end = index + stub.length();
						GifDrawable drawable = null;
						// A missing asset file is skipped silently, and index stays at the stub's
						// start instead of its end.
						try {
							drawable = new GifDrawable(BaseApplication.getAppContext().getAssets(),
									entity.path);
							drawable.setBounds(0, 0, size, size);//设置表情图片的显示大小
							GifImageSpan imageSpan = new GifImageSpan(drawable);
							// With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start
							// joins the span, and text inserted at its end does not.
							stringBuilder.setSpan(imageSpan, index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							index = end;
						} catch (FileNotFoundException exception) {}
					} catch (IOException exception) {
						// Any other read failure is printed and that stub is left as plain text.
						exception.printStackTrace();
					}
				}
			}
		}
		return  stringBuilder;
	}

	/**
	 * Callback that receives a GIF drawable with start and end offsets.
	 */
	public interface DrawableDataListener {
		public void getData(GifDrawable drawable, int start, int end);
	}
	
	
	/**
	 * Matches a bracketed run of one or more CJK ideographs (U+4E00–U+9FA5), ASCII letters or
	 * underscores. So "[smile]" and "[a_b]" match, but "[a1]" and "[]" do not.
	 */
	private static Pattern pattern=Pattern.compile("\\[[\u4e00-\u9fa5_a-zA-Z]+\\]");

	public static List<String> findExpression(String message) {
		// Stays null when nothing matches, so callers get null rather than an empty list, and
		// replaceExpressionStub accepts that null.
		List<String> mateStrings = null;
		Matcher matcher = pattern.matcher(message);//正则匹配
		while (matcher.find()) {//如果找到了
			if (mateStrings == null) {
				mateStrings = new ArrayList<>();
			}
			// Each match keeps its brackets, and matches come in order of position, which is the
			// order replaceExpressionStub needs.
			mateStrings.add(matcher.group());
		}
		return mateStrings;
	}
}
