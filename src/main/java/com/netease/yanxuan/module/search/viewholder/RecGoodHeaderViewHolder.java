/*
 * Shows one header string. The inflated layout root is itself the TextView, and bind sets the
 * given text on it.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.widget.TextView;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;

public class RecGoodHeaderViewHolder extends BinderViewHolder<String> {

    private final TextView mTvHeader;

    @ViewHolderInject
    public RecGoodHeaderViewHolder(@Inflate(R.layout.layout_search_rec_good_header) TextView header) {
        super(header);
        mTvHeader = header;
    }

    @Override
    public void bind(String model) {
        mTvHeader.setText(model);
    }
}
