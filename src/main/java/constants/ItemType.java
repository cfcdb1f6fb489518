package constants;

/**
 * Styles of the detail page's brand block (GoodsDetailModel/SkuVO brandStyle).
 */
public final class ItemType {
    /** The block shows the brand channel card instead of the brand card. */
    public static final int METADATA_STYLE = 1;
}
