package app.fennovik.ui.consultlist.viewcreator;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.view.BaseViewCreator;
import com.netease.libs.neimodel.fennovik.OrderPackageSelectorVO;

import app.bootstrap.ApiLocator;
import util.collection.CollectionUtils2;

import java.util.Locale;

/**
 * Fills the single-SKU row for an order package with its image, name, joined spec values, numbered
 * package label and status.
 */
public class OrderPkgViewCreator extends BaseViewCreator<OrderPackageSelectorVO> {

    public SimpleDraweeView skuImage;
    public TextView skuDescText;
    public TextView skuNameText;
    public TextView pkgNameText;
    public TextView statusText;

    public OrderPkgViewCreator(Context context, OrderPackageSelectorVO t) {
        super(context, t);
    }

    @Override
    public void refresh(View view) {
        // Views are bound before the null check, so the fields are set even when there is no data
        // to show.
        skuImage = view.findViewById(R.id.sdv_sku_img);
        skuNameText = view.findViewById(R.id.sku_name);
        skuDescText = view.findViewById(R.id.sku_desc);
        pkgNameText = view.findViewById(R.id.pkg_name);
        statusText = view.findViewById(R.id.pkg_status);

        OrderPackageSelectorVO model = mData;
        if (model == null) {
            return;
        }
        // Order packages carry a single picUrl here, unlike the URL list used by the multi-image
        // row.
        ApiLocator.yxFrescoUtil.loadImageWithOptions(skuImage, model.picUrl, imageSize, imageSize, 0.0F, null);
        skuNameText.setText(model.name);
        // Spec values are joined with a separator taken from string resources rather than a fixed
        // literal.
        skuDescText.setText(CollectionUtils2.join(model.specValueList, ApiLocator.resourcesUtil.getString(R.string.ai_select_spec_value_separator)));
        // Uses the same package label format as the multi-image row, filled with the package
        // sequence.
        pkgNameText.setText(String.format(Locale.CHINA, ApiLocator.resourcesUtil.getString(R.string.ai_select_pkgname), model.sequence));
        statusText.setText(model.statusDesc);
    }

    public static final int imageSize = ApiLocator.resourcesUtil.getDimen(R.dimen.ai_select_sku_img_size);

    @Override
    public int resId() {
        return R.layout.ai_item_select_order_pkg1;
    }
}
