/*
 * Shows up to two promotions for the goods and, when tapped, opens either a promotion list or a
 * promotion's scheme URL. The constructor looks up every child view once. bind and onAction store
 * the model and rebuild the rows through bindPromotion, which reads promotions from the selected
 * SKU or, with none selected, from the detail model. onClick repeats that choice, so it depends on
 * the model stored by the last bind or action. An exposure is reported at most once per holder
 * instance, guarded by the exposed flag.
 */
package goods.detail.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.PromotionInfoVO;
import com.netease.talnolor.httptask.goods.PromotionVO;
import com.netease.yanxuan.module.goods.activity.DetailPromotionListDialogFragment;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.statistics.StatEvents;
import app.util3.ResourceUtil;
import text.StringUtils2;
import router.SchemeRouter;
import util.collection.CollectionUtils2;

/**
 * 优惠活动信息
 */

public class PromotionEntranceWrapper extends BaseHolder<View> implements View.OnClickListener {

    public TextView tagView;
    public TextView contentView;

    public TextView contentTipsView1;
    public TextView contentTipsView2;

    public TextView tagView2;
    public TextView contentView2;

    public View dividerView;
    public LinearLayout entranceLayout;
    public TextView countView;
    public TextView tipsView;

    /**
     * Becomes true after the first reported exposure and is never reset in this class, so later
     * binds of the same holder report nothing.
     */
    public boolean exposed = false;

    public DataModel model;

    public PromotionEntranceWrapper(View itemView) {
        super(itemView);
        entranceLayout = (LinearLayout) findChildView(R.id.lv_activity_entrance);
        tagView = entranceLayout.findViewById(R.id.tv_activity_tag);
        contentView = entranceLayout.findViewById(R.id.tv_entrance_content);
        tagView2 = entranceLayout.findViewById(R.id.tv_activity_tag_2);
        contentView2 = entranceLayout.findViewById(R.id.tv_entrance_content_2);
        countView = entranceLayout.findViewById(R.id.tv_promotion_count);
        tipsView = entranceLayout.findViewById(R.id.tv_entrance_tips);
        dividerView = entranceLayout.findViewById(R.id.lv_promotion_line_2);
        contentTipsView1 = entranceLayout.findViewById(R.id.tv_entrance_content_tips_1);
        contentTipsView2 = entranceLayout.findViewById(R.id.tv_entrance_content_tips_2);
    }

