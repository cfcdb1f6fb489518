/*
 * Shows a topic search result with one large photo beside two small square ones and a title,
 * reporting show and click events through the injected EventNotifier. bind() stores the TopicVO,
 * loads the first three pictures and sets the title. onClick(), on the inner container, forwards
 * the stored model.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.graphics.Point;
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

public class SearchTopicThreeViewHolder extends BinderViewHolder<TopicVO> implements View.OnClickListener {

    private static final int SMALL_PHOTO_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.srf_topic_small_photo_size);
    /**
     * What remains of the screen after both paddings on each side, one small photo and the
     * divider. For example, 1080 - 60 - 40 - 200 - 10 = 770 px.
     */
    private static final int BIG_PHOTO_WIDTH = ScreenUtils2.getScreenWidth()
            - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_content_padding) * 2
            - ResourceUtil.getDimensionPixelSize2(R.dimen.srf_topic_content_horizontal_padding) * 2
            - SMALL_PHOTO_SIZE
            - ResourceUtil.getDimensionPixelSize2(R.dimen.srf_topic_photos_divider);

    private static final int BIG_PHOTO_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.srf_topic_photo_height);
    /**
     * Indexed in step with the view array in refreshPhoto(): entry 0 sizes the big photo, and
     * entries 1 and 2 size the top and bottom small photos. Reordering either one breaks the
     * pairing.
     */
    private static final Point[] SIZES = {new Point(BIG_PHOTO_WIDTH, BIG_PHOTO_HEIGHT), new Point(SMALL_PHOTO_SIZE, SMALL_PHOTO_SIZE),
            new Point(SMALL_PHOTO_SIZE, SMALL_PHOTO_SIZE)};

    private SimpleDraweeView mSdvPhotoBig;
    private SimpleDraweeView mSdvPhotoSmallTop;
    private SimpleDraweeView mSdvPhotoSmallBottom;
    private TextView mTvTitle;
    private TopicVO mModel;
    private final EventNotifier listener;

    @ViewHolderInject
    public SearchTopicThreeViewHolder(@Inflate(R.layout.item_search_topic_three_photos) View itemView,
                                      EventNotifier listener) {
        super(itemView);
        this.listener = listener;
        mSdvPhotoBig = itemView.findViewById(R.id.sdv_big_search_result);
        mSdvPhotoSmallTop = itemView.findViewById(R.id.sdv_small_top_search_result);
        mSdvPhotoSmallBottom = itemView.findViewById(R.id.sdv_small_bottom_search_result);
        mTvTitle = itemView.findViewById(R.id.tv_title_search_result);
        View container = itemView.findViewById(R.id.container_search_result);
        container.setOnClickListener(this);
    }

    private void refreshPhoto(List<String> picList) {
        // With fewer than three pictures no photo is loaded at all. With more than three, only the
        // first three are used.
        if (CollectionUtils.sizeOf(picList) < 3) {
            return;
        }

        SimpleDraweeView[] draweeViews = {mSdvPhotoBig, mSdvPhotoSmallTop, mSdvPhotoSmallBottom};
        for (int i = 0; i < 3; i++) {
            String photo = picList.get(i);
            Point point = SIZES[i];
            // The thumbnail is requested at the same size the image is loaded into the view.
            String url = UrlGenerator.thumbnailUrlX(photo, point.x, point.y, 75);
            ImageLoadHelper.loadRoundedCorners(draweeViews[i], url, point.x, point.y,
                    0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first non-null bind are ignored.
        if (mModel != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), mModel);
        }
    }

    @Override
    public void bind(TopicVO data) {
        if (data == null) {
            return;
        }

        this.mModel = data;
        refreshPhoto(mModel.getPicList());
        mTvTitle.setText(mModel.getTitle());
        // Reports only the topic id, on every bind, including rebinding the same item.
        listener.onEventNotify("event_show_topic", itemView, getAdapterPosition(), mModel.getTopicId());
    }
}
