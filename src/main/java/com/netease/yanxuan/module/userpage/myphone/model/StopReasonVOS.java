/*
 * Model carrying three strings, a title, content and image, each read and written through final
 * accessors, extending BaseModel parameterized with itself.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;

public final class StopReasonVOS extends BaseModel<StopReasonVOS> {
    
    /**
     * All three fields start null until their setters run, and the setters accept null as well.
     */
    private String content;
    
    private String image;
    
    private String title;
    
    public final String getContent() {
        return content;
    }
    
    public final String getImage() {
        return image;
    }
    
    public final String getTitle() {
        return title;
    }
    
    public final void setContent(String content) {
        this.content = content;
    }
    
    public final void setImage(String image) {
        this.image = image;
    }
    
    public final void setTitle(String title) {
        this.title = title;
    }
}
