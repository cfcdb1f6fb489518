package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import java.util.Map;

/**
 * @description 推手入口
 */

public class TuiShouEntranceVO extends BaseModel {
    // 是否显示入口
    public boolean open;
    // 跳转连接
    public String url;
    // 入口标题
    public String title;
    // 入口描述
    public String desc;
    // 二维码所对应的分销path
    public List<String> pathList;
    // 二维码所对应的分销 shareParams
    public Map<String, String> shareParams;
}
