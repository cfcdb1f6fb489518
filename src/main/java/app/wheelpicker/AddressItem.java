package app.wheelpicker;

/**
 * The run of item indices a wheel shows at once: count items from first on.
 */
public class AddressItem {

    public final int first;

    public final int count;

    public AddressItem(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return first + count - 1;
    }

    public boolean contains(int index) {
        return index >= first && index <= getLast();
    }
}
