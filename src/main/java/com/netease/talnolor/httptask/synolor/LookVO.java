/*
 * A single look entry with its texts, author, read count, link, pictures and extra JSON;
 * statExposed is client state that starts false.
 */
package com.netease.talnolor.httptask.synolor;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 单个look实体
 */
public class LookVO extends BaseModel {
    public String type;//look类型
    public String content;//look标题
    public String readCount;//look阅读量
    public String schemeUrl;//look跳转地址
    public String nickname;//昵称
    public String avatar;//头像地址
    public JSONObject extra;
    public List<LookPicVO> lookPics; //图片内容
    public long topicId;    //话题id
    public boolean statExposed = false; //是否已曝光
}
