/*
 * Hosts Jetpack Compose content inside the layout inherited from BaseCommonBlankActivity. Both
 * setRealContent variants build a ComposeView, keep it in composeView and hand it to
 * setRealContentView. The app-bar variant wraps the caller's content in YxTheme, a Scaffold whose
 * top bar is YxAppBar, and a padded Box. Every inherited progress, error and blank-view method is
 * overridden to throw UnsupportedOperationException, so subclasses that call them fail at runtime.
 */
package com.netease.talnolor.compose

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.netease.talnolor.module.base.activity.BaseCommonBlankActivity

open class BaseComposeActivity: BaseCommonBlankActivity() {

    /**
     * Holds only the most recent ComposeView; each setRealContent call replaces it.
     */
    private var composeView: ComposeView? = null

    // real main content
    fun setRealContent(content: @Composable () -> Unit) {
        // A new ComposeView is built on every call, so calling this twice passes a second view to
        // setRealContentView.
        composeView = ComposeView(this).apply {
            setContent {
                content()
            }
        }
        // The field was assigned just above, so the non-null assertion relies on that assignment
        // order.
        setRealContentView(composeView!!)
    }

    /**
     * Same flow as setRealContent, but the caller's content is placed below an app bar showing the
     * given title.
     */
    fun setRealContentWithAppBar(title: String, content: @Composable () -> Unit) {
        composeView = ComposeView(this).apply {
            setContent {
                YxTheme {
                    // The app bar's back action calls the activity's own onBackPressed, so back
                    // handling follows the activity's override.
                    Scaffold(
                        topBar = {
                            YxAppBar(
                                title = title,
                                onBackPressed = { onBackPressed() }
                            )
                        }
                    ) { paddingValues ->
                        Box(
                            Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The content sits in a Box that fills the body and is padded by the
                            // Scaffold's paddingValues, so it starts below the app bar, aligned
                            // top-start.
                            content()
                        }
                    }
                }
            }
        }
        setRealContentView(composeView!!)
    }

    /**
     * This and every override below throw with a message telling Compose pages to use a Load
     * container instead.
     */
    override fun showProgress() {
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }

    override fun showProgress(show: Boolean) {
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }

    override fun dismissProgress() {
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }

    override fun initErrorView(resId: Int, message: String) {
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }

    override fun initBlankView(
        resId: Int,
        message: Int,
        btnText: String,
        blankClickListener: View.OnClickListener
    ) {
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }

    override fun initBlankView(iconRes: Int, textRes: Int) {
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }

    override fun setBlankViewMargin(left: Int, top: Int, right: Int, bottom: Int) {
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }

    override fun setErrorViewMargin(left: Int, top: Int, right: Int, bottom: Int) {
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }

    override fun setRealErrorViewMargin(left: Int, top: Int, right: Int, bottom: Int) {
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }

    override fun setReloadClickListener(clickListener: View.OnClickListener) {
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }

    override fun showBlankView(show: Boolean) {
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }

    override fun showErrorView(show: Boolean) {
        // Even showErrorView(false) throws, so hiding a state is refused as well as showing it.
        throw UnsupportedOperationException("Compose页面不应该使用该方法处理页面状态，请考虑使用Load容器")
    }
}
