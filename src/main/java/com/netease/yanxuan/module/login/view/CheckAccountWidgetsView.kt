/*
 * Shows a horizontal, centred row of tappable icons, one for each bound login alias except the
 * login type now in use, and reports taps by alias type. showAccountItems rebuilds the row from
 * the list and keeps that list, so setCurrentLoginType can later rebuild it with a different type
 * left out. Each icon carries its alias type as its tag, and onClick reads that tag back for the
 * listener.
 */
package com.netease.yanxuan.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.netease.yanxuan.R
import com.netease.yanxuan.module.userpage.myphone.model.AliasDetailVOS
import app.util.ResourceUtil
import util.ScreenUtils2

/**
 * 帐号显示绑定登录方式
 */
class CheckAccountWidgetsView : LinearLayout, View.OnClickListener {

    var mItemClickListener: OnItemClickListener? = null
    /**
     * Set only by showAccountItems and read by setCurrentLoginType, so showAccountItems must run
     * at least once before setCurrentLoginType is called.
     */
    lateinit var mAliasDetails: MutableList<AliasDetailVOS>

    // 登录方式 -> 图标
    private val iconResMap = mapOf(
        16 to R.drawable.selector_login_wx,
        29 to R.drawable.selector_login_mail,
        12 to R.drawable.selector_login_wb,
        11 to R.drawable.selector_login_qq
    )

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private val itemViews: SparseArray<View> = SparseArray()

    /**
     * 绑定登录方式
     * currentLoginType为当前登录方式，qq，微信，微博和邮箱
     */
    fun showAccountItems(currentLoginType: Int, itemList: MutableList<AliasDetailVOS>) {
        // Clears the previous row first, so repeated calls replace the icons instead of appending
        // to them.
        removeAllViews()
        mAliasDetails = itemList
        itemList.forEach {
            // Example: with aliases of types 16, 11 and 29 and a currentLoginType of 16, only the
            // 11 and 29 icons are added.
            if (currentLoginType != it.aliasType) {
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_check_account_widge, this, false)
                // The alias type is stored as an Int tag so onClick can recognise it; a null
                // aliasType on a shown item throws here.
                itemViews.put(it.aliasType!!, inflate)
                inflate.tag = it.aliasType
                inflate.setOnClickListener(this)
                val view = inflate.findViewById<ImageView>(R.id.img_icon)
                // A type with no entry in the icon map gets a null drawable, so its icon is empty
                // but still clickable.
                view.setImageDrawable(iconResMap[it.aliasType]?.let { resId -> ResourceUtil.getDrawable(resId) })
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // The 10dp left margin spaces the icons apart and also applies before the first
                // one.
                params.leftMargin = ScreenUtils2.dp2px(10f)
                addView(inflate, params)
            }
        }
    }

    override fun onClick(v: View) {
        // 获取用户点击的登录方式
        val tag = v.tag
        // Views without an Int tag are ignored, so only icons built by showAccountItems reach the
        // listener.
        if (tag is Int) {
            mItemClickListener?.onItemClick(tag)
        }
    }

    interface OnItemClickListener {
        // 通过LoginType区分登录方式
        fun onItemClick(aliasType: Int)
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        this.mItemClickListener = itemClickListener
    }

    /**
     * 设置当前的登录方式，响应进行相关操作
     */
    fun setCurrentLoginType(currentLoginType: Int) {
        showAccountItems(currentLoginType, mAliasDetails)
    }
}
