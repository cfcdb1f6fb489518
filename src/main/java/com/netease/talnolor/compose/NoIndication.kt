/*
 * Indication that adds no visual feedback on press or focus: every component gets one shared
 * instance whose drawing only renders the content itself.
 */
package com.netease.talnolor.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object NoIndication : Indication {
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // The interaction source is ignored, so no interaction state is collected and the same
        // object serves all callers.
        return NoIndicationInstance
    }

    object NoIndicationInstance : IndicationInstance {
        override fun ContentDrawScope.drawIndication() {
            // Drawing the content is still needed here; without it the indicated element would not
            // appear.
            drawContent()
        }
    }
}
