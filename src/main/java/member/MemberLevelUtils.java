package member;

import android.view.View;
import android.widget.ImageView;

import com.netease.yanxuan.module.userpage.ConstantsUP;

/**
 * Shows a commenter's member-level badge: the label of the member page for that level, hidden
 * for levels that have none.
 */
public class MemberLevelUtils {

    public static void setMemberLevel(ImageView imageView, int memLevel) {
        if (imageView == null) {
            return;
        }
        int resId = ConstantsUP.getHeadLabelResIds().get(memLevel, 0);
        if (resId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(resId);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
