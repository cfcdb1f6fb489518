package app.fennovik.ui.consultlist.viewcreator;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.view.BaseViewCreator;
import com.netease.libs.neimodel.fennovik.AfterSaleSelectorVO;

import app.bootstrap.ApiLocator;
import util.collection.CollectionUtils2;

import java.util.List;

/**
 * Fills the single-SKU row layout for an after-sale entry. It shows the first image, the name, the
 * specs joined into one line, and the status, colored by after-sale type and status.
 */
public class AfterSalePkgViewCreator extends BaseViewCreator<AfterSaleSelectorVO> {

    public SimpleDraweeView skuImage;
    public TextView skuDescText;
    public TextView skuNameText;
    public TextView statusText;

    public AfterSalePkgViewCreator(Context context, AfterSaleSelectorVO t) {
        super(context, t);
    }

    @Override
    public void refresh(View view) {
        // pkg_name exists in the shared layout but has no meaning for after-sale rows, so it is
        // hidden.
        view.findViewById(R.id.pkg_name).setVisibility(View.GONE);
        skuImage = view.findViewById(R.id.sdv_sku_img);
        skuNameText = view.findViewById(R.id.sku_name);
        skuDescText = view.findViewById(R.id.sku_desc);
        statusText = view.findViewById(R.id.pkg_status);

        // Only the first URL is used. When there is none, the image load is skipped and the view
        // keeps whatever it showed before.
        String img = CollectionUtils2.first(mData.picUrlList);
        if (img != null) {
            ApiLocator.yxFrescoUtil.loadImageWithOptions(skuImage, img, imageSize, imageSize, 0.0F, null);
        }
        List<String> specList = mData.specValueList;
        int specCount = CollectionUtils2.size(specList);
        StringBuilder specStr = new StringBuilder(32);
        // Empty specs are skipped and the rest are joined with "; ", so ["Red", "", "XL"] becomes
        // "Red; XL".
        for (int i = 0; i < specCount; i++) {
            String spec = specList.get(i);
            if (!TextUtils.isEmpty(spec)) {
                if (specStr.length() > 0) {
                    specStr.append("; ");
                }
                specStr.append(spec);
            }
        }
        skuNameText.setText(mData.name);
        skuDescText.setText(specStr.toString());
        statusText.setText(mData.statusDesc);
        // The status color depends on both applyType and status.
        statusText.setTextColor(ApiLocator.refundStatusTextUtil
                .getStatusColor(mData.applyType, mData.status));
    }

    public static final int imageSize = ApiLocator.resourcesUtil.getDimen(R.dimen.ai_select_sku_img_size);

    @Override
    public int resId() {
        return R.layout.ai_item_select_order_pkg1;
    }
}
