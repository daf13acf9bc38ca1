/*
 * Shows a sex icon and an age text with its unit, both coloured by sex. Every setter ends in
 * setSex(int, String), which redraws everything. The last sex and age are kept, so setGender or
 * setAge can change one value while keeping the other.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixnetor.common.R;
import com.ixnetor.common.databinding.ViewSexLayoutBinding;

/**
 * A user's sex mark and age (view_sex_layout). Sex 1 is a girl, any other a boy.
 */
public class SexAgeView extends LinearLayout {
    public static final int SEX_GIRL = 1;
    private final ViewSexLayoutBinding binding;
    /**
     * Kept from the last setSex call so the single-value setters can reuse the other value; sex
     * starts at 0 (boy) and age at null.
     */
    private int sex;
    private String age;

    public SexAgeView(Context context) {
        this(context, null);
    }

    public SexAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSexLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setSex(int sex, String age) {
        this.sex = sex;
        this.age = age;
        binding.sexIcon.setImageResource(sex == SEX_GIRL ? R.drawable.icon_sex_girl_common : R.drawable.icon_sex_boy_common);
        binding.ageTv.setText(age);
        binding.ageTv.setTextColor(getResources().getColor(sex == SEX_GIRL ? R.color.girl_text_color : R.color.boy_text_color));
        // An empty or null age hides both the number and its unit. For example, setSex(1, 0) turns
        // the age into null and shows only the girl icon.
        int ageVisibility = TextUtils.isEmpty(age) ? GONE : VISIBLE;
        binding.ageTv.setVisibility(ageVisibility);
        binding.ageUnitTv.setVisibility(ageVisibility);
    }

    public void setSex(int sex, int age) {
        setSex(sex, age > 0 ? String.valueOf(age) : null);
    }

    public void setGender(int sex) {
        setSex(sex, age);
    }

    public void setAge(int age) {
        setSex(sex, age);
    }

    public void setSexAge(int sex, String age) {
        setSex(sex, age);
    }

    public void setSexAge(int sex, int age) {
        setSex(sex, age);
    }
}
