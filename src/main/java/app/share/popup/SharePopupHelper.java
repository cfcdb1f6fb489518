/*
 * Adds a share-icon overlay to the activity's decor view at the share button's vertical middle. A
 * limited number of times per calendar day it also shows a text bubble, which fades out 4 seconds
 * later. show posts showPopAt, which inflates the icon view, pads its top to the button's middle
 * and asks canShowToday whether the text part is visible. It then fades the whole view in.
 * canShowToday both checks and uses up the daily quota stored in GlobalInfo, and setOffsetX/Y move
 * the most recently added view.
 */
package app.share.popup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.ResourceUtil;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.share.model.ItemShareInfoVO;

import java.util.Calendar;

import ui.image.ImageLoadHelper;

/**
 * <p>
 * 在商品详情页，分享按钮上显示气泡
 */
public class SharePopupHelper {
    public final Activity activity;
    /**
     * The last added view; each show replaces it, and the offset setters act only on it.
     */
    public View popView;

    public SharePopupHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Checking also records a showing. For example, with a limit of 3 and a count of 2 for today,
     * the count becomes 3 and true is returned, while the next call finds 3 < 3 false. A new day
     * resets the count to 1, stores that day's start and returns true.
     */
    public static boolean canShowToday() {
        long saved = GlobalInfo.getItemShareLastShowStartOfDay();
        long dayStart = dayStartMillis(System.currentTimeMillis());
        if (dayStart == saved) {
            if (GlobalInfo.getItemShareLastShowTimes() < GlobalInfo.getItemSharePopLimit()) {
                GlobalInfo.setItemShareLastShowTimes(GlobalInfo.getItemShareLastShowTimes() + 1);
                return true;
            } else {
                return false;
            }
        } else {
            GlobalInfo.setItemShareLastShowTimes(1);
            GlobalInfo.setItemShareLastShowStartOfDay(dayStart);
            return true;
        }
    }

    /**
     * The parent is passed only for layout parameters; the view is not attached here. Once the
     * final image is set, an animated icon is started.
     */
    public static View createShareIcon(ViewGroup parent, String url) {
        View result = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_share_icon,
                parent,
                false);
        //默认是透明的, 添加后再渐显出来
        result.setAlpha(0);
        result.setFitsSystemWindows(true);
        SimpleDraweeView icon = (SimpleDraweeView) result.findViewById(R.id.share_icon);
        // The icon is loaded as a 21dp square.
        final int iconSize = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_21dp);
        ImageLoadHelper.loadWithListenerDefault(icon, url, iconSize, iconSize, new BaseControllerListener<Object>() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (animatable != null) {
                    animatable.start();
                }
            }
        });
        return result;
    }

    /**
     * Truncates to local midnight in the default time zone: clear() resets every field, including
     * the hour, before the date is set again, so 15:30 on a day maps to 00:00 that day.
     */
    public static long dayStartMillis(long epochMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(epochMillis);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        cal.clear();
        cal.set(year, month, day);
        return cal.getTimeInMillis();
    }

    /**
     * The value is negated, so a positive x moves the view left.
     */
    public void setOffsetX(float x) {
        if (popView != null) {
            popView.setTranslationX(-x);
        }
    }

    public void setOffsetY(float y) {
        if (popView != null) {
            popView.setTranslationY(y);
        }
    }

    private void showPopAt(View shareButton, ViewGroup parent, ItemShareInfoVO shareInfo) {
        int[] loc = new int[2];
        shareButton.getLocationInWindow(loc);
        View popView = createShareIcon(parent, shareInfo.shareIconPicUrl);
        // Top padding equals the button's window top plus half its height, truncated. For example,
        // a top of 200 px and a height of 48 px give 224.
        popView.setPadding(popView.getPaddingLeft(), (int) (loc[1] + shareButton.getMeasuredHeight() / 2.0f),
                popView.getPaddingRight(), popView.getPaddingBottom());
        this.popView = popView;
        parent.addView(popView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // This call uses up one of the day's showings whenever a view is added.
        if (!canShowToday()) {
            popView.findViewById(R.id.pop_text_container).setVisibility(View.INVISIBLE);
        } else {
            popView.findViewById(R.id.pop_text_container).setVisibility(View.VISIBLE);
            ((TextView) popView.findViewById(R.id.pop_text)).setText(shareInfo.toastDesc);
            SimpleDraweeView popIcon = (SimpleDraweeView) popView.findViewById(R.id.pop_icon);
            final int iconSize = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_29dp);
            ImageLoadHelper.loadWithListenerDefault(popIcon, shareInfo.shareIconPicUrl, iconSize, iconSize, null);
            // Only the text container fades; HidePopTextListener then sets it INVISIBLE.
            final ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(popView.findViewById(R.id.pop_text_container), View.ALPHA, 1.0f, 0.0f);
            hideAnimator.setDuration(300);
            hideAnimator.addListener(new HidePopTextListener(this, popView));
            // If the parent has no handler, the delayed fade is never scheduled and the text stays
            // visible.
            if (parent.getHandler() != null) {
                parent.getHandler().postDelayed(() -> hideAnimator.start(), 4000);
            }
        }
        // The whole view fades in whether or not the text bubble is shown.
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(popView, View.ALPHA, 0.0f, 1.0f);
        showAnimator.setDuration(300);
        showAnimator.start();
    }

    public void show(View shareButton, final ItemShareInfoVO shareInfo) {
        final ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        // Posted, so the button's window location is read later than this call.
        parent.post(() -> showPopAt(shareButton, parent, shareInfo));
    }
}
