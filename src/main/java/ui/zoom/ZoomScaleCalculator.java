/*
 * Returns n() when s is below the midpoint of n() and o(), else o(). With n() 3 and o() 1, s 1.5
 * gives 3 and s 2.5 gives 1.
 */
package ui.zoom;

public class ZoomScaleCalculator implements ScaleCalculator {

    public ZoomableController zoomableController;

    public ZoomScaleCalculator(ZoomableController zoomableController)
    {
        this.zoomableController = zoomableController;
    }

    @Override
    public float getSnapScale(float s) {
        final float smax = zoomableController.n();
        final float smin = zoomableController.o();
        final boolean closestToMax = s < ((smax + smin) / 2);

        return closestToMax ? smax : smin;
    }
}
