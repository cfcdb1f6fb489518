/*
 * Binds YxTangramBaseViewModel to IndexTopicVO3 data, with no extra members.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.httptask.home.recommend.IndexTopicVO3;

public class TopicViewModel extends YxTangramBaseViewModel<IndexTopicVO3> {
}
