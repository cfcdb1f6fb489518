/*
 * Binds one red-envelope row from a RedEnvelopeItemModel that wraps a RedEnvelopeVO. refresh first
 * lets refreshBgColorAndLabel pick the container background, name or save-money badge by vo.type.
 * It then fills in tag, date, amount and description. For types 1 and 4 with a background picture,
 * it replaces that background with the picture and custom header gradient colours. Header and util
 * layout start invisible and appear only after a refresh with a non-null VO.
 */
package com.netease.yanxuan.module.userpage.redenvelope.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.userpage.redenvelope.RedEnvelopeVO;
import com.netease.yanxuan.module.userpage.redenvelope.model.RedEnvelopeItemModel;
import com.netease.yanxuan.module.userpage.redenvelope.view.RedEnvelopeHeader;
import com.netease.yanxuan.module.userpage.redenvelope.view.RedEnvelopeTextUtilLayout;

import app.util.ColorUtils;
import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

/**
 * 红包ViewHolder
 *
 */
@ViewHolderParams(params = RedEnvelopeViewHolder.Params.class)
public class RedEnvelopeViewHolder extends TRecycleViewHolder<RedEnvelopeItemModel> {

    private View mContainer;
    private RedEnvelopeHeader mHeaderView;
    private RedEnvelopeTextUtilLayout mUtilLayout;
    private SimpleDraweeView mCountdownGif;
    private SimpleDraweeView mSaveMoneySD;
    private SimpleDraweeView ivBackground;

    private TextView mTvTag;
    private ViewGroup mTagContainer;
    private TextView mTvDate;
    private TextView mTvName;
    private TextView mTvQuota;
    private TextView mSaveMoneyTV;
    private ViewGroup mSaveMoneyViewGroup;

