/*
 * Binds a vertical scrolling notice banner from a NoticeListModel. The banner is shown with a
 * fresh adapter when the model has notices and hidden otherwise. Each bind also sends a
 * "event_show_notice" exposure event to the adapter listener.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CollectionUtils;
import app.notice.NoticeBannerAdapter;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.verticalbannerview.VerticalBannerView;
import com.netease.talnolor.httptask.home.notice.NoticeListModel;

/**
 * 显示通知Notice
 */
@ViewHolderParams(params = NoticeViewHolder.Params.class)
public class NoticeViewHolder extends TRecycleViewHolder<NoticeListModel> {

    /**
     * Found in inflate, so refresh must run after inflate.
     */
    private VerticalBannerView mNoticeView;

    public NoticeViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mNoticeView = view.findViewById(R.id.notice_view);
    }

    @Override
    public void refresh(ItemModel<NoticeListModel> itemModel) {
        if (itemModel.getDataModel() != null) {
            // A null model or an empty notice list hides the view.
            if (!CollectionUtils.isEmpty(itemModel.getDataModel().noticeList)) {
                mNoticeView.setVisibility(View.VISIBLE);
                // A new adapter is built on every bind. It starts the banner at the model's
                // currentIndex, so the notice shown is the one the model records.
                NoticeBannerAdapter adapter = new NoticeBannerAdapter(itemModel.getDataModel(), listener);
                mNoticeView.setAdapter(adapter, itemModel.getDataModel().currentIndex);
            } else {
                mNoticeView.setVisibility(View.GONE);
            }
        } else {
            mNoticeView.setVisibility(View.GONE);
        }

        //Notice自动上报
        if (listener != null && itemModel.getDataModel() != null) {
            listener.onEventNotify("event_show_notice", null, getAdapterPosition(),
                    itemModel.getDataModel().noticeList);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_notice_list;
        }
    }
}
