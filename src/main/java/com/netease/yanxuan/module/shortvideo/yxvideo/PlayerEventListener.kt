/*
 * Watches one playing video's player events for the short-video feed. Progress callbacks can start
 * preloading the next item and keep the fragment's per-player progress record. Errors rebind the
 * retry button to replay this position. An idle event unregisters the listener.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo

import androidx.recyclerview.widget.RecyclerView
import com.netease.talnolor.module.shortvideo.yxvideo.viewholder.YXShortVideoViewHolder
import com.netease.yanxuan.module.video.core.PlayerListener
import com.netease.yanxuan.module.video.core.VideoPlayer

class PlayerEventListener(
    private val player: VideoPlayer,
    private val fragment: YXShortVideoFragment,
    private val position: Int,
    private val trackedPlayer: VideoPlayer,
    private val holder: RecyclerView.ViewHolder,
) : PlayerListener {
    override fun onBuffering() {
        super.onBuffering()
    }

    /**
     * Going idle detaches this listener from its player, so later callbacks from a reused player
     * do not reach a stale position or holder.
     */
    override fun onIdle(isIdle: Boolean) {
        player.removeListener(this)
    }

    override fun onPaused() {
        super.onPaused()
    }

    override fun onPlaying(isPlaying: Boolean) {
        super.onPlaying(isPlaying)
    }

    override fun onPrepared() {
        super.onPrepared()
    }

    /**
     * Preloading starts once the buffered amount equals a known, non-zero duration (the video is
     * fully buffered), a next item exists and nothing is preloaded for position + 1 yet.
     */
    override fun onProgressUpdated(progress: Long, buffer: Long, duration: Long) {
        // 预加载下一个视频
        if (duration != 0L && buffer == duration && fragment.hasNextVideo(position) && fragment.preloadPlayers[position + 1] == null) {
            fragment.preloadNext(position)
        }

        // Progress only ever rises, and only for players that already have an entry, which
        // playVideoAt seeds with 0.
        val playerProgress = fragment.playerProgress[trackedPlayer]
        if (playerProgress != null && playerProgress < progress) {
            fragment.playerProgress[trackedPlayer] = progress
        }
    }

    override fun onError(code: Int, state: VideoPlayer.PlaybackState) {
        // 播放错误
        val holder = holder as YXShortVideoViewHolder
        // The retry button is rebound so a tap replays this listener's position.
        holder.mBinding.errorRetryBtn.setOnClickListener {
            // 重新播放
            fragment.playVideoAt(position)
        }
    }
}
