/*
 * Describes one verified person for medicine purchase, including name, relation, mobile, ID type
 * and number, gender, age and timestamps. The relation constants run 0 to 4 and getRelationName
 * turns a relation code into its display label.
 */
package com.netease.talnolor.httptask.medicine;

import com.netease.libs.neimodel.BaseModel;

public class MedicineVerifyUserVO extends BaseModel {
    public long     id;
    public String   realName;
    public int      relationType;
    public String   mobile;
    public int      authType;
    public String   authNo;
    public long     updateType;
    public int      gender;
    public int      age;
    public long     verifyTime;
    public long     createTime;
    public long     userId;
    public int      dft;
    public static final int RELATION_SELF   = 0;
    public static final int RELATION_FRIEND = 1;
    public static final int RELATION_COUPLE = 2;
    public static final int RELATION_PARENT = 3;
    public static final int RELATION_OTHER  = 4;
    /**
     * Lists every relation code in ascending order, from self (0) to other (4).
     */
    public static final int[] RELATION = {RELATION_SELF, RELATION_FRIEND, RELATION_COUPLE, RELATION_PARENT, RELATION_OTHER};

    /**
     * Codes 0 to 3 map to self, friend, couple and parent labels; RELATION_OTHER (4) and any other
     * value, e.g. -1 or 9, fall to the default "其他" label.
     */
    public static String getRelationName(int relation) {
        switch (relation) {
            case RELATION_SELF:
                return "本人";
            case RELATION_FRIEND:
                return "朋友";
            case RELATION_COUPLE:
                return "夫妻";
            case RELATION_PARENT:
                return "亲子";
            default:
                return "其他";
        }
    }
}
