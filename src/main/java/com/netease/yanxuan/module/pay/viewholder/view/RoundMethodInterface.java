package com.netease.yanxuan.module.pay.viewholder.view;

/**
 * The corner and stroke setters of a view that clips itself to a rounded rectangle.
 */
public interface RoundMethodInterface {

    void setRadius(float radius);

    void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft);

    void setRadiusLeft(float radius);

    void setRadiusRight(float radius);

    void setRadiusTop(float radius);

    void setRadiusBottom(float radius);

    void setRadiusTopLeft(float radius);

    void setRadiusTopRight(float radius);

    void setRadiusBottomLeft(float radius);

    void setRadiusBottomRight(float radius);

    void setStrokeWidth(float width);

    void setStrokeColor(int color);

    void setStrokeWidthColor(float width, int color);
}
