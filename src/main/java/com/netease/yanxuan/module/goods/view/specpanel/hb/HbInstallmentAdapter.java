/*
 * Lists installment periods as selectable rows, each showing an amount and a fee per period, with
 * at most one row selected at a time. Selection lives in selectedPosition, where -1 means none. A
 * row's click reads the position stored in its tag and calls toggleSelection, which redraws the
 * affected rows and then reports the chosen period, or null, to the listener. setData and
 * setItemsEnabled redraw all rows, and setData also reports the current selection against the new
 * list. setData does not reset selectedPosition, so a kept index maps to whichever period now sits
 * there, or to null if it is out of range.
 */
package com.netease.yanxuan.module.goods.view.specpanel.hb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqPeriodDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class HbInstallmentAdapter extends RecyclerView.Adapter<HbInstallmentAdapter.HbViewHolder> {

    public Context context;
    public List<HbFqPeriodDetailInfo> periodList = new ArrayList<>();
    /**
     * Applied to every row on bind; while false, the rows are disabled and a disabled view does
     * not deliver its click, so taps cannot change the selection.
     */
    public boolean enabled;

    /**
     * -1 means no period is selected; any other value is an index into periodList.
     */
    public int selectedPosition = -1;
    public PeriodSelectListener listener;

    public interface PeriodSelectListener{
        void onPeriodSelected(HbFqPeriodDetailInfo periodSelected);
    }

    public HbInstallmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, which setData can store, counts as zero rows.
        return periodList != null ? periodList.size() : 0;
    }

    @NonNull
    @Override
    public HbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the layout parameters in the row's XML are not resolved
        // against the RecyclerView.
        return new HbViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_detail_hb_installment, null));
    }

    /**
     * Example: with row 2 selected, tapping row 2 clears the selection and redraws row 2. Tapping
     * row 4 then selects it and redraws row 4, and also row 2 if it is still in range. The
     * listener is called in both cases.
     */
    public final void toggleSelection(int positon){
        if (selectedPosition == positon){
            selectedPosition = -1;
            notifyItemChanged(positon);
        } else {
            int lastPositon = selectedPosition;
            selectedPosition = positon;

            notifyItemChanged(selectedPosition);

            // Skips the redraw when nothing was selected before (-1) or when the old index lies
            // past the current list.
            if (lastPositon >= 0 && lastPositon < getItemCount()){
                notifyItemChanged(lastPositon);
            }
        }

        notifyListener();
    }

    public final void notifyListener(){
        if (this.listener != null) {
            // Passes null when nothing is selected, when the list is null, or when the stored
            // index no longer fits the list.
            this.listener.onPeriodSelected(periodList != null && selectedPosition >=0 && selectedPosition < periodList.size() ? periodList.get(selectedPosition) : null);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HbViewHolder holder, int position) {
        // Positions outside the list leave the holder showing its old content.
        if (this.periodList == null || position >= this.periodList.size() || position < 0){
            return;
        }
        holder.bindPeriod(periodList.get(position), position);
    }

    public void setItemsEnabled(boolean enabled){
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    public void setListener(PeriodSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<HbFqPeriodDetailInfo> periodList){
        this.periodList = periodList;
        notifyDataSetChanged();
        // Runs after the data change so the listener learns which period, if any, the kept
        // selectedPosition now points to.
        notifyListener();
    }

    public class HbViewHolder extends RecyclerView.ViewHolder{

        public TextView amountView;
        public TextView feeView;

        public HbViewHolder(@NonNull View itemView) {
            super(itemView);

            amountView = itemView.findViewById(R.id.tv_installment_title);
            feeView = itemView.findViewById(R.id.tv_installment_subtitle);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set in bindPeriod, so a row that was never bound has no Integer
                    // tag and ignores the click.
                    if (v.getTag() instanceof Integer){
                        int position = (int) v.getTag();
                        toggleSelection(position);
                    }
                }
            });
        }

        public void bindPeriod(HbFqPeriodDetailInfo fqPeriodDetailInfo, int position){
            amountView.setText(fqPeriodDetailInfo.amountPerPeriod);
            feeView.setText(fqPeriodDetailInfo.userFeePerPeriod);
            // Selection and enabled state are reapplied on every bind because recycled holders
            // still carry the state of their previous position.
            itemView.setSelected(position == selectedPosition);
            itemView.setEnabled(enabled);
            // Storing the position lets the single click listener created in the constructor know
            // which row it belongs to.
            itemView.setTag(position);
        }

    }
}
