/*
 * Styles a login button by mode. The mode picks a StyleMap entry that supplies the background
 * drawable, the label text and an optional leading icon. The layout is inflated in the
 * constructor, and setEnabled passes the enabled state on to the label.
 */
package com.netease.yanxuan.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.yanxuan.R
import app.home.model.IconTextItem
import app.util.ResourceUtil

/**
 * 一键登录按钮样式
 */
class OneStepCheckButton : LinearLayout {

    var mLoginName: TextView? = null
    var mImgIcon: ImageView? = null
    var mCurrentMode = 0

    private val styles: SparseArray<IconTextItem> = StyleMap()

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.view_one_step_login_btn, this)
        mLoginName = findViewById(R.id.btn_login_content)
        mImgIcon = findViewById(R.id.icon_login)

        // Mode 4 has no entry in StyleMap, so this call changes nothing and the inflated layout
        // keeps its own look until another mode is set.
        setLoginButtonStyle(4)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mLoginName!!.isEnabled = enabled
    }

    fun setLoginButtonStyle(mode: Int) {
        // Unknown modes are ignored, so whatever style was last applied stays in place.
        if (styles[mode] != null) {
            background = ResourceUtil.getDrawable(styles[mode]!!.iconResId)
            mLoginName!!.text = styles[mode]!!.text
            // Only a positive icon id shows the icon. The email entry uses -1, so its icon is set
            // to GONE and takes up no space.
            if (styles[mode]!!.selectedIconResId > 0) {
                mImgIcon!!.setImageDrawable(ResourceUtil.getDrawable(styles[mode]!!.selectedIconResId))
                mImgIcon!!.visibility = VISIBLE
            } else {
                mImgIcon!!.visibility = GONE
            }
        }
    }

}
