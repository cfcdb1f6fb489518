/*
 * Adapts a list of welfare goods to RecyclerView rows that show a picture, a corner label, the
 * current price and optionally the original price, and routes to an item's scheme link on tap.
 * getItemCount caps the rows at maxItemCount. getItemViewType gives each position a type, and
 * onCreateViewHolder turns it into either the shared goods row or an empty placeholder. DefaultVH
 * stores its item as the row tag in bind so onClick can read it back. As an inner class it also
 * reads the adapter's showOriginalPrice and context.
 */
package com.netease.yanxuan.tangram.templates.customviews.solnelor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.vo.IndexSuperMemWelfareItemVO;

import ui.image.ImageLoadHelper;

import router.SchemeRouter;

import app.scm.ScmTracker;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.List;

/**
 * 福利商品列表适配器
 */
public class ProGoodListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<IndexSuperMemWelfareItemVO> items;
    /**
     * Upper bound on rows shown; with 10 items and a value of 3, getItemCount returns min(10, 3) =
     * 3.
     */
    public int maxItemCount;
    // 是否显示原价
    public boolean showOriginalPrice = false;

    public static final int itemSpacing = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    // 商品图边长：屏幕宽度减去两侧间距后的四分之一
    public static final int itemSize = (ScreenUtils2.getScreenWidth() - 2 * itemSpacing) / 4;

    public ProGoodListAdapter(Context context, List<IndexSuperMemWelfareItemVO> items, int maxItemCount) {
        this.context = context;
        this.items = items;
        this.maxItemCount = maxItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 means there is no item at this position (null list or index out of range) and yields a
        // placeholder. An item of type 0 maps to 1 and any other type maps to 2; both inflate the
        // same row layout.
        int ret = 0;
        if (items != null && position < items.size()) {
            if (items.get(position).type == 0) {
                ret = 1;
            } else {
                ret = 2;
            }
        }
        return ret;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders get no data; only DefaultVH rows are bound.
        if (items != null && position < items.size()) {
            if (holder instanceof DefaultVH) {
                ((DefaultVH) holder).bind(items.get(position));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ret = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 1:
            case 2:
                ret = new DefaultVH(inflater.inflate(R.layout.item_tangram_pro_welfare_item, parent, false));
                break;
            default:
                // A bare View built in code stands in for positions that have no item.
                ret = new PlaceholderVH(new View(context));
                break;
        }
        return ret;
    }

    @Override
    public int getItemCount() {
        return items != null ? Math.min(items.size(), maxItemCount) : 0;
    }


    /**
     * Each bind reads this flag, but the setter does not refresh rows already bound, so a change
     * shows only on rows bound afterwards.
     */
    public void setShowOriginalPrice(boolean showOriginalPrice) {
        this.showOriginalPrice = showOriginalPrice;
    }


    public class DefaultVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SimpleDraweeView image;
        public TextView imgLabel;
        public TextView curPrice;
        public TextView orgPrice;

        public DefaultVH(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sdv_good_img);
            curPrice = itemView.findViewById(R.id.tv_cur_price);
            imgLabel = itemView.findViewById(R.id.tv_img_label);
            orgPrice = itemView.findViewById(R.id.tv_org_price);
            itemView.setOnClickListener(this);
        }

        public void bind(IndexSuperMemWelfareItemVO item) {
            // The item is kept as the tag so that onClick acts on whichever item is currently
            // bound to this recycled holder.
            itemView.setTag(item);
            ImageLoadHelper.loadRoundedWithPlaceholder(image, item.picUrl, itemSize, itemSize, 0f, 0f, 0f, 0f, null);
            curPrice.setText(item.showRetailPrice);

            imgLabel.setText(item.tag);
            // INVISIBLE rather than GONE keeps the label's space reserved when the item has no tag
            // text.
            imgLabel.setVisibility(TextUtils.isEmpty(item.tag) ? View.INVISIBLE : View.VISIBLE);

            // The original price appears only when the adapter flag is on and the item has a
            // non-empty value; otherwise it is GONE.
            if (showOriginalPrice && !TextUtils.isEmpty(item.showOriginalPrice)) {
                orgPrice.setText(item.showOriginalPrice);
                orgPrice.setVisibility(View.VISIBLE);
            } else {
                orgPrice.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The instanceof check also covers a tap before any bind, when the tag is still null.
            if (itemView.getTag() instanceof IndexSuperMemWelfareItemVO) {
                IndexSuperMemWelfareItemVO item = (IndexSuperMemWelfareItemVO) itemView.getTag();
                if (!TextUtils.isEmpty(item.schemeUrl)) {
                    SchemeRouter.route(context, item.schemeUrl);
                }
                // Tracking runs on every tap of a bound row, including when there is no scheme url
                // to route.
                ScmTracker.trackScmEvent(item.nesScmExtra, false);
            }
        }
    }

    public static class PlaceholderVH extends RecyclerView.ViewHolder {

        public PlaceholderVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
