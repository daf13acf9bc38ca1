/*
 * Stand-in for the support-library RecyclerView under the package the chat list names: the
 * AndroidX RecyclerView, whose nested types (Adapter, LayoutManager, ...) it passes on.
 */
package ssss.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
