/*
 * Lays out and binds a search topic card on top of SearchTopicFourGoodsHolder with a separate
 * layout. The constructor resizes inherited views to fit that layout and finds the subtitle view.
 * bind lets the parent fill the shared views first and then sets the subtitle, but only when a
 * different topic object arrives.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import events.EventNotifier;

import app.util.ResourceUtil;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;
import com.netease.yanxuan.module.search.model.SearchTopicModel;

/**
 * Description:两商品启示图填充布局
 */
public class SearchTopicTwoGoodsHolder extends SearchTopicFourGoodsHolder {

    private TextView mTvSubTitle;
    private IndexRcmdTopicCardVO topic;

    @ViewHolderInject
    public SearchTopicTwoGoodsHolder(@Inflate(R.layout.item_search_topic_two_goods) View itemView,
                                     EventNotifier listener) {
        super(itemView, listener);
        int photoSize = PHOTO_SIZE;
        mPhotoView.getLayoutParams().height = photoSize;
        mTvTitle.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View vContent = itemView.findViewById(R.id.ll_content);
        // The content block gets the fixed card height left under the photo and its bottom margin,
        // so a taller photo means a shorter content block.
        vContent.getLayoutParams().height = CARD_HEIGHT - mPhotoView.getLayoutParams().height - PHOTO_VIEW_MARGIN_BOTTOM;
        mColorBlock.getLayoutParams().height = (int) (GOODS_SIZE * 1.2369943F);
        mTvSubTitle = itemView.findViewById(R.id.tv_subtitle);

        int blur = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_topic_shadow_blur_width);
        // The shadow reaches one blur width past the photo at the top and at the bottom.
        mViewShadow.getLayoutParams().height = photoSize + 2 * blur;
    }

    @Override
    public void bind(SearchTopicModel model) {
        super.bind(model);
        // Topics are compared by reference, so rebinding the same object skips the subtitle work,
        // while super.bind above still runs on every call.
        if (topic == model.getTopic()) {
            return;
        }
        topic = model.getTopic();
        // A null topic keeps whatever subtitle the last bind set, but the cached topic is now
        // null, so the next non-null topic is always applied.
        if (topic == null) {
            return;
        }
        mTvSubTitle.setText(topic.subtitle);
        // GONE rather than INVISIBLE, so a null or empty subtitle takes up no space in the card.
        mTvSubTitle.setVisibility(TextUtils.isEmpty(topic.subtitle) ? View.GONE : View.VISIBLE);
    }

}
