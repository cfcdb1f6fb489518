/*
 * Renders a row of three policy entries, each an icon plus a text, above a skinned background.
 * initViews looks up the three icon and text pairs when the view has been created. bindModel then
 * fills them from the model's policy list, or from a locally built default list when the server
 * sends too few. cellInited captures the event service that the per-item click handlers use to
 * report clicks.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util3.ColorUtils2;
import com.netease.yanxuan.common.util.ResourcesUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageUtil;
import com.netease.talnolor.httptask.home.newrecommend.PolicyDescModuleVO;
import com.netease.talnolor.httptask.home.recommend.PolicyDescVO;
import com.netease.yanxuan.module.home.newrecommend.HomeThemeUtils;
import com.netease.yanxuan.module.home.newrecommend.presenter.HomePresenterConstants;
import com.netease.yanxuan.module.skin.SkinManager;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellEventService;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.PolicyDescModuleVOViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

@TangramCellParam(value = "PlatformCell", modelClass = PolicyDescModuleVOViewModel.class, layoutId = R.layout.item_new_home_platform_policy)
public class TangramHomePlatformPolicyHolder extends AsyncInflateModelView implements ITangramViewLifeCycle {
    private PolicyDescModuleVO mModel;
    private TextView[] mTvDesc;
    private SimpleDraweeView[] mSdvIcon;
    private CellEventService cellEventService;
    /**
     * The default list is built lazily and cached per holder instance, so repeated binds reuse the
     * same list.
     */
    private List<PolicyDescVO> mDefaultPolicyList;

    private static final String[] DEFAULT_POLICY_DESC_LIST;
    private static final int ICON_SIZE;    // 默认宽高设置
    private static final int DEFAULT_HEIGHT;
    private static final Drawable DEFAULT_ICON;

    static {
        // The static block loads these resources once, when the class is first initialised, and
        // every instance shares them.
        DEFAULT_POLICY_DESC_LIST = ResourcesUtil.getStringArray(R.array.recommend_policy_desc_list);
        ICON_SIZE = ResourcesUtil.getDimenPx(R.dimen.new_home_platform_policy_icon_size);
        DEFAULT_HEIGHT = ResourcesUtil.getDimenPx(R.dimen.new_home_platform_policy_height);
        DEFAULT_ICON = ResourcesUtil.getDrawable(R.mipmap.home_platform_announce_ic);
    }

    public TangramHomePlatformPolicyHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        initViews(view);
    }

    private void initViews(View view) {
        mSdvIcon = new SimpleDraweeView[3];
        mTvDesc = new TextView[3];
        mSdvIcon[0] = (SimpleDraweeView) view.findViewById(R.id.sdv_icon_1st);
        mSdvIcon[1] = (SimpleDraweeView) view.findViewById(R.id.sdv_icon_2nd);
        mSdvIcon[2] = (SimpleDraweeView) view.findViewById(R.id.sdv_icon_3rd);
        mTvDesc[0] = (TextView) view.findViewById(R.id.tv_desc_1st);
        mTvDesc[1] = (TextView) view.findViewById(R.id.tv_desc_2nd);
        mTvDesc[2] = (TextView) view.findViewById(R.id.tv_desc_3rd);

        final View view1 = view.findViewById(R.id.view_background);
        // The background drawable is chosen by the skin type that HomeThemeUtils reports for this
        // context.
        SkinManager.applyBackground(HomeThemeUtils.getSkinType(getContext()), view1, R.mipmap.home_service_bg);
    }

    @Override
    protected void onBindModelData(@Nullable Object o) {
        bindModel((PolicyDescModuleVOViewModel) o);
    }

    protected void bindModel(@Nullable PolicyDescModuleVOViewModel viewModel) {
        // A null view model leaves the views showing whatever they were last bound to.
        if (viewModel == null) {
            return;
        }

        this.mModel = viewModel.getYxData();
        // 若接口没有 3 个
        // 数据容错, 如 HTTP 接口数据小于 3 个本地做兼容处理
        if (com.netease.libs.yxcommonbase.a.a.size(mModel.policyList) < mSdvIcon.length) {
            // The whole list is replaced rather than padded: with two server entries, both are
            // dropped and the defaults are shown. The model's own field is overwritten with the
            // cached default list.
            mModel.policyList = getDefaultData();
        }
        // The loop is bounded by both the slot count and the list length, so if the default string
        // array has fewer than three entries, the remaining slots keep their previous content.
        for (int i = 0; i < mSdvIcon.length && i < mModel.policyList.size(); i++) {
            final PolicyDescVO policy = mModel.policyList.get(i);
            if (!TextUtils.isEmpty(policy.icon)) {
                ImageUtil.loadIcon(mSdvIcon[i], policy.icon, ICON_SIZE, ICON_SIZE);
            } else {
                // Default entries have a null icon, so they always reach this branch and show the
                // bundled drawable stretched with FIT_XY.
                mSdvIcon[i].setImageDrawable(DEFAULT_ICON);
                mSdvIcon[i].setScaleType(ImageView.ScaleType.FIT_XY);
            }

            mTvDesc[i].setText(policy.desc);
            // Each bind attaches a new listener that captures this policy; default entries have a
            // null schemeUrl, so clicking them does nothing.
            mTvDesc[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(policy.schemeUrl)) {
                        return;
                    }
                    Router.open(getContext(), policy.schemeUrl);
                    // The event service may be absent if cellInited found no service manager; in
                    // that case the click still navigates but is not reported.
                    if (cellEventService != null) {
                        cellEventService.dispatchEvent(HomePresenterConstants.HOME_EVENT_TYPE, "onClick", TangramHomePlatformPolicyHolder.this, mCell.position, 17, policy);
                    }
                }
            });
            // yx_text_common is passed as the fallback colour to use instead of policy.color.
            mTvDesc[i].setTextColor(ColorUtils2.parseColor(policy.color, ResourcesUtil.getColor(R.color.yx_text_common)));
        }
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // cellInited is what sets cellEventService; bindModel does not look it up itself.
        if (cell.serviceManager != null) {
            cellEventService = cell.serviceManager.getService(CellEventService.class);
        }
    }

    private List<PolicyDescVO> getDefaultData() {
        if (mDefaultPolicyList != null) {
            return mDefaultPolicyList;
        }
        List<PolicyDescVO> policyVOList = new ArrayList<>();
        for (String policyDesc : DEFAULT_POLICY_DESC_LIST) {
            // Only desc is filled from the string array; the null icon and scheme make the default
            // entries show DEFAULT_ICON and ignore clicks.
            PolicyDescVO vo = new PolicyDescVO();
            vo.desc = policyDesc;
            vo.icon = null;
            vo.schemeUrl = null;
            policyVOList.add(vo);
        }
        mDefaultPolicyList = policyVOList;
        return mDefaultPolicyList;
    }

    @Override
    public int getMinHeightPx() {
        // The reported minimum height is a fixed dimension and does not depend on the bound data.
        return DEFAULT_HEIGHT;
    }
}
