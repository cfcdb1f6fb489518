package media.thumbnail.holder;

/**
 * 用于记录组合索引资源，根据类的前后优先实现接口能力
 *
 *
 */
public class ClassPair {
    public ClassSource first;
    public ClassSource second;

    public ClassPair(ClassSource first, ClassSource second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Every resolve method uses second when it is non-null and falls back to first otherwise, so
     * first must be non-null whenever second is null.
     */
    public Class resolveClassI() {
        return this.second != null ? this.second.getClassI() : this.first.getClassI();
    }

    public ClassSource getFirst() {
        return this.first;
    }

    public Class resolveClassJ() {
        return this.second != null ? this.second.getClassJ() : this.first.getClassJ();
    }

    public Class resolveClassK() {
        return this.second != null ? this.second.getClassK() : this.first.getClassK();
    }

    public Class resolveClassL() {
        return this.second != null ? this.second.getClassL() : this.first.getClassL();
    }

    public Class resolveClassM() {
        return this.second != null ? this.second.getClassM() : this.first.getClassM();
    }

    public boolean resolveFlagN() {
        return this.second != null ? this.second.isFlagN() : this.first.isFlagN();
    }

    public boolean resolveFlagO() {
        return this.second != null ? this.second.isFlagO() : this.first.isFlagO();
    }

    /**
     * Passing null makes every resolve method use first again.
     */
    public void setSecond(ClassSource second) {
        this.second = second;
    }
}
