/*
 * Holds one comment tag as shown in the tag list, with a nested enum naming the three tag styles.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

public class CommentTagVO extends BaseModel {
    //标签类型
    public String type;
    //名称
    public String name;
    //标签数量
    public String strCount;
    //标签样式
    public int styleType;
    //提示
    public String notice = "";

    public enum Mode {
        Normal("普通样式", 0),
        Algorithm("算法样式", 1),
        Negative("差评标签", 2);

        private Mode(String name, int type) {
            this.name = name;
            this.type = type;
        }

        /**
         * Returns a new array on each call, in type order 0, 1, 2.
         */
        public static Mode[] getAll() {
            return new Mode[]{
                    Normal, Algorithm, Negative
            };
        }

        public String name;
        public int type;
    }

}
