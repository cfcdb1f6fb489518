package app.imagepipeline;

import java.io.Serializable;

/**
 * The width and height of a loaded or local image, in pixels; 0 when unknown.
 */
public class ImageSize implements Serializable {
    private int width;
    private int height;

    public ImageSize() {
    }

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
