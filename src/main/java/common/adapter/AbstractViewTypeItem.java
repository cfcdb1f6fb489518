/*
 * Item model with a settable view type that stays -1 (INVALIDATE_VIEW_TYPE) until setViewType is
 * called.
 */
package common.adapter;

public abstract class AbstractViewTypeItem<T> implements ItemModel<T> {

    public static final int INVALIDATE_VIEW_TYPE = -1;

    private int viewType = INVALIDATE_VIEW_TYPE;

    @Override
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
