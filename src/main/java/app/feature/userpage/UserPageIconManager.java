/*
 * Holds the icon grid of the user page. icons is the source list, and refreshItems rebuilds items
 * from it, one UserPageIconViewHolderItem per icon in the same order, for the TRecycleViewAdapter
 * created in setupRecyclerView. Calls must run in this order: setContext, then setupRecyclerView,
 * then reload or any edits. The adapter is built with the context, and refreshItems calls the
 * adapter without a null check. Inserts and removals rebuild items. Single-icon updates only
 * notify that position. clear drops the shared instance, so the next getInstance starts empty.
 */
package app.feature.userpage;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.personal.model.UserPageIconModel;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserPageIconViewHolder;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageIconViewHolderItem;

import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import app.network.DeepLinks;

import app.account.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人页（我的严选）功能Icon管理类
 */
public class UserPageIconManager {
    // for adapter
    public static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDER_TYPES = new SparseArray<
            Class<? extends TRecycleViewHolder>>() {{
        // View type 6 is bound to UserPageIconViewHolder for the adapter built in
        // setupRecyclerView.
        put(6, UserPageIconViewHolder.class);
    }};

    public final List<UserPageIconModel> icons = new ArrayList<>();

    public static UserPageIconManager instance = null;
    public TRecycleViewAdapter adapter;
    public Context context;
    /**
     * Adapter-facing list, handed to the adapter in setupRecyclerView; refreshItems clears and
     * refills this same list rather than replacing it.
     */
    public final List<ItemModel> items = new ArrayList<>();

    /**
     * Lazily creates the shared manager, checking again inside the class lock. After clear(), the
     * next call builds a new manager with no adapter or context.
     */
    public static UserPageIconManager getInstance() {
        if (instance == null) {
            synchronized (UserPageIconManager.class) {
                if (instance == null) {
                    instance = new UserPageIconManager();
                }
            }
        }
        return instance;
    }

    public final void refreshItems() {
        // With no icons, both items and the adapter are left untouched.
        if(CollectionUtils.isEmpty(icons)) {
            return;
        }
        items.clear();
        // sequen numbers icons from 1 in list order, so three icons get 1, 2 and 3. It is
        // rewritten on every refresh, so it follows inserts and removals.
        int curSequen = 1;
        for(int i=0,size=icons.size();i<size;i++){
            UserPageIconModel icon = icons.get(i);
            icon.sequen = curSequen;
            items.add(new UserPageIconViewHolderItem(icons.get(i)));
            curSequen++;
        }
        adapter.notifyDataSetChanged();
    }

    public void clear() {
        if (icons != null) {
            icons.clear();
        }
        items.clear();
        instance = null;
    }

