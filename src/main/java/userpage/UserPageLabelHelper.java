/*
 * Sets the head background and head label on a user page from the member level. Each level is
 * looked up in a resource-id table, and an id of 0 hides the view.
 */
package userpage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.ConstantsUP;

import app.account.UserPrefs;
import app.account.UserSession;
import app.util.ResourceUtil;

public class UserPageLabelHelper {

    public static void applyBackgroundLabel(int level, ViewGroup faceLabelFrame) {
        if (faceLabelFrame==null) {
            return;
        }

        // Zero means this level has no background image.
        int res = ConstantsUP.getHeadBgResIds().get(level);
        if (res!=0) {
            faceLabelFrame.setVisibility(View.VISIBLE);
            faceLabelFrame.setBackground(ResourceUtil.getDrawable2(res));
        } else {
            faceLabelFrame.setVisibility(View.GONE);
        }
    }

    public static void applyImageLabel(int level, ImageView memberLabel) {
        if (memberLabel==null) {
            return;
        }

        // Checked in order: a family member gets the family label, a level-2 pro user who is also
        // a paid member gets the high-level label, and everyone else gets the per-level label or
        // none.
        if (UserSession.isProFamily()) {
            memberLabel.setVisibility(View.VISIBLE);
            memberLabel.setImageDrawable(ResourceUtil.getDrawable2(R.mipmap.profile_head_label_family));
        } else if (UserSession.getProLevel()==2 && UserPrefs.isPaidMember()) {
            memberLabel.setVisibility(View.VISIBLE);
            memberLabel.setImageDrawable(ResourceUtil.getDrawable2(R.mipmap.profile_head_lable_high_level));
        } else {
            int res = ConstantsUP.getHeadLabelResIds().get(level);
            if (res!=0) {
                memberLabel.setVisibility(View.VISIBLE);
                memberLabel.setImageDrawable(ResourceUtil.getDrawable2(res));
            } else {
                memberLabel.setVisibility(View.GONE);
            }
        }
    }
}
