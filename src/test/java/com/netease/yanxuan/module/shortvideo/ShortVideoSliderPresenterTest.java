package com.netease.yanxuan.module.shortvideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.talnolor.module.shortvideo.task.vo.VideoDetailVO;
import com.netease.talnolor.module.shortvideo.task.vo.VideoInfo;
import com.netease.yanxuan.module.video.core.VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import player.PlayerFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The video feed's playback rules, through the listener the presenter gives each player: a fully
 * buffered video preloads the next one, and the time watched keeps the furthest position.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoSliderPresenterTest {

    private ShortVideoSliderPresenter presenter;
    private VideoPlayer playing;

    private static VideoDetailVO video(String url) {
        VideoInfo info = new VideoInfo();
        info.setVideoUrl(url);
        VideoDetailVO detail = new VideoDetailVO();
        detail.setVideoInfo(info);
        return detail;
    }

    private ShortVideoSliderPresenter.VideoPlaybackListener listenerAt(int position) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {
        };
        return new ShortVideoSliderPresenter.VideoPlaybackListener(playing, presenter, position, playing, holder);
    }

    @Before
    public void setUp() {
        // without a screen the presenter requests nothing; the feed is filled as a loaded page fills it
        presenter = new ShortVideoSliderPresenter(null);
        presenter.mDataList.add(video("https://v.example/a.mp4"));
        presenter.mDataList.add(video("https://v.example/b.mp4"));
        playing = PlayerFactory.create();
        // as loopingPlayVideoAndTryPreLoadNext seeds it for the player it starts
        presenter.mMaxPlayTimeMap.put(playing, 0L);
    }

    @Test
    public void aFullyBufferedVideoPreloadsTheNextOneOnce() {
        ShortVideoSliderPresenter.VideoPlaybackListener listener = listenerAt(0);

        listener.onProgressUpdated(1000L, 5000L, 10000L);
        assertNull(presenter.mPreLoadPlayers.get(1));

        listener.onProgressUpdated(2000L, 10000L, 10000L);
        VideoPlayer next = presenter.mPreLoadPlayers.get(1);
        assertEquals("https://v.example/b.mp4", next.dataSource);

        listener.onProgressUpdated(3000L, 10000L, 10000L);
        assertSame(next, presenter.mPreLoadPlayers.get(1));
    }

    @Test
    public void theLastVideoPreloadsNothing() {
        listenerAt(1).onProgressUpdated(2000L, 10000L, 10000L);

        assertEquals(0, presenter.mPreLoadPlayers.size());
    }

    @Test
    public void thePlayTimeKeepsTheFurthestPositionUntilItIsReported() {
        ShortVideoSliderPresenter.VideoPlaybackListener listener = listenerAt(0);

        listener.onProgressUpdated(4000L, 5000L, 10000L);
        // a looping restart does not shorten the time watched
        listener.onProgressUpdated(500L, 5000L, 10000L);
        assertEquals(Long.valueOf(4000L), presenter.mMaxPlayTimeMap.get(playing));

        presenter.mMaxPlayTimeMap.remove(playing);
        listener.onProgressUpdated(6000L, 5000L, 10000L);
        assertNull(presenter.mMaxPlayTimeMap.get(playing));
    }
}
