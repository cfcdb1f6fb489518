/*
 * Keeps a newest-first list of PraiseState records for a RecyclerView, capped at a fixed size, and
 * tracks one selected record and an optional filter record. addRecord puts new records at the head
 * and trims the tail. setFilter drops records whose title differs from the filter's. A click on a
 * row goes through updateSelection, which rebinds the old and new selected rows, and then reaches
 * the listener. The adapter and its view holders share the selection and filter fields, and bind
 * reads both to pick each row's background and flag visibility.
 */
package com.netease.test.display.wzp_inspect;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;

import app.model.PraiseState;
import text.StringUtils2;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ResponseRecordAdapter extends RecyclerView.Adapter<ResponseRecordAdapter.RecordViewHolder> {

    /**
     * Upper bound on stored records; addRecord keeps the list at most this long.
     */
    private static final int MAXIMUM_RECORD = 30;

    /**
     * Both callbacks run after updateSelection has already switched the highlight to the tapped
     * record.
     */
    public interface RecordListener {
        void onItemClick(PraiseState record);

        void onItemLongClick(PraiseState record);
    }

    /**
     * Ordered newest first, because addRecord always inserts at index 0.
     */
    public List<PraiseState> records = new LinkedList<>();
    public Context context;

    public ResponseRecordAdapter(Context context) {
        this.context = context;
    }

    public RecordListener listener;

    /**
     * bind compares this by reference, so only this exact instance is highlighted, not an equal
     * copy.
     */
    public PraiseState selectedRecord;

    /**
     * With 30 records, inserting gives 31; index 30, the oldest, is then removed. Each change is
     * notified separately so insert and removal animate.
     */
    public void addRecord(PraiseState record) {
        records.add(0, record);
        notifyItemInserted(0);
        if (records.size() > MAXIMUM_RECORD) {
            int lastPosition = records.size() - 1;
            records.remove(lastPosition);
            notifyItemRemoved(lastPosition);
        }
    }

    /**
     * Also resets selection and filter, so rows shown afterwards carry neither the highlight nor
     * the leading flag.
     */
    public void clearRecords() {
        selectedRecord = null;
        filterRecord = null;
        records.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records != null ? Math.min(MAXIMUM_RECORD, records.size()) : 0;
    }

    /**
     * While non-null, bind shows the leading flag on every row.
     */
    public PraiseState filterRecord;

    /**
     * Removal is permanent: passing null only clears the field and does not bring back records
     * dropped by an earlier filter. Titles are compared with TextUtils.equals, so two null titles
     * count as matching.
     */
    public void setFilter(PraiseState filterRecord) {
        this.filterRecord = filterRecord;
        if (filterRecord != null) {
            Iterator<PraiseState> iterator = records.iterator();
            while (iterator.hasNext()) {
                PraiseState item = iterator.next();
                if (!TextUtils.equals(item.title, filterRecord.title)) {
                    iterator.remove();
                }
            }
        }
    }

    public PraiseState getFilterRecord() {
        return filterRecord;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        PraiseState item = records.get(position);
        holder.bind(item);
    }


    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_data_display_request_record, null);
        return new RecordViewHolder(view);
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView uriView;
        public View leadingFlagView;
        public TextView timeView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            uriView = itemView.findViewById(R.id.tv_record_uri);
            timeView = itemView.findViewById(R.id.tv_record_time);
            leadingFlagView = itemView.findViewById(R.id.view_leading_flag);
            // bind stores the record in the view tag, so the handler gets the row's current record
            // without looking up its position.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof PraiseState) {
                        PraiseState record = (PraiseState) v.getTag();
                        updateSelection(record);
                        if (listener != null) {
                            listener.onItemClick(record);
                        }
                    }
                }
            });
            // Returns true only when a record is tagged, which consumes the long press.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (v.getTag() instanceof PraiseState) {
                        PraiseState record = (PraiseState) v.getTag();
                        updateSelection(record);
                        if (listener != null) {
                            listener.onItemLongClick(record);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }

        /**
         * Resolves both indices around the swap of selectedRecord so that the old and the new
         * highlighted rows are both rebound. indexOf gives -1 for a record that is no longer
         * listed, for example one dropped by setFilter, and that row is skipped.
         */
        public final void updateSelection(PraiseState record) {
            if (records == null) {
                return;
            }
            int previousIndex = selectedRecord != null ? records.indexOf(selectedRecord) : -1;
            selectedRecord = record;
            int newIndex = selectedRecord != null ? records.indexOf(selectedRecord) : -1;
            if (previousIndex >= 0) {
                notifyItemChanged(previousIndex);
            }
            if (newIndex >= 0) {
                notifyItemChanged(newIndex);
            }
        }

        public void bind(PraiseState record) {
            if (record == null) {
                return;
            }
            // The tag must be set here, because both click handlers read the record from it.
            itemView.setTag(record);
            uriView.setText(record.title);
            // Renders lastShownTime as hours, minutes, seconds and a fraction of a second.
            timeView.setText(StringUtils2.format("HH:mm:ss.S", record.lastShownTime));
            leadingFlagView.setVisibility(getFilterRecord() == null ? View.GONE : View.VISIBLE);
            // Reference comparison with the adapter-wide selection decides whether this row gets
            // the highlight colour.
            if (selectedRecord == record) {
                itemView.setBackgroundColor(Color.parseColor("#99223355"));
            } else {
                itemView.setBackground(null);
            }
        }
    }

}
