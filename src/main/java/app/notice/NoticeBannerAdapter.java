/*
 * Feeds a notice list into a vertical banner. Each notice is inflated into a row that shows its
 * text; tapping a row that has a scheme URL routes to it and sends a click event. The constructor
 * records each notice's 1-based position so the event can carry it. Banner position changes are
 * written back into the model's currentIndex.
 */
package app.notice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import events.EventNotifier;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.verticalbannerview.BannerAdapter2;
import com.netease.talnolor.httptask.home.notice.NoticeListModel;
import com.netease.talnolor.httptask.home.notice.NoticeVO;

import app.util3.CollectionUtils;
import router.SchemeRouter;

import java.util.HashMap;

public class NoticeBannerAdapter extends BannerAdapter2<NoticeVO> {
    public NoticeListModel model;
    public EventNotifier listener;
    /**
     * Maps each notice to its position counted from 1. A notice equal to an earlier one replaces
     * that entry's index.
     */
    public HashMap<NoticeVO, Integer> noticeIndexMap;

    public NoticeBannerAdapter(NoticeListModel model, EventNotifier listener) {
        super(model.noticeList);
        this.model = model;
        this.listener = listener;
        noticeIndexMap = new HashMap<>();
        // A null or empty list leaves the map empty.
        if (CollectionUtils.isEmpty(model.noticeList)) {
            return;
        }
        for (int index = 0; index < model.noticeList.size(); index++) {
            noticeIndexMap.put(model.noticeList.get(index), index + 1);
        }
    }

    @Override
    public View createView(LinearLayout parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_list_item, null);
    }

    @Override
    public void onPositionChanged(int position) {
        model.currentIndex = position;
    }

    @Override
    public void bindView(final View itemView, final NoticeVO notice) {
        TextView content = (TextView) itemView.findViewById(R.id.notice_content);
        // Returns before the click listener is attached, so a row without content does nothing
        // when tapped.
        if (notice == null || TextUtils.isEmpty(notice.getContent())) {
            return;
        }

        content.setText(notice.getContent());

        final String schemeUrl = notice.getSchemeUrl();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty scheme URL makes the tap do nothing. The listener is notified only
                // after routing, with the notice's 1-based index and text.
                if (!TextUtils.isEmpty(schemeUrl)) {
                    SchemeRouter.route(itemView.getContext(), schemeUrl);
                    if (listener != null)
                        listener.onEventNotify("event_click_notice", v, 0, noticeIndexMap.get(notice), notice.getContent());
                }
            }
        });
    }
}
