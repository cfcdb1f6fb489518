/*
 * Receives sticky-header changes: an index and model when a header is shown, or a clear call.
 */
package sticky.header;

import common.adapter.ItemModel;

public interface StickyHeaderListener {
    /** 黏贴高度的信息更新 */
    void onHeadUpdate(int index, ItemModel viewModel);

    /** 没有黏贴高度的信息更新 */
    void onHeadClear();
}
