/*
 * Base for pay-complete card views bound to a BaseModel item. The constructor stores the context
 * and then calls the abstract init, so subclasses inflate and find their views during
 * construction, before their own field initializers run. refresh stores the event listener that
 * subclasses use when handling clicks.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import events.EventNotifier;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import app.common.text.ComplexTextHelper;

import java.util.List;

import app.util3.CollectionUtils;

public abstract class PlaceHolder<Model extends BaseModel> extends LinearLayout {

    protected Context mContext;
    protected EventNotifier mListener;

    public PlaceHolder(@NonNull Context context) {
        this(context, null);
    }

    public PlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before init so that subclass inflate code can use mContext.
        mContext = context;
        init(context);
    }

    public void refresh(Model data, EventNotifier listener) {
        mListener = listener;
    }

    public abstract View inflate(Context context);

    public abstract void init(Context context);

    public abstract void render(Model data, boolean isSuccess);

    /**
     * Returns null for a null or empty list; otherwise builds styled text with no click handler.
     */
    public SpannableStringBuilder getContent(List<ComplexTextVO> contents) {
        if (CollectionUtils.isEmpty(contents)) {
            return null;
        }
        return ComplexTextHelper.buildTextWithClick(contents, null);
    }
}
