/*
 * Binds a topic card (image, title, subtitle, price text) and opens the topic's scheme url on tap.
 * inflate caches the views and sizes the image, border and text area from getItemWidth and
 * getImageHeight, which subclasses override to resize the card. refresh stores the item, loads a
 * thumbnail, sets the texts and reports a show event. onClick passes a join point to
 * ClickHookAspect first, then routes and reports the click with topic id, url and extra.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import router.SchemeRouter;
import ui.image.ImageLoadHelper;
import app.util.ScreenUtils2;
import app.util.ResourceUtil;
import app.track.ClickHookAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.recommend.IndexTopicVO3;

/**
 * 专题单元item
 */
@ViewHolderParams(params = SpecialSubjectSingleViewHolder.Params.class)
public class SpecialSubjectSingleViewHolder extends TRecycleViewHolder<IndexTopicVO3> implements View.OnClickListener {

    /**
     * Join point for onClick(View), built once by preClinit at class load and passed to
     * ClickHookAspect on each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private SimpleDraweeView mSdvImg;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvPrice;

    /**
     * Item from the last successful refresh, read by onClick.
     */
    private IndexTopicVO3 mSelectedItem;

    static {
        preClinit();
    }

    @Override
    public void inflate() {
        mSdvImg = this.view.findViewById(R.id.img_special_subject);
        mTvTitle = this.view.findViewById(R.id.recommend_subject_title);
        mTvSubTitle = this.view.findViewById(R.id.recommend_subject_subtitle);
        mTvPrice = this.view.findViewById(R.id.recommend_subject_priceInfo);
        // The click listener goes on the container view, not on the whole item view.
        this.view.findViewById(R.id.ll_container_index_topic).setOnClickListener(this);
        //设置专题图片的尺寸
        ViewGroup.LayoutParams params = mSdvImg.getLayoutParams();
        // Width and height come from the overridable getters, so a subclass resizes the card just
        // by overriding them.
        params.width = getItemWidth();
        params.height = getImageHeight();
        mSdvImg.setLayoutParams(params);
        //设置border的尺寸
        View border = this.view.findViewById(R.id.v_border);
        ViewGroup.LayoutParams borderParams = border.getLayoutParams();
        // The border overlay is given exactly the image size so it lines up over the picture.
        borderParams.width = getItemWidth();
        borderParams.height = getImageHeight();
        border.setLayoutParams(borderParams);
        //设置公共部分的尺寸
        View bottomText = this.view.findViewById(R.id.rl_special_subject_text);
        ViewGroup.LayoutParams bottomTextParams = bottomText.getLayoutParams();
        // Only the width of the text area is forced; its height stays as the layout defines it.
        bottomTextParams.width = getItemWidth();
        bottomText.setLayoutParams(bottomTextParams);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickHookAspect.getInstance().onClick(joinPoint);
            // With no item or an empty scheme url, the click ends after the hook, with no
            // navigation and no event.
            if (mSelectedItem == null || TextUtils.isEmpty(mSelectedItem.schemeUrl)) {
                return;
            }
            SchemeRouter.open(context, mSelectedItem.schemeUrl);
            if (listener != null) {
                // The click event carries the adapter position, topic id, scheme url and extra.
                listener.onEventNotify("onClick", view, getAdapterPosition(), mSelectedItem.topicId,
                        mSelectedItem.schemeUrl, mSelectedItem.extra);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void refresh(ItemModel<IndexTopicVO3> model) {
        if (model == null || model.getDataModel() == null) {
            return;
        }
        mSelectedItem = model.getDataModel();
        // A null picUrl is turned into an empty string before the thumbnail url is built.
        String url = mSelectedItem.picUrl == null ? "" : mSelectedItem.picUrl;
        // Passes 0 as the width and getImageHeight as the height when building the thumbnail url.
        String imageUrl = UrlGenerator.thumbnailUrlX(url, 0, getImageHeight(), 75);
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.image_corner_radius);
        ImageLoadHelper.loadResizedWithPlaceholder(mSdvImg, imageUrl, 0, getImageHeight(),
                radius, radius, radius, radius, ResourceUtil.getDrawable(R.mipmap.all_water_mark_transparent_ic));
        // A null or empty title or subtitle is shown as empty text.
        mTvTitle.setText(TextUtils.isEmpty(mSelectedItem.title) ? "" : mSelectedItem.title);
        mTvSubTitle.setText(TextUtils.isEmpty(mSelectedItem.subTitle) ? "" : mSelectedItem.subTitle);
        // The price text is set as-is, without the empty check used for title and subtitle.
        mTvPrice.setText(mSelectedItem.priceInfo);

        // The show event carries the adapter position, topic id and extra.
        if (listener != null) {
            listener.onEventNotify("event_show_index_topic", view,
                    getAdapterPosition(), mSelectedItem.topicId, mSelectedItem.extra);
        }
    }

    /**
     * Default image height from a dimension resource; subclasses may override it.
     */
    public int getImageHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.recommend_subject_banner_item_img_height);
    }

    /**
     * Default card width is the full screen width.
     */
    public int getItemWidth() {
        return ScreenUtils2.getScreenWidth();
    }

    private static void preClinit() {
        Factory factory = new Factory("SpecialSubjectSingleViewHolder.java", SpecialSubjectSingleViewHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.recommend.viewholder.SpecialSubjectSingleViewHolder", "android.view.View", "v", "", "void"), 95);
    }

    //不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows any throwable unchanged, checked ones included, without wrapping it.
        throw (T) thrown;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_rec_specialsubject_single;
        }
    }

    public SpecialSubjectSingleViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
}
