/*
 * Shows a bottom sheet, written in Compose, inside a plain platform Dialog. A ComposeView is
 * created for the given Context and its content is set first. It is then passed to
 * Dialog.setContentView, and the dialog is shown at once. No reference to the dialog is kept, so
 * this helper offers no way to dismiss it. The sheet holds only a single-line title row.
 */
package com.netease.talnolor.module.address.activity

import android.app.Dialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class AddressPickerHelper {

    companion object {

        /**
         * Needs a Context that can host a window, such as an Activity. Each call builds a new view
         * and a new dialog, so repeated calls stack dialogs on top of each other.
         */
        fun show(activity: Context) {
            val popupView = ComposeView(context = activity).apply {
                setContent {
                    // The full-size Box covers the dialog window with a translucent tint (alpha
                    // byte 0x26) and gives the sheet a parent it can align to the bottom of.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = Color(0x26161616))
                    ) {
                        // align(BottomCenter) pins the column to the bottom of the Box. Padding
                        // comes before background, so the 16dp bottom gap stays outside the white
                        // fill. Only the top corners are rounded.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp)
                                .background(
                                    color = Color(0xFFFFFFFF.toInt()),
                                    shape = RoundedCornerShape(
                                        topStart = 8.dp,
                                        topEnd = 8.dp
                                    )
                                )
                                .align(alignment = Alignment.BottomCenter)
                        ) {
                            // With one child, SpaceBetween just places the title at the start; it
                            // only changes the layout if more items are added to the row.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The title is limited to one line and ends in an ellipsis when it
                                // is wider than the row.
                                Text(
                                    text = "\u9009\u62e9\u6536\u8d27\u5730\u5740",
                                    style = TextStyle(
                                        color = Color(0xFF333333.toInt()),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(weight = 700),
                                        textAlign = TextAlign.Start
                                    ),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }
            }

            Dialog(activity).apply {
                setContentView(popupView)
            }.show()
        }
    }

}
