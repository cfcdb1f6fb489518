package dialog3;

import com.netease.yanxuan.module.orderform.view.CommentRatingView;

/**
 * Tells a listener the new integer rating of a rating view, along with the formUser flag.
 */
public interface CommentRatingListener {
    /**
     * 评分发生变化
     */
    void onRatingChanged(CommentRatingView ratingView, int rating, boolean formUser);
}
