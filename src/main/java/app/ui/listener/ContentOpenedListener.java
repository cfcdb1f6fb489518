/*
 * Listener told which view holder's list content was opened.
 */
package app.ui.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于监听列表中的内容，是否已经被打开过
 */
public interface ContentOpenedListener {
    void onContentOpened(RecyclerView.ViewHolder viewHolder);
}
