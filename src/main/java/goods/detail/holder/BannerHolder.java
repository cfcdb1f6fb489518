/*
 * Shows the goods detail's ad banners in an auto-scrolling BannerView and reports their exposure
 * and clicks through DetailTracker. bind caches the detail model and converts each
 * ItemDetailAdBanner into a BannerItem carrying picUrl, targetUrl and extra. It reports the first
 * banner as shown and hides the container when there are no banners. The page listener reports
 * each later selected page against the same cached model, and item clicks are reported with the
 * banner item's extra and position.
 */
package goods.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.banner.BannerView;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.ItemDetailAdBanner;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.analytics.detail.DetailTracker;
import app.cart.dialog.banner.BannerItem;
import app.cart.dialog.banner.BannerItemListener;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder extends BaseHolder<View> implements BannerItemListener {
    public GoodsDetailModel detailModel;
    public BannerView banner;
    public View bannerContainer;
    /**
     * An instance tracker is used for exposure reporting, while clicks use the static
     * DetailTracker.clickAdBanner.
     */
    public DetailTracker tracker = new DetailTracker();

    public BannerHolder(View itemView) {
        super(itemView);
        banner = (BannerView) itemView.findViewById(R.id.adv_auto_scroll_banner);
        bannerContainer = itemView.findViewById(R.id.lv_img_adv);
        banner.setIndicatorBg(R.drawable.shape_banner_indicator_5dp_selected_bg, R.drawable.shape_banner_indicator_5dp_unselected_bg);
        banner.setBannerAction(this);
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is checked against the cached model's list. For three banners only
                // positions 0 to 2 are reported, and nothing is reported before the first bind.
                if (detailModel != null && position >= 0 && position < CollectionUtils2.size(detailModel.adBanners)) {
                    tracker.showAdBanner(detailModel.id, detailModel.adBanners.get(position).extra, position);
                }
            }
        });
    }

    @Override
    public void bind(@NonNull DataModel model) {
        // Assigned before the null check, so binding a model without detail clears the cache and
        // stops page and click reporting.
        detailModel = model.getDetailModel();
        if (model.getDetailModel() == null || CollectionUtils2.isCollectionEmpty(model.getDetailModel().adBanners)) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            List<BannerItem> items = new ArrayList<>();
            for (ItemDetailAdBanner adBanner : model.getDetailModel().adBanners) {
                items.add(new BannerItem(adBanner.picUrl, adBanner.targetUrl, adBanner.extra));
            }
            banner.setItems(items);
            if (detailModel != null && CollectionUtils2.size(detailModel.adBanners) > 0) {
                // The first banner's exposure is reported here at index 0, right after the items
                // are set.
                tracker.showAdBanner(detailModel.id, detailModel.adBanners.get(0).extra, 0);
            }
        }
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {

    }

    @Override
    public boolean preAutoPager(int lastIndex) {
        // Returns true for every lastIndex.
        return true;
    }

    @Override
    public void onBannerItemClick(View view, BannerItem bannerItem) {
        if (detailModel != null) {
            DetailTracker.clickAdBanner(detailModel.id, bannerItem.extra, bannerItem.position);
        }
    }
}
