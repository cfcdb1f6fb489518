package com.qiyukf.unicorn.api.event.entry;

import com.qiyukf.unicorn.api.ProductDetail;

import java.io.Serializable;

/**
 * A request for a human staff: the scene it comes from (0: the user asked in the chat) and the
 * staff group, goods and card the host app may set before it goes on.
 */
public class RequestStaffEntry implements Serializable {

    private int scenes;
    private long groupId;
    private long itemId;
    private ProductDetail productDetail;

    public RequestStaffEntry(int scenes) {
        this.scenes = scenes;
    }

    public int getScenes() {
        return scenes;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public ProductDetail getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }
}
