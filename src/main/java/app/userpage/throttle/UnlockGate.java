/*
 * One-shot gate. attemptUnlock counts every call and passes only when the gate is enabled, ready
 * is set and the count has reached at least five. A pass then resets the count and disables the
 * gate until setEnabled(true) is called.
 */
package app.userpage.throttle;

public class UnlockGate {
    public int level;     // 解锁级别
    public boolean ready; // 是否处于可解锁状态

    public boolean enabled = true;
    public int attempts = 0;

    public boolean attemptUnlock() {
        attempts++;
        boolean pass = enabled && (attempts - 5 >= 0) && ready;
        if (pass) {
            attempts = 0;
            enabled = false;
        }
        return pass;
    }

    public int getLevel() { return level; }
    public void setLevel(int lv, String reason) { this.level = lv; }

    public void setReady(boolean v) { this.ready = v; }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
