/*
 * Holds one image folder: its display title, whether it is the folder currently shown, and its
 * image list, which starts empty and is handed out and replaced by reference rather than copied.
 */
package com.netease.epay.brick.picpick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageFolder implements Serializable {

    public String title;
    public boolean checked;
    public List<ImageItem> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ImageItem> getItems() {
        return items;
    }

    public void setItems(List<ImageItem> items) {
        this.items = items;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
