/*
 * Model holding three strings, title, content and promiseContent, read and written through final
 * getters and setters and typed to itself through BaseModel's generic parameter.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;

public final class UserContentPopVO extends BaseModel<UserContentPopVO> {
    
    private String content;
    
    /**
     * Kept apart from content; both start null and have independent setters, so setting one leaves
     * the other unchanged.
     */
    private String promiseContent;
    
    private String title;
    
    public final String getContent() {
        return content;
    }
    
    public final String getPromiseContent() {
        return promiseContent;
    }
    
    public final String getTitle() {
        return title;
    }
    
    public final void setContent(String content) {
        this.content = content;
    }
    
    public final void setPromiseContent(String promiseContent) {
        this.promiseContent = promiseContent;
    }
    
    public final void setTitle(String title) {
        this.title = title;
    }
}
