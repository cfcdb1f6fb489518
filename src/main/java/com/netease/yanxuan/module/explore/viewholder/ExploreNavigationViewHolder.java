/*
 * Shows the explore tab's grid of icon entries as a horizontally scrolling RecyclerView of one or
 * two rows, with a slide indicator when the entries overflow. refresh works out the row count from
 * the model, reorders the entries so a horizontal grid fills each row in reading order, and
 * installs a new AdapterImpl over that list. Each cell shows an icon, title, subtitle and a "new"
 * tag whose visibility depends on login, a time window and a click stored in ExpTabPrefs. A click
 * opens the entry's link, records the click so the tag hides, and reports it to
 * RecognitionTracker.
 */
package com.netease.yanxuan.module.explore.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import events.EventNotifier;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.ExploreNavModel;
import com.netease.talnolor.httptask.synolor.FindNavVO;
import com.netease.yanxuan.module.home.newrecommend.view.RvSlideIndicator;
import com.netease.yanxuan.module.home.newrecommend.viewholder.BaseGifHolder;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import common.adapter.ItemModel;

import app.setting.ExpTabPrefs;

import app.network.DeepLinks;

import app.account.UserSession;

import recognition.track.RecognitionTracker;

import ui.image.ImageLoadHelper;

import router.SchemeRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发现Tab下的icon入口ViewHolder
 *
 */
@ViewHolderParams(params = ExploreNavigationViewHolder.Params.class)
public class ExploreNavigationViewHolder extends BaseGifHolder<ExploreNavModel> implements EventNotifier {
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_explore_navigation_item; // item的res id
    private static final String SUPPORT_WEEX_PARAM = "commentList";

