package ta;

/**
 * The listener that SlidingFinishLayout.setOnSlidingFinishListener takes: told when the layout has
 * slid away. The layout keeps none yet, so it declares no member.
 */
public interface AddressItem {
}
