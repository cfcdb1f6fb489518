package com.netease.libs.neimodel;

/**
 * 复杂文本
 */
public class ComplexTextVO extends BaseModel {

    /**
     * 文案，当type=1时表示文案，type=2时表示图片url
     */
    public String value;

    /**
     * 是否需要换行
     * true表示结束后加一个换行符
     */
    public boolean newParagraph;

    /**
     * 是否需要加粗
     */
    public boolean bold;

    /**
     * 1文案，2图片
     */
    public int type;

    /**
     * 跳转地址
     * 若type ==1 且不为空时支持跳转
     */
    public String schemeUrl;

    // 图片地址
    public String picUrl;

    /**
     * 是否需要中划线
     */
    public boolean crossLine;

    /**
     * 是否需要下划线
     */
    public boolean underLine;

    /**
     * 字体大小
     */
    public int fontSize;

}
