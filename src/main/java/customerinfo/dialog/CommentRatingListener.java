/*
 * Callback receiving a rating view's new star rating and whether the user changed it.
 */
package customerinfo.dialog;

import com.netease.yanxuan.module.orderform.view.CommentRatingView;

public interface CommentRatingListener {
    /**
     * 评论星级选择
     */
    void onRatingChanged(CommentRatingView ratingView, int rating, boolean fromUser);
}
