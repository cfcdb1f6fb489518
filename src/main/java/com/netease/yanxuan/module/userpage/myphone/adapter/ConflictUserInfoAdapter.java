/*
 * Shows a list of FundInfoVOS as RecyclerView rows, each with a title and a description text.
 * onCreateViewHolder inflates the row layout and wraps it in ConflictUserInfoViewHolder, which
 * finds both TextViews once. onBindViewHolder then fills them from the item at the given position:
 * name goes to the title and value to the description. The item list is handed to
 * BaseRecyclerAdapter by the constructor and read back through getItems.
 */
package com.netease.yanxuan.module.userpage.myphone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.kotlin.BaseRecyclerAdapter;
import com.netease.yanxuan.module.userpage.myphone.model.FundInfoVOS;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 手机号归属冲突，详情页面
 */
public final class ConflictUserInfoAdapter extends BaseRecyclerAdapter<FundInfoVOS> {
   public ConflictUserInfoAdapter(@NotNull Context context, @Nullable List<FundInfoVOS> list) {
      super(context, list);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      List<FundInfoVOS> items = getItems();
      // A null item list or a null element leaves infoVO null, so both texts are cleared. A
      // non-null list must still hold an element at position, or get throws.
      FundInfoVOS infoVO = items != null ? items.get(position) : null;
      // The cast holds because onCreateViewHolder only ever builds this holder type.
      ConflictUserInfoViewHolder viewHolder = (ConflictUserInfoViewHolder)holder;
      viewHolder.getTitleView().setText(infoVO != null ? infoVO.getName() : null);
      viewHolder.getDescView().setText(infoVO != null ? infoVO.getValue() : null);
   }

   @NotNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflating against parent with attachToRoot false gives the row the parent's layout params
      // while leaving RecyclerView to attach it.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_conflict_user_info_layout, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026fo_layout, parent, false)");
      return new ConflictUserInfoViewHolder(view);
   }

   public final class ConflictUserInfoViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public TextView titleView;
      @NotNull
      public TextView descView;

      public ConflictUserInfoViewHolder(@NotNull View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         // Looking the views up once here spares a findViewById on every bind. The null checks
         // throw if the layout lacks either id.
         View view = itemView.findViewById(R.id.tvTitle);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tvTitle)");
         this.titleView = (TextView)view;
         view = itemView.findViewById(R.id.tvDesc);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tvDesc)");
         this.descView = (TextView)view;
      }

      @NotNull
      public final TextView getDescView() {
         return this.descView;
      }

      @NotNull
      public final TextView getTitleView() {
         return this.titleView;
      }
   }
}
