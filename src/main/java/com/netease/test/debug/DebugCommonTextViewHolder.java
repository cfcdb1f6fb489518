/*
 * Displays the name of a NamedValue as one text row and passes taps on to the adapter's listener.
 * inflate finds the title view and makes the whole item clickable, and refresh writes the name
 * into it. onClick first reports the click to ClickHookAspect through a join point built once in
 * the static initializer. It then passes the event name "onClick" and the adapter position to the
 * listener, if one is set.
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

import ui.model.NamedValue;

import common.adapter.ItemModel;
import app.track.ClickHookAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ViewHolderParams(params = DebugCommonTextViewHolder.Params.class)
public class DebugCommonTextViewHolder extends TRecycleViewHolder<NamedValue> implements View.OnClickListener {
    private TextView mTitle;

    public DebugCommonTextViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTitle = (TextView) view.findViewById(R.id.tv_title);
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
        // Without a listener, only the tracking call runs.
        if (null != listener) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public void refresh(ItemModel<NamedValue> item) {
        // The data model must be non-null; a null name leaves the title empty.
        String title = item.getDataModel().name;
        mTitle.setText(title);
    }

    /**
     * Points the ViewHolderParams annotation on the class at the item_common_txt layout.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return com.netease.yanxuan.R.layout.item_common_txt;
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DebugCommonTextViewHolder.java", DebugCommonTextViewHolder.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.test.debug.DebugCommonTextViewHolder", "android.view.View", "v", "", "void"), 46);
    }
}
