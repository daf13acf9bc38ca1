/*
 * Reuses the dew record screen for gold firefly spending and recharge records, keeping the
 * parent's two-tab layout and the spending-then-recharge order.
 */
package com.ixnetor.community.ui.biz.dew.fragment;

import com.ixnetor.common.provider.IProviderWebView;
import com.ixnetor.community.R;

/**
 * The gold firefly records: spending and recharge tabs.
 */
public class GoldFireflyRecordingFragment extends DewRecordingFragment {

    @Override
    protected int[] getRecordTypes() {
        return new int[]{IProviderWebView.RecordType.GOLE_FIREFLY_EXPENSES, IProviderWebView.RecordType.GOLE_FIREFLY_RECHARGE};
    }

    @Override
    protected int[] getTitles() {
        return new int[]{R.string.account_gold_firefly_expenses, R.string.account_gold_firefly_recharge};
    }
}