    /**
     * Scans the whole list, so with duplicate ids the last match wins. Returns -1 when the id is
     * absent, which removeIconAt treats as a no-op.
     */
    public int indexOfIcon(int id) {
        int result = -1;
        for (int i = 0; i < icons.size(); i++) {
            UserPageIconModel model = icons.get(i);
            if (id == model.id) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Returns the position just after the first icon with id 3; at index 2 this gives 3. With no
     * such icon, 3 is returned.
     */
    public int getIndexAfterIconThree() {
        for (int i = 0; i < icons.size(); i++) {
            UserPageIconModel model = icons.get(i);
            if (model.id == 3) {
                return ++i;
            }
        }

        return 3;
    }

    /**
     * 获取icons的总高度
     */
    public int getHeight() {
        // Five icons fit in each row, rounded up. For 9 icons, 9 / 5 = 1 plus one row for the
        // remainder gives 2 rows, times the fixed row height.
        int count = icons.size();
        int row = count / 5;
        if (count % 5 != 0) {
            row = row + 1;
        }
        return row * ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_icon_fix_height);
    }

    /**
     * Appends ids 1, 2, 3, 5, 6, 7, 8, 9 and 10 in that order and returns the live icons list. Ids
     * 6, 8 and 9 start with a null scheme, which updateIcon or updateIconScheme can fill later.
     */
    public List<UserPageIconModel> loadDefaultIcons() {
        addIcon(1,
                R.mipmap.profile_collect_ic,
                ResourceUtil.getString2(R.string.userpage_collect),
                "talnolor://commoditycollect");
        addIcon(2,
                R.mipmap.profile_footprint_ic,
                ResourceUtil.getString2(R.string.userpage_footprint),
                "talnolor://footprint");

        String helpTitle;
        addIcon(3,
                R.mipmap.profile_return_ic,
                ResourceUtil.getString2(R.string.oda_goods_return),
                "talnolor://returnservice");

        // Member VIP status picks the title and image for id 5. The same title is also sent as the
        // helpcentertitle query parameter of the customerservice link.
        if (UserSession.isUserpageMemberVip()) {
            helpTitle = ResourceUtil.getString2(R.string.userpage_help_plus);
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("helpcentertitle", helpTitle);
            addIcon(5, R.mipmap.profile_phone_plus_ic, helpTitle,
                    DeepLinks.Companion.buildTalnolorUriQuery("customerservice", paramMap));
        } else {
            helpTitle = ResourceUtil.getString2(R.string.userpage_customer_and_help);
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("helpcentertitle", helpTitle);
            addIcon(5, R.mipmap.profile_phone_ic, helpTitle,
                    DeepLinks.Companion.buildTalnolorUriQuery("customerservice", paramMap));
        }
        addIcon(6,
                R.mipmap.profile_unlimited_ic,
                ResourceUtil.getString2(R.string.userpage_annual_purchase),
                null);
        addIcon(7,
                R.mipmap.profile_firstbuy_ic,
                ResourceUtil.getString2(R.string.userpage_preemption_manager),
                "talnolor://preemption");
        addIcon(8,
                R.mipmap.profile_company_ic,
                ResourceUtil.getString2(R.string.userpage_enterprise_procurement),
                null);
        addIcon(9,
                R.mipmap.profile_auction_ic,
                ResourceUtil.getString2(R.string.userpage_auction_trade),
                null);
        addIcon(10,
                R.mipmap.profile_help_center,
                ResourceUtil.getString2(R.string.userpage_help_center),
                "talnolor://helpcenter");
        return icons;
    }

    public final void addIcon(int id, int imgResId, String title, String schemeUrl) {
        UserPageIconModel iconModel = new UserPageIconModel(id, imgResId, title, schemeUrl);
        // A model is skipped when icons.contains finds an equal entry, so what repeated reload
        // calls produce depends on UserPageIconModel equality.
        if (!icons.contains(iconModel)) {
            icons.add(iconModel);
        }
    }

    public void reload() {
        loadDefaultIcons();
        refreshItems();
    }

    public void setupRecyclerView(RecyclerView recyclerView) {

        this.adapter = new TRecycleViewAdapter(context, VIEW_HOLDER_TYPES, items);
        recyclerView.setAdapter(adapter);
    }

    public void addIconAt(int position, UserPageIconModel iconModel) {
        if (CollectionUtils.isEmpty(icons)) {
            return;
        }
        // position may equal icons.size(), which appends. An empty icons list rejects every
        // insert.
        if (position < 0 || position > icons.size()) {
            return;
        }
        icons.add(position, iconModel);
        refreshItems();
    }

    public final void notifyItemChangedAt(int position) {
        TBaseRecycleViewAdapter adapter = this.adapter;
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        this.adapter.notifyItemChanged(position);
    }

    public void removeIconAt(int position) {
        if (position == -1) {
            return;
        }
        // Only -1 is screened here; any other out-of-range position makes List.remove throw
        // IndexOutOfBoundsException.
        icons.remove(position);
        refreshItems();
    }

    public void updateIcon(int id, int resIconId, String title, String schemeUrl) {
        for (int i = 0; i < icons.size(); i++) {
            UserPageIconModel iconModel = icons.get(i);
            if (id == iconModel.id) {
                // An empty title or scheme keeps the current value, while resIconId is always
                // replaced.
                if (!TextUtils.isEmpty(title)) {
                    iconModel.title = title;
                }
                if (!TextUtils.isEmpty(schemeUrl)) {
                    iconModel.schemeUrl = schemeUrl;
                }
                iconModel.resIconId = resIconId;

                // Icon index i serves as the adapter position because refreshItems builds one item
                // per icon in the same order.
                notifyItemChangedAt(i);
            }
        }
    }

    public void updateIconScheme(int id, String schemeUrl) {
        if (TextUtils.isEmpty(schemeUrl)) {
            return;
        }
        for (int i = 0; i < icons.size(); i++) {
            UserPageIconModel iconModel = icons.get(i);
            // A scheme is written only when it differs from the current one, so an unchanged value
            // triggers no notify.
            if (id == iconModel.id && !TextUtils.equals(iconModel.schemeUrl, schemeUrl)) {
                iconModel.schemeUrl = schemeUrl;
                notifyItemChangedAt(i);
            }
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
