/*
 * Computes points on a parabola that has its vertex at the start point and passes through the end
 * point, with x moving from endX towards startX as step goes from 0 to 1.
 */
package app.ui.text.curve;

public class ParabolaCurve {

    public float startX;
    public float endX;
    public float speed;

    public float curveA;
    public float curveB;
    public float curveC;

    public ParabolaCurve(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.endX = endX;
        // y=curveA*x*x+curveB*x+curveC
        curveA = (startY - endY) / (2 * startX * endX - startX * startX - endX * endX);
        curveB = -2 * curveA * startX;
        curveC = startY - curveA * (startX * startX) - curveB * startX;
        // speed is the horizontal distance between the two points, so step 1 covers it exactly.
        speed = Math.abs(startX - endX);
    }

    /**
     * 获取相应的曲线坐标
     *
     * @param step 0 对应 endX，1 对应 startX
     * @return 当前曲线坐标
     */
    public float[] getCurvePoint(float step) {
        float x = getX(step);
        float y = curveA * x * x + curveB * x + curveC;
        return new float[]{x, y};
    }

    /**
     * 获取相应的x坐标
     *
     * @param step 0 对应 endX，1 对应 startX
     * @return 坐标
     */
    public final float getX(float step) {
        // Moves from endX toward startX: with startX 0 and endX 2, step 0.5 gives 2 - 0.5*2 = 1.
        if (startX > endX) {
            return endX + step * speed;
        } else {
            return endX - step * speed;
        }
    }

}
