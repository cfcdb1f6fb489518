package com.netease.yanxuan.module.comment;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseDialog;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseSliderActivity;
import com.netease.yanxuan.module.comment.data.CommentDataSource;
import com.netease.yanxuan.module.ordercomment.OrderCommentActivity;
import com.netease.yanxuan.module.ordercomment.OrderCommentMediaPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;


import static com.netease.yanxuan.Screens.awaitErrorView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The comment screens: writing the comments of a package (from the order list), previewing the photos picked for a
// comment, the goods' comments dialog and its photo slider (from goods detail).
@RunWith(RobolectricTestRunner.class)
public class CommentScreensTest {

    @Before
    public void signIn() {
        Screens.signIn();
    }

    @After
    public void signOut() {
        Screens.signOut();
    }

    @Test
    public void commentingAPackageLoadsItsGoods() {
        OrderCommentActivity comment = Screens.open(a -> OrderCommentActivity.start(a, 12L));
        assertEquals(comment.getString(R.string.cca_commodity_review_title),
                ((TextView) comment.findViewById(R.id.nav_title)).getText().toString());
        assertEquals(comment.getString(R.string.network_load_fail), awaitErrorView(comment));
    }

    @Test
    public void thePhotosPickedForACommentOpenInThePreview() {
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PhotoInfo photo = new PhotoInfo();
            photo.setFilePath("/sdcard/p" + i + ".jpg");
            photos.add(photo);
        }
        OrderCommentMediaPreviewActivity preview = Screens.open(a -> OrderCommentMediaPreviewActivity.startForResult(a, 0, 1, photos, null, true));
        // Opened at the second of the two photos.
        assertEquals(preview.getString(R.string.commodity_edit_comment_preview_top_indicator, 2, 2),
                ((TextView) preview.findViewById(R.id.header_num_indicator)).getText().toString());
        assertTrue(preview.findViewById(R.id.delete_img).isShown());
    }

    @Test
    public void aCommentsPhotosOpenInTheSlider() {
        ArrayList<CommentMediaVO> media = new ArrayList<>(JSON.parseArray(
                "[{\"type\":1,\"url\":\"http://127.0.0.1/a.jpg\"},{\"type\":1,\"url\":\"http://127.0.0.1/b.jpg\"}]", CommentMediaVO.class));
        GoodsCommentBrowseSliderActivity slider = Screens.open(a -> GoodsCommentBrowseSliderActivity.startForPreview(a, media, 1));
        assertEquals(2, ((RecyclerView) slider.findViewById(R.id.photo_rv)).getAdapter().getItemCount());
    }

    @Test
    public void theGoodsCommentsDialogLoadsTheCommentsOfTheGoods() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity goods = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsCommentBrowseDialog.openSimple(goods, 7L, false);
        goods.getSupportFragmentManager().executePendingTransactions();
        GoodsCommentBrowseDialog dialog = (GoodsCommentBrowseDialog) goods.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.isDialogShowing());
        assertEquals(7L, CommentDataSource.getInstance(dialog.hashCode()).spuId);
    }
}
