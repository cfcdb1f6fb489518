/*
 * Data model for a subject page: topic id, title and a keyboard resize flag.
 */
package com.netease.yanxuan.module.subject;

import com.netease.libs.neimodel.BaseModel;

public class SubjectModel  extends BaseModel{


    //专题id
    public int topicId = 0;
    //页面标题
    public String subjectTitle;
    public boolean closeKeyboardResize;//关闭键盘处理

}
