package ssss;

/**
 * The chat adapters' base under the name they import: rows are data-binding layouts, built by
 * {@link com.ixnetor.common.base.BaseBindingAdapter}.
 */
public abstract class BaseBindingAdapter extends com.ixnetor.common.base.BaseBindingAdapter {
}
