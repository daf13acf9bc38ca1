package ssss;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.common.util.ViewUtils;

/**
 * List position helpers under the name the chat view imports; the work is done in {@link ViewUtils}.
 */
public class RecyclerUtils {

    public static int getRecyclerViewLastVisiblePosition(RecyclerView recyclerView) {
        return ViewUtils.getRecyclerViewLastVisiblePosition(recyclerView);
    }
}
