/*
 * Holds the ordered list of personal-page icon models and the adapter items built from it, and
 * keeps a RecyclerView adapter in step with both. buildIcons appends the default icons,
 * refreshIconItems numbers them and rebuilds the items, and the update methods find a model by id,
 * change only the fields that differ and notify just that position. bindRecyclerView has to run
 * before refreshIconItems, which notifies the adapter it creates. The class also listens for
 * credit account status: it turns a status code into a description through quHuaCheckVO and passes
 * it, with a red-point flag, to CreditPayCallback.
 */
package app.userpage.icon;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusModel;
import com.netease.yanxuan.common.talnolor.util.share.ShareFrom;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.talnolor.httptask.userpage.userdetail.PartnerEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.QuHuaCheckVO;
import com.netease.talnolor.httptask.userpage.userdetail.RewardReceiveVO;
import com.netease.talnolor.httptask.userpage.userdetail.TuiShouEntranceVO;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.subject.SubjectActivity;
import com.netease.yanxuan.module.userpage.personal.model.UserIconInsertModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageIconModel;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserPageIconViewHolder;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageIconViewHolderItem;

import app.feedback.log.FeedbackUtil;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.order.quickpay.BaiTiaoStatusListener;
import app.order.quickpay.CreditPayCallback;
import app.userpage.bindphone.NetworkErrorToast;
import app.util3.ResourceUtil;

import common.adapter.ItemModel;
import app.recycler.event.ItemEventListener;
import router.SchemeRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 管理个人页图标列表的数据与刷新
 */
public class UserPageIconManager implements BaiTiaoStatusListener, ItemEventListener {
    /**
     * This list holds the models in display order. Item positions match indexes here because
     * refreshIconItems builds exactly one item per model, in the same order.
     */
    public List<UserPageIconModel> iconModels = new ArrayList<>();
    /**
     * The adapter receives this very list, so it is cleared and refilled in place rather than
     * replaced.
     */
    public final List<ItemModel> iconItems = new ArrayList<>();
    public Context context;
    public CreditPayCallback callback;
    /**
     * Supplies statusDescMap, the scheme url and the version that onStatusLoaded reads. Until it
     * is set, status results are only logged.
     */
    public QuHuaCheckVO quHuaCheckVO;
    public TRecycleViewAdapter adapter;

    public static UserPageIconManager instance;

