/*
 * Shows a short toast from a formatted string resource, filling in the limit passed to
 * onLimitReached.
 */
package app.selector.range;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.selection.MultiSelection;

import app.util3.ResourceUtil;
import app.core.main.common.util.ToastUtil;

public final class OutOfRangeListener implements MultiSelection.SelectionLimitListener {
	@Override
	public void onLimitReached(int limit) {
		ToastUtil.showShort(ResourceUtil.getFormattedString(R.string.rga_selector_out_of_range, new Object[]{Integer.valueOf(limit)}));
	}
}