    @Override
    public void bind(@NonNull DataModel model) {
        this.model = model;
        bindPromotion(model);
        // When the activity is missing or finishing, the method returns before setting exposed, so
        // a later bind can still report the exposure.
        if (this.model != null && !exposed) {
            Activity activity = (Activity) getContext();
            if (activity == null) { // activity为空，不上报曝光
                return;
            }
            if (activity.isFinishing()) { // activity正在被销毁（finish），不上报曝光
                return;
            }
            exposed = true;
            StatEvents.reportDetailActivityEntranceShow(this.model.getDetailModel());
        }

    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {
        // Stored before the switch so that onClick uses the latest model even for action types
        // that do not re-bind.
        this.model = model;
        switch (action.type) {
            case 2: {
                bindPromotion(model);
                break;
            }
        }
    }

    /**
     * 点击详情之后显示活动列表
     */
    public final void showPromotionList(long goodId, PromotionInfoVO info) {
        DialogFragment dialog = DetailPromotionListDialogFragment.newInstance(goodId, info);
        try {
            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
        } catch (IllegalStateException e) {
            // ignore this
        }
    }

    /**
     * 绑定优惠信息
     */
    public final void bindPromotion(DataModel model) {
        entranceLayout.setOnClickListener(this);
        // A selected SKU's promotionInfo takes precedence over the goods-level one, so choosing a
        // SKU can change which promotions show.
        PromotionInfoVO promotionInfo = (model.getSelectSku() == null ? model.getDetailModel().promotionInfo : model.getSelectSku().promotionInfo);
        // A null info or an empty list hides the entrance and returns before any row is touched.
        if (null == promotionInfo || CollectionUtils2.isCollectionEmpty(promotionInfo.promotionList)) {
            entranceLayout.setVisibility(View.GONE);
            return;
        }
        entranceLayout.setVisibility(View.VISIBLE);
        tipsView.setText(promotionInfo.countDesc);
        tipsView.setVisibility(TextUtils.isEmpty(promotionInfo.countDesc) ? View.GONE : View.VISIBLE);
        // Row one always shows the first promotion; its tag and limit lines hide when they are
        // empty.
        PromotionVO promotion = promotionInfo.promotionList.get(0);
        if (!TextUtils.isEmpty(promotion.tag)) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(promotion.tag);
        } else {
            tagView.setVisibility(View.GONE);
        }
        contentView.setText(promotion.name);
        contentTipsView1.setText(promotion.promLimitDesc);
        contentTipsView1.setVisibility(TextUtils.isEmpty(promotion.promLimitDesc) ? View.GONE : View.VISIBLE);

        // With three promotions the divider shows, row two is filled from the second one, and the
        // count shows because 3 > 2. With two promotions the count hides, and with one the divider
        // hides too.
        dividerView.setVisibility(promotionInfo.promotionList.size() >= 2 ? View.VISIBLE : View.GONE);
        if (promotionInfo.promotionList.size() >= 2) {
            PromotionVO promotion2 = promotionInfo.promotionList.get(1);
            if (!TextUtils.isEmpty(promotion2.tag)) {
                tagView2.setVisibility(View.VISIBLE);
                tagView2.setText(promotion2.tag);
            } else {
                tagView2.setVisibility(View.GONE);
            }
            contentView2.setText(promotion2.name);
            contentTipsView2.setText(promotion2.promLimitDesc);
            contentTipsView2.setVisibility(TextUtils.isEmpty(promotion2.promLimitDesc) ? View.GONE : View.VISIBLE);
        }
        countView.setVisibility(promotionInfo.promotionList.size() > 2 ? View.VISIBLE : View.GONE);
        // The count text is formatted with the list size on every bind, even while countView is
        // hidden.
        countView.setText(StringUtils2.format(ResourceUtil.getString3(R.string.gda_total_count), promotionInfo.promotionList.size()));

        // 如果没有schemeUrl不显示icon
        if (promotionInfo.promotionList.size() == 1 && TextUtils.isEmpty(promotionInfo.promotionList.get(0).schemeUrl)) {
            // The arrow flag hides only for a single promotion with no scheme URL, which matches
            // onClick: such a tap neither opens a list nor routes.
            entranceLayout.findViewById(R.id.tv_entrance_flag).setVisibility(View.GONE);
        } else {
            entranceLayout.findViewById(R.id.tv_entrance_flag).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        PromotionInfoVO promotionInfo;
        boolean isJump = true;
        // Same source choice as bindPromotion, which shows the entrance only for a non-empty
        // promotionList.
        if (model.getSelectSku() != null) {
            promotionInfo = model.getSelectSku().promotionInfo;
        } else {
            promotionInfo = model.getDetailModel().promotionInfo;
        }
        // With two or more promotions a tap opens the list dialog; with exactly one it routes to
        // that promotion's scheme URL if one is present.
        if (promotionInfo.promotionList.size() > 1) {
            showPromotionList(model.getItemId(), promotionInfo);
            isJump = false;
        } else {
            String schemeUrl = promotionInfo.promotionList.get(0).schemeUrl;
            if (!TextUtils.isEmpty(schemeUrl)) {
                SchemeRouter.route(getContext(), schemeUrl);
                StatEvents.reportDetailPromotionPickClick(model.getItemId(), schemeUrl, promotionInfo.promotionList.get(0).extra);
            } else {
                isJump = false;
            }
        }

        // Reported on every tap. isJump is true only when a single promotion's scheme URL was
        // routed, and the first promotion's extra is sent in every case.
        StatEvents.reportDetailPromotionClick(model.getItemId(), isJump, promotionInfo.promotionList.get(0).extra);
    }
}
