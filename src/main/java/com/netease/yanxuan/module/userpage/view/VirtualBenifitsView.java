/*
 * Fills an inflated view-binding layout from a benefits material: a description, a main value, a
 * struck-through secondary value, background and corner images, and a horizontal list of child
 * pictures. The binding is created only in onFinishInflate, so bindBenefits works only on a view
 * inflated from XML. The list's adapter is rebuilt on every bind. Position 0 is a fixed-width
 * blank spacer, and positions 1..n show child items 0..n-1, each using the current
 * itemClickListener.
 */
package com.netease.yanxuan.module.userpage.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLayoutProViretualBenifitsBinding;
import com.netease.yanxuan.httptask.userpage.userdetail.BenefitsMaterial;

import app.util.ResourceUtil;

public class VirtualBenifitsView extends FrameLayout {

    /**
     * Null until onFinishInflate inflates the layout and attaches it into this view.
     */
    public ItemLayoutProViretualBenifitsBinding binding = null;
    public View.OnClickListener itemClickListener;

    public VirtualBenifitsView(@NonNull Context context) {
        super(context);
    }

    public VirtualBenifitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        binding = ItemLayoutProViretualBenifitsBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * 绑定数据
     */
    public void bindBenefits(@Nullable BenefitsMaterial materials) {
        // A null material hides the whole view.
        if (materials == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        binding.tips.setText(materials.desc);
        binding.tvPriceS.setText(materials.mainData);
        binding.tvPriceO.setText(materials.subData);
        // OR-ing keeps the existing paint flags and adds strike-through, which stays set across
        // repeated binds.
        binding.tvPriceO.getPaint().setFlags(binding.tvPriceO.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        int itemsNum = materials.childMaterials == null ? 0 : materials.childMaterials.size();
        if (itemsNum > 0) {
            binding.rvProViretualBenifits.setVisibility(VISIBLE);
            // A new layout manager and adapter are installed on every bind that has children.
            binding.rvProViretualBenifits.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // The corner image is updated only when there are children.
            binding.cornerUrImg.setImageURI(materials.cornerUrl);
            final int finalItemsNum = itemsNum;
            binding.rvProViretualBenifits.setAdapter(new RecyclerView.Adapter() {
                @Override
                public int getItemViewType(int position) {
                    // Every position is its own view type, so holders are never shared between
                    // positions, and type 0 always marks the spacer.
                    return position;
                }

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    if (viewType < 0) {
                        return null;
                    }
                    // The spacer is an empty TextView 10dp wide inside a FrameLayout.
                    if (viewType == 0) {
                        // 首项为左侧留白
                        ViewGroup viewGroup = new FrameLayout(getContext());
                        TextView tvBG = new TextView(getContext());
                        viewGroup.addView(tvBG, new FrameLayout.LayoutParams(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), ViewGroup.LayoutParams.WRAP_CONTENT));
                        return new RecyclerView.ViewHolder(viewGroup) {
                        };
                    } else {
                        return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_layout_pro_viretual_benifits_item, parent, false)) {
                        };
                    }
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    // The spacer has nothing to bind.
                    if (position <= 0) {
                        return;
                    }
                    ((SimpleDraweeView) holder.itemView.findViewById(R.id.iv_pro_viretual_benifits_item)).setImageURI(materials.childMaterials.get(position - 1).picUrl);
                    // Example: with 3 children, positions 1..3 show children 0..2, and position 3
                    // hides its divider.
                    holder.itemView.findViewById(R.id.div_line).setVisibility(position == finalItemsNum ? View.INVISIBLE : View.VISIBLE);
                    // Reads the listener at bind time, so a listener set later reaches only
                    // holders bound after that.
                    holder.itemView.setOnClickListener(itemClickListener);
                }

                @Override
                public int getItemCount() {
                    // One extra row for the spacer: 3 children give 4 rows.
                    return finalItemsNum + 1;
                }
            });
        } else {
            binding.rvProViretualBenifits.setVisibility(GONE);
        }
        // The background image is set whether or not there are children.
        binding.ivProViretualBenifitsBg.setImageURI(materials.bgUrl);
    }

    public void setItemClickListener(@Nullable View.OnClickListener l) {
        this.itemClickListener = l;
    }
}
