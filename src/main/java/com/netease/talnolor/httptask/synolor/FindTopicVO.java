/*
 * Shared model for recommendation modules: a title, a content text and a list of topics.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 各种推荐模块共用的实体
 */
public class FindTopicVO extends BaseModel {

    public String title;

    public String content;

    public List<TopicVO> topicList;
}
