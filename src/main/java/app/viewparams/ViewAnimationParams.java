package app.viewparams;

//动画参数
public class ViewAnimationParams {

    /**
     * 是否启动动画
     */
    public boolean enable;

    /**
     * 动画持续时间
     */
    public long duration;

    /**
     * 颤抖次数
     */
    public int count;

    /**
     * 每次颤抖的比例
     */
    public float scale;

    /**
     * 每次颤抖的透明度
     */
    public float alpha;

    /**
     * 动画标示
     */
    public String label;

}
