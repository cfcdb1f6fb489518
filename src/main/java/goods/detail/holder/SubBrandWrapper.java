/*
 * Fills the sub-brand row, the first product tag, the new-on-shelf label and a delivery-tag
 * container from the detail model. Views are looked up once in the constructor. bind and any
 * action of type 2 both rerun updateContent, which returns without changes when the detail model
 * is null. As its last step, the delivery-tag container is shown only when at least one of its
 * children is not GONE.
 */
package goods.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SubBrandVO;
import com.netease.yanxuan.module.goods.model.DataModel;

import util.collection.CollectionUtils2;
import app.util3.ResourceUtil;

public class SubBrandWrapper extends BaseHolder<View> {
    public SimpleDraweeView subBrandLogo;

    public ViewGroup deliveryTagContainer;

    public TextView subBrandName;

    public TextView tagView;

    public TextView newOnShelfView;

    public View subBrandView;

    public SubBrandWrapper(View itemView) {
        super(itemView);

        initViews();
    }

    @Override
    public void bind(@NonNull DataModel dataModel) {
        updateContent(dataModel);
    }

    @Override
    public void onAction(@NonNull DataModel dataModel, DataModel.Action action) {
        if (action.type == 2) {
            updateContent(dataModel);
        }
    }

    public final void initViews() {
        deliveryTagContainer = findChildView(R.id.lv_goods_detail_delivery_tag);
        subBrandView = findChildView(R.id.tv_goods_detail_sub_brand);
        subBrandLogo = findChildView(R.id.tv_goods_detail_sub_brand_logo);
        subBrandName = findChildView(R.id.tv_goods_detail_sub_brand_name);
        tagView = findChildView(R.id.tv_goods_tag);
        newOnShelfView = findChildView(R.id.tv_goods_detail_new_on_shelf);
    }

    /**
     * Scans the children in order and stops at the first one that is not GONE, so INVISIBLE
     * children count as present. With zero children the loop does not run and the container is
     * hidden.
     */
    public final void updateDeliveryTagVisibility() {
        for (int i = 0; i < deliveryTagContainer.getChildCount(); i++) {
            if (deliveryTagContainer.getChildAt(i).getVisibility() != View.GONE) {
                deliveryTagContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
        deliveryTagContainer.setVisibility(View.GONE);
    }

    public final void updateContent(@NonNull DataModel dataModel) {
        GoodsDetailModel detailModel = dataModel.getDetailModel();
        if (detailModel == null) {
            return;
        }
        SubBrandVO subBrand = detailModel.subBrand;
        // The sub-brand row needs all three: a sub-brand object, a non-empty name and a non-empty
        // logo URL. Missing any one hides the row and leaves the old logo and name in place.
        subBrandView.setVisibility(subBrand != null && !TextUtils.isEmpty(subBrand.name) &&
                !TextUtils.isEmpty(detailModel.subBrand.logoUrl) ? View.VISIBLE : View.GONE);
        if (subBrandView.getVisibility() == View.VISIBLE) {
            subBrandLogo.setImageURI(detailModel.subBrand.logoUrl);
            subBrandLogo.setAspectRatio(detailModel.subBrand.aspectRatio);
            subBrandName.setText(detailModel.subBrand.name);
        }
        tagView.setVisibility(CollectionUtils2.isCollectionEmpty(detailModel.tagList) ? View.GONE : View.VISIBLE);
        // Only the first entry of tagList is shown; when the list is empty the text is cleared as
        // well as the view hidden.
        tagView.setText(CollectionUtils2.isCollectionEmpty(detailModel.tagList) ? "" : detailModel.tagList.get(0).getTagName());
        newOnShelfView.setVisibility(detailModel.newOnShelf ? View.VISIBLE : View.GONE);
        newOnShelfView.setText(ResourceUtil.getString(R.string.gda_commodity_new_on_shelf));
        // Runs last so that it sees any visibility this call has already changed.
        updateDeliveryTagVisibility();
    }
}
