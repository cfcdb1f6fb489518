/*
 * Binds a small topic banner cell: an image, a title, a subtitle and a price. The image and layout
 * size come from getTopicWidth and getTopicHeight, which subclasses can override. The same size is
 * used for the view's layout params and for the image load request. refresh rebinds only on a new
 * model instance and then sends "itemRefresh" to the listener. A click opens the scheme URL and
 * sends "onClick". Both events carry the adapter position, a code chosen by the model's type, the
 * model's index and the model.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.RouterUtil;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageUtils;
import com.netease.talnolor.module.home.newrecommend.model.HomeTopicModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import app.home.widget.RoundRectDrawable;

/**
 * 首页推荐专题小图 Holder
 */
@ViewHolderLayout(resId = R.layout.item_new_home_topic_item)
public class HomeTopicHolder extends BaseAsyncViewHolder<HomeTopicModel> implements View.OnClickListener {
    protected SimpleDraweeView mSdvTopic;
    protected TextView mTvTitle;
    protected TextView mTvDesc;
    protected TextView mTvPrice;

    protected HomeTopicModel mModel;

    /**
     * These are read once from dimension resources when the class loads. They also serve as the
     * holder's minimum width and height.
     */
    private static final int TOPIC_WIDTH = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_topic_banner_width);
    private static final int TOPIC_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_topic_banner_height);

    public HomeTopicHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public HomeTopicHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        mSdvTopic = (SimpleDraweeView) view.findViewById(R.id.sdv_topic);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvDesc = (TextView) view.findViewById(R.id.tv_desc);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);

        view.setOnClickListener(this);

        int radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        // The text background gets the radius only in its last two corner arguments.
        view.findViewById(R.id.view_text_bg).setBackground(new RoundRectDrawable(0f, 0f, radius, radius));

        // Fresco's setCornersRadii takes top-left, top-right, bottom-right and bottom-left, so the
        // image rounds only its top corners.
        RoundingParams roundingParams = new RoundingParams().setCornersRadii(radius, radius, 0, 0);
        mSdvTopic.getHierarchy().setRoundingParams(roundingParams);

        // Going through the getters lets a subclass resize both the view and the image it
        // requests.
        mSdvTopic.getLayoutParams().width = getTopicWidth();
        mSdvTopic.getLayoutParams().height = getTopicHeight();
    }

    @Override
    public void refresh(ItemModel<HomeTopicModel> item) {

        // Reference equality means the same model instance keeps the current views and sends no
        // second "itemRefresh".
        if (mModel == item.getDataModel()){
            return;
        }

        mModel = item.getDataModel();
        // The image is requested at the same pixel size the view was given in inflate.
        ImageUtils.loadImage(mSdvTopic, mModel.getData().picUrl, getTopicWidth(), getTopicHeight());
        mTvTitle.setText(mModel.getData().title);
        mTvDesc.setText(mModel.getData().subTitle);
        mTvPrice.setText(mModel.getData().priceInfo);

        if (listener != null) {
            // Type 2 sends code 1 and any other type sends 11. For example, a type-1 model at
            // index 3 sends 11 with index 3.
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), mModel.getType() == 2 ? 1 : 11, mModel.getIndex(), mModel);
        }
    }

    protected int getTopicWidth() {
        return TOPIC_WIDTH;
    }

    protected int getTopicHeight() {
        return TOPIC_HEIGHT;
    }

    @Override
    public void onClick(View v) {
        // Type 2 sends code 25 and any other type sends 12. The event is sent only after
        // navigation has started.
        if (mModel != null && !TextUtils.isEmpty(mModel.getData().schemeUrl)) {
            RouterUtil.startActivity(context, mModel.getData().schemeUrl);
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), mModel.getType() == 2 ? 25 : 12, mModel.getIndex(), mModel);
            }
        }
    }

    @Override
    protected int getHolderMinWidth() {
        // This uses the constant, not getTopicWidth, so a subclass overriding the getters does not
        // change these minimums.
        return TOPIC_WIDTH;
    }

    @Override
    protected int getHolderMinHeight() {
        return TOPIC_HEIGHT;
    }

    @Override
    protected ViewGroup.LayoutParams getHolderGroupParams() {
        // The cell wraps its content, so its size comes from the children sized in inflate.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
