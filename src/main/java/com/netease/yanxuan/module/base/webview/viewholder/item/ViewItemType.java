/*
 * Integer constants identifying item kinds for view rendering.
 */
package com.netease.yanxuan.module.base.webview.viewholder.item;

/**
 * 声明需要渲染的Item类型，每个唯一类型都需要在这里定义一个对应的类型序号
 */
public class ViewItemType {
    /**
     * Type zero selects the web view item.
     */
    public static final int WEBVIEW_ITEM_TYPE = 0;
}
