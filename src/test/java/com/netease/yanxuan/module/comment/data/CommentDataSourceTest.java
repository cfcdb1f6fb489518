package com.netease.yanxuan.module.comment.data;

import com.netease.talnolor.httptask.comment.ItemCommentVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The comments dialog opened at one comment (a tap on a comment of goods detail) shows it first: the first page
 * moves it to the front, the others keep the server's order; an id that the page lacks changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentDataSourceTest {

    @Test
    public void thePinnedCommentLeadsThePageAndTheRestKeepTheirOrder() {
        CommentDataSource source = CommentDataSource.getInstance(-7);
        List<ItemCommentVO> page = comments(11, 12, 13, 14);

        source.setTopCommentId(13);
        source.moveTopCommentToFront(page);
        assertEquals(Arrays.asList(13L, 11L, 12L, 14L), ids(page));

        source.setTopCommentId(99);
        source.moveTopCommentToFront(page);
        assertEquals(Arrays.asList(13L, 11L, 12L, 14L), ids(page));
        source.release();
    }

    private static List<ItemCommentVO> comments(long... ids) {
        List<ItemCommentVO> list = new ArrayList<>();
        for (long id : ids) {
            ItemCommentVO vo = new ItemCommentVO();
            vo.setCommentId(id);
            list.add(vo);
        }
        return list;
    }

    private static List<Long> ids(List<ItemCommentVO> list) {
        List<Long> ids = new ArrayList<>();
        for (ItemCommentVO vo : list) {
            ids.add(vo.getCommentId());
        }
        return ids;
    }
}
