/*
 * Renders the promotion entrance on the goods detail page, using the selected SKU's promotion info
 * and falling back to the detail model's when no SKU is selected. renderUi stores the DataModel,
 * binds the rows and reports an exposure event the first time it runs. update stores the model for
 * every action but rebinds only for action type 2. A click opens the full promotion list dialog
 * when there is more than one promotion, or routes to the single promotion's scheme URL if it has
 * one, and then sends a click event. onClick reads the stored dataModel field, so renderUi or
 * update must have run before the first click.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.PromotionInfoVO;
import com.netease.talnolor.httptask.goods.PromotionVO;
import com.netease.yanxuan.module.goods.activity.DetailPromotionListDialogFragment;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.util.ResourceUtil;

import router.SchemeRouter;

import app.util3.CollectionUtils;

import text.StringUtils2;

import app.track.ClickHookAspect;
import app.track.TrackEvents;

import org.aspectj.lang.JoinPoint;

import aspect.JoinPointFactory;

/**
 * 商品详情页促销活动入口
 */
class PromotionEntranceInfoWrapper extends BaseGooDetailModuleViewWrapper<View> implements View.OnClickListener {
    /**
     * Root of the entrance; every other view is looked up inside it, it is the click target, and
     * it is hidden when there is no promotion to show.
     */
    public LinearLayout entranceLayout;
    public TextView tagView;
    public TextView contentView;
    public TextView tagView2;
    public TextView contentView2;
    public TextView countView;
    public TextView tipsView;
    public View line2View;
    public TextView limitTipsView;
    public TextView limitTipsView2;
    /**
     * Last model passed to renderUi or update; onClick reads the selected SKU and the detail model
     * from it.
     */
    public DataModel dataModel;

    /**
     * Set on the first renderUi so the exposure event is sent only once per wrapper instance, even
     * when renderUi runs again.
     */
    public boolean exposureReported = false;

    public PromotionEntranceInfoWrapper(View itemView) {
        super(itemView);
        entranceLayout = findView(R.id.lv_activity_entrance);
        tagView = entranceLayout.findViewById(R.id.tv_activity_tag);
        contentView = entranceLayout.findViewById(R.id.tv_entrance_content);
        tagView2 = entranceLayout.findViewById(R.id.tv_activity_tag_2);
        contentView2 = entranceLayout.findViewById(R.id.tv_entrance_content_2);
        countView = entranceLayout.findViewById(R.id.tv_promotion_count);
        tipsView = entranceLayout.findViewById(R.id.tv_entrance_tips);
        line2View = entranceLayout.findViewById(R.id.lv_promotion_line_2);

        limitTipsView = entranceLayout.findViewById(R.id.tv_entrance_content_tips_1);
        limitTipsView2 = entranceLayout.findViewById(R.id.tv_entrance_content_tips_2);
    }

    /**
     * Shows the dialog on the hosting activity's support fragment manager, so the context must be
     * a FragmentActivity; if show() throws IllegalStateException, the dialog is not shown.
     */
    public final void showPromotionList(long itemId, PromotionInfoVO promotionInfoVO) {
        DialogFragment fragment = DetailPromotionListDialogFragment.newInstance(itemId, promotionInfoVO);
        try {
            FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
            fragment.show(fragmentManager, "");
        } catch (IllegalStateException e) {
            // state already saved, ignore
        }

    }

    /**
     * Picks the same promotion source as onClick and fills at most two rows from the first two
     * list entries.
     */
    public final void bindPromotion(DataModel dataModel) {
        entranceLayout.setOnClickListener(this);
        PromotionInfoVO promotionInfoVO;
        if (dataModel.getSelectSku() != null) {
            //如果选中了sku，那就显示选中的sku的promotionInfo
            promotionInfoVO = dataModel.getSelectSku().promotionInfo;
        } else {
            //没有选中sku
            promotionInfoVO = dataModel.getDetailModel().promotionInfo;
        }
        // Hides the entrance and returns before any list.get(0) when the info is null or its list
        // is empty.
        if (promotionInfoVO == null || CollectionUtils.isEmpty(promotionInfoVO.promotionList)) {
            entranceLayout.setVisibility(View.GONE);
            return;
        }
        entranceLayout.setVisibility(View.VISIBLE);
        tipsView.setText(promotionInfoVO.countDesc);
        tipsView.setVisibility(TextUtils.isEmpty(promotionInfoVO.countDesc) ? View.GONE : View.VISIBLE);

        PromotionVO promotionVO = promotionInfoVO.promotionList.get(0);
        if (!TextUtils.isEmpty(promotionVO.tag)) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(promotionVO.tag);
        } else {
            tagView.setVisibility(View.GONE);
        }
        contentView.setText(promotionVO.name);

