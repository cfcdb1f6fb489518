/*
 * Binds a section title row and its optional more link. refresh shows the title, shows the more
 * link only when a scheme URL is present, falls back to a string resource when the more text is
 * empty, and toggles the divider. Tapping the link opens the URL through Router and then notifies
 * the listener.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.module.home.newrecommend.model.HomeCommonTitleModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

@ViewHolderLayout(resId = R.layout.item_new_home_common_title)
public class CategoryCommonTitleHolder extends BaseAsyncViewHolder<HomeCommonTitleModel> implements View.OnClickListener {
    private TextView mTvTitle;
    private TextView mTvMore;
    private View mViewDivider;

    private HomeCommonTitleModel mModel;

    public CategoryCommonTitleHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public CategoryCommonTitleHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvMore = (TextView) view.findViewById(R.id.tv_more);
        mViewDivider = view.findViewById(R.id.view_divider);
        // Only the more text takes clicks; the title has no click handler.
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<HomeCommonTitleModel> homeElement) {
        // onClick reads this stored model, so it relies on refresh having run for the current
        // item.
        mModel = homeElement.getDataModel();
        mTvTitle.setText(mModel.getTitle());
        mTvMore.setVisibility(TextUtils.isEmpty(mModel.getSchemeUrl()) ? View.GONE : View.VISIBLE);
        mTvMore.setText(TextUtils.isEmpty(mModel.getMoreText()) ? ResourceUtil.getString(R.string.tag_comment_extent) : mModel.getMoreText());
        mViewDivider.setVisibility(mModel.isShowDivider() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The link is hidden when the URL is empty, so this check only guards stray clicks; in
        // that case nothing opens and no event is sent.
        if (TextUtils.isEmpty(mModel.getSchemeUrl())) {
            return;
        }
        Router.open(context, mModel.getSchemeUrl());
        if (listener != null) {
            // The event id comes from the model, and the event is sent only after the page has
            // been opened.
            listener.onEventNotify("onClick", view, getAdapterPosition(), mModel.getEventId(), mModel);
        }
    }

    @Override
    public int getHolderMinHeight() {
        return (ResourceUtil.getDimensionPixelSize(R.dimen.new_home_common_title_height));
    }
}
