/*
 * Renders a row where the user picks whether goods need disassembly, with a tip line below the
 * choice. inflate sizes the two option views to equal widths once per holder and forwards every
 * checked change in the radio group to the adapter's listener. refresh only reads a
 * DisassembleInfoVO to fill the tip text.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.select.DisassembleInfoVO;

@ViewHolderParams(params = ChooseDisassembleViewHolder.Params.class)
public class ChooseDisassembleViewHolder extends TRecycleViewHolder<Object> {

    @BindView(id = R.id.rg_choose)
    private RadioGroup mRadioGroup;
    @BindView(id = R.id.rb_need_disassemble)
    private View mNeedDisassemble;
    @BindView(id = R.id.rb_no_need_disassemble)
    private View mNoNeedDisassemble;
    @BindView(id = R.id.tv_disassemble_desc)
    private TextView mDisassembleDesc;

    public ChooseDisassembleViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_choose_disassemble;
        }
    }

    /**
     * Screen width minus two 15dp side margins and one 10dp gap, halved so the two options share a
     * row. For example, with 1080px width, 45px and 30px: (1080 - 90 - 30) / 2 = 480px.
     */
    private int getReasonTextViewWidth() {
        return (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp)) / 2;
    }

    private void setTextViewWidth(View textView) {
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = getReasonTextViewWidth();
        textView.setLayoutParams(layoutParams);
    }

    @Override
    public void inflate() {
        // Widths are set here rather than in refresh, so they are computed once per holder and not
        // on every rebind.
        setTextViewWidth(mNeedDisassemble);
        setTextViewWidth(mNoNeedDisassemble);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Passes the group and the new checked id on to the listener, with the fixed value
                // 10 as the last argument.
                listener.onEventNotify("onCheckedChanged", group, checkedId, 10);
            }
        });
    }

    @Override
    public void refresh(ItemModel<Object> itemModel) {
        DisassembleInfoVO disassembleInfo = (DisassembleInfoVO) itemModel.getDataModel();
        // When the data is missing or the tip is empty, the text is left untouched, so a recycled
        // row keeps whatever it showed before.
        if (disassembleInfo != null && !TextUtils.isEmpty(disassembleInfo.disassembleTip)) {
            mDisassembleDesc.setText(disassembleInfo.disassembleTip);
        }
    }
}
