/*
 * Holds the repair and price-protection entrance configs in a lazily created shared instance. Both
 * start as empty objects, and an update replaces each one only when the update supplies a non-null
 * value. Order links are built by pulling the wrapped target URL out of an entrance's order link,
 * appending orderId and packageId to it, and rebuilding the outer link around it. User links are
 * returned exactly as stored.
 */
package app.refund;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.talnolor.httptask.refund.AfterSaleEntranceVO;
import com.netease.talnolor.httptask.refund.PriceProtectEntrance;
import com.netease.talnolor.httptask.refund.RepairEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;

import java.util.Set;

/**
 * 维修和价格保护管理类
 */

public class RefundEntranceManager {

    public static RefundEntranceManager instance;

    public RepairEntranceVO repairEntrance;
    public PriceProtectEntrance priceProtectEntrance;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static RefundEntranceManager getInstance() {
        if (instance == null) {
            synchronized (RefundEntranceManager.class) {
                if (instance == null) {
                    instance = new RefundEntranceManager();
                }
            }
        }
        return instance;
    }

    public RefundEntranceManager() {
        repairEntrance = new RepairEntranceVO();
        priceProtectEntrance = new PriceProtectEntrance();
    }

    /**
     * A missing config or after-sale section leaves the current entrances untouched. Each entrance
     * is swapped independently.
     */
    public void updateEntrances(UserCheckConfigVO vo) {
        if (vo == null) {
            return;
        }
        AfterSaleEntranceVO entranceVO = vo.afterSale;
        if (entranceVO == null) {
            return;
        }
        if (entranceVO.repairEntrance != null) {
            repairEntrance = entranceVO.repairEntrance;
        }
        if (entranceVO.priceProtectEntrance != null) {
            priceProtectEntrance = entranceVO.priceProtectEntrance;
        }
    }

    /**
     * An empty order entrance URL yields an empty string rather than an error.
     */
    public String getPriceProtectOrderUrl(long orderId, long packageId) {
        return appendOrderIds(priceProtectEntrance.orderEntranceUrl, orderId, packageId);
    }

    public String getRepairOrderUrl(long orderId, long packageId) {
        return appendOrderIds(repairEntrance.orderEntranceUrl, orderId, packageId);
    }

    // 在内嵌的跳转url上追加订单号和包裹号
    public final String appendOrderIds(String orderUrl, long orderId, long packageId) {
        if (TextUtils.isEmpty(orderUrl)) {
            return "";
        }
        // The target URL travels as a query parameter of the outer URL. subjecturl is tried first,
        // then url; if neither is present the result is empty.
        Uri uri = Uri.parse(orderUrl);
        String paramName = "subjecturl";
        String targetUrl = uri.getQueryParameter("subjecturl");
        if (TextUtils.isEmpty(targetUrl)) {
            paramName = "url";
            targetUrl = uri.getQueryParameter("url");
        }
        if (TextUtils.isEmpty(targetUrl)) {
            return "";
        }
        targetUrl = Uri.parse(targetUrl).buildUpon().
                appendQueryParameter("orderId", String.valueOf(orderId)).
                appendQueryParameter("packageId", String.valueOf(packageId)).build().toString();
        Uri.Builder builder = uri.buildUpon();
        // The query is rebuilt name by name so the extended target replaces the old value while
        // other parameters keep theirs. A repeated name keeps only its first value.
        builder.clearQuery();
        Set<String> names = uri.getQueryParameterNames();
        for (String name : names) {
            if (TextUtils.equals(name, paramName)) {
                builder.appendQueryParameter(name, targetUrl);
            } else {
                builder.appendQueryParameter(name, uri.getQueryParameter(name));
            }
        }
        return builder.build().toString();
    }

    public String getPriceProtectUserUrl() {
        return priceProtectEntrance.userEntranceUrl;
    }

    public String getRepairUserUrl() {
        return repairEntrance.userEntranceUrl;
    }
}
