/*
 * Shows a topic search result with one wide photo and a title, reporting show and click events
 * through the injected EventNotifier. bind() stores the TopicVO, loads the photo and sets the
 * title. onClick(), attached to the inner container rather than the whole item, forwards the
 * stored model.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.View;
import android.widget.TextView;

import events.EventNotifier;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.synolor.TopicVO;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import ui.image.ImageLoadHelper;

import app.util3.CollectionUtils;

import java.util.List;

public class SearchTopicOneViewHolder extends BinderViewHolder<TopicVO> implements View.OnClickListener {

    /**
     * Fills the screen minus two content paddings and two topic paddings, for example 1080 - 2*30
     * - 2*20 = 980 px. Computed once at class load.
     */
    private static final int PHOTO_WIDTH = ScreenUtils2.getScreenWidth()
            - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_content_padding) * 2
            - ResourceUtil.getDimensionPixelSize2(R.dimen.srf_topic_content_horizontal_padding) * 2;
    private static final int PHOTO_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.srf_topic_photo_height);

    private SimpleDraweeView mSdvPhoto;
    private TextView mTvTitle;
    private TopicVO mModel; //专题内容
    private final EventNotifier listener;

    @ViewHolderInject
    public SearchTopicOneViewHolder(@Inflate(R.layout.item_search_topic_one_photo) View itemView,
                                    EventNotifier listener) {
        super(itemView);

        //传入事件监听类
        this.listener = listener;
        //传入各种控件
        mSdvPhoto = itemView.findViewById(R.id.sdv_photo_search_result);
        mTvTitle = itemView.findViewById(R.id.tv_title_search_result);
        View container = itemView.findViewById(R.id.container_search_result);
        container.setOnClickListener(this);
    }

    //刷新图片
    private void refreshPhoto(List<String> picList, String scenePicUrl) {
        String photo;

        //判断有无专题图片
        if (!CollectionUtils.isEmpty(picList)) {
            photo = picList.get(0);
        } else {
            photo = scenePicUrl;
        }

        //生成缩略图地址
        String url = UrlGenerator.thumbnailUrlX(photo, PHOTO_WIDTH, PHOTO_HEIGHT, 75);
        //绑定显示view和url
        ImageLoadHelper.loadRoundedCorners(mSdvPhoto, url, PHOTO_WIDTH, PHOTO_HEIGHT,
                0, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first non-null bind are dropped.
        if (mModel != null) {
            //给监听者监听
            listener.onEventNotify("onClick", v, getAdapterPosition(), mModel);
        }
    }

    @Override
    public void bind(TopicVO data) {
        // A null item keeps the previous model, so later clicks still report it.
        if (data == null) {
            return;
        }

        this.mModel = data;
        //刷新图片
        refreshPhoto(mModel.getPicList(), mModel.getScenePicUrl());

        // The show event that follows carries only the topic id, and it fires on every bind,
        // including rebinding the same item.
        mTvTitle.setText(mModel.getTitle());
        //通知
        listener.onEventNotify("event_show_topic", itemView, getAdapterPosition(), mModel.getTopicId());
    }
}
