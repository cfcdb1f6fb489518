package app.fennovik.ui.consultlist.viewcreator;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.view.BaseViewCreator;
import com.netease.libs.neimodel.fennovik.AfterSaleSelectorVO;

import app.bootstrap.ApiLocator;

/**
 * Fills the multi-image row layout for an after-sale entry: it hides the package name, loads two
 * or three SKU thumbnails and shows the status text.
 */
public class AfterSalePkgMultiViewCreator extends BaseViewCreator<AfterSaleSelectorVO> {

    public TextView statusText;
    public SimpleDraweeView skuImage0;
    public SimpleDraweeView skuImage1;
    public SimpleDraweeView skuImage2;

    public AfterSalePkgMultiViewCreator(Context context, AfterSaleSelectorVO t) {
        super(context, t);
    }

    @Override
    public void refresh(View view) {
        // The layout is shared with the order package row, so the package name is hidden here.
        view.findViewById(R.id.pkg_name).setVisibility(View.GONE);
        skuImage0 = view.findViewById(R.id.sdv_sku_img0);
        skuImage1 = view.findViewById(R.id.sdv_sku_img1);
        skuImage2 = view.findViewById(R.id.sdv_sku_img2);
        statusText = view.findViewById(R.id.pkg_status);

        // The first two image slots are indexed directly, so picUrlList must hold at least two
        // URLs.
        ApiLocator.yxFrescoUtil.loadImageWithOptions(skuImage0, mData.picUrlList.get(0), imageSize, imageSize, 0.0F, null);
        ApiLocator.yxFrescoUtil.loadImageWithOptions(skuImage1, mData.picUrlList.get(1), imageSize, imageSize, 0.0F, null);
        // The third slot is shown only when there are three or more URLs; URLs past the third are
        // not shown.
        if (mData.picUrlList.size() >= 3) {
            skuImage2.setVisibility(View.VISIBLE);
            ApiLocator.yxFrescoUtil.loadImageWithOptions(skuImage2, mData.picUrlList.get(2), imageSize, imageSize, 0.0F, null);
        } else {
            skuImage2.setVisibility(View.GONE);
        }
        statusText.setText(mData.statusDesc);
    }

    /**
     * Read once when the class is initialised and used as both width and height of each thumbnail.
     */
    public static final int imageSize = ApiLocator.resourcesUtil.getDimen(R.dimen.ai_select_sku_img_size);

    @Override
    public int resId() {
        return R.layout.ai_item_select_order_pkg_multi;
    }
}
