/*
 * Binds the date row that heads a group of footprint items. As a sticky holder it also draws the
 * pinned header: drawSticky renders this row's view to a bitmap showing another item's date. In
 * edit mode a checkbox appears. Checking it, either directly or by tapping the row, writes the
 * state into the date model, and the listener receives that model.
 */
package com.netease.yanxuan.module.userpage.footprint.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TStickyRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.footprint.FootPrintVO;

@ViewHolderParams(params = FootprintDateViewHolder.Params.class)
public class FootprintDateViewHolder extends TStickyRecycleViewHolder<FootPrintVO> implements View.OnClickListener {

    private TextView mTvFootPrint;
    private View mFootPrintCheckBoxContainer;
    private CheckBox mFootPrintCheckBox;
    private FootPrintVO mFootPrintVO;


    public FootprintDateViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public Bitmap drawSticky(ItemModel<FootPrintVO> iItemModel) {
        // The bound row's own text is saved and put back after drawing, so borrowing the view for
        // the sticky bitmap does not change what the row shows. For example, a row showing one
        // date asked to draw another: it briefly shows the second date, draws the bitmap, then
        // shows the first date again.
        String originString = mTvFootPrint.getText().toString();
        // With a null model the bitmap is drawn with whatever text the row already shows.
        if (iItemModel != null && iItemModel.getDataModel() != null && iItemModel.getDataModel() instanceof FootPrintVO) {
            mTvFootPrint.setText(iItemModel.getDataModel().date);
        }
        Bitmap bitmap = drawViewToBitmap(view, 1);
        mTvFootPrint.setText(originString);
        return bitmap;
    }

    @Override
    public void inflate() {
        mTvFootPrint = (TextView) view.findViewById(R.id.tv_footprint_date);
        mFootPrintCheckBoxContainer = view.findViewById(R.id.date_select_cb_container);
        mFootPrintCheckBox = (CheckBox) view.findViewById(R.id.date_select_cb);
        view.findViewById(R.id.date_select_cb).setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_select_cb: // checkbox
                if (listener != null) {
                    setModelChecked(isChecked());
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 1, mFootPrintVO);
                }
                break;
            default:
                // A row tap toggles the box only while the checkbox is shown. Otherwise it does
                // nothing.
                if (mFootPrintVO.localIsShowCheckBox && listener != null) {
                    setChecked(!isChecked());
                    setModelChecked(isChecked());
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 1, mFootPrintVO);
                }
        }
    }

    @Override
    public void refresh(ItemModel<FootPrintVO> iItemModel) {
        mFootPrintVO = iItemModel.getDataModel();
        // Unlike the product row, a null model leaves this row visible with its earlier content.
        if (mFootPrintVO == null) {
            return;
        }
        // An empty date keeps the text already on the view instead of clearing it.
        if (!TextUtils.isEmpty(mFootPrintVO.date)) {
            mTvFootPrint.setText(mFootPrintVO.date);
        }
        showCheckBox(mFootPrintVO.localIsShowCheckBox);
        setChecked(mFootPrintVO.isChecked);
    }

    private void showCheckBox(boolean isEditMode) {
        mFootPrintCheckBoxContainer.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    private void setChecked(boolean isChecked) {
        mFootPrintCheckBox.setChecked(isChecked);
    }

    private void setModelChecked(boolean isChecked) {
        mFootPrintVO.isChecked = isChecked;
    }

    private boolean isChecked() {
        return mFootPrintCheckBox.isChecked();
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_footprint_recorder_date;
        }
    }
}
