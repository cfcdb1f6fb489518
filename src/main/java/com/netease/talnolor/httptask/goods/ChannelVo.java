/*
 * Channel model with a title, gradient start and end color strings, a picture URL and a brand
 * target URL. It also holds a list of nested TagVo entries and a list of ItemDetailRcmdTabVO tabs.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ChannelVo extends BaseModel<Void> {
    public String title;
    public String bkgGradientStartColor;
    public String bkgGradientEndColor;
    public String picUrl;
    public String brandTargetUrl;
    public static class TagVo extends BaseModel<Void> {
        public String logoUrl;
        public String desc;

        /**
         * Delegates to the two-argument constructor with nulls, so both fields start null.
         */
        public TagVo() {
            this(null, null);
        }
        public TagVo(String logoUrl, String desc) {
            this.logoUrl = logoUrl;
            this.desc = desc;
        }
    }
    public List<TagVo> subTags;
    public List<ItemDetailRcmdTabVO> tabItemList;
}
