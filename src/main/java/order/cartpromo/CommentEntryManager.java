/*
 * Holds the process-wide state behind the comment-campaign entry points of the order list:
 * per-status order counts and the campaign config. updateStatusNums and updateConfig feed that
 * state, and the getters read it to choose the banner, tab bubble, hint and button text. They
 * switch to campaign text while isInActivity is true. The config is also persisted as JSON through
 * GlobalInfo, so the tab-tip-shown flag is kept across restarts while switchVersion stays the
 * same.
 */
package order.cartpromo;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.config.CommentConfigVO;
import com.netease.talnolor.httptask.userpage.order.OrderStatusNumVO;
import com.netease.yanxuan.module.orderform.model.OrderListBannerModel;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.image.fresco.FrescoUtil;

import java.util.List;

public class CommentEntryManager {

    /**
     * Banner thumbnail size used when prefetching in updateConfig: full screen width by 90dp.
     */
    public static final int imgWidth = ScreenUtil.getScreenWidth();
    public static final int imgHeight = ResourceUtil.getDimensionPixelSize(R.dimen.size_90dp);

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile CommentEntryManager instance = null;

    /**
     * Order count per status code; a status that was never put reads as 0.
     */
    public SparseIntArray statusNumbers = new SparseIntArray();
    public CommentConfigVO config = new CommentConfigVO();

    public static CommentEntryManager getInstance() {
        if (instance == null) {
            synchronized (CommentEntryManager.class) {
                if (instance == null)
                    instance = new CommentEntryManager();
            }
        }
        return instance;
    }

    /**
     * 获得列表顶部的评论入口模型，仅 *评价有礼* 活动中有效
     *
     * @param orderStatus 需要状态判断
     * @return 若在活动中，返回非空模型，否则返回空
     */
    public OrderListBannerModel getBannerModel(int orderStatus) {
        if (orderStatus != 5) {
            return null;
        }
        // Status 5 alone gets a banner, and only while the campaign runs with both image URL and
        // link non-empty.
        if (isInActivity() && !TextUtils.isEmpty(config.imgUrl) && !TextUtils.isEmpty(config.imgLink)) {
            return OrderListBannerModel.createFromCommentConfig(config);
        }
        return null;
    }

    /**
     * 获得 Tab 红点文本，仅 *评价有礼* 活动中，状态 5 的气泡文本会替换
     *
     * @param orderStatus 需要状态判断
     * @return Tab 上的红点文本
     */
    public String getBubbleText(int orderStatus) {
        int num = statusNumbers.get(orderStatus);
        if (orderStatus != 5) {
            // Counts cap at 99, so 150 shows "99" and 7 shows "7"; a zero or missing count shows
            // no bubble.
            return num > 0 ? String.valueOf(Math.min(num, 99)) : null;
        }
        if (num <= 0) {
            return null;
        }
        // For status 5 with a positive count, the campaign tip string replaces the number while
        // the campaign runs.
        return isInActivity() ?
                ResourceUtil.getString(R.string.mofa_comment_lottery_bubble_tip) : String.valueOf(Math.min(num, 99));
    }

    /**
     * 获得评论入口文本，仅 *评价有礼* 活动中文本会替换
     *
     * @param originalHint 默认的提示语
     * @return 当次入口文本
     */
    public String getHintText(String originalHint) {
        return isInActivity() ?
                ResourceUtil.getString(R.string.cca_commodity_comment_lottery_hint) : originalHint;
    }

    /**
     * 获得评论按钮文本，根据活动情况
     *
     * @param originalBtnTip 默认的提示语
     * @return 当次按钮文本
     */
    public String getButtonText(String originalBtnTip) {
        return isInActivity() ?
                ResourceUtil.getString(R.string.mofa_comment_lottery_btn_tip) : originalBtnTip;
    }

    /**
     * @return 是否当前处于 *评价有礼* 活动中
     */
    public boolean isInActivity() {
        return config != null && config.inActivity;
    }

    /**
     * 根据订单状态返回是否应当展示 Tab 推广气泡
     * 仅状态 5、活动中且数量大于 0、尚未展示过时才需要展示
     *
     * @param status 订单状态
     * @return 是否需要展示
     */
    public boolean shouldShowTabTip(int status) {
        // All four conditions must hold. Once markTabTipShown sets tabTipShown, the tip stays
        // hidden until updateConfig sees a different switchVersion.
        return status == 5
                && isInActivity()
                && statusNumbers.get(status) > 0
                && !config.tabTipShown;
    }

    /**
     * 更新 Config 配置
     *
     * @param toUpdate 待更新的配置
     */
    public void updateConfig(CommentConfigVO toUpdate) {
        if (toUpdate == null) return;

        CommentConfigVO cached = null;
        try {
            // A parse failure is swallowed and handled the same as having no cached config.
            cached = JSON.parseObject(GlobalInfo.getCommentConfig(), CommentConfigVO.class);
        } catch (Exception ignored) {
        }

        // With no usable cache, the incoming object is adopted whole, including its own
        // tabTipShown, and persisted.
        if (cached == null || cached.switchVersion == null) {
            config = toUpdate;
            GlobalInfo.setCommentConfig(JSON.toJSONString(toUpdate));
            return;
        }
        // Otherwise the current object is kept and filled with the remote values, and tabTipShown
        // comes from the cached round. For example, cached version "a" against incoming "b" resets
        // the flag, while equal versions keep the cached value.
        config.copyRemoteValue(toUpdate);
        if (!cached.switchVersion.equals(toUpdate.switchVersion)) {
            // 不是同一轮活动，因此重置已展示为 false
            config.tabTipShown = false;
        } else {
            // 是同一轮活动，因此保持已展示值
            config.tabTipShown = cached.tabTipShown;
        }
        GlobalInfo.setCommentConfig(JSON.toJSONString(config));

        // Prefetches the banner image to the disk cache at imgWidth by imgHeight, only when
        // getBannerModel could return a banner for this config.
        if (config.inActivity && !TextUtils.isEmpty(toUpdate.imgUrl) && !TextUtils.isEmpty(toUpdate.imgLink)) {
            FrescoUtil.prefetchToDisk(UrlGenerator.buildYThumbnailUrl(toUpdate.imgUrl, imgWidth, imgHeight, 75));
        }
    }

    /**
     * 标记订单状态所对应的气泡为**已展示**
     *
     * @param orderStatus 当前用户选择的状态
     */
    public void markTabTipShown(int orderStatus) {
        // Writes to storage only on the first change, so repeated calls persist nothing.
        if (orderStatus == 5) {
            if (config != null && !config.tabTipShown) {
                config.tabTipShown = true;
                GlobalInfo.setCommentConfig(JSON.toJSONString(config));
            }
        }
    }

    /**
     * 解析订单数量，直接来自于订单列表的数量表
     *
     * @param modelList 数量表
     */
    public void updateStatusNums(List<OrderStatusNumVO> modelList) {
        // A list of any size other than four is ignored. Each entry overwrites the count for its
        // status, and statuses absent from the list keep their old values.
        if (modelList == null || modelList.size() != 4) {
            return;
        }
        for (OrderStatusNumVO model : modelList) {
            statusNumbers.put(model.getStatus(), model.getNum());
        }
    }
}
