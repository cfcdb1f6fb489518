/*
 * Carries button parameters: an integer isCollect flag, a URL and a list of PopBtnModel entries.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PopBtnModel;

public class RightBtnParamsModel extends BaseModel {
    public int isCollect;
    public String url;
    public List<PopBtnModel> poplist;
}
