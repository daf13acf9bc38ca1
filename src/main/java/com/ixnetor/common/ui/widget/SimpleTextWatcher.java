package com.ixnetor.common.ui.widget;

import com.ixnetor.common.ui.adapter.TextWatcherAdapter;

/**
 * A TextWatcher that does nothing, as TextWatcherAdapter.
 */
public abstract class SimpleTextWatcher extends TextWatcherAdapter {
}
