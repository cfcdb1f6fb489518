/*
 * Feeds CommentMediaUploader one comment whose single video points at a file that does not exist,
 * with Robolectric's MediaMetadataRetriever shadow made to throw for that path. The test checks
 * that the upload ends as failed: no photo group remains and the comment is flagged to show its
 * status.
 */
package app.orderflow;

import android.app.Activity;
import android.util.SparseArray;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.talnolor.module.orderform.viewholder.item.CommodityCommentViewHolderItem;
import com.netease.yanxuan.module.orderform.model.ProfileCommentWithPicModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommentMediaUploaderTest {

    // A comment's video whose file is gone ends as a failed upload: nothing is left pending and the comment shows its status.
    @Test
    public void aVideoWhoseFileIsGoneEndsAsAFailedUpload() {
        // A bare created Activity serves as the uploader's context and gives the cache directory.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PhotoInfo video = new PhotoInfo();
        video.setVideo(true);
        String gone = new File(activity.getCacheDir(), "gone.mp4").getPath();
        // The path lies under the cache directory, but the file is never created.
        video.setFilePath(gone);
        // As on a device, the frame retriever refuses a path whose file does not exist.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(gone), new IllegalArgumentException(gone + " does not exist"));
        ProfileCommentWithPicModel comment = new ProfileCommentWithPicModel();
        comment.getPhotoInfoList().add(video);
        // The adapter is built over an empty view type map and an empty list.
        CommentMediaUploader uploader = new CommentMediaUploader(activity, null,
                new TRecycleViewAdapter(activity, new SparseArray<>(), new ArrayList<>()), false);

        // No looper is idled before the asserts, so the failed outcome must be reached by the time
        // bindComments returns.
        uploader.bindComments(Collections.singletonList(comment), new CommodityCommentViewHolderItem(comment));

        // Zero photo groups: the missing video was not left waiting to upload.
        assertEquals(0, uploader.photoGroups.size());
        assertTrue(comment.isShowStatus());
    }
}
