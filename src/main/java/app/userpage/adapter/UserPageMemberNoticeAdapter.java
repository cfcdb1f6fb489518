/*
 * Renders member notices from a notice holder. The holder's list feeds the base adapter, and the
 * holder itself is kept so bindItem can compute each item's 1-based position for click tracking.
 * Items that have a scheme URL open it when tapped.
 */
package app.userpage.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.userdetail.CommonMsgVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserNoticeVO;

import router.SchemeRouter;
import app.track.mypage.MypageTracker;
import app.ui.adapter2.BaseAdapter2;

public class UserPageMemberNoticeAdapter extends BaseAdapter2<CommonMsgVO> {
    /**
     * Replaced together with the adapter's items in updateNotice, so the position lookup in
     * bindItem searches the same list that is being shown.
     */
    public UserNoticeVO notice;

    public UserPageMemberNoticeAdapter(UserNoticeVO notice) {
        super(notice.noticeList);
        this.notice = notice;
    }

    public void updateNotice(UserNoticeVO notice) {
        this.notice = notice;
        setItems(notice.noticeList);
    }

    @Override
    public View createView(LinearLayout parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_userpage_member_club_verticl_notice, null);
    }

    @Override
    public void bindItem(View itemView, CommonMsgVO notice) {
        // Notices with empty text are skipped and their view is left as inflated.
        if (itemView == null || notice == null || TextUtils.isEmpty(notice.text)) {
            return;
        }

        TextView tvDesc = (TextView) itemView.findViewById(R.id.tv_member_club_desc);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_member_club_title);
        ViewGroup mTextLayout = (ViewGroup) itemView.findViewById(R.id.member_club_text_layout);
        // A title gets a ": " suffix, e.g. "Tip" is shown as "Tip: ". An empty title shows
        // nothing.
        tvTitle.setText(TextUtils.isEmpty(notice.title) ? "" : notice.title + ": ");
        tvDesc.setText(notice.text);
        final String schemeUrl = notice.schemeUrl;
        // indexOf returns the first equal entry, so duplicate notices share a position, and an
        // item missing from the list gets 0. For example, the third item gets 3.
        final int position = this.notice.noticeList.indexOf(notice) + 1;
        final String text = notice.text;
        // 有 schemeUrl 的需要可点击
        if (!TextUtils.isEmpty(schemeUrl)) {
            mTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MypageTracker.clickMemberPrivilege(position, text);
                    SchemeRouter.open(itemView.getContext(), schemeUrl);
                }
            });
        }
    }
}
