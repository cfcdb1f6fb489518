/*
 * A slide-in popup that shows first-level categories below an anchor view. It passes each item
 * click to an outside listener and then dismisses itself. The content view is only built inside a
 * runnable posted by show, so setSelectedItem does nothing until that runnable has run.
 */
package app.category.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.yanxuan.module.category.view.CategoryPopupView;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import ui.popup.SlideViewPopup;

import java.util.List;

/**
 * @Description: 分类类目弹窗dialog
 */

public class CategoryPopupDialog extends SlideViewPopup implements CategoryClickListener {
    public CategoryPopupView popupView;
    public CategoryClickListener clickListener;

    public CategoryPopupDialog(Context context, int heightOffset) {
        // Full width and wrap-content height; heightOffset and the dialog animation style go to
        // SlideViewPopup.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, heightOffset, R.style.animate_dialog);
    }

    @Override
    public void onClick(CategoryL1SimpleVO categoryL1SimpleVO, int index) {
        if (clickListener != null) {
            clickListener.onClick(categoryL1SimpleVO, index);
        }
        // Dismisses even when no listener is set, after the click has been passed on.
        dismiss3();
    }

    public void show(final List<CategoryL1SimpleVO> categoryList, final View anchorView) {
        if (anchorView != null) {
                // Posting waits until the anchor has been laid out, so getHeight returns its real
                // height. A null anchor shows nothing.
                anchorView.post(new Runnable() {
                    @Override
                    public void run() {
                        popupView = new CategoryPopupView(context);
                        popupView.setItems(categoryList);
                        popupView.setItemClick(CategoryPopupDialog.this);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // For example, an anchor 120 px tall plus a 60 px status bar gives a
                        // topMargin of 180, so the panel starts just below the menu bar.
                        int height4MenuBar = anchorView.getHeight() + ScreenUtil.getStatusBarHeight();
                        layoutParams.topMargin = height4MenuBar;
                        // Left and right margins both use the same 20dp dimension.
                        layoutParams.leftMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp);
                        layoutParams.rightMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp);
                        addContentView(popupView, layoutParams);
            }
        });
    }
}

    public void setItemClickListener(CategoryClickListener listener) {
        clickListener = listener;
    }

    /**
     * Has no effect before show's posted runnable has created popupView.
     */
    public void setSelectedItem(long selectedId) {
        if (popupView != null) {
            popupView.setItemSelectedView(selectedId);
        }
    }
}
