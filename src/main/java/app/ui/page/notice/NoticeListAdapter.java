/*
 * Lists notices from a NoticeListModel. A click on a notice opens its scheme url and reports a
 * click event. The constructor maps each notice to its 1-based position once. bindView's click
 * handler reads that map, and onItemSelected writes the current index back into the shared model.
 */
package app.ui.page.notice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.notice.NoticeListModel;
import com.netease.talnolor.httptask.home.notice.NoticeVO;

import events.EventNotifier;
import router.SchemeRouter;

import app.ui.adapter2.BaseAdapter2;
import util.collection.CollectionUtils2;

import java.util.HashMap;

public class NoticeListAdapter extends BaseAdapter2<NoticeVO> {
    private NoticeListModel noticeListModel;
    // notice -> 1-based position, reported with click events
    private HashMap<NoticeVO, Integer> positionMap;
    private EventNotifier listener;
    public NoticeListAdapter(NoticeListModel model, EventNotifier listener) {
        super(model.noticeList);
        this.noticeListModel = model;
        this.listener = listener;
        this.positionMap = new HashMap<>();
        if (model == null || CollectionUtils2.isCollectionEmpty(model.noticeList)) {
            return;
        }
        // Keys are the notice objects, so equal notices share one entry and the later position
        // wins. For example, with three notices the first maps to 1 and the last to 3.
        for (int i = 0; i < model.noticeList.size(); ++i) {
            positionMap.put(model.noticeList.get(i), i + 1);
        }
    }
    @Override
    public View createView(LinearLayout parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_list_item, null);
    }

    @Override
    public void onItemSelected(int position) {
        // Writes into the model this adapter shares, so other holders of the model see the
        // selection.
        noticeListModel.currentIndex = position;
    }

    @Override
    public void bindView(final View view, final NoticeVO item) {
        TextView contentView = (TextView) view.findViewById(R.id.notice_content);
        // A null item or empty content returns before setting text or a listener, so the view
        // keeps whatever it showed before.
        if (item == null || TextUtils.isEmpty(item.getContent())) return;
        contentView.setText(item.getContent());
        final String schemeUrl = item.getSchemeUrl();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notices without a url ignore clicks. The event is sent only after routing.
                if (!TextUtils.isEmpty(schemeUrl)) {
                    SchemeRouter.open(view.getContext(), schemeUrl);
                    if (listener != null) {
                        // The position comes from the map built in the constructor, so it is null
                        // for items that were not in the initial list.
                        listener.onEventNotify("event_click_notice", v, 0, positionMap.get(item), item.getContent());
                    }
                }
            }
        });
    }
}
