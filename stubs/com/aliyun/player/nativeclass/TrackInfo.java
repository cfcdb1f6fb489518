// Stand-in for an Aliyun player stream track (a native player, not rebuilt).
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
