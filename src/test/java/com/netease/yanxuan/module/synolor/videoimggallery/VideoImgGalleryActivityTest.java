package com.netease.yanxuan.module.synolor.videoimggallery;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.talnolor.httptask.synolor.FindLookVO;
import com.netease.talnolor.httptask.synolor.FindTagVO;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A topic's looks, as the topic page opens them: each look a page (a video look plays in its player, a
 * picture look shows its picture), a thumbnail strip under them framing the shown one, and back leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoImgGalleryActivityTest {

    private static FindLookVO look(String nickname, boolean video) {
        FindLookVO vo = new FindLookVO();
        vo.nickname = nickname;
        vo.content = nickname + " says";
        vo.picUrl = "http://localhost/" + nickname + ".jpg";
        vo.hasVideo = video;
        vo.videoUrl = video ? "http://localhost/" + nickname + ".mp4" : null;
        vo.imgWidth = 300;
        vo.imgHeight = 400;
        return vo;
    }

    @Test
    public void looksShowAsPagesWithTheirThumbnails() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TopicVO2 topic = new TopicVO2();
        FindLookVO picture = look("anna", false);
        // a point on the picture tags the goods in it
        FindTagVO tag = new FindTagVO();
        tag.itemName = "Teapot";
        tag.price = "99";
        tag.left = 100;
        tag.top = 100;
        picture.findTagVOList = Arrays.asList(tag);
        topic.lookList = Arrays.asList(picture, look("ben", true));
        VideoImgGalleryActivity.start(caller, topic, 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(VideoImgGalleryActivity.class.getName(), intent.getComponent().getClassName());
        VideoImgGalleryActivity page = Robolectric.buildActivity(VideoImgGalleryActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ViewPager pager = page.findViewById(R.id.vp);
        assertEquals(1, pager.getCurrentItem());
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertTrue(shown instanceof FragmentLookVideo);
        assertEquals("ben", ((TextView) shown.getView().findViewById(R.id.tv_name)).getText().toString());
        Fragment before = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertTrue(before instanceof FragmentLookRippleImg);
        assertEquals("anna says", ((TextView) before.getView().findViewById(R.id.tv_content)).getText().toString());
        Screens.awaitText(before.getView(), "Teapot");

        // the strip frames the shown look's thumbnail only
        ViewPager strip = page.findViewById(R.id.gallery_viewpager_view);
        FragmentLookThumb shownThumb = (FragmentLookThumb) strip.getAdapter().instantiateItem(strip, 1);
        FragmentLookThumb otherThumb = (FragmentLookThumb) strip.getAdapter().instantiateItem(strip, 0);
        assertNotNull(shownThumb.frameLayout.getBackground());
        assertNull(otherThumb.frameLayout.getBackground());

        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    /** FragmentLookVideo: a video look that the pager let go of still has its player when swiped back to. */
    @Test
    public void aVideoLookKeepsItsPlayerWhenSwipedBackTo() {
        TopicVO2 topic = new TopicVO2();
        topic.lookList = Arrays.asList(look("ben", true), look("anna", false), look("cai", false));
        ViewPager pager = open(topic).findViewById(R.id.vp);
        FragmentLookVideo video = (FragmentLookVideo) pager.getAdapter().instantiateItem(pager, 0);
        // two pages on, the first page's fragment is removed; back on it, the pager's cache hands it back
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSame(video, pager.getAdapter().instantiateItem(pager, 0));
        assertNotNull(video.videoView.mediaPlayer);
    }

    /** VideoImgGalleryPresenter: a topic without looks opens an empty gallery that back leaves. */
    @Test
    public void aTopicWithoutLooksOpensAnEmptyGallery() {
        VideoImgGalleryActivity page = open(new TopicVO2());
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    private static VideoImgGalleryActivity open(TopicVO2 topic) {
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoImgGalleryActivity.start(caller, topic, 0);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VideoImgGalleryActivity page = Robolectric.buildActivity(VideoImgGalleryActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return page;
    }
}
