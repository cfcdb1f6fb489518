/*
 * Fills a two-card layout, left and right, from up to two entrance models. Each card gets a
 * shortened title, a subtitle and a rounded product image, and only the right card also gets a tag
 * image. bindView must run before bindData or onClick, because the view fields are lateinit and
 * reading one before it is set throws. bindData stores the models in modelLeft and modelRight.
 * onClick then reads them to route and send a click event, and onInvokeShow reads them to send an
 * exposure event.
 */
package com.netease.yanxuan.tangram.templates.customviews.commonviewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.netease.libs.neimodel.ScmExtra
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeBaseHolder
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO
import com.tmall.wireless.tangram.dataparser.concrete.Style

import app.util.ResourceUtil
import app.scm.ScmTracker
import app.aspect.core.AntiFastClick
import app.imagepipeline.ImageLoader2
import app.tangram.support.TangramStyles
import ui.image.ImageLoadHelper
import router.SchemeRouter

class GuessLikeDoubleModuleHolder(context: Context) : TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO>(context), View.OnClickListener {
    /**
     * bindData only assigns these two fields and never clears them, so a later one-element list
     * leaves modelRight as it was.
     */
    private var modelLeft: IndexCommonEntranceVO? = null
    private var modelRight: IndexCommonEntranceVO? = null

    private lateinit var mRoot: View
    private lateinit var mSubTitle1: TextView
    private lateinit var mTitle1: TextView
    private lateinit var mSubTitle2: TextView
    private lateinit var mTitle2: TextView
    private lateinit var mGoods1: SimpleDraweeView
    private lateinit var mGoods2: SimpleDraweeView
    private lateinit var mLiveTag: SimpleDraweeView
    private lateinit var mLeftView: View
    private lateinit var mRightView: View

    override fun layoutId(): Int {
        return R.layout.item_tangram_guesslike_two_module_card
    }

    /**
     * Index 0 fills the left card and index 1 the right card; further elements are ignored, and an
     * empty list changes nothing. #333333 and #7F7F7F are passed as the default title and subtitle
     * colors.
     */
    fun bindData(modelList: List<IndexCommonEntranceVO?>) {
        if (modelList.isNotEmpty()) { // left
            modelLeft = modelList[0]
            TangramStyles.setTextAndColor(mTitle1, cutOffTitle(modelLeft?.title.orEmpty()), modelLeft?.titleColor, Color.parseColor("#333333"))
            TangramStyles.setTextAndColor(mSubTitle1, modelLeft?.subTitle, modelLeft?.subTitleColor, Color.parseColor("#7F7F7F"))
            // Loads a 60dp square image with all four corner radii 0 and a gray placeholder, using
            // the URL chosen by getImgUrl.
            ImageLoadHelper.loadRoundedWithPlaceholder(
                mGoods1,
                modelLeft.getImgUrl(),
                Style.dp2px(60.0),
                Style.dp2px(60.0),
                0f, 0f, 0f, 0f,
                ResourceUtil.getDrawable2(R.drawable.bg_gray_f4_img)
            )
        }
        if (modelList.size > 1) { // right
            modelRight = modelList[1]
            TangramStyles.setTextAndColor(mTitle2, cutOffTitle(modelRight?.title.orEmpty()), modelRight?.titleColor, Color.parseColor("#333333"))
            TangramStyles.setTextAndColor(mSubTitle2, modelRight?.subTitle, modelRight?.subTitleColor, Color.parseColor("#7F7F7F"))
            ImageLoadHelper.loadRoundedWithPlaceholder(
                mGoods2,
                modelRight.getImgUrl(),
                Style.dp2px(60.0),
                Style.dp2px(60.0),
                0f, 0f, 0f, 0f,
                ResourceUtil.getDrawable2(R.drawable.bg_gray_f4_img)
            )
            // Only the right card has this tag view, loaded at 38dp by 14dp from the dimension
            // resources.
            ImageLoader2.with(mLiveTag.context)
                .load(modelRight?.itemTagPic)
                .resize(ResourceUtil.getDimensionPixelSize2(R.dimen.size_38dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp))
                .into(mLiveTag)
        }
    }

    /**
     * Caches the views and routes clicks on both product images and both space views to onClick.
     */
    fun bindView(root: View) {
        mRoot = root
        mTitle1 = root.findViewById(R.id.suggest_sale_title_one)
        mTitle2 = root.findViewById(R.id.suggest_sale_title_two)
        mSubTitle1 = root.findViewById(R.id.suggest_sale_desc_one)
        mSubTitle2 = root.findViewById(R.id.suggest_sale_desc_two)
        mGoods1 = root.findViewById(R.id.suggest_sale_goods1)
        mGoods2 = root.findViewById(R.id.suggest_sale_goods2)
        mLiveTag = root.findViewById(R.id.iv_live_tag)
        mLeftView = root.findViewById(R.id.space_left)
        mRightView = root.findViewById(R.id.space_right)

        mGoods1.setOnClickListener(this)
        mGoods2.setOnClickListener(this)
        mLeftView.setOnClickListener(this)
        mRightView.setOnClickListener(this)
    }

    /**
     * The true flag marks an exposure, unlike the false flag clickView sends; a null model passes
     * a null extra.
     */
    override fun onInvokeShow() {
        ScmTracker.trackScmEvent(modelLeft?.getNesScmExtra(), true)
        ScmTracker.trackScmEvent(modelRight?.getNesScmExtra(), true)
    }

    @AntiFastClick
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.suggest_sale_goods1 -> {
                // The image click prefers the first item's scheme, then the model's scheme, then
                // an empty string. The extra is chosen the same way, from the first item first and
                // then the model.
                clickView(modelLeft?.itemList?.getOrNull(0)?.schemeUrl ?: modelLeft?.schemeUrl ?: "", modelLeft?.itemList?.getOrNull(0)?.nesScmExtra ?: modelLeft?.nesScmExtra)
            }
            R.id.suggest_sale_goods2 -> {
                clickView(modelRight?.itemList?.getOrNull(0)?.schemeUrl ?: modelRight?.schemeUrl ?: "", modelRight?.itemList?.getOrNull(0)?.nesScmExtra ?: modelRight?.nesScmExtra)
            }
            R.id.space_left -> {
                // The space views skip itemList and use the model's own scheme and extra, which
                // may be null.
                clickView(modelLeft?.schemeUrl, modelLeft?.nesScmExtra)
            }
            R.id.space_right -> {
                clickView(modelRight?.schemeUrl, modelRight?.nesScmExtra)
            }
        }
    }

    private fun clickView(scheme: String?, scmExtra: ScmExtra?) {
        // Both sides route through mLeftView's context, since either view works as a context
        // source.
        SchemeRouter.route(mLeftView.context, scheme)
        ScmTracker.trackScmEvent(scmExtra, false)
    }

    /**
     * Keeps at most the first 5 characters: "ABCDEFG" becomes "ABCDE", and a 5-character title
     * comes back whole.
     */
    private fun cutOffTitle(title: String): String = if (title.length >= 5) title.substring(0, 5) else title

    /**
     * Returns the model's picUrl when it is non-empty, otherwise the first item's picUrl,
     * otherwise an empty string.
     */
    private fun IndexCommonEntranceVO?.getImgUrl(): String {
        return if (TextUtils.isEmpty(this?.picUrl)) this?.itemList?.getOrNull(0)?.picUrl.orEmpty()
        else this?.picUrl.orEmpty()
    }
}
