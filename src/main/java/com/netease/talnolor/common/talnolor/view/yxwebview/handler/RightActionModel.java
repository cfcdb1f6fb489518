/*
 * Holds a list of actions, each with a title, an image URL and a name.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class RightActionModel extends BaseModel {
    public List<Actions> actions;

    public static class Actions extends BaseModel {
        public String title;
        public String imageUrl;
        public String name;
    }
}
