/*
 * Shows a list of top-level categories in a popup placed just below an anchor view and passes a
 * tap on to an outside listener before closing. showBelow defers building the CategoryPopupView
 * until the anchor has been laid out, then registers this window as the view's click target, so
 * every tap comes through onClick. popupView stays null until that posted task runs, so an earlier
 * setSelectedItem does nothing.
 */
package category3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.yanxuan.module.category.view.CategoryPopupView;

import app.util.ScreenUtils2;
import app.util.ResourceUtil;

import java.util.List;

import popup3.CenterPopupWindow;

public class CategoryPopupWindow extends CenterPopupWindow implements CategoryClickListener {

    public CategoryPopupView popupView;
    public CategoryClickListener itemClickListener;

    @Override
    public void onClick(CategoryL1SimpleVO val1, int pos) {
        CategoryClickListener l = itemClickListener;
        if (l != null) {
            l.onClick(val1, pos);
        }
        // The popup closes on every tap, even when no listener has been set.
        dismissPopup();
    }

    public void setSelectedItem(long val) {
        CategoryPopupView v = popupView;
        if (v != null) {
            v.setItemSelectedView(val);
        }
    }

    /**
     * In Android layout terms, -1 and -2 mean full width and content height.
     */
    public CategoryPopupWindow(Context ctx, int gravity) {
        super(ctx, -1, -2, gravity, R.style.animate_dialog);
    }

    public void showBelow(List<CategoryL1SimpleVO> categories, final View anchor) {
        // With a null anchor nothing is built and popupView keeps its previous value.
        if (anchor == null) {
            return;
        }
        // Posting to the anchor lets it finish layout first, so getHeight returns its real height
        // instead of 0.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                popupView = new CategoryPopupView(context);
                popupView.setCategories(categories);
                popupView.setItemClick(CategoryPopupWindow.this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                // The popup starts below the status bar and the anchor, e.g. a 24 px status bar
                // and a 120 px anchor give a top margin of 144 px.
                params.topMargin = anchor.getHeight() + ScreenUtils2.getStatusBarHeight();
                params.leftMargin = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_20dp);
                params.rightMargin = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_20dp);
                addContentView(popupView, params);
            }
        });
    }

    public void setItemClickListener(CategoryClickListener listener) {
        itemClickListener = listener;
    }
}
