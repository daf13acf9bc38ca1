/*
 * Shows a single-choice list of languages whose rows line up index for index with LANGUAGES, and
 * checks the row of the stored setting. Tapping a different row stores its code and restarts the
 * app. Row 0 is the follow-the-system entry, built from its own string; the rest come from a
 * string array copied in after it. Tapping the row already stored does nothing, so a restart
 * happens only on a real change.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.center.data.SettingManager;
import com.ixtevo.constants.LanguageConstants;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.util.YzUtils;

/**
 * Chooses the app's language, or the system's. The choice is saved in the settings and the app
 * restarts, since the application applies the language when its context is made.
 */
public class LanguageFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {

    /**
     * LanguageConstants codes in the order of the list; R.array.account_language_names names them
     * after the first row.
     */
    private static final int[] LANGUAGES = {LanguageConstants.FOR_SYSTEM, LanguageConstants.ENGLISH,
            LanguageConstants.CHINESE_TW, LanguageConstants.THAI, LanguageConstants.JAPANESE,
            LanguageConstants.INDONESIA, LanguageConstants.ARABIC, LanguageConstants.VIETNAMESE};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_account_title)).setText(R.string.account_language);
        view.findViewById(R.id.iv_account_back).setOnClickListener(v -> finish());
        String[] names = getResources().getStringArray(R.array.account_language_names);
        // Sized from LANGUAGES, not from names. names must therefore hold LANGUAGES.length - 1
        // entries, seven here, for every code to get a label; more entries make arraycopy throw.
        String[] rows = new String[LANGUAGES.length];
        rows[0] = getString(R.string.for_system);
        System.arraycopy(names, 0, rows, 1, names.length);
        ListView listView = view.findViewById(R.id.list_language);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, rows));
        // The loop checks the row whose code equals the stored one. If the stored code is not in
        // LANGUAGES, no row is checked.
        int current = SettingManager.getInstance().getLanguage();
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i] == current) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // Compares against the stored setting, not the checked row. Example: stored ENGLISH
            // and a tap on row 1 means equal, so nothing happens; a tap on row 3 stores THAI and
            // reboots.
            if (LANGUAGES[position] != SettingManager.getInstance().getLanguage()) {
                SettingManager.getInstance().setLanguage(LANGUAGES[position]);
                // Runs only after setLanguage, so the restarted application finds the new code
                // when it builds its context.
                YzUtils.rebootApp(getContext());
            }
        });
    }
}
