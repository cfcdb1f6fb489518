/*
 * Binds one goods item into a list cell and handles taps on it. The cell shows an image, a sale
 * price and a struck-through original price. The constructor looks up the child views and hides
 * the cell. bindData shows the cell only for a non-null item. onClick forwards to the supplied
 * listener and then reports the item's scm data.
 */
package tangram.holder.newuser;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;

import app.util3.ResourceUtil;
import core.image.ImageLoader;
import app.home.floater.HomeTracker;

/**
 * 列表每一项商品视图
 */
public class NewUserGoodViewHolder implements View.OnClickListener {
    /**
     * Square thumbnail size in pixels, read once when the class loads; bindData uses it for both
     * width and height.
     */
    public static final int imageWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.new_user_list_img_width);
    public SimpleItemVO itemVO = null;
    public TextView tagView;                    // 角标
    public SimpleDraweeView picView;            // 商品图片
    public TextView actualPriceView;            // 实际售价
    public TextView originPriceView;            // 原价
    public View rootView;
    public View.OnClickListener clickListener;

    public NewUserGoodViewHolder(@NonNull View itemView, View.OnClickListener click) {
        rootView = itemView;
        clickListener = click;
        tagView = (TextView) itemView.findViewById(R.id.tv_item_tag);
        picView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods);
        actualPriceView = (TextView) itemView.findViewById(R.id.tv_actual_price);
        originPriceView = (TextView) itemView.findViewById(R.id.tv_origin_price);
        // The cell stays INVISIBLE until bindData receives a non-null item, so an unbound cell
        // keeps its layout space but shows nothing.
        rootView.setVisibility(View.INVISIBLE);
    }

    public void bindData(SimpleItemVO itemVO, int position) {
        this.itemVO = itemVO;
        // A null item also clears the click listener, so onClick cannot run for an empty slot.
        if (itemVO == null) {
            rootView.setOnClickListener(null);
            rootView.setVisibility(View.INVISIBLE);
            return;
        }
        rootView.setOnClickListener(this);
        rootView.setVisibility(View.VISIBLE);
        tagView.setVisibility(View.GONE);
        // 商品价格区域(售价)
        actualPriceView.setText(itemVO.activityPrice);
        // 商品价格区域(原价)
        originPriceView.getPaint().setFlags(originPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through flag is ORed into the paint on every bind. With no original price,
        // only the sale price shows, centered. Otherwise the sale price is aligned right, next to
        // the original price.
        if (TextUtils.isEmpty(itemVO.originPrice)) {
            originPriceView.setVisibility(View.GONE);
            actualPriceView.setGravity(Gravity.CENTER);
        } else {
            actualPriceView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            originPriceView.setVisibility(View.VISIBLE);
            originPriceView.setText(itemVO.originPrice);
        }
        // The thumbnail is requested at imageWidth by imageWidth, whatever size the view has.
        ImageLoader.loadThumbnailWithCorners(picView, itemVO.picUrl, imageWidth, imageWidth, 0, 0, 0, 0, null);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        // itemVO is read after the outer listener has run; a null item skips the scm tracking.
        BaseModel model = itemVO;
        if (model != null) {
            HomeTracker.trackScm(model.nesScmExtra, false);
        }
    }
}
