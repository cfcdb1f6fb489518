package ui;

import android.view.View;

/**
 * 提供内容view
 */
public interface ViewProvider {

    /**
     * 获取内容view
     */
    View getAnchorView();
}
