package com.netease.yanxuan.module.live.notice;

import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;

/**
 * 直播商品列表显示
 */
public class LiveGoodListDialog extends FullScreenDialogWithoutDowngrade {
}
