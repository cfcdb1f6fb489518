/*
 * Welcome data with a version number and a list of welcome picture entries, exposed through plain
 * getters and setters that keep the snake_case field names.
 */
package com.netease.yanxuan.httptask.update;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class WelDataEntity extends BaseModel {
    private int wel_ver;
    private List<WelPicListEntity> wel_pic_list;

    public List<WelPicListEntity> getWel_pic_list() {
        return wel_pic_list;
    }

    public int getWel_ver() {
        return wel_ver;
    }

    public void setWel_pic_list(List<WelPicListEntity> wel_pic_list) {
        this.wel_pic_list = wel_pic_list;
    }

    public void setWel_ver(int wel_ver) {
        this.wel_ver = wel_ver;
    }
}