    /**
     * Created on first call. clear() sets instance back to null, so the next call builds a new,
     * empty manager.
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

    public void setQuHuaCheckVO(QuHuaCheckVO quHuaCheckVO) {
        this.quHuaCheckVO = quHuaCheckVO;
    }

    /**
     * Every model with a matching id is checked. A notification goes out only when the description
     * really changes, and TextUtils.equals treats two nulls as equal.
     */
    public void updateIconDesc(int iconId, String desc) {
        for (int i = 0; i < iconModels.size(); i++) {
            UserPageIconModel iconModel = iconModels.get(i);
            if (iconId == iconModel.id) {
                boolean needUpdate = false;
                if (!TextUtils.equals(iconModel.desc, desc)) {
                    iconModel.desc = desc;
                    needUpdate = true;
                }

                if (needUpdate) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * If both fields change, only one notification is sent for that position.
     */
    public void updateIconDescAndScheme(int iconId, String desc, String schemeUrl) {
        for (int i = 0; i < iconModels.size(); i++) {
            UserPageIconModel iconModel = iconModels.get(i);
            if (iconId == iconModel.id) {
                boolean needUpdate = false;
                if (!TextUtils.equals(iconModel.schemeUrl, schemeUrl)) {
                    iconModel.schemeUrl = schemeUrl;
                    needUpdate = true;
                }

                if (!TextUtils.equals(iconModel.desc, desc)) {
                    iconModel.desc = desc;
                    needUpdate = true;
                }

                if (needUpdate) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Inserts or deletes an icon first, then updates the fields of every icon that matches iconId.
     * Unlike the other updaters, a non-empty schemeUrl is always assigned, while an empty one
     * keeps the existing URL.
     */
    public void updateIcon(int iconId, String title, String desc,
                           String schemeUrl, boolean isShowRedPoint, UserIconInsertModel iconConfig) {

        //是否需要插入icon
        if (iconConfig != null && iconConfig.position >= 0 && iconConfig.position <= iconModels.size()
                && iconConfig.model != null
                && (iconConfig.position == iconModels.size() || !iconModels.get(iconConfig.position).equals(iconConfig.model))
                && !iconConfig.isDelete) {
            iconModels.add(iconConfig.position, iconConfig.model);
            // A full refresh renumbers sequen and rebuilds every item. A later notifyItemChanged
            // from the loop below can then fire on top of it.
            refreshIconItems(iconModels);
        } else if (iconConfig != null && iconConfig.position >= 0 && iconConfig.position < iconModels.size()
                && iconModels.get(iconConfig.position).equals(iconConfig.model) && iconConfig.isDelete) {
            //是否需要删除icon
            iconModels.remove(iconConfig.position);
            refreshIconItems(iconModels);
        }

        //更新显示
        for (int i = 0; i < iconModels.size(); i++) {
            UserPageIconModel iconModel = iconModels.get(i);
            if (iconId == iconModel.id) {
                boolean needUpdate = false;
                if (!TextUtils.equals(iconModel.title, title)) {
                    iconModel.title = title;
                    needUpdate = true;
                }
                // A non-empty URL marks the icon for an update even when it equals the current
                // one, so a repeat call still redraws that item.
                if (!TextUtils.isEmpty(schemeUrl)) {
                    iconModel.schemeUrl = schemeUrl;
                    needUpdate = true;
                }
                if (iconModel.isShowRedPoint != isShowRedPoint) {
                    iconModel.isShowRedPoint = isShowRedPoint;
                    needUpdate = true;
                }
                if (!TextUtils.equals(iconModel.desc, desc)) {
                    iconModel.desc = desc;
                    needUpdate = true;
                }

                if (needUpdate) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * The scheme is replaced by whatever comes in, empty or null included, unlike updateIcon and
     * updateIconTitleScheme.
     */
    public void updateIconSchemeAndRedPoint(int iconId, String desc, String schemeUrl, boolean isShowRedPoint) {
        for (int i = 0; i < iconModels.size(); i++) {
            UserPageIconModel iconModel = iconModels.get(i);
            if (iconId == iconModel.id) {
                boolean needUpdate = false;
                if (!TextUtils.equals(iconModel.schemeUrl, schemeUrl)) {
                    iconModel.schemeUrl = schemeUrl;
                    needUpdate = true;
                }

                if (iconModel.isShowRedPoint != isShowRedPoint) {
                    iconModel.isShowRedPoint = isShowRedPoint;
                    needUpdate = true;
                }

                if (!TextUtils.equals(iconModel.desc, desc)) {
                    iconModel.desc = desc;
                    needUpdate = true;
                }

                if (needUpdate) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Same comparison rule as updateIconSchemeAndRedPoint, plus the QR URL. All changes lead to a
     * single notification.
     */
    public void updateIconSchemeQrUrl(int iconId, String desc, String schemeUrl, String qrUrl, boolean isShowRedPoint) {
        for (int i = 0; i < iconModels.size(); i++) {
            UserPageIconModel iconModel = iconModels.get(i);
            if (iconId == iconModel.id) {
                boolean needUpdate = false;
                if (!TextUtils.equals(iconModel.schemeUrl, schemeUrl)) {
                    iconModel.schemeUrl = schemeUrl;
                    needUpdate = true;
                }

                if (!TextUtils.equals(iconModel.qrUrl, qrUrl)) {
                    iconModel.qrUrl = qrUrl;
                    needUpdate = true;
                }

                if (iconModel.isShowRedPoint != isShowRedPoint) {
                    iconModel.isShowRedPoint = isShowRedPoint;
                    needUpdate = true;
                }

                if (!TextUtils.equals(iconModel.desc, desc)) {
                    iconModel.desc = desc;
                    needUpdate = true;
                }

                if (needUpdate) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * The title is compared. The scheme changes only when non-empty and then always counts as
     * changed.
     */
    public void updateIconTitleScheme(int iconId, String title, String schemeUrl) {
        for (int i = 0; i < iconModels.size(); i++) {
            UserPageIconModel iconModel = iconModels.get(i);
            if (iconId == iconModel.id) {
                boolean needUpdate = false;
                if (!TextUtils.equals(iconModel.title, title)) {
                    iconModel.title = title;
                    needUpdate = true;
                }
                if (!TextUtils.isEmpty(schemeUrl)) {
                    iconModel.schemeUrl = schemeUrl;
                    needUpdate = true;
                }
                if (needUpdate) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public void updateIconScheme(int iconId, String schemeUrl) {
        for (int i = 0; i < iconModels.size(); i++) {
            UserPageIconModel iconModel = iconModels.get(i);
            // The id check and the change check are combined, so an unchanged URL triggers no
            // redraw.
            if (iconId == iconModel.id && !TextUtils.equals(iconModel.schemeUrl, schemeUrl)) {
                iconModel.schemeUrl = schemeUrl;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onStatusLoaded(NEBaiTiaoStatusModel accountStatusModel) {
        if (quHuaCheckVO != null && accountStatusModel != null) {
            boolean showNew;
            String desc;
            // Status "4" uses the template that includes the available amount. Every other status
            // is a plain map lookup.
            if (TextUtils.equals(accountStatusModel.status, "4")) {
                desc = getStatusDescWithAmount(quHuaCheckVO.statusDescMap, accountStatusModel.status, accountStatusModel.availableAmount);
            } else {
                desc = getStatusDesc(quHuaCheckVO.statusDescMap, accountStatusModel.status);
            }

            String schemeUrl = quHuaCheckVO.url;
            // checkVersionChanged writes the stored version and the clicked flag in GlobalInfo, so
            // those values change only while a callback is set.
            if (callback != null) {
                //判断红点是否显示
                showNew = checkVersionChanged(quHuaCheckVO.version);
                callback.onAuthResult(desc, schemeUrl, showNew);
            }
        } else {
            // Reached when either input is null. The result is logged and the callback is not
            // notified.
            String messages = "";
            if (quHuaCheckVO == null) {
                messages = "quhua: userpage mQuHuaCheckVO"
                        + " = null";
            }
            if (accountStatusModel == null) {
                messages = "quhua: userpage NEBaiTiaoStatusModel"
                        + " = null";
            }
            FeedbackUtil.logAndSave(messages);
        }
    }

    @Override
    public void onStatusError() {
        FeedbackUtil.logAndSave("quhua: userpage onBaiTiaoAccountStatusFailed");
        if (callback != null) {
            callback.onAuthCancel();
        }
    }

    /**
     * A null or empty list leaves the existing items and the adapter untouched. Otherwise, sequen
     * counts from 1: eight icons get the values 1 through 8.
     */
    public final void refreshIconItems(List<UserPageIconModel> iconModels) {
        if (iconModels != null && iconModels.size() > 0) {
            iconItems.clear();
            int sequen = 1;
            for (int k = 0, size = iconModels.size(); k < size; k++) {
                iconModels.get(k).sequen = sequen++;
                iconItems.add(new UserPageIconViewHolderItem(iconModels.get(k)));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter still holds iconItems, which is now empty, until it is notified or replaced.
     */
    public void clear() {
        if (iconModels != null) {
            iconModels.clear();
        }
        iconItems.clear();
        instance = null;
    }

    /**
     * Maps view type to holder class. Only type 6 is registered, for UserPageIconViewHolder.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(6, UserPageIconViewHolder.class);
        }
    };

    public final int getIconCount() {
        return iconModels.size();
    }

    /**
     * The height is the row count times a fixed dimension. For example, 8 icons give 2 rows, so
     * twice userpage_icon_fix_height.
     */
    public int getIconAreaHeight() {
        return getRowCount() * ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_icon_fix_height);
    }

    /**
     * 将 {@link PartnerEntranceVO} 封装为 {@link UserPageIconModel}
     */
    public UserPageIconModel createPartnerIcon(PartnerEntranceVO vo) {
        // A null VO still produces icon id 21, with an empty title, description and scheme.
        if (vo == null) {
            return new UserPageIconModel(21, R.mipmap.profile_partner, "", "", "");
        }
        return new UserPageIconModel(21, R.mipmap.profile_partner
                , ResourceUtil.getString3(R.string.userpage_partner)
                , TextUtils.isEmpty(vo.bottomTip) ? "" : vo.bottomTip
                , vo.schemeUrl);
    }

    /**
     * Returns the index just after the icon with id 15, or 4 if it is missing. With the buildIcons
     * order, id 15 sits at index 3, so both cases give 4.
     */
    public int getSelectorIndex() {
        for (int i = 0; i < iconModels.size(); i++) {
            if (iconModels.get(i).id == 15) {
                return i + 1;
            }
        }
        return 4;
    }

    /**
     * An empty status, a null map or a missing key each give "". A key mapped to null returns
     * null.
     */
    public final String getStatusDesc(Map<String, String> statusDescMap, String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        String desc = "";
        if (statusDescMap != null) {
            if (statusDescMap.containsKey(status)) {
                desc = statusDescMap.get(status);
            }
        }
        return desc;
    }

    public final String getStatusDescWithAmount(Map<String, String> statusDescMap, String status, String availableAmount) {
        String desc;
        // When the "4" template contains "%s", the amount is formatted into the template. A
        // template without "%s", including null, is returned as is. An empty
        // amount falls back to getStatusDesc.
        if (TextUtils.equals(status, "4") && !TextUtils.isEmpty(availableAmount)) {
            // The amount replaces only the first %s, because a single argument is passed to
            // String.format.
            desc = statusDescMap.get("4");
            if (desc != null && desc.contains("%s")) {
                desc = String.format(desc, availableAmount);
            }
        } else {
            desc = getStatusDesc(statusDescMap, status);
        }

        return desc;
    }

    // 每行 4 个图标
    public final int getRowCount() {
        int rowCount = getIconCount() / 4;
        if (getIconCount() % 4 != 0) {
            rowCount += 1;
        }
        return rowCount;
    }

    public UserPageIconModel createRewardIcon(RewardReceiveVO vo) {
        // Icon id 22 uses the same empty fallback as the partner icon when the VO is null.
        if (vo == null) {
            return new UserPageIconModel(22, R.mipmap.profile_feedback_ic, "", "", "");
        }
        return new UserPageIconModel(22, R.mipmap.profile_feedback_ic
                , ResourceUtil.getString3(R.string.userpage_reward)
                , TextUtils.isEmpty(vo.bottomTip) ? "" : vo.bottomTip
                , vo.schemeUrl);
    }

    /**
     * The insert goes right after the partner icon (id 21), then after id 15, and otherwise at
     * index 4.
     */
    public int getInsertPosition() {
        for (int i = 0; i < iconModels.size(); i++) {
            if (iconModels.get(i).id == 21) {
                return i + 1;
            }
        }
        for (int i = 0; i < iconModels.size(); i++) {
            if (iconModels.get(i).id == 15) {
                return i + 1;
            }
        }
        return 4;
    }

    public UserPageIconModel createTuiShouIcon(TuiShouEntranceVO vo) {
        if (vo == null) {
            return new UserPageIconModel(18, R.mipmap.profile_recommend_ic, "", "", "");
        }
        // The title falls back to the string resource when vo.title is empty. The description and
        // URL are copied without checks.
        return new UserPageIconModel(18, R.mipmap.profile_recommend_ic
                , TextUtils.isEmpty(vo.title) ? ResourceUtil.getString3(R.string.userpage_tui_shou) : vo.title
                , vo.desc, vo.url);
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... args) {
        // The arguments are read as the icon id, then the scheme URL (anything that is not a
        // String becomes ""), then an optional subject id used only by icon 3. The method always
        // returns false.
        if (TextUtils.equals(eventName, "onClick") && args.length > 1) {
            if (args[0] instanceof Integer) {
                int iconId = (int) args[0];
                String schemeUrl = "";
                if (args[1] instanceof String) {
                    schemeUrl = (String) args[1];
                }

                // Every icon except 3 opens its scheme, or shows a network-error toast when it has
                // none.
                if (iconId != 3) {
                    if (!TextUtils.isEmpty(schemeUrl)) {
                        SchemeRouter.open(context, schemeUrl);
                    } else {
                        NetworkErrorToast.showNetworkError();
                    }
                } else {
                    // Icon 3 opens the subject page only when a third argument is a String. The
                    // first-click flag below is set either way.
                    if (args.length >= 3 && args[2] instanceof String) {
                        String subjectId = (String) args[2];
                        openSubject(schemeUrl, subjectId);
                    }

                    // The first click on icon 3 stores the flag and posts a PopUpdateEvent for the
                    // user page tab. Later clicks skip this step.
                    if (!GlobalInfo.isInviteFriendClick()) {
                        GlobalInfo.setInviteFriendClick(true);
                        EventBusManager.getInstance().post(new PopUpdateEvent(TabType.UserPage, ""));
                    }
                }
            }

        }
        return false;
    }

    /**
     * Returns the index just after the icon with id 2, or 2 if it is missing. In the default order
     * id 2 is at index 1, which also gives 2.
     */
    public int getCrowdFundingIndex() {
        for (int i = 0; i < iconModels.size(); i++) {
            if (iconModels.get(i).id == 2) {
                return i + 1;
            }
        }
        return 2;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Appends the default icons with ids 1, 2, 3, 15, 6, 12, 19 and 20, in that order. Models
     * already in the list, judged by UserPageIconModel.equals, are skipped, so repeated calls do
     * not duplicate them. The method returns the live field rather than a copy.
     */
    public List<UserPageIconModel> buildIcons() {

        // 1 拼团订单
        addIcon(1, R.mipmap.profile_group_ic,
                ResourceUtil.getString3(R.string.userpage_group_order)
                , null, null);

        // 2 众筹订单
        addIcon(2, R.mipmap.profile_crowdfunding_ic,
                ResourceUtil.getString3(R.string.userpage_crowd_funding_order), null, null);

        // 3 邀请好友 (特殊处理red point)
        addIconWithHidden(3, R.mipmap.profile_invitation_ic,
                ResourceUtil.getString3(R.string.userpage_invite_friend), null, null, !GlobalInfo.isInviteFriendClick());

        // 4 好物精选
        addIcon(15, R.mipmap.profile_select_ic
                , ResourceUtil.getString3(R.string.userpage_selector), null, null);

        // 5 首购专享
        addIcon(6, R.mipmap.profile_firstbuy_ic
                , ResourceUtil.getString3(R.string.userpage_preemption_manager)
                , null, "talnolor://preemption");

        // 6 帮助中心 + 客服
        addIcon(12, R.mipmap.profile_phone_ic
                , ResourceUtil.getString3(R.string.userpage_customer_and_help)
                , null, "talnolor://helpcenter");

        // 7 商务合作
        addIcon(19, R.mipmap.profile_cooperation_ic
                , ResourceUtil.getString3(R.string.userpage_biz_corp)
                , null, null);

        // 8 企业采购
        addIcon(20, R.mipmap.profile_company_ic
                , ResourceUtil.getString3(R.string.userpage_enterprise_procurement)
                , null, null);

        return iconModels;


    }

    /**
     * Adds the model only when no equal model is already present. The existing model keeps its
     * position and fields.
     */
    public final void addIcon(int id, int iconRes, String title, String desc, String url) {
        UserPageIconModel model = new UserPageIconModel(id, iconRes, title, desc, url);

        if (!iconModels.contains(model)) {
            iconModels.add(model);
        }
    }


    public final void addIconWithHidden(int id, int iconRes, String title, String desc, String url, boolean isHidden) {
        UserPageIconModel model = new UserPageIconModel(id, iconRes, title, desc, url, isHidden);

        if (!iconModels.contains(model)) {
            iconModels.add(model);
        }
    }

    public void refreshIcons() {
        // Rebuilds the defaults and then the adapter items. The adapter must already exist through
        // bindRecyclerView.
        refreshIconItems(buildIcons());
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        // The adapter gets the context held at this moment, so setContext should be called first.
        // Clicks also use that context.
        adapter = new TRecycleViewAdapter(context, VIEW_HOLDERS, iconItems);
        adapter.o(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * An empty version clears the stored version and the clicked flag and returns false. A version
     * equal to the stored one shows the dot until the clicked flag is set. A new version is
     * stored, the clicked flag is reset and the method returns true. For example, stored "a" with
     * clicked true and incoming "b" gives true.
     */
    public boolean checkVersionChanged(String quhuaUrlVersion) {
        String lastVersion;
        boolean showNew;

        if (TextUtils.isEmpty(quhuaUrlVersion)) {
            lastVersion = "";
            GlobalInfo.setQuhuaLastVersion(lastVersion);
            GlobalInfo.setQuhuaClicked(false);
            showNew = false;
        } else if (TextUtils.equals(GlobalInfo.getQuhuaLastVersion(), quhuaUrlVersion)) {
            showNew = !GlobalInfo.isQuhuaClicked();
        } else {
            lastVersion = quhuaUrlVersion;
            GlobalInfo.setQuhuaLastVersion(lastVersion);
            GlobalInfo.setQuhuaClicked(false);

            showNew = true;
        }
        return showNew;
    }

    public final void openSubject(String schemeUrl, String subjectId) {
        if (!TextUtils.isEmpty(schemeUrl)) {
            // Empty URLs show the network-error toast instead of opening the subject page.
            SubjectActivity.start(context, schemeUrl, ShareFrom.SHARE_FROM_OLD_INVITE_NEW, subjectId);
        } else {
            NetworkErrorToast.showNetworkError();
        }
    }

    public final void notifyItemChanged(int i) {
        // Calls before bindRecyclerView, or with indexes outside the adapter's range, do nothing.
        if (adapter != null && i >= 0 && i < adapter.getItemCount()) {
            adapter.notifyItemChanged(i);
        }
    }

    public void setCallback(CreditPayCallback callback) {
        this.callback = callback;
    }

}
