/*
 * Adapter that shows up to a fixed number of welfare items, each as a picture with a current
 * price, an optional tag label and an optional original price. getItemViewType maps each entry's
 * type field to one of two item types, and onCreateViewHolder inflates the same item layout for
 * both. Positions outside the data get a bare placeholder view. setShowOriginalPrice changes a
 * flag that bind reads, so it affects rows bound from then on. The constructor's click listener
 * goes on every item view, and bind stores the item's VO as the view tag.
 */
package com.netease.yanxuan.module.pay.viewholder.adapter;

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

import app.util.ResourceUtil;
import util.ScreenUtils2;
import ui.image.ImageLoadHelper;

import java.util.List;

public class SpmcWelfareHolderAdapter extends RecyclerView.Adapter {
    /**
     * Returned for null data or a position past the list; onCreateViewHolder answers it with an
     * empty placeholder holder.
     */
    private static final int TYPE_PRO_UNKNOWN = 0;
    /**
     * An entry type of 0 maps here; any other entry type maps to TYPE_PRO_FREE_RECV.
     */
    private static final int TYPE_PRO_DEFAULT = 1;
    private static final int TYPE_PRO_FREE_RECV = 2;
    public final static int PADDING = ResourceUtil.getDimensionPixelSize(R.dimen.size_60dp);
    /**
     * A quarter of the screen width left after removing PADDING on both sides, computed once when
     * the class loads; for example, a 1080 px screen with 180 px padding gives (1080 - 360) / 4 =
     * 180.
     */
    public final static int IMG_WIDTH = (ScreenUtils2.getScreenWidth() - 2 * PADDING) / 4;
    private Context mContext;
    private List<IndexSuperMemWelfareItemVO> mData;
    /**
     * Cap on the number of rows shown, applied in getItemCount.
     */
    private int mMaxCount;
    private View.OnClickListener mListener;
    /**
     * Off by default, so original prices stay hidden until setShowOriginalPrice(true) is called.
     */
    private boolean mShowIfNeed = false;


    public SpmcWelfareHolderAdapter(Context context, List<IndexSuperMemWelfareItemVO> data, int count, View.OnClickListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mMaxCount = count;
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (mData != null && position < mData.size()) {
            if (mData.get(position).type == 0) {
                return TYPE_PRO_DEFAULT;
            } else {
                return TYPE_PRO_FREE_RECV;
            }
        } else {
            return TYPE_PRO_UNKNOWN;
        }
    }

    @Override

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders and out-of-range positions are left unbound.
        if (mData != null && position < mData.size() && holder instanceof WelfareViewHolder) {
            ((WelfareViewHolder) holder).bind(mData.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_PRO_DEFAULT || viewType == TYPE_PRO_FREE_RECV) {
            return new WelfareViewHolder(inflater.inflate(R.layout.item_pay_complete_pro_welfare_item, parent, false));
        } else {
            return new EmptyViewHolder2(new View(mContext));
        }
    }

    @Override
    public int getItemCount() {
        // Shows the smaller of the list size and the cap; for example, 6 entries with a cap of 4
        // show 4 rows, and null data shows none.
        return mData == null ? 0 : Math.min(mData.size(), mMaxCount);
    }

    public void setShowOriginalPrice(boolean showIfNeed) {
        this.mShowIfNeed = showIfNeed;
    }

    public class WelfareViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView curPrice;
        public TextView imgLabel;
        public TextView orgPrice;

        public WelfareViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sdv_good_img);
            curPrice = itemView.findViewById(R.id.tv_cur_price);
            imgLabel = itemView.findViewById(R.id.tv_img_label);
            orgPrice = itemView.findViewById(R.id.tv_org_price);
            // One shared listener serves every row; the tag set in bind tells it which item the
            // clicked view carries.
            itemView.setOnClickListener(mListener);
        }

        public void bind(IndexSuperMemWelfareItemVO vo) {
            itemView.setTag(vo);
            // PADDING is passed for both size arguments, and the four float arguments are all
            // zero.
            ImageLoadHelper.loadRoundedWithPlaceholder(image, vo.picUrl, PADDING, PADDING, 0f, 0f, 0f, 0f, null);
            curPrice.setText(vo.showRetailPrice);
            imgLabel.setText(vo.tag);
            // INVISIBLE rather than GONE keeps the label's space in the layout when there is no
            // tag.
            imgLabel.setVisibility(TextUtils.isEmpty(vo.tag) ? View.INVISIBLE : View.VISIBLE);
            // Both branches set visibility because recycled holders may still show the previous
            // item's original price.
            if (mShowIfNeed && !TextUtils.isEmpty(vo.showOriginalPrice)) {
                orgPrice.setText(vo.showOriginalPrice);
                orgPrice.setVisibility(View.VISIBLE);
            } else {
                orgPrice.setVisibility(View.GONE);
            }
        }
    }

    public static class EmptyViewHolder2 extends RecyclerView.ViewHolder {
        public EmptyViewHolder2(@NonNull View itemView) {
            super(itemView);
        }
    }
}
