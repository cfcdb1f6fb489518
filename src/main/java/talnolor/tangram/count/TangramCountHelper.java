/*
 * Returns the item count of the manager's engine adapter, which counts items rather than the cards
 * getCardCount counts, and 0 when no engine is set.
 */
package talnolor.tangram.count;

import app.tangram.promo.HomeTangramManager;

public class TangramCountHelper {
    public HomeTangramManager manager;

    public TangramCountHelper(HomeTangramManager manager) {
        this.manager = manager;
    }

    public int getItemCount2() {
        if (manager.getEngine() == null) {
            return 0;
        }

        int count = manager.getEngine().getGroupBasicAdapter().getItemCount();
        return count;
    }
}
