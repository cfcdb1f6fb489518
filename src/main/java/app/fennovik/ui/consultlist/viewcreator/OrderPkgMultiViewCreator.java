package app.fennovik.ui.consultlist.viewcreator;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.view.BaseViewCreator;
import com.netease.libs.neimodel.fennovik.OrderPackageSelectorVO;

import app.bootstrap.ApiLocator;

import java.util.Locale;

/**
 * Fills the multi-image row for an order package: it shows two or three SKU thumbnails, a numbered
 * package label and the status text.
 */
public class OrderPkgMultiViewCreator extends BaseViewCreator<OrderPackageSelectorVO> {

    public TextView pkgNameText;
    public TextView statusText;
    public SimpleDraweeView skuImage0;
    public SimpleDraweeView skuImage1;
    public SimpleDraweeView skuImage2;

    public OrderPkgMultiViewCreator(Context context, OrderPackageSelectorVO t) {
        super(context, t);
    }

    @Override
    public void refresh(View view) {
        // With no data it returns before looking up any view, so the view fields keep their
        // earlier values.
        if (mData == null) {
            return;
        }
        skuImage0 = view.findViewById(R.id.sdv_sku_img0);
        skuImage1 = view.findViewById(R.id.sdv_sku_img1);
        skuImage2 = view.findViewById(R.id.sdv_sku_img2);
        pkgNameText = view.findViewById(R.id.pkg_name);
        statusText = view.findViewById(R.id.pkg_status);
        OrderPackageSelectorVO model = mData;
        // Slots 0 and 1 are indexed directly, so picUrlList must hold at least two URLs.
        ApiLocator.yxFrescoUtil.loadImageWithOptions(skuImage0, model.picUrlList.get(0), imageSize, imageSize, 0.0F, null);
        ApiLocator.yxFrescoUtil.loadImageWithOptions(skuImage1, model.picUrlList.get(1), imageSize, imageSize, 0.0F, null);
        // The third slot is shown only with three or more URLs; URLs past the third are not shown.
        if (model.picUrlList.size() >= 3) {
            skuImage2.setVisibility(View.VISIBLE);
            ApiLocator.yxFrescoUtil.loadImageWithOptions(skuImage2, model.picUrlList.get(2), imageSize, imageSize, 0.0F, null);
        } else {
            skuImage2.setVisibility(View.GONE);
        }
        // The label is the resource format string filled with the package sequence; e.g. sequence
        // 2 fills the format's placeholder with 2. The fixed Locale.CHINA keeps number formatting
        // the same on any device locale.
        pkgNameText.setText(String.format(Locale.CHINA,
                ApiLocator.resourcesUtil.getString(R.string.ai_select_pkgname), model.sequence));
        statusText.setText(model.statusDesc);
    }

    /**
     * Resolved once when the class is initialised and used for both thumbnail sides.
     */
    public static final int imageSize = ApiLocator.resourcesUtil.getDimen(R.dimen.ai_select_sku_img_size);

    @Override
    public int resId() {
        // This is the same layout AfterSalePkgMultiViewCreator uses; here pkg_name stays visible.
        return R.layout.ai_item_select_order_pkg_multi;
    }
}
