package app.shoppingcart.model

import app.setting.PrefsUtils

/**
 * The flag the cart request sends as its rebootFlag, kept across starts; once a cart has loaded
 * with flag 1 the cart page sets it back to 0.
 */
object ComposeStabilityConfig {
    private const val MODULE = "ShoppingCart"
    private const val KEY_VERSION = "compose_stability_version"

    @JvmStatic
    fun getVersion(): Int = PrefsUtils.getModuleInt(MODULE, KEY_VERSION, 0)

    @JvmStatic
    fun setVersion(version: Int) {
        PrefsUtils.putModuleInt(MODULE, KEY_VERSION, version)
    }
}
