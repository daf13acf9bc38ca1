/*
 * Stand-in for the support-library LinearLayoutManager under the package the chat list names: the
 * AndroidX LinearLayoutManager.
 */
package ssss.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
