/*
 * A list adapter that lays out order records two to a row, each with an avatar, nickname, purchase
 * text, order button and an optional countdown. getView maps a row position to a pair of record
 * indexes and hands both to RecordViewHolder, which fills one half per record and hides the second
 * half when there is no record for it. Countdowns are measured from initTime, taken when the
 * adapter is built, so elapsed time is subtracted on every bind. bindSource and setShowCountdown
 * change shared fields that are read on the next bind.
 */
package app.goods.detail.holder.orderrecord;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.countdownview.CountDownTextView;
import com.netease.talnolor.httptask.goods.ItemOrderUserRecordVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.atmosphere.FormatCountDownTextView;

import app.util2.SystemUtils2;
import app.util3.ResourceUtil;
import app.image.fresco.FrescoUtil;
import core.image.ImageLoader;

import java.util.List;

public class OrderRecordAdapter extends BaseAdapter {

    /**
     * Avatars are loaded at this square size with a corner radius of half of it, which makes them
     * round.
     */
    public static final int itemWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_35dp);

    public String sourceTag;

    public List<ItemOrderUserRecordVO> records;

    public OrderClickCallback callback;

    public Context context;

    /**
     * Start point for the countdowns: each record's countdown is treated as remaining at this
     * moment.
     */
    public long initTime;

    public boolean showCountdown = true;

    public OrderRecordAdapter(Context context, List<ItemOrderUserRecordVO> records) {
        this.context = context;
        this.records = records;
        initTime = SystemUtils2.getCorrectedTimeMillis();
    }

    /**
     * The title becomes the text of every order button, and the callback runs on any button click;
     * rows bound earlier keep their old text until they are bound again.
     */
    public void bindSource(String title, OrderClickCallback callback) {
        this.callback = callback;
        this.sourceTag = title;
    }



    public void setShowCountdown(boolean showCountdown) {
        this.showCountdown = showCountdown;
    }

    @Override
    public int getCount() {
        // One row holds two records, so the count is half the list rounded up: 7 records give
        // (7+1)/2 = 4 rows.
        return records == null ? 0 : ((records.size() + 1) / 2);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (records == null || records.size() == 0) {
            return null;
        }
        RecordViewHolder recordViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_good_detail_order_record_dual, null);
            recordViewHolder = new RecordViewHolder(convertView);
            convertView.setTag(recordViewHolder);
        } else {
            recordViewHolder = (RecordViewHolder) convertView.getTag();
        }
        // Only the first 10 records are shown; row positions past the last pair wrap with the
        // modulo. With 15 records getCount is 8 but size is 10, giving 5 pairs, so row 6 shows
        // records 2 and 3 again.
        int size = Math.min(10, records.size());
        int runAheadPos = position % ((size + 1) / 2);
        int pos1 = 2 * runAheadPos;
        // With 7 records, row 3 gives pos1 = 6 and pos2 = 7; 7 is not below size, so the second
        // slot gets null and its half is hidden.
        int pos2 = 2 * runAheadPos + 1;
        recordViewHolder.bindRecords(pos1 < size ? records.get(pos1) : null, pos2 < size ? records.get(pos2) : null);
        return convertView;
    }

    public class RecordViewHolder {
        public View rootView;
        public SimpleDraweeView avatarView1;
        public TextView nicknameView1;
        public TextView timeView1;
        public FormatCountDownTextView countdownView1;
        public TextView orderButton1;
        public SimpleDraweeView avatarView2;
        public TextView nicknameView2;
        public TextView timeView2;
        public FormatCountDownTextView countdownView2;
        public TextView orderButton2;
        public Group group2;

        public RecordViewHolder(@NonNull View view) {
            rootView = view;
            avatarView1 = view.findViewById(R.id.sdv_record_avatar_1);
            avatarView2 = view.findViewById(R.id.sdv_record_avatar_2);
            nicknameView1 = view.findViewById(R.id.tv_record_nickname_1);
            nicknameView2 = view.findViewById(R.id.tv_record_nickname_2);
            timeView1 = view.findViewById(R.id.tv_order_time_1);
            timeView2 = view.findViewById(R.id.tv_order_time_2);
            countdownView1 = view.findViewById(R.id.tv_welfare_left_time_1);
            countdownView2 = view.findViewById(R.id.tv_welfare_left_time_2);
            orderButton1 = view.findViewById(R.id.tv_single_order_now_1);
            orderButton2 = view.findViewById(R.id.tv_single_order_now_2);
            group2 = view.findViewById(R.id.group_record_item_2);
        }

        public void bindRecords(ItemOrderUserRecordVO item1, ItemOrderUserRecordVO item2) {
            bindRecord(item1, avatarView1, nicknameView1, timeView1, countdownView1, orderButton1);
            bindRecord(item2, avatarView2, nicknameView2, timeView2, countdownView2, orderButton2);
            // A null second record is hidden here; its countdown is hidden too, because bindRecord
            // does nothing for null and a recycled row could still show the previous countdown.
            group2.setVisibility(item2 == null ? View.GONE : View.VISIBLE);
            if (item2 == null) {
                countdownView2.setVisibility(View.GONE);
            }
        }

        /**
         * Fills one half of the row; a null item leaves every view as it was, so the caller
         * handles hiding.
         */
        public final void bindRecord(ItemOrderUserRecordVO item, SimpleDraweeView avatarView, TextView nicknameView,
                                TextView timeView, FormatCountDownTextView countdownView, TextView orderButton) {
            if (item != null) {
                // An empty avatar URL falls back to the bundled default avatar resource.
                ImageLoader.loadWithCornerRadiusResized(avatarView, TextUtils.isEmpty(item.avatar) ? FrescoUtil.getResourceUri(R.mipmap.all_default_avatar) : item.avatar,
                        itemWidth, itemWidth, 0.5F * itemWidth);
                nicknameView.setText(item.nickname);
                orderButton.setText(sourceTag);

                // A new listener replaces the old one on each bind; the callback field is read at
                // click time, so a later bindSource still takes effect.
                orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onOrderClick();
                        }
                    }
                });
                timeView.setText(item.purchaseDesc);
                // The remaining time is the record's countdown minus the time since the adapter
                // was built: 60000 ms with 15000 ms elapsed leaves 45000 ms.
                long timeDiff = SystemUtils2.getCorrectedTimeMillis() - initTime;
                if (showCountdown && ((item.countdown - timeDiff) > 0)) {
                    countdownView.setInitialValue(item.cntDownText + "%s", item.countdown - timeDiff, 300);
                    countdownView.setVisibility(View.VISIBLE);
                    countdownView.startCountDown();
                    countdownView.setCountFinishListener(new CountDownTextView.CountDownListener() {
                        @Override
                        public void onCountDownTick(View view, long remainMill) {

                        }

                        @Override
                        public void onCountDownFinish(View view) {
                            // Hides the countdown view once it runs out.
                            view.setVisibility(View.GONE);
                        }
                    });
                } else {
                    countdownView.setVisibility(View.GONE);
                }
            }
        }

    }

    public interface OrderClickCallback {
        void onOrderClick();
    }
}
