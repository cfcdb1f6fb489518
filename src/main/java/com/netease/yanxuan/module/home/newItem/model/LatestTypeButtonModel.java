/*
 * Holds a list of button data and a flag saying whether there is something new; both are stored as
 * given.
 */
package com.netease.yanxuan.module.home.newItem.model;

import com.netease.talnolor.httptask.home.newitem.ButtonVO;

import java.util.List;

/**
 * 新品类型悬浮按钮
 */
public class LatestTypeButtonModel {
    public List<ButtonVO> vos;
    public boolean hasNew;

    public LatestTypeButtonModel(List<ButtonVO> vos, boolean hasNew) {
        this.vos = vos;
        this.hasNew = hasNew;
    }
}
