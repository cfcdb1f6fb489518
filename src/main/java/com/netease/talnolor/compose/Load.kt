/*
 * Composables that run a suspend loader and show a spinner while it runs, an error view when it
 * fails and the caller's content when it succeeds. Load keeps a ticker flow, and each new tick
 * restarts the loader through flatMapLatest, first emitting null so the loading view shows again.
 * The error view's reload button writes a new tick into that same ticker, so retrying reuses the
 * same collection.
 */
package com.netease.talnolor.compose

import android.os.SystemClock
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.netease.talnolor.http.RequestException
import com.netease.yanxuan.module.base.view.YXErrorView
import com.netease.yxabstract.R
import kotlin.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import com.netease.yanxuan.compose.AppColors
import com.netease.yanxuan.compose.Reloadable

@Composable
fun DefaultError(t: Throwable, modifier: Modifier = Modifier, reloadable: Reloadable) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 48.dp),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(factory = YXErrorView::create) {
            // Any throwable that is not a RequestException also gets the no-wifi icon, but with
            // the generic load-failed hint.
            val (blankIcon, hint) = if (t is RequestException) {
                // Only code -900 gets the no-wifi icon and network-unavailable hint; other
                // request errors get the data-error icon.
                if (t.code == -900) {
                    R.mipmap.all_no_wifi_ic to R.string.network_unavailable
                } else {
                    R.mipmap.all_data_error_ic to R.string.network_load_fail
                }
            } else {
                R.mipmap.all_no_wifi_ic to R.string.common_load_failed
            }
            it.setBlankIconDrawable(ContextCompat.getDrawable(it.context, blankIcon))
            it.setBlankHint(it.context.getString(hint))
            // The Reloadable passed in comes from Load by default, where reload pushes a new tick
            // into the ticker.
            it.setReloadClickListener {
                reloadable.reload()
            }
        }
    }
}

@Composable
fun DefaultLoading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = AppColors.colorCream,
            strokeWidth = 2.dp
        )
    }
}

/**
 * 加载状态封装
 */
@Suppress("FunctionName")
@Composable
fun <T> Load(
    loader: suspend () -> Result<T>,
    modifier: Modifier = Modifier,
    loading: @Composable () -> Unit = { DefaultLoading() },
    error: @Composable (Throwable, Reloadable) -> Unit = { t, r -> DefaultError(t, reloadable = r) },
    content: @Composable (T) -> Unit
) {
    // Remembered without a key, so it survives loader changes. StateFlow skips a value equal to
    // the current one, so a reload only takes effect when the new uptime reading differs.
    val ticker = remember { MutableStateFlow(SystemClock.elapsedRealtime()) }
    // Keyed on loader, so a new loader starts from null and shows loading instead of the previous
    // loader's result.
    var result by remember(loader) { mutableStateOf<Result<T>?>(null) }
    // A new loader cancels this collection and starts a fresh one.
    LaunchedEffect(loader) {
        ticker
            .flatMapLatest {
                flow<Result<T>?> {
                    // Emitting null first resets the view to loading before every load, including
                    // reloads.
                    emit(null)
                    emit(loader())
                }
            }
            .collect {
                result = it
            }
    }
    val r = result
    // Crossfade animates whenever the result changes between loading, failure and success.
    Crossfade(targetState = r, modifier = modifier) { current ->
        when {
            current == null -> loading()
            // Here exceptionOrNull cannot be null because isFailure was checked first.
            current.isFailure -> error(current.exceptionOrNull()!!, object : Reloadable {
                // A new tick restarts the loader through flatMapLatest
                override fun reload() {
                    ticker.value = SystemClock.elapsedRealtime()
                }
            })
            else -> content(current.getOrThrow())
        }
    }
}
