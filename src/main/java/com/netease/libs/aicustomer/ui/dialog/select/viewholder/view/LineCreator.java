/*
 * Builds the divider line from a fixed layout. It has no data to bind, so refresh does nothing and
 * a reused line needs no update.
 */
package com.netease.libs.aicustomer.ui.dialog.select.viewholder.view;

import android.content.Context;
import android.view.View;

import com.netease.libs.aicustomer.R;

public class LineCreator extends BaseViewCreator {
    public LineCreator(Context context, Object data) {
        super(context, data);
    }

    @Override
    protected int resId() {
        return R.layout.ai_item_line;
    }

    @Override
    public void refresh(View view) {
    }
}
