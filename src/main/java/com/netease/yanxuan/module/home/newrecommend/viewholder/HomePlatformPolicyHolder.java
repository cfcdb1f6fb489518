/*
 * Binds a fixed row of three platform-service entries, each an icon plus a clickable description,
 * into the home recommend list. inflate() collects the three icon views and three text views into
 * parallel arrays and applies the skin background. refresh() then fills slot i from policy i of
 * the model, and substitutes locally built default descriptions when the server sends fewer than
 * three entries. Tapping a description routes to its scheme URL and reports the tap to the
 * holder's listener. Entries without a URL, including every default entry, do nothing when tapped.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.RouterHelper;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import app.util3.ColorUtils2;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.talnolor.httptask.home.newrecommend.PolicyDescModuleVO;
import com.netease.talnolor.httptask.home.recommend.PolicyDescVO;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.skin.SkinUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * item_new_home_platform_policy:平台服务,3个按钮
 */
@ViewHolderLayout(resId = R.layout.item_new_home_platform_policy)
public class HomePlatformPolicyHolder extends BaseAsyncViewHolder<PolicyDescModuleVO> {

    /**
     * Parallel arrays indexed 0 to 2, so slot i's icon and text always show the same policy. Their
     * length of 3 caps how many policies refresh() binds.
     */
    private SimpleDraweeView[] mSdvIcon;
    private TextView[] mTvDesc;
    /**
     * Last bound model, compared by reference in refresh() to skip rebinding the same object.
     */
    private PolicyDescModuleVO mModel;
    /**
     * Default policies, built lazily once per holder and then reused.
     */
    private List<PolicyDescVO> mDefaultPolicyList;

    /**
     * Static resources are read once when the class loads. The description array yields one
     * default policy per entry.
     */
    private final static String[] DEFAULT_POLICY_DESC_LIST = ResourceUtil.getStringArray2(R.array.recommend_policy_desc_list);
    private final static int ICON_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_platform_policy_icon_size);
    private final static int BG_WIDTH = ScreenUtils2.getScreenWidth();
    private final static int BG_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_platform_policy_height);
    /**
     * Fallback icon, drawn stretched when a policy has no icon URL.
     */
    private final Drawable DEFAULT_ICON = ResourceUtil.getDrawable(R.mipmap.home_platform_announce_ic);

    public HomePlatformPolicyHolder(final Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomePlatformPolicyHolder(View view, Context context, RecyclerView rvList) {
        super(view, context, rvList);
    }

    @Override
    public void inflate() {
        mSdvIcon = new SimpleDraweeView[3];
        mTvDesc = new TextView[3];
        mSdvIcon[0] = (SimpleDraweeView) view.findViewById(R.id.sdv_icon_1st);
        mSdvIcon[1] = (SimpleDraweeView) view.findViewById(R.id.sdv_icon_2nd);
        mSdvIcon[2] = (SimpleDraweeView) view.findViewById(R.id.sdv_icon_3rd);
        mTvDesc[0] = (TextView) view.findViewById(R.id.tv_desc_1st);
        mTvDesc[1] = (TextView) view.findViewById(R.id.tv_desc_2nd);
        mTvDesc[2] = (TextView) view.findViewById(R.id.tv_desc_3rd);
        View viewBg = view.findViewById(R.id.view_background);

        SkinUtils.setSkinBackground(HomeRecommendHelper.getHomeSkin(context), viewBg, R.mipmap.home_service_bg);
    }

    @Override
    public void refresh(final ItemModel<PolicyDescModuleVO> item) {
        // Reference check: the same model object is never rebound, so in-place changes to it are
        // not shown until a different object arrives.
        if (item.getDataModel() == mModel) {
            return;
        }
        mModel = item.getDataModel();

        // Fewer than three server entries are replaced wholesale rather than padded. For example,
        // two server entries are discarded and the defaults are shown instead. The model's list is
        // overwritten in place, so the defaults stay on that model.
        if (CollectionUtils.size(mModel.policyList) < mSdvIcon.length) {
            mModel.policyList = getDefaultData();  // 默认数据
        }
        // The loop is bounded by both lengths. A default array shorter than three leaves the
        // remaining slots with whatever they last showed, and policies beyond the third are
        // ignored.
        for (int i = 0; i < mSdvIcon.length && i < mModel.policyList.size(); i++) {
            final PolicyDescVO policy = mModel.policyList.get(i);
            if (!TextUtils.isEmpty(policy.icon)) {
                // 加载图标
                ImageUtils.ImageLoader.loadIcon(mSdvIcon[i], policy.icon, ICON_SIZE, ICON_SIZE);
            } else {
                // The default icon is stretched to fill the view.
                mSdvIcon[i].setImageDrawable(DEFAULT_ICON);
                mSdvIcon[i].setScaleType(ImageView.ScaleType.FIT_XY);
            }

            TextView textView = mTvDesc[i];
            textView.setText(policy.desc);
            // A new listener replaces the previous one on every rebind and captures this slot's
            // current policy. Only the text is clickable; the icon is not.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(policy.schemeUrl)) {
                        return;
                    }
                    // Navigation happens first. The listener is then notified with the event name
                    // "onClick", the adapter position, the fixed code 17 and the policy.
                    RouterHelper.navigate(context, policy.schemeUrl);
                    if (HomePlatformPolicyHolder.this.listener != null) {
                        HomePlatformPolicyHolder.this.listener.onEventNotify("onClick", view, getAdapterPosition(), 17, policy);
                    }
                }
            });

            // 如果策略里未设置文字颜色，则此处设置为默认值
            textView.setTextColor(ColorUtils2.parseColor(policy.color, ResourceUtil.getColor(R.color.yx_text_common)));
        }
    }

    /**
     * Builds one description-only entry per string in the resource array, with no icon or URL, so
     * refresh() shows DEFAULT_ICON and taps do nothing. The list is cached, and the same instance
     * is handed to every model that needs defaults.
     */
    private List<PolicyDescVO> getDefaultData() {
        if (mDefaultPolicyList != null) {
            return mDefaultPolicyList;
        }

        mDefaultPolicyList = new ArrayList<>();
        for (String default_policy_desc : DEFAULT_POLICY_DESC_LIST) {
            PolicyDescVO defaultPolicy = new PolicyDescVO();
            defaultPolicy.desc = default_policy_desc;
            defaultPolicy.icon = null;
            defaultPolicy.schemeUrl = null;
            mDefaultPolicyList.add(defaultPolicy);
        }
        return mDefaultPolicyList;
    }

    @Override
    protected int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.new_home_platform_policy_height);
    }

    @Override
    protected ViewGroup.LayoutParams getItemParams() {
        // Full width, with the height fixed at the minimum height from the dimension resource.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHolderMinHeight());
    }

}
