/*
 * Same five display fields as ExtractCardTabModel plus a list of VirtualGiftCardExtractVO cards,
 * but keeps the default constructor.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderVirtualGiftCardGroupVO extends BaseModel {
    public String groupTimeString;
    public String groupDesc;//超过24:00断点的显示文化
    public String btnText;
    public String schemeUrl;
    public List<VirtualGiftCardExtractVO> virtualGiftCardList;
    public boolean grayFlag;
}
