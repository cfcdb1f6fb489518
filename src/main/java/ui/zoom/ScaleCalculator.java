/*
 * Defines how a current scale is mapped to the scale to snap to.
 */
package ui.zoom;

public interface ScaleCalculator {
    float getSnapScale(float s);
}
