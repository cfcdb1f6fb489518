/*
 * Renders the "KingkongCell4" tangram cell with Compose inside a view-based holder. After
 * inflation, onAsyncViewCreated runs the base setup, then gives the ComposeView content that reads
 * quavoZaState. onBindModelData replaces that state with withModule of the model, and Compose
 * redraws from the new value. Exposure tracking is sent for each entry that has an extra.
 */
package com.netease.yanxuan.tangram.templates.customviews.quavoza

import android.content.Context
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.netease.yanxuan.R
import app.quavoza.QuavoZaState
import app.scm.ScmTracker
import com.netease.talnolor.compose.YxTheme
import com.netease.talnolor.tangram.ext.TangramCellParam
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexQuavoZaModuleViewModel

@TangramCellParam("KingkongCell4")
class TangramHomeQuavoza4Holder(context: Context) :
    TBaseGifHolder<IndexQuavoZaModuleViewModel>(context) {

    /**
     * Compose snapshot state; assigning a new value makes content that reads it recompose, and a
     * value set before setContent is read at first composition.
     */
    private var quavoZaState by mutableStateOf(QuavoZaState())

    init {
        // Matches the string in the cell annotation.
        type = "KingkongCell4"
    }

    private lateinit var composeQuavoZa: ComposeView
    private fun initComposeView(view: View?) {
        view ?: return
        composeQuavoZa = view.findViewById(R.id.compose_quavoza)
        composeQuavoZa.setContent {
            YxTheme {
                TangramHomeQuavoZa4(quavoZaState)
            }
        }
    }

    override fun onBindModelData(model: IndexQuavoZaModuleViewModel?) {
        model?.let {
            // A null yxData or empty list keeps the previous state; a non-empty list means yxData
            // was non-null here.
            if (!it.yxData?.quavoZaList.isNullOrEmpty()) {
                quavoZaState = quavoZaState.withModule(it.yxData!!)
                // Entries without nesScmExtra are skipped, so the number of events can be smaller
                // than the list size.
                it.yxData?.quavoZaList?.forEach { quavoZa ->
                    quavoZa.nesScmExtra?.let { scmExtra ->
                        ScmTracker.trackScmEvent(quavoZa.nesScmExtra, true)
                    }
                }
            }
        }
    }

    override fun onAsyncViewCreated(view: View?) {
        super.onAsyncViewCreated(view)
        initComposeView(view)
    }

    override fun layoutId() = R.layout.item_new_home_quavoza_4
}
