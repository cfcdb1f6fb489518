/*
 * Shows a row of three policy entries, each an icon and a tappable text, over a colored or image
 * background. onAsyncViewCreated looks up the root, the three icon views, the three text views and
 * the background; onBindModelData then fills them from the bound module, and cellInited fetches
 * the EventNotifier used to report taps. When the module has fewer than three entries, the whole
 * list is replaced by a default list built from a string array resource. A blank item height or
 * background color falls back to resource defaults.
 */
package com.netease.yanxuan.tangram.templates.customviews.policy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.PolicyDescModuleVO;
import com.netease.talnolor.httptask.home.recommend.PolicyDescVO;
import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.PolicyDescModuleVOViewModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import app.util3.CollectionUtils;
import app.cache.EventNotifier;
import ui.image.ImageLoadHelper;
import router.SchemeRouter;
import app.util.ColorUtils;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页平台服务
 */
@TangramCellParam(value = "PlatformCell", modelClass = PolicyDescModuleVOViewModel.class)
public class TangramHomePlatformPolicyHolder extends AsyncInflateModelView<PolicyDescModuleVOViewModel> implements ITangramViewLifeCycle {
    private View rootView;
    private SimpleDraweeView[] iconViews;
    private TextView[] descViews;
    private View backgroundView;
    /**
     * The default descriptions, one per fallback entry, shared by all instances.
     */
    private static final String[] defaultDescs = ResourceUtil.getStringArray2(R.array.recommend_policy_desc_list);
    List<PolicyDescVO> policyList;
    private PolicyDescModuleVO policyModule;
    /**
     * These sizes and the default icon are static, read from resources once for the class and
     * shared by every holder.
     */
    private static final int iconSize = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_platform_policy_icon_size);
    private static final int defaultItemHeight = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_platform_policy_height);
    private static final Drawable defaultIcon = ResourceUtil.getDrawable(R.mipmap.home_platform_announce_ic);
    private EventNotifier policyService;

    public TangramHomePlatformPolicyHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getMinHeightPx() {
        return Style.dp2px(30);
    }

    @Override
    public int layoutId() {
        return R.layout.item_new_home_platform_policy;
    }

    /**
     * Builds the fallback list once per holder and caches it in policyList; each entry has only a
     * description, so it shows the default icon and does nothing when tapped.
     */
    private List<PolicyDescVO> getDefaultData() {
        if (policyList != null) {
            return policyList;
        }
        List<PolicyDescVO> list = new ArrayList<>();
        for (String desc : defaultDescs) {
            PolicyDescVO e = new PolicyDescVO();
            e.desc = desc;
            e.icon = null;
            e.schemeUrl = null;
            list.add(e);
        }
        policyList = list;
        return list;
    }

    @Override
    public void onBindModelData(@Nullable final PolicyDescModuleVOViewModel model) {
        if (model == null) {
            return;
        }
        policyModule = model.getYxData();
        // With fewer entries than the three slots, the defaults replace the module's whole list,
        // and the module object itself is changed; e.g. two server entries mean all three slots
        // show defaults.
        if (CollectionUtils.sizeOf(policyModule.policyList) < iconViews.length) {
            policyModule.policyList = getDefaultData();
        }
        // The loop is bounded by both counts because the default array may hold fewer than three
        // strings; entries past the third are never shown.
        for (int i = 0; i < iconViews.length && i < policyModule.policyList.size(); i++) {
            final PolicyDescVO item = policyModule.policyList.get(i);
            if (!TextUtils.isEmpty(item.icon)) {
                ImageLoadHelper.loadImage(iconViews[i], item.icon, iconSize, iconSize);
            } else {
                // An entry without an icon URL shows the shared default drawable, stretched to
                // fill the view.
                iconViews[i].setImageDrawable(defaultIcon);
                iconViews[i].setScaleType(ImageView.ScaleType.FIT_XY);
            }
            descViews[i].setText(item.desc);
            descViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For an entry without a scheme URL a tap neither navigates nor sends an
                    // event.
                    if (TextUtils.isEmpty(item.schemeUrl)) {
                        return;
                    }

                    SchemeRouter.route(getContext(), item.schemeUrl);

                    // Navigation still happens when no EventNotifier was found; only the event
                    // report is skipped.
                    if (policyService != null) {
                        policyService.notifyEvent(TangramBizHelper.CLICK_EVENT,
                                "onClick",
                                TangramHomePlatformPolicyHolder.this,
                                mCell.position,
                                17,
                                item);
                    }
                }
            });
            // The entry's color string is parsed, with yx_text_common as the default.
            descViews[i].setTextColor(ColorUtils.parseColorOrDefault(item.color, ResourceUtil.getColor(R.color.yx_text_common)));
        }

        if (!TextUtils.isEmpty(model.getYxData().itemHeight)) {
            // itemHeight is read as a number of dp and converted to pixels, and a blank value uses
            // the default height resource; requestLayout then applies the new height.
            rootView.getLayoutParams().height = Style.dp2px(Integer.parseInt(model.getYxData().itemHeight));
        } else {
            rootView.getLayoutParams().height = defaultItemHeight;
        }
        requestLayout();

        if (!TextUtils.isEmpty(model.getYxData().backgroundColor)) {
            // A blank backgroundColor shows the home_service_bg image instead.
            backgroundView.setBackgroundColor(ColorUtils.parseColor(model.getYxData().backgroundColor));
        } else {
            backgroundView.setBackgroundResource(R.mipmap.home_service_bg);
        }
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        if (cell.serviceManager != null) {
            // Stays null when the cell has no service manager, which the click handler checks for.
            policyService = cell.serviceManager.getService(EventNotifier.class);
        }
    }

    @Override
    public void onAsyncViewCreated(View itemView) {
        this.rootView = itemView;
        // There are exactly three slots; onBindModelData takes its slot count from these arrays,
        // so it depends on this method having run first.
        this.iconViews = new SimpleDraweeView[3];
        this.descViews = new TextView[3];
        iconViews[0] = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon_1st);
        iconViews[1] = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon_2nd);
        iconViews[2] = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon_3rd);
        descViews[0] = itemView.findViewById(R.id.tv_desc_1st);
        descViews[1] = itemView.findViewById(R.id.tv_desc_2nd);
        descViews[2] = itemView.findViewById(R.id.tv_desc_3rd);
        backgroundView = itemView.findViewById(R.id.view_background);
    }
}
