package com.qiyukf.unicorn.ui.evaluate;

/**
 * One evaluation level shown in the dialog: its name and its picture, chosen and not.
 */
class EvaluationItemInfo {

    private final String text;
    private final int selectedImage;
    private final int unselectedImage;

    EvaluationItemInfo(String text, int selectedImage, int unselectedImage) {
        this.text = text;
        this.selectedImage = selectedImage;
        this.unselectedImage = unselectedImage;
    }

    public String getText() {
        return text;
    }

    public int getSelectedImage() {
        return selectedImage;
    }

    public int getUnselectedImage() {
        return unselectedImage;
    }
}
