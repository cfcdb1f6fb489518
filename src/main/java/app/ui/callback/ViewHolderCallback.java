/*
 * Callback that binds a BindingAdapter.BindingViewHolder when invoked.
 */
package app.ui.callback;

import com.netease.yanxuan.BindingAdapter;

public interface ViewHolderCallback {
    void bind(BindingAdapter.BindingViewHolder holder);
}
