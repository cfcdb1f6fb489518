/*
 * Data model for a warning dialog: its type, title, body, two button labels, and the mark, page
 * and event the warning concerns.
 */
package dialog;

import com.netease.libs.neimodel.BaseModel;

public class WarnModel extends BaseModel {
    public static final String TYPE_MARK_LOSE = "mark丢失";
    public static final String TYPE_PAGENAME_MAPPING = "页面映射";
    public static final String TYPE_EXCEPTION = "异常";
    public String type;        // 警告类型:mark丢失、异常等。
    public String title;
    public String content;
    public String leftBtn;
    public String rightBtn;
    public Object mark;
    public String pageName;    // 警告页面名.
    public String eventName;   // 警告事件名.
}
