/*
 * Shows one promotional banner image for a category section and routes to its scheme URL when
 * tapped. inflate sizes the image to a fixed width and aspect ratio and rounds its top corners.
 * refresh loads the picture and reports the bind to the external listener. onClick routes and
 * reports the tap through that same listener.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryPromModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

@ViewHolderLayout(resId = R.layout.item_new_home_category_prom_banner)
public class HomeCategoryPromBannerHolder extends BaseAsyncViewHolder<HomeCategoryPromModel> implements View.OnClickListener {
    private SimpleDraweeView mSdvBanner;
    private static final int BANNER_WIDTH = ScreenUtils2.getScreenWidth()
            - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2;
    /**
     * Height keeps a 350:710 ratio. BANNER_WIDTH * 350 is integer math before the float division,
     * so a 1020 px width gives 357000 / 710 = 502.8, truncated to 502.
     */
    private static final int BANNER_HEIGHT = (int) (BANNER_WIDTH * 350 / 710F);

    private HomeCategoryPromModel mModel;

    public HomeCategoryPromBannerHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    public HomeCategoryPromBannerHolder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    @Override
    public void inflate() {
        mSdvBanner = view.findViewById(R.id.sdv_banner);
        mSdvBanner.setOnClickListener(this);

        mSdvBanner.getLayoutParams().width = BANNER_WIDTH;
        mSdvBanner.getLayoutParams().height = BANNER_HEIGHT;
        float roundRadius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        // Fresco corner order is top-left, top-right, bottom-right, bottom-left, so only the top
        // corners are rounded.
        mSdvBanner.getHierarchy().setRoundingParams(new RoundingParams().setCornersRadii(roundRadius, roundRadius, 0, 0));
    }

    @Override
    public void refresh(ItemModel<HomeCategoryPromModel> dataHolder) {
        // There is no same-model check, so every refresh reloads the image and notifies the
        // listener again.
        mModel = dataHolder.getDataModel();
        ImageLoader.loadImage(mSdvBanner, mModel.getModel().titlePicUrl, BANNER_WIDTH, BANNER_HEIGHT);

        // 数据刷新回调外部
        if (listener != null) {
            listener.onEventNotify("itemRefresh", view,
                    getAdapterPosition(), 14, mModel.getIndex(), mModel);
        }
    }

    @Override
    public void onClick(View v) {
        // Before the first refresh mModel is null and the tap is ignored; an empty scheme URL also
        // skips both routing and the notification.
        if (mModel != null && !TextUtils.isEmpty(mModel.getModel().titleSchemeUrl)) {
            Router.route(context, mModel.getModel().titleSchemeUrl);
            if (listener != null) {
                listener.onEventNotify("onClick", v,
                        getAdapterPosition(), 13, mModel.getIndex(), mModel);
            }
        }
    }

    @Override
    protected int getHolderMinHeight() {
        return BANNER_HEIGHT;
    }
}