        limitTipsView.setText(promotionVO.promLimitDesc);
        limitTipsView.setVisibility(TextUtils.isEmpty(promotionVO.promLimitDesc) ? View.GONE : View.VISIBLE);

        // The second row needs two or more promotions; with only one, line2View is hidden and the
        // second-row text views keep their previous content.
        line2View.setVisibility(promotionInfoVO.promotionList.size() >= 2 ? View.VISIBLE : View.GONE);
        if (promotionInfoVO.promotionList.size() >= 2) {
            PromotionVO promotionVO2 = promotionInfoVO.promotionList.get(1);
            if (!TextUtils.isEmpty(promotionVO2.tag)) {
                tagView2.setVisibility(View.VISIBLE);
                tagView2.setText(promotionVO2.tag);
            } else {
                tagView2.setVisibility(View.GONE);
            }
            contentView2.setText(promotionVO2.name);
            limitTipsView2.setText(promotionVO2.promLimitDesc);
            limitTipsView2.setVisibility(TextUtils.isEmpty(promotionVO2.promLimitDesc) ? View.GONE : View.VISIBLE);
        }
        // The total count appears only for more than two promotions; for example, 3 promotions
        // give two rows plus a count formatted with 3. The text is set even while the view is
        // hidden.
        countView.setVisibility(promotionInfoVO.promotionList.size() > 2 ? View.VISIBLE : View.GONE);
        countView.setText(StringUtils2.format(ResourceUtil.getString(R.string.gda_total_count), promotionInfoVO.promotionList.size()));

        // The flag view is hidden only for a single promotion without a schemeUrl, because a click
        // in that case neither opens the list nor routes anywhere.
        if (promotionInfoVO.promotionList.size() == 1 && TextUtils.isEmpty(promotionInfoVO.promotionList.get(0).schemeUrl)) {
            entranceLayout.findViewById(R.id.tv_entrance_flag).setVisibility(View.GONE);
        } else {
            entranceLayout.findViewById(R.id.tv_entrance_flag).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        this.dataModel = dataModel;
        bindPromotion(dataModel);
        if (this.dataModel != null && !exposureReported) {
            exposureReported = true;
            TrackEvents.showDetailActivityEntrance(this.dataModel.getDetailModel());
        }
    }

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static initializer and builds the static description of onClick's
     * execution; onClick pairs it with the clicked view for ClickHookAspect.
     */
    public static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("PromotionEntranceInfoWrapper.java", PromotionEntranceInfoWrapper.class);

        clickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.netease.yanxuan.module.goods.view.commidityinfo.PromotionEntranceInfoWrapper", "android.view.View", "v", "", "void"),
                87);
    }

    @Override
    public void update(@NonNull DataModel dataModel, DataModel.Action action) {
        this.dataModel = dataModel;
        int type = action.type;
        if (type == 2) {
            bindPromotion(dataModel);
        }
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, v);

        ClickHookAspect aspect = ClickHookAspect.getInstance();
        aspect.onClick(joinPoint);

        PromotionInfoVO promotionInfoVO;
        // 仅当跳转了单个活动的链接时为 true
        boolean openedScheme = false;
        if (this.dataModel.getSelectSku() != null) {
            //如果选中了sku，那就显示选中的sku的promotionInfo
            promotionInfoVO = this.dataModel.getSelectSku().promotionInfo;
        } else {
            //没有选中sku
            promotionInfoVO = this.dataModel.getDetailModel().promotionInfo;
        }
        // More than one promotion opens the list dialog. With exactly one, its schemeUrl is routed
        // if present, which also sends the pick event and sets openedScheme to true.
        if (promotionInfoVO.promotionList.size() > 1) {
            showPromotionList(this.dataModel.getItemId(), promotionInfoVO);
        } else {
            String scheme = promotionInfoVO.promotionList.get(0).schemeUrl;
            if (!TextUtils.isEmpty(scheme)) {
                SchemeRouter.route(getContext(), scheme);
                TrackEvents.clickDetailPromotionPick(this.dataModel.getItemId(), scheme, promotionInfoVO.promotionList.get(0).extra);
                openedScheme = true;
            }
        }
        // Always sent with the first promotion's extra; openedScheme is false when the list dialog
        // opened or when there was no scheme to route.
        TrackEvents.clickDetailPromotion(this.dataModel.getItemId(), openedScheme, promotionInfoVO.promotionList.get(0).extra);
    }
}
