/*
 * Shows a list of countries from a string array resource, returns the tapped one to the caller
 * through setResult, and closes. The list rows and the click handler both read the same array, so
 * a row's position is also the index of its source entry. The back icon finishes without setting a
 * result, so the caller gets RESULT_CANCELED and no extras.
 */
package com.ixnetor.community.ui.biz.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;

/**
 * Picks the country of a phone number. The result holds the country's name and its calling code
 * with a leading "+", e.g. "+86".
 */
public class CountrySelectActivity extends BaseActivity<ViewDataBinding, NullModel, NullPresenter> {

    /**
     * Result extra keys; callers read the code and the name back with these in onActivityResult.
     */
    public static final String EXTRA_COUNTRY_CODE = "selectCountryCode";
    public static final String EXTRA_COUNTRY_NAME = "selectCountryName";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Each entry is "name|+code".
        final String[] countries = getResources().getStringArray(R.array.account_country_codes);
        // Each row shows the name and the code separated by two spaces, so "China|+86" displays as
        // "China  +86". An entry without a "|" would fail on parts[1].
        String[] rows = new String[countries.length];
        for (int i = 0; i < countries.length; i++) {
            String[] parts = countries[i].split("\\|");
            rows[i] = parts[0] + "  " + parts[1];
        }
        ListView listView = findViewById(R.id.list_country);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String[] parts = countries[position].split("\\|");
            Intent data = new Intent();
            data.putExtra(EXTRA_COUNTRY_NAME, parts[0]);
            data.putExtra(EXTRA_COUNTRY_CODE, parts[1]);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        findViewById(R.id.iv_account_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_account_title)).setText(R.string.account_choose_country);
    }
}
