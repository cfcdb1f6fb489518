/*
 * Wraps one list of strings on a BaseModel; the list stays null until it is assigned.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class UploadFileModel extends BaseModel {
    //上传后返回的文件地址列表
    public List<String> urlList;
}
