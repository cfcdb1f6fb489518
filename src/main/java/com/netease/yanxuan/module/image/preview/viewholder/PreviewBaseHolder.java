/*
 * Base for preview page holders, each keeping its item position and rendering on request.
 */
package com.netease.yanxuan.module.image.preview.viewholder;

/**
 * 预览页面的ViewHolder基类
 */
public abstract class PreviewBaseHolder {
    protected int position;

    public  abstract void renderUI(int position);

}
