/*
 * Binds the promotion block of the user page: a horizontal list of benefit entries with a page
 * indicator, plus a banner and a sign-in strip below it. inflate binds the layout, builds the
 * adapter and horizontal layout manager, and routes clicks on the banner and strip to onClick.
 * refresh rebuilds the adapter's item list from the given benefits, then fills the banner and
 * sign-in strip from the shared UserPageManageViewModel rather than from the passed model. The
 * URLs stored during refresh are what onClick opens, and the list scroll state saved by onRecycled
 * is put back on the next refresh.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import common.adapter.ItemModel;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.common.text.ComplexTextHelper;
import app.gallery.ImageHelper;
import app.util3.CollectionUtils;
import app.track.TrackEvents;
import router.SchemeRouter;
import com.netease.yanxuan.databinding.UserpageItemPromotionEntranceBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.userpage.userdetail.UserCenterBenefitVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCenterSignInVO;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageDefaultMarginNewViewHolderItem;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPagePromotionSubEntranceViewHolderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销入口
 */
@ViewHolderParams(params = UserPagePromotionEntranceViewHolder.Params.class)
public class UserPagePromotionEntranceViewHolder extends BaseAsyncViewHolder<List<UserCenterBenefitVO>> implements EventNotifier, View.OnClickListener {
    /**
     * Screen width minus two 10dp and two 15dp insets; e.g. on a 1080 px screen where 10dp is 30
     * px and 15dp is 45 px this gives 1080 - 60 - 90 = 930.
     */
    private static final int BANNER_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp) * 2;
    private static final int SIGN_ICON_HEIGHT_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_32_5dp);
    /**
     * Height follows the width at a fixed ratio, truncated to an int: 930 px wide gives (int) (930
     * * 0.138) = 128.
     */
    private static final int BANNER_HEIGHT = (int) (BANNER_WIDTH * 0.138F);
    private List<UserCenterBenefitVO> mModel;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and the adapter
     * only sees the change after notifyDataSetChanged.
     */
    private final List<ItemModel> mAdapterItems = new ArrayList<>();
    private UserpageItemPromotionEntranceBinding binding;
    private static final int ITEM_PER_PAGE = 5;
    private int mCurrPos = 0;
    private int mScrollX = 0;
    private String mWelfareFissionUrl;
    private String mSignUrl;
    /**
     * Set by onRecycled together with mState and read once by the next bindRecycleViewData, which
     * clears the flag again.
     */
    private boolean isRecycled = false;
    private Parcelable mState = null;
    /**
     * Maps the adapter's view-type keys to the holder class it creates for each item type.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> SUB_PROMOTION_ENTRANCE_VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(25, UserPagePromotionSubEntranceViewHolder.class);
            put(26, UserPageDefaultMarginNewViewHolder.class);
        }
    };

    private TRecycleViewAdapter mAdapter;

    public UserPagePromotionEntranceViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public UserPagePromotionEntranceViewHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        binding = UserpageItemPromotionEntranceBinding.bind(view);
        initRecycler();
        initWelfareFission();
    }

    private int findFirstVisiblePos() {
        // Falls back to position 0 when the list has no layout manager yet.
        LinearLayoutManager manager = ((LinearLayoutManager) binding.rvUserpagePromotionEntrance.getLayoutManager());
        if (manager != null) {
            return manager.findFirstVisibleItemPosition();
        }
        return 0;
    }

    /**
     * 初始化列表和指示器
     */
    private void initRecycler() {
        initRecyclerViewAdapter(binding.rvUserpagePromotionEntrance);
        binding.rvUserpagePromotionEntrance.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.indicatorUserpagePromotionEntrance.bindRecyclerView(binding.rvUserpagePromotionEntrance);
        binding.indicatorUserpagePromotionEntrance.setRadius(ResourceUtil.getResources3().getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_radius));
    }

    private void initRecyclerViewAdapter(RecyclerView recyclerView) {
        mAdapter = new TRecycleViewAdapter(context,
                SUB_PROMOTION_ENTRANCE_VIEW_HOLDERS, mAdapterItems);
        // Events raised by the sub-entry holders are delivered to onEventNotify.
        mAdapter.setEventListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void initWelfareFission() {
        // Overwrites the size from the layout XML so the banner matches the BANNER_WIDTH by
        // BANNER_HEIGHT box the image is requested at.
        ViewGroup.LayoutParams layoutParams = binding.welfareFission.getLayoutParams();
        layoutParams.width = BANNER_WIDTH;
        layoutParams.height = BANNER_HEIGHT;
        binding.welfareFission.setLayoutParams(layoutParams);
        binding.welfareFission.setOnClickListener(this);
        binding.signLayout.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<List<UserCenterBenefitVO>> model) {
        this.mModel = model.getDataModel();
        bindRecycleViewData();
        bindWelfareFission();
    }

    private void bindRecycleViewData() {
        // The old item count decides below whether the indicator and scroll position are reset.
        int orgSize = mAdapterItems.size();
        mAdapterItems.clear();
        if (!CollectionUtils.isEmpty(this.mModel)) {
            // Numbers only the benefits, starting at 1; spacer items take no number, so three
            // benefits get 1, 2, 3.
            int sequen = 1;
            for (int i = 0; i < mModel.size(); i++) {
                UserCenterBenefitVO promotionInfo = mModel.get(i);
                promotionInfo.sequen = sequen++;
                mAdapterItems.add(new UserPagePromotionSubEntranceViewHolderItem(promotionInfo));
                // A spacer goes between entries but not after the last, so three benefits become
                // five items: entry, spacer, entry, spacer, entry.
                if (i != mModel.size() - 1) {
                    mAdapterItems.add(new UserPageDefaultMarginNewViewHolderItem());
                }
            }
            // A refresh that yields the same item count leaves the indicator and the scroll
            // position as they were.
            if (orgSize != mAdapterItems.size()) {
                binding.indicatorUserpagePromotionEntrance.setColor(ResourceUtil.getColor2(R.color.userpage_promotion_entrance_indicator_selected_color),
                        ResourceUtil.getColor2(R.color.userpage_promotion_entrance_indicator_nor_color));
                // The indicator shows only with more than five benefits, five being the count that
                // fits across the row.
                binding.indicatorUserpagePromotionEntrance.setVisibility(this.mModel.size() > 5 ? View.VISIBLE : View.GONE);
                binding.indicatorUserpagePromotionEntrance.resetOffset();
                binding.rvUserpagePromotionEntrance.scrollToPosition(0);
            }
        }
        // Runs after the reset above, so a saved position takes precedence over the scroll to 0;
        // clearing the flag makes it apply to one refresh only.
        if (isRecycled && mState != null) {
            binding.rvUserpagePromotionEntrance.getLayoutManager().onRestoreInstanceState(mState);
            isRecycled = false;
        }
        // Runs even when the model is null or empty, so the list is then shown empty.
        mAdapter.notifyDataSetChanged();
    }

    private void bindWelfareFission() {
        // Banner data comes from the shared view model singleton, not from the benefits passed to
        // refresh.
        UserCenterBenefitVO cashBenefitVo = UserPageManageViewModel.getInstance().getWelfareFission();
        Float zero = Float.valueOf(0);
        // Both a link and a picture are required; otherwise the banner is hidden and its URL
        // cleared so clicks on it do nothing.
        if (cashBenefitVo != null && !TextUtils.isEmpty(cashBenefitVo.schemeUrl) && !TextUtils.isEmpty(cashBenefitVo.picUrl)) {
            binding.welfareFission.setVisibility(View.VISIBLE);
            mWelfareFissionUrl = cashBenefitVo.schemeUrl;
            String url = UrlGenerator.thumbnailUrlX(cashBenefitVo.picUrl, BANNER_WIDTH, BANNER_HEIGHT, 75);
            // The four zero radii keep the banner corners square.
            ImageHelper.setImage(binding.welfareFission, url, BANNER_WIDTH, BANNER_HEIGHT, 300, zero, zero, zero, zero, null, null, null, null, ResourceUtil.getDrawable2(R.drawable.shape_bg_grayf4_cor_2dp));
            TrackEvents.showMypageCashEntrance(cashBenefitVo);
        } else {
            binding.welfareFission.setVisibility(View.GONE);
            mWelfareFissionUrl = null;
        }
        UserCenterSignInVO signInVo = UserPageManageViewModel.getInstance().getSignInVO();
        // The strip needs a link and non-empty content; the icon is loaded even when its URL is
        // empty.
        if (signInVo != null && !TextUtils.isEmpty(signInVo.schemeUrl) && !CollectionUtils.isEmpty(signInVo.content)) {
            binding.signLayout.setVisibility(View.VISIBLE);
            mSignUrl = signInVo.schemeUrl;
            binding.tvComplexContent.setText(ComplexTextHelper.buildText(signInVo.content));
            // Uses the default button text when the server sends none.
            binding.getButton.setText(TextUtils.isEmpty(signInVo.button) ? ResourceUtil.getString2(R.string.gda_get_right_now) : signInVo.button);
            String url = UrlGenerator.thumbnailUrlX(signInVo.icon, SIGN_ICON_HEIGHT_WIDTH, SIGN_ICON_HEIGHT_WIDTH, 75);
            ImageHelper.setImage(binding.sdvIconPicUrl, url, SIGN_ICON_HEIGHT_WIDTH, SIGN_ICON_HEIGHT_WIDTH, 300, zero, zero, zero, zero, null, null, null, null, ResourceUtil.getDrawable2(R.drawable.shape_bg_grayf4_cor_2dp));
            TrackEvents.showMypageTask(signInVo);
        } else {
            binding.signLayout.setVisibility(View.GONE);
            mSignUrl = null;
        }
    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... objects) {
        // Every event is reported as handled by returning true; the listed event takes no further
        // action.
        switch (event) {
            case "show_mypage_membeclubrprivilege":
                break;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.welfare_fission:
                // A null URL here means the section was hidden during the last refresh.
                if (!TextUtils.isEmpty(mWelfareFissionUrl)) {
                    SchemeRouter.open(context, mWelfareFissionUrl);
                    TrackEvents.clickMypageCashEntrance();
                }
                break;
            case R.id.sign_layout:
                if (!TextUtils.isEmpty(mSignUrl)) {
                    SchemeRouter.open(context, mSignUrl);
                    TrackEvents.clickMypageTask();
                }
                break;
        }
    }

    /**
     * Saves the horizontal list's scroll state so the next refresh can restore it.
     */
    public void onRecycled() {
        RecyclerView.LayoutManager layoutManager = binding.rvUserpagePromotionEntrance.getLayoutManager();
        mState = layoutManager.onSaveInstanceState();
        isRecycled = true;
    }

    /**
     * Supplies the layout resource the adapter inflates for this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.userpage_item_promotion_entrance;
        }
    }
}
