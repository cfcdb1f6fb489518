package app.category.router;

/**
 * Single-method contract that returns a category ID as an int.
 */
public interface CategoryProvider {
    /**
     * 获取分类ID
     *
     * @return 分类ID
     */
    int getCategoryId();


}
