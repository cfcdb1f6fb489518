package app.quavoza

import com.netease.talnolor.httptask.home.newrecommend.IndexQuavoZaModule

/**
 * What the home page's quick-entry grid shows: the module bound last, or nothing before the first bind.
 */
data class QuavoZaState(val data: IndexQuavoZaModule? = null) {
    fun withModule(module: IndexQuavoZaModule): QuavoZaState = copy(data = module)
}
