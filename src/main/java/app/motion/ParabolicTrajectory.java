/*
 * Fits y = ax² + bx + c with its vertex at (startX, startY), passing through (apexX, apexY), then
 * maps a progress value to points on the curve: tic 0 gives x = apexX and tic 1 gives x = startX.
 */
package app.motion;

/**
 * 抛物线轨迹
 */
public class ParabolicTrajectory {

    public float startX;
    public float startY;
    public float apexX;
    public float apexY;
    public float curvature;// 曲率：ax^2
    public float linearTerm;// : bx
    public float intercept;//: c
    public float halfSpan;// halfSpan = abs(startX - apexX);


    public final float xAt(float tic) {
        float x;

        if (startX > apexX) {// x 从 apexX 向右移动
            x = apexX + tic * halfSpan;
        } else {
            x = apexX - tic * halfSpan;
        }
        return x;
    }

    public float[] pointAt(float tic) {
        float x = xAt(tic);
        float y = curvature * x * x + linearTerm * x + intercept;

        return new float[]{x, y};
    }

    /**
     * 初始化一条抛物线
     *
     * @param startX 抛物线顶点X坐标
     * @param startY 抛物线顶点Y坐标
     * @param apexX  轨迹起点X坐标
     * @param apexY  轨迹起点Y坐标
     */
    public ParabolicTrajectory(float startX, float startY, float apexX, float apexY) {
        this.startX = startX;
        this.startY = startY;
        this.apexX = apexX;
        this.apexY = apexY;
        // Example: start (0, 0) and apex (2, 4) give a = -4 / (0 - 0 - 4) = 1, b = 0 and c = 0, so
        // y = x² and y(2) = 4; equal x values make the denominator zero.
        curvature = (startY - apexY) / (2 * startX * apexX - startX * startX - apexX * apexX);
        // b = -2a·startX puts the vertex, at x = -b / 2a, exactly at startX.
        linearTerm = -2 * curvature * startX;
        intercept = startY - curvature * (startX * startX) - linearTerm * startX;
        halfSpan = Math.abs(startX - apexX);
    }

}
