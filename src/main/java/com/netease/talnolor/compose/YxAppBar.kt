/*
 * Draws a flat top bar in the sand color, with a back arrow at the start and the title centered in
 * slate. Tapping the arrow runs onBackPressed when it is given. Otherwise the tap goes to the
 * hosting activity's back handling.
 */
package com.netease.talnolor.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util3.ActivityUtils
import com.netease.yanxuan.compose.AppColors

@Composable
fun YxAppBar(title: String, onBackPressed: (() -> Unit)? = null) {
    TopAppBar(
        backgroundColor = AppColors.colorSand,
        elevation = 0.dp,
        contentPadding = PaddingValues(0.dp)
    ) {
        // Null when no activity backs the context; the back button then does nothing unless
        // onBackPressed is set.
        val activity = ActivityUtils.getActivity(LocalContext.current)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Invoking a non-null lambda yields Unit, so the elvis reaches the activity only when
            // onBackPressed is null.
            IconButton(
                onClick = {
                    onBackPressed?.invoke() ?: activity?.onBackPressed()
                },
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                // With a null contentDescription, accessibility services get no label for this
                // button.
                Icon(
                    Icons.Default.ArrowBack,
                    contentDescription = null
                )
            }
            // The title is aligned in the Box apart from the icon, so the button's width does not
            // shift it off center.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.colorSlate,
                fontSize = 18.sp
            )
        }
    }
}