    /**
     * Sized so four icons, three 28dp gaps and two pairs of side margins fill the screen width;
     * e.g. a 1080px screen at density 3 gives (1080 - 60 - 90 - 252) / 4 = 169px after integer
     * division.
     */
    private static final int ICON_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) * 2 -
            ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.size_28dp) * 3) / 4;
    /**
     * Each cell takes its icon plus one 28dp gap, so with the numbers above a cell is 84 + 169 =
     * 253px wide.
     */
    private static final int ITEM_WIDTH = ResourceUtil.getDimensionPixelSize(R.dimen.size_28dp) + ICON_SIZE;
    /**
     * The 54dp below the icon holds the title and subtitle; 169 + 162 = 331px in the example.
     */
    private static final int ITEM_HEIGHT = ICON_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.size_54dp);

    private ExploreNavModel mModel;
    private RecyclerView mRvNavigation;
    private RvSlideIndicator mIndicator;
    /**
     * Stays 2 until refresh runs, so getHolderMinHeight reserves room for two rows before any data
     * is bound.
     */
    private int mRowNum = 2; // 默认行数

    public ExploreNavigationViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public boolean onEventNotify(String event, View view, int pos, Object... extras) {
        return false;
    }

    @Override
    public void inflate() {
        super.inflate();
        mRvNavigation = view.findViewById(R.id.rv_explore_navi);
        mIndicator = view.findViewById(R.id.indicator_explore);
        mIndicator.setColor(context.getResources().getColor(R.color.yx_red), context.getResources().getColor(R.color.gray_d9));
        // The indicator follows this RecyclerView's scroll offset; refresh later resets that
        // offset and hides or shows it.
        mIndicator.bindRecyclerView(mRvNavigation);
        mIndicator.setRadius(context.getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_radius));
    }

    /**
     * Reorders the entries for a horizontal GridLayoutManager, which fills each column top to
     * bottom: pairs are interleaved so the first half lands on row one and the rest on row two.
     * With two rows, navList is non-null and has more than four items, because refresh chooses two
     * rows only then.
     */
    private List<FindNavVO> adjustPositionForTabs(List<FindNavVO> navList) {
        if (navList != null) {
            for (int i = 0; i < navList.size(); i++) {
                FindNavVO navTab = navList.get(i);
                // Stores the 1-based position from the server order; the trackers report it, and
                // it is set before reordering so placeholders never get one.
                navTab.sequence = i + 1;
            }
        }
        if (mRowNum == 1) {
            return navList;
        }
        int size = navList.size();
        int pageSize = size;
        // E.g. 7 tabs: pageSize = max(4, ceil(3.5)) = 4, so row one has tabs 1-4 and row two has
        // 5-7 plus one placeholder; 10 tabs give pageSize 5 and five per row.
        if (size >= 4) {
            // Tab分成两行，前半部分(不少于4个Tab)放在第一行，后半部分放在第二行
            pageSize = Math.max(4, (int) Math.ceil(size / 2f));
        }
        // Both halves are subList views of navList; only the interleaved list handed to the
        // adapter is new.
        List<FindNavVO> pageOne = navList.subList(0, pageSize);
        List<FindNavVO> pageTwo = pageSize < navList.size() ? navList.subList(pageSize, navList.size()) : new ArrayList<>();
        List<FindNavVO> list = new ArrayList<>();
        // For 7 tabs this yields t1, t5, t2, t6, t3, t7, t4, empty, so the grid's last column ends
        // in a blank cell instead of shifting later tabs.
        for (int i = 0; i < pageSize; i++) {
            list.add(pageOne.get(i));
            list.add(i < pageTwo.size() ? pageTwo.get(i) : createEmptyTab());
        }
        return list;
    }

    /**
     * Placeholder cells are told apart with instanceof EmptyFindNav in bind and handleItemClick.
     */
    private FindNavVO createEmptyTab() {
        return new EmptyFindNav();
    }

    @Override
    public void refresh(ItemModel<ExploreNavModel> content) {
        // Rebinding the same model with an adapter already set is skipped, which keeps the scroll
        // position and avoids resending exposure events.
        if (content == null || content.getDataModel() == null || (this.mModel == content.getDataModel() && mRvNavigation.getAdapter() != null)) {
            return;
        }

        // Row count rule: one row when rowNum is below 1, the list is null or it has four or fewer
        // entries; otherwise rowNum capped at 2.
        mModel = content.getDataModel();
        // 计算行数
        if (mModel.rowNum < 1 || mModel.navList == null || mModel.navList.size() <= 4) {
            mRowNum = 1;
        } else if (mModel.rowNum > 2) {
            mRowNum = 2;
        } else {
            mRowNum = mModel.rowNum;
        }
        // 设置行列数
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, mRowNum, GridLayoutManager.HORIZONTAL, false);
        // The span count is the row count because the grid scrolls horizontally.
        mRvNavigation.setLayoutManager(layoutManager);
        // 设置Adapter
        List<FindNavVO> navVOList = adjustPositionForTabs(mModel.navList);
        mRvNavigation.setAdapter(new AdapterImpl(navVOList));
        // 设置指示器的显示与样式
        boolean navSmallMatch = mModel.navList == null || mModel.navList.size() <= mRowNum * 4;
        mIndicator.setVisibility(navSmallMatch ? View.GONE : View.VISIBLE);
        mIndicator.resetOffset();

        // 内容区域没有溢出，取消padding
        if (navSmallMatch) {
            mRvNavigation.setClipToPadding(true);
            mRvNavigation.setClipChildren(true);
        } else {
            // While scrolling, children may draw into the padding area instead of being cut off at
            // its edge.
            mRvNavigation.setClipToPadding(false);
            mRvNavigation.setClipChildren(false);
        }
    }

    @Override
    public void adjustLayoutParams(View itemView) {
        // Assumes the parent list uses a StaggeredGridLayoutManager; full span makes this block
        // cover every column of it.
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getHolderMinHeight() {
        // Two rows of cells plus 26dp and 16dp of extra vertical space; this uses the current
        // mRowNum, which is 2 before the first refresh.
        return ITEM_HEIGHT * mRowNum + ResourceUtil.getDimensionPixelSize(R.dimen.size_26dp) + ResourceUtil.getDimensionPixelSize(R.dimen.size_16dp);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_explore_navigation;
        }
    }

    public class AdapterImpl extends RecyclerView.Adapter<AdapterImpl.NavItemViewHolder> {
        public final List<FindNavVO> items;

        public AdapterImpl(List<FindNavVO> list) {
            this.items = list;
        }

        @NonNull
        @Override
        public NavItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(context).inflate(ITEM_LAYOUT_RES_ID, viewGroup, false);
            return new NavItemViewHolder(view);
        }

        /**
         * All binding goes through this payload overload, including the rebind that
         * handleItemClick requests with a non-null payload so the cell updates in place.
         */
        @Override
        public void onBindViewHolder(@NonNull NavItemViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
            viewHolder.bind(position);
        }

        /**
         * Left empty because the payload overload above is the one RecyclerView calls, and it does
         * the binding.
         */
        @Override
        public void onBindViewHolder(@NonNull NavItemViewHolder viewHolder, int position) {

        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public class NavItemViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView descView;
            public SimpleDraweeView iconView;
            public View newTagView;

            public NavItemViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
                descView = itemView.findViewById(R.id.tv_desc);
                iconView = itemView.findViewById(R.id.sdv_icon);
                newTagView = itemView.findViewById(R.id.iv_new_tag);
                // Forces every icon and cell to the sizes computed from the screen width, whether
                // or not the inflated layout already set params.
                if (iconView.getLayoutParams() != null) {
                    iconView.getLayoutParams().height = ICON_SIZE;
                    iconView.getLayoutParams().width = ICON_SIZE;
                } else {
                    ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ICON_SIZE, ICON_SIZE);
                    iconView.setLayoutParams(layoutParams1);
                }
                if (itemView.getLayoutParams() != null) {
                    itemView.getLayoutParams().width = ITEM_WIDTH;
                    itemView.getLayoutParams().height = ITEM_HEIGHT;
                } else {
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ITEM_WIDTH, ITEM_HEIGHT);
                    itemView.setLayoutParams(layoutParams);
                }
                // The position comes from the view tag set in bind; placeholders have a null tag,
                // so clicks on them do nothing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object tag = v.getTag();
                        if (tag instanceof Integer) {
                            int position = (int) tag;
                            if (position >= 0 && position < items.size()) {
                                FindNavVO item = items.get(position);
                                handleItemClick(v, item, position);
                            }
                        }
                    }
                });
            }

            public void bind(int position) {
                // A position outside the list leaves the cell as it was.
                if (position < 0 || position >= items.size()) {
                    return;
                }
                FindNavVO item = items.get(position);

                titleView.setText(item.title);
                descView.setText(item.subTitle);
                long now = System.currentTimeMillis();
                // The new tag shows only for a logged-in user while now is in [validStartTime,
                // validEndTime) and no click is stored for this entry inside that window.
                boolean show = item.newFlag && item.validStartTime > 0 && UserSession.isLogin() &&
                        now >= item.validStartTime && now < item.validEndTime && !ExpTabPrefs.getInstance().isTabClickInRange(item.id, item.validStartTime, item.validEndTime);
                newTagView.setVisibility(show ? View.VISIBLE : View.GONE);
                // Placeholders stay INVISIBLE rather than GONE so the cell keeps its size and the
                // grid columns stay aligned; their title and subtitle come from the placeholder's
                // own fields.
                if (item instanceof EmptyFindNav) {
                    itemView.setTag(null);
                    iconView.setVisibility(View.INVISIBLE);
                    newTagView.setVisibility(View.INVISIBLE);
                } else {
                    String picUrl = item.picUrl;
                    iconView.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(picUrl)) {
                        iconView.setImageURI((Uri) null);
                    } else {
                        // GIF URLs load through the listener variant with mImageController; every
                        // other URL loads at default quality at icon size.
                        if (picUrl.endsWith(".gif")) {
                            ImageLoadHelper.loadWithListenerDefault(iconView, picUrl, ICON_SIZE, ICON_SIZE, mImageController);
                        } else {
                            ImageLoadHelper.loadWithDefaultQuality(iconView, picUrl, ICON_SIZE, ICON_SIZE);
                        }
                    }
                    // The click listener reads this tag to find the entry.
                    itemView.setTag(position);
                    //只做一次精准曝光埋点
                    if (!item.statExposed) {
                        RecognitionTracker.trackContentColShow(item.sequence, item.title);
                        item.statExposed = true;
                    }
                }
            }
        }

        /**
         * Non-empty links are opened through SchemeRouter; the click event is tracked for every
         * real entry, even one with no link.
         */
        public final void handleItemClick(View v, FindNavVO navVO, int position) {
            if (navVO == null || navVO instanceof EmptyFindNav) {
                return;
            }
            if (!TextUtils.isEmpty(navVO.linkUrl)) {
                Uri uri = Uri.parse(navVO.linkUrl);
                String linkUrl = navVO.linkUrl;

                // http(s)链接通过内置webview打开
                if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
                    final String url = navVO.linkUrl;
                    final String fTitle = navVO.title;
                    // Web links are wrapped into an in-app yxwebview scheme URL carrying the
                    // original url and the entry title; other schemes are passed through as they
                    // are.
                    linkUrl = DeepLinks.Companion.buildSchemeUrl("yxwebview", new HashMap<String, String>() {
                        {
                            put("url", url);
                            put("title", fTitle);
                        }
                    });

                }

                SchemeRouter.open(context, linkUrl);
            }
            // Only entries with a proper window (end set and after start) record a click, and only
            // the first click within that window.
            if (navVO.newFlag && navVO.validEndTime > 0 && navVO.validEndTime > navVO.validStartTime) {
                ExpTabPrefs instance = ExpTabPrefs.getInstance();
                if (!instance.isTabClickInRange(navVO.id, navVO.validStartTime, navVO.validEndTime)) {
                    // Storing the click makes bind's isTabClickInRange check true, and the payload
                    // notify rebinds this cell so the new tag disappears at once.
                    instance.recordTabClick(navVO.id, System.currentTimeMillis());
                    // 发出通知更新最新的数据
                    notifyItemChanged(position, new Object());
                }
            }
            //入口点击的精准埋点
            RecognitionTracker.trackContentColClick(navVO.sequence, navVO.title);
        }
    }

    /**
     * The private constructor leaves createEmptyTab as the only way to make a placeholder.
     */
    public static class EmptyFindNav extends FindNavVO {
        private EmptyFindNav() {}
    }

}
