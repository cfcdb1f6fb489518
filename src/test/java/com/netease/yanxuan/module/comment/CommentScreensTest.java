package com.netease.yanxuan.module.comment;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseDialog;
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

import app.account.UserSession;

import static com.netease.yanxuan.module.StartedScreens.awaitErrorView;
import static com.netease.yanxuan.module.StartedScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The comment screens: writing the comments of a package (from the order list), previewing the photos picked for a
// comment, the goods' comments dialog and its photo slider (from goods detail).
@RunWith(RobolectricTestRunner.class)
public class CommentScreensTest {

    @Before
    public void signIn() {
        UserSession.setLogin(true);
    }

    @After
    public void signOut() {
        UserSession.setLogin(false);
    }

    @Test
    public void commentingAPackageLoadsItsGoods() {
        OrderCommentActivity comment = open(OrderCommentActivity.class, a -> OrderCommentActivity.start(a, 12L));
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
        OrderCommentMediaPreviewActivity preview = open(OrderCommentMediaPreviewActivity.class,
                a -> OrderCommentMediaPreviewActivity.startForResult(a, 0, 1, photos, null, true));
        // Opened at the second of the two photos.
        assertEquals(preview.getString(R.string.commodity_edit_comment_preview_top_indicator, 2, 2),
                ((TextView) preview.findViewById(R.id.header_num_indicator)).getText().toString());
        assertTrue(preview.findViewById(R.id.delete_img).isShown());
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
