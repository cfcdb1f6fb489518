/*
 * Holds what a title row needs for display and navigation: label text, a background colour
 * resource, a scheme string, an icon flag, a pixel height and a type code. Every shorter
 * constructor chains down to the six-argument one and fills in defaults: a white background,
 * TYPE_NONE when no type is passed, the icon shown when only a type is passed, and a height read
 * from a dimension resource.
 */
package com.netease.yanxuan.module.home.recommend.model;

import androidx.annotation.ColorRes;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标签+跳转model
 */
public class JumpTitleModel {

    /**
     * Int codes for the type field; constructors that take no type store TYPE_NONE.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_MANU = 1;
    public static final int TYPE_TOPIC = 2;
    public static final int TYPE_POPULAR = 3;
    public static final int TYPE_NEW = 4;
    public static final int TYPE_SCREENING = 5;
    public static final int TYPE_ZHONG_CHOU = 6;

    public String name;
    @ColorRes
    public int bgColor;
    public String scheme;
    //是否展示icon
    public boolean isShowIcon;
    //标题高度
    public int titleHeight;
    //点击跳转类型
    public int type;

    /**
     * Only this constructor and the five-argument one take a type; this one keeps the white
     * background and shows the icon.
     */
    public JumpTitleModel(String name, String scheme, int type) {
        this(name, scheme, R.color.white, true, type);
    }

    public JumpTitleModel(String name, String scheme, boolean isShowIcon) {
        this(name, scheme, R.color.white, isShowIcon, TYPE_NONE);
    }

    public JumpTitleModel(String name, String scheme, boolean isShowIcon, int titleHeight) {
        this(name, scheme, R.color.white, isShowIcon, TYPE_NONE, titleHeight);
    }

    public JumpTitleModel(String name, String scheme, @ColorRes int bgColor, boolean isShowIcon) {
        this(name, scheme, bgColor, isShowIcon, TYPE_NONE);
    }

    public JumpTitleModel(String name, String scheme, @ColorRes int bgColor, boolean isShowIcon, int type) {
        // The default height is looked up in resources at construction time through ResourceUtil,
        // so resources must be reachable when this constructor runs.
        this(name, scheme, bgColor, isShowIcon, type, ResourceUtil.getDimensionPixelSize(R.dimen.recommend_title_height));
    }

    public JumpTitleModel(String name, String scheme, @ColorRes int bgColor, boolean isShowIcon, int type, int titleHeight) {
        this.name = name;
        this.bgColor = bgColor;
        this.scheme = scheme;
        this.isShowIcon = isShowIcon;
        this.type = type;
        this.titleHeight = titleHeight;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface JumpType {

    }
}
