/*
 * Turns the superMc entry of each fetched user config into the super-member flag in UserPrefs; it
 * keeps no restorable state of its own.
 */
package app.userconfig;

import com.netease.yanxuan.httptask.userpage.userdetail.SuperMcEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;

import app.prefs.accessors.UserPrefs;
import app.data.restore.RestorableData;

public class SuperMemberConfigFetcher extends RestorableData implements ConfigFetchManager.ConfigListener{
    public static SuperMemberConfigFetcher instance;

    public SuperMemberConfigFetcher(){
        super("SuperMemberConfigFetcher");
    }

    public static SuperMemberConfigFetcher getInstance() {
        if(instance == null) {
            synchronized (SuperMemberConfigFetcher.class) {
                if(instance == null) {
                    instance = new SuperMemberConfigFetcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onUserCheckConfig(UserCheckConfigVO config) {
        // A null config leaves the stored flag untouched, while a config without superMc clears
        // it.
        if (config != null) {
            SuperMcEntranceVO superMc = config.superMc;
            // Only status 3 sets the flag; for example, status 2 or a missing entry writes false.
            if (superMc != null && superMc.status == 3) {
                UserPrefs.setSuperMember(true);
            } else {
                UserPrefs.setSuperMember(false);
            }
        }
    }

    @Override
    public boolean canRestore() {
        // Always false, so nothing is ever handed to onRestored, which is empty.
        return false;
    }

    @Override
    public void onRestored(String value) {

    }
}
