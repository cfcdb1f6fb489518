/*
 * Tracks every video player it creates so they can all be released together, and keeps one current
 * player. Autoplay is decided from the network type code or a flag that can only be switched on.
 */
package app.goods

import player.PlayerFactory
import com.netease.libs.yxcommonbase.net.NetworkUtil
import com.netease.yanxuan.module.video.core.VideoPlayer

class PlayerRegistry {
    private val players = mutableListOf<VideoPlayer>()
    /**
     * Public read but private write, so only `setCurrentPlayer` and `clearCurrentPlayer` change
     * it.
     */
    var currentPlayer: VideoPlayer? = null
        private set
    private var autoPlayAllowed: Boolean = false

    /**
     * Releases each player but keeps them in the list and leaves `currentPlayer` unchanged.
     */
    fun releaseAll() {
        for (player in players) {
            player.releasePlayer()
        }
    }

    fun createPlayer(): VideoPlayer {
        // Each player is initialized and enabled before it is recorded and returned.
        val player = PlayerFactory.create()
        player.init()
        player.setEnabled(true)
        players.add(player)
        return player
    }

    fun clearCurrentPlayer(player: VideoPlayer) {
        // Clears only when the given player is the current one, so a stale caller cannot reset a
        // newer current player.
        if (currentPlayer == player) {
            currentPlayer = null
        }
    }

    fun setCurrentPlayer(player: VideoPlayer) {
        currentPlayer = player
    }

    // 网络类型为1或已允许时可自动播放
    fun canAutoPlay(): Boolean = NetworkUtil.getNetworkTypeCode() == 1 || autoPlayAllowed

    /**
     * No method turns this back off, so autoplay stays allowed for the rest of this registry's
     * life.
     */
    fun allowAutoPlay() {
        autoPlayAllowed = true
    }
}
