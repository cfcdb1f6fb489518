/*
 * Holds one process-wide pair of after-sale entry configs, one for repair and one for price
 * protection, and builds the links that lead to them. Both configs start as empty objects and are
 * replaced by updateEntrances when a user check config arrives. Order links are derived from each
 * config's orderEntranceUrl by buildEntranceUrl, while user links are returned as stored.
 */
package app.refund.info;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.talnolor.httptask.refund.AfterSaleEntranceVO;
import com.netease.talnolor.httptask.refund.PriceProtectEntrance;
import com.netease.talnolor.httptask.refund.RepairEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;

public class RefundEntranceManager {
    public static RefundEntranceManager instance;
    public RepairEntranceVO repairEntrance;
    public PriceProtectEntrance priceProtectEntrance;

    /**
     * Lazily creates the shared instance. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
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

    // adds orderId and packageId to the nested "subjecturl" (or "url") query parameter
    public final String buildEntranceUrl(String urlOrigin, long orderId, long packageId) {
        if (TextUtils.isEmpty(urlOrigin)) {
            return "";
        }
        // Returns an empty string when the origin is empty or carries neither parameter;
        // "subjecturl" is tried before "url". Example: if the nested value is page p with query
        // a=1, then orderId 5 and packageId 7 turn it into p?a=1&orderId=5&packageId=7. That
        // result is encoded back into the same key.
        Uri uriOrigin = Uri.parse(urlOrigin);
        String urlKey = "subjecturl";
        String subjectUrlStr = uriOrigin.getQueryParameter(urlKey);
        if (TextUtils.isEmpty(subjectUrlStr)) {
            urlKey = "url";
            subjectUrlStr = uriOrigin.getQueryParameter(urlKey);
        }
        if (TextUtils.isEmpty(subjectUrlStr)) {
            return "";
        }
        Uri uriSubject = Uri.parse(subjectUrlStr);
        Uri uriNew = uriSubject.buildUpon()
                .appendQueryParameter("orderId", String.valueOf(orderId))
                .appendQueryParameter("packageId", String.valueOf(packageId)).build();

        Uri.Builder uriBuilder = uriOrigin.buildUpon();
        // The query is cleared and rebuilt key by key so the other parameters are carried over.
        // getQueryParameter yields only the first value of a repeated key, so repeated keys end up
        // with one value.
        uriBuilder.clearQuery();
        for (String key : uriOrigin.getQueryParameterNames()) {
            if (TextUtils.equals(key, urlKey)) {
                uriBuilder.appendQueryParameter(key, uriNew.toString());
            } else {
                uriBuilder.appendQueryParameter(key, uriOrigin.getQueryParameter(key));
            }
        }
        return uriBuilder.build().toString();
    }

    public String getPriceProtectOrderUrl(long orderId, long packageId) {
        return buildEntranceUrl(priceProtectEntrance.orderEntranceUrl, orderId, packageId);
    }

    public String getRepairOrderUrl(long orderId, long packageId) {
        return buildEntranceUrl(repairEntrance.orderEntranceUrl, orderId, packageId);
    }

    public String getPriceProtectUserUrl() {
        return priceProtectEntrance.userEntranceUrl;
    }

    public String getRepairUserUrl() {
        return repairEntrance.userEntranceUrl;
    }

    /**
     * A null config or a missing afterSale changes nothing. Each entry is replaced only when the
     * new one is non-null, so a partial config keeps the earlier value of the other entry.
     */
    public void updateEntrances(UserCheckConfigVO config) {
        if (config == null) {
            return;
        }
        AfterSaleEntranceVO afterSale = config.afterSale;
        if (afterSale == null) {
            return;
        }
        if (afterSale.repairEntrance != null) {
            repairEntrance = afterSale.repairEntrance;
        }
        if (config.afterSale.priceProtectEntrance != null) {
            priceProtectEntrance = config.afterSale.priceProtectEntrance;
        }
    }
}
