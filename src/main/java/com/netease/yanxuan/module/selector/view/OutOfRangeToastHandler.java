/*
 * Reacts to a multi-selection reaching its limit by showing a toast. The toast text is a formatted
 * string resource, with the count passed to onLimitReached filled into it.
 */
package com.netease.yanxuan.module.selector.view;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.selection.MultiSelection;

import app.util.ResourceUtil;
import app.util.ToastUtils;

@StabilityInferred(parameters = 0)
public final class OutOfRangeToastHandler implements MultiSelection.SelectionLimitListener {

	@Override
	public void onLimitReached(int selectionCount) {
		ToastUtils.showToast(ResourceUtil.getFormattedString(R.string.rga_selector_out_of_range, selectionCount));
	}
}
