/*
 * Callback that receives the RecyclerView row holder whose content was opened.
 */
package app.refund.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface ContentOpenListener {
    void onContentOpened(RecyclerView.ViewHolder holder);
}
