/*
 * Displays one text row of the Charles debug list and passes taps on to the list's listener.
 * refresh styles the row by its adapter position: position 0 is treated as the status line and
 * every other position as a switch row. A click is first reported to ClickHookAspect through a
 * join point built once in the static initializer. It is then passed on with the event name
 * "onClick" and the adapter position, which DebugCharlesDialog uses to pick the setting to flip.
 */
package com.netease.test.debug;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.qiyukf.unicorn.R;

import common.adapter.ItemModel;
import app.track.ClickHookAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ViewHolderParams(params = DebugCharlesViewHolder.Params.class)
public class DebugCharlesViewHolder extends TRecycleViewHolder<String> implements View.OnClickListener {

    private TextView mTitle;
    private TextView mTvDot;

    public DebugCharlesViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTitle = view.findViewById(R.id.tv_title);
        mTvDot = view.findViewById(com.netease.yanxuan.R.id.tv_dot);
        itemView.setOnClickListener(this);
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        // With no listener set, a tap is only reported to ClickHookAspect and changes nothing.
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public void refresh(ItemModel<String> item) {
        mTitle.setText(item.getDataModel());
        // Position 0 hides the dot, uses the gray color and allows up to 10 lines so a long server
        // address can wrap. Other rows show the dot, use the common text color and stay on one
        // line.
        boolean isTitle = getAdapterPosition() == 0;
        mTvDot.setVisibility(isTitle ? View.GONE : View.VISIBLE);
        mTitle.setTextColor(context.getResources().getColor(isTitle ? R.color.gray_99 : R.color.yx_text_common));
        mTitle.setMaxLines(isTitle ? 10 : 1);
    }

    /**
     * Supplies the item_common_txt layout that the ViewHolderParams annotation on the class points
     * to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return com.netease.yanxuan.R.layout.item_common_txt;
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DebugCharlesViewHolder.java", DebugCharlesViewHolder.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.test.debug.DebugCharlesViewHolder", "android.view.View", "v", "", "void"), 55);
    }
}
