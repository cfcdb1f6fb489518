package app.comment.callback;

import android.view.View;

import com.netease.talnolor.httptask.comment.CommentMediaVO;

import java.util.List;

/**
 * 【通用点击】点击图片缩略图、视频缩略图
 */
public interface ItemClickListener {
    /**
     * 【通用点击】点击图片缩略图、视频缩略图
     *
     * @param view          点击的View
     * @param medias        资源列表
     * @param selectedIndex 当前item在列表中的index
     */
    void onItemClick(View view, List<CommentMediaVO> medias, int selectedIndex);
}