    /**
     * Square edge in pixels for the countdown GIF, read once per holder from the 11dp dimension.
     */
    private int mGifSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp);

    public RedEnvelopeViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mContainer = view.findViewById(R.id.container);
        mTvTag = view.findViewById(R.id.re_tag);
        mCountdownGif = view.findViewById(R.id.gif_countdown);
        mTagContainer = view.findViewById(R.id.tag_container);
        mHeaderView = view.findViewById(R.id.re_headerView);
        mTvName = view.findViewById(R.id.re_name);
        mSaveMoneyTV = view.findViewById(R.id.save_money_card_tv);
        mSaveMoneySD = view.findViewById(R.id.save_money_flag_iv);
        mSaveMoneyViewGroup = view.findViewById(R.id.save_money_card_layout);
        ivBackground = view.findViewById(R.id.iv_background);
        mTvQuota = view.findViewById(R.id.re_quota);
        mTvDate = view.findViewById(R.id.re_date);
        mUtilLayout = view.findViewById(R.id.layout_util);

        // These stay invisible until the first successful refresh, so an unbound row shows no
        // header or description. INVISIBLE still reserves their space.
        mHeaderView.setVisibility(View.INVISIBLE);
        mUtilLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void refresh(ItemModel<RedEnvelopeItemModel> model) {
        // A missing item or VO returns before any view is touched, so a recycled row keeps
        // whatever an earlier bind displayed.
        if (model.getDataModel() == null || model.getDataModel().getRedEnvelopeVO() == null) {
            return;
        }

        RedEnvelopeItemModel itemModel = model.getDataModel();
        RedEnvelopeVO vo = itemModel.getRedEnvelopeVO();
        // This must run before the picture branch below, which clears the container background
        // this call sets for types 1 and 4.
        refreshBgColorAndLabel(vo);
        mTvTag.setText(TextUtils.isEmpty(vo.tag) ? "" : vo.tag);
        mTagContainer.setVisibility(TextUtils.isEmpty(vo.tag) ? View.GONE : View.VISIBLE);
        mTvDate.setText(!TextUtils.isEmpty(vo.timeDesc) ? vo.timeDesc : "");

        // 有背景图时使用图片背景和自定义渐变色
        if ((vo.type == 1 || vo.type == 4)
                && !TextUtils.isEmpty(vo.backgroundPic)) {
            // Loads the picture centre-cropped; the 200dp dimension is passed both to the
            // thumbnail URL builder and to the loader.
            ImageLoadHelper.loadCropped(ivBackground, UrlGenerator.thumbnailUrlX(vo.backgroundPic, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_200dp), 100), 0,
                    ResourceUtil.getDimensionPixelSize2(R.dimen.size_200dp), (float) ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp),
                    ScalingUtils.ScaleType.CENTER_CROP, null);
            // Each gradient end uses the VO colour when ColorUtils accepts it, and otherwise a
            // fixed default parsed from a hex literal.
            int upColor = ColorUtils.getColorOrDefault(vo.upGradientColor, ColorUtils.parseColorOrDefault("#F76474"));
            int downColor = ColorUtils.getColorOrDefault(vo.downGradientColor, ColorUtils.parseColorOrDefault("#E53650"));
            mHeaderView.setCustomGradientColor(upColor, downColor);
            // Removes the background chosen by refreshBgColorAndLabel so the loaded picture shows
            // through.
            mContainer.setBackground(null);
        } else {
            // Clears any picture left from an earlier bind of this recycled holder before the
            // type-based header is applied.
            ivBackground.setImageURI((String) null);
            mHeaderView.setNeededElement(vo.type);
        }

        mTvQuota.setText(model.getDataModel().getRedEnvelopeVO().price);
        mUtilLayout.setDescText(model.getDataModel().getRedEnvelopeVO().desc, model.getDataModel());

        mContainer.setVisibility(View.VISIBLE);
        mUtilLayout.setVisibility(View.VISIBLE);
        mHeaderView.setVisibility(View.VISIBLE);
        view.invalidate();

        // Called on every successful refresh, so the GIF is loaded again at mGifSize each time the
        // row is bound.
        setCountDownGif();
    }

    /**
     * 刷新背景色及顶部标签
     *
     */
    private void refreshBgColorAndLabel(RedEnvelopeVO itemVO) {
        // Types 4 and 5 show the save-money badge and hide the name. Types 2 and 3 show the name
        // on the disabled background. Every other type, including 1, shows the name on the active
        // background.
        switch (itemVO.type) {
            case 4:
                // 省钱卡红包，用橙色
                mContainer.setBackgroundResource(R.drawable.re_gradient_activte_save_money_card_bg);
                // INVISIBLE rather than GONE keeps the name's space, so the layout does not shift
                // between types.
                mTvName.setVisibility(View.INVISIBLE);

                mSaveMoneyViewGroup.setVisibility(View.VISIBLE);
                mSaveMoneyTV.setTextColor(ResourceUtil.getColor2(R.color.color_FF913A));
                // The badge icon is a packaged resource addressed by URI, loaded at 11dp by 11dp.
                ImageLoadHelper.loadRoundedUniform(mSaveMoneySD, "res://com.netease.yanxuan/2131689676",
                        ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp), 0.0f);
                break;

            case 2:
            case 3:
                // 显示名称，用灰色
                mTvName.setVisibility(View.VISIBLE);
                mSaveMoneyViewGroup.setVisibility(View.INVISIBLE);
                mTvName.setText(itemVO.name);
                mContainer.setBackgroundResource(R.drawable.re_gradient_disable_bg);
                break;
            case 5:
                // 省钱卡红包，用灰色
                mContainer.setBackgroundResource(R.drawable.re_gradient_disable_bg);
                mTvName.setVisibility(View.INVISIBLE);

                mSaveMoneyViewGroup.setVisibility(View.VISIBLE);
                mSaveMoneyTV.setTextColor(ResourceUtil.getColor2(R.color.gray_99));
                ImageLoadHelper.loadRoundedUniform(mSaveMoneySD, "res://com.netease.yanxuan/2131690038",
                        ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp), 0.0f);
                break;

            default:
                // 显示名称，用红色
                mTvName.setVisibility(View.VISIBLE);
                mSaveMoneyViewGroup.setVisibility(View.INVISIBLE);
                mTvName.setText(itemVO.name);
                mContainer.setBackgroundResource(R.drawable.re_gradient_activte_bg);
                break;
        }
    }

    private void setCountDownGif() {
        // The GIF is read from the app's assets and drawn transparent at mGifSize square.
        ImageLoadHelper.loadTransparentWithListener(mCountdownGif, "asset:///countdown_ic.gif", mGifSize, mGifSize, new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                // The animation starts only once the final image is set. anim is null when the
                // decoded image is not animated, so nothing starts then.
                if (anim != null) {
                    anim.start();
                }
            }
        });
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_red_envelope;
        }
    }
}
