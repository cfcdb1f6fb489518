/*
 * A full-screen sign-in dialog that shows a title, a subtitle, up to seven day cells, a bottom
 * button and a bottom icon with text. It uses the same pattern: callbacks go in static soft
 * references and the model goes as JSON in the arguments, parsed in onCreate. The bottom button
 * runs the sign or subscribe callback according to actionBtnActionType and leaves the dialog open.
 * Closing dismisses the dialog and then runs the close callback.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment
import com.netease.yanxuan.databinding.DialogVideoSignBinding
import com.netease.yanxuan.databinding.LayoutSignSmallItemBinding
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignDayListVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignQueryVO
import app.view.ext.dpToPx
import app.view.ext.orDefault
import app.imagepipeline.ImageLoader2
import app.common.text.ComplexTextHelper.buildText
import app.util.JsonUtil
import java.lang.ref.SoftReference

class VideoSignDialog : FullScreenSubDialogFragment() {

    companion object {
        /**
         * These three references are replaced on every newInstance and shared by all instances. A
         * cleared or never-set reference turns its click into a no-op.
         */
        private var signCallbackRef: SoftReference<(() -> Unit)>? = null
        private var subscribeCallbackRef: SoftReference<(() -> Unit)>? = null
        private var closeCallbackRef: SoftReference<(() -> Unit)>? = null

        fun newInstance(
                model: SignQueryVO, signCallback: () -> Unit, subscribeCallback: () -> Unit,
                closeCallback: () -> Unit
        ): VideoSignDialog {
            signCallbackRef = SoftReference(signCallback)
            subscribeCallbackRef = SoftReference(subscribeCallback)
            closeCallbackRef = SoftReference(closeCallback)
            val fragment = VideoSignDialog()
            val bundle = Bundle()
            bundle.putString("model", JsonUtil.toJsonSafe(model))
            fragment.arguments = bundle
            return fragment
        }
    }

    var signQuery: SignQueryVO? = null
    lateinit var binding: DialogVideoSignBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signQuery =
                JsonUtil.parseObject(arguments?.getString("model"), SignQueryVO::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogVideoSignBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { onCloseClick(it) }
        binding.title.text = buildText(signQuery?.titleDesc)
        binding.subTitle.text = buildText(signQuery?.subtitleDesc)
        // The local binding inside the lambda shadows the fragment's binding and holds the chosen
        // day cell. Indices 0–5 map to day1–day6 and go through bindSmallItem. Index 6 is day7,
        // which has its own layout and is filled inline. Entries from index 7 on are skipped, so a
        // nine-entry list binds seven cells, and a shorter list leaves the remaining cells as
        // inflated.
        signQuery?.signDayList?.forEachIndexed { index, vo ->
            val binding = when (index) {
                0 -> binding.day1
                1 -> binding.day2
                2 -> binding.day3
                3 -> binding.day4
                4 -> binding.day5
                5 -> binding.day6
                6 -> {
                    // An empty or null bgColor hides the background view. Otherwise the colour
                    // must be a parseColor string such as "#FFF5F6".
                    if (vo.bgColor.isNullOrEmpty()) {
                        binding.day7.bg.visibility = View.GONE
                    } else {
                        binding.day7.bg.visibility = View.VISIBLE
                        binding.day7.bg.setBackgroundColor(Color.parseColor(vo.bgColor))
                    }
                    binding.day7.style1.text = buildText(vo.complexDesc)
                    if (vo.bgImgUrl.isNullOrEmpty()) {
                        binding.day7.imgBg.visibility = View.GONE
                    } else {
                        binding.day7.imgBg.visibility = View.VISIBLE
                        ImageLoader2.with(requireContext()).load(vo.bgImgUrl).roundedCorners(4.dpToPx())
                                .into(binding.day7.imgBg)
                    }
                    // Acts as continue, so day7 never goes through bindSmallItem.
                    return@forEachIndexed
                }

                else -> return@forEachIndexed
            }
            bindSmallItem(binding, vo)
        }

        binding.bottomBtn.text = signQuery?.actionBtnText
        binding.bottomBtn.setOnClickListener { onBottomBtnClick(it) }

        ImageLoader2.with(requireContext()).load(signQuery?.bottomIconUrl).into(binding.bottomIcon)
        binding.bottomDesc.text = signQuery?.bottomText

    }

    /**
     * Style 1 is a text cell with a fixed "#FFF5F6" background, and its title keeps the layout's
     * text colour. Style 2 shows an image, with the title colour and background taken from the
     * item and fallbacks given. Any other style leaves the cell untouched.
     */
    fun bindSmallItem(day: LayoutSignSmallItemBinding, item: SignDayListVO) {
        when (item.style) {
            1 -> {
                day.style1.visibility = View.VISIBLE
                day.style2.visibility = View.GONE
                day.style1.text = buildText(item.complexDesc)
                day.bg.setBackgroundColor(Color.parseColor("#FFF5F6"))
                day.top.text = item.titleText
            }

            2 -> {
                day.style1.visibility = View.GONE
                day.style2.visibility = View.VISIBLE
                day.top.text = item.titleText
                day.top.setTextColor(Color.parseColor(item.titleTextColor.orDefault("#FFFFFF")))
                ImageLoader2.with(requireContext()).load(item.imgUrl).into(day.bottom)
                day.bg.setBackgroundColor(Color.parseColor(item.bgColor.orDefault("#FFF5F6")))
            }

            else -> {}
        }
    }

    private fun onCloseClick(view: View) {
        safeDismissDialog()
    }

    /**
     * Type 1 runs the sign callback and type 2 the subscribe callback. Any other value, including
     * null, does nothing, and the dialog is not dismissed here.
     */
    private fun onBottomBtnClick(view: View) {
        if (signQuery?.actionBtnActionType == 1) {
            signCallbackRef?.get()?.invoke()
        } else if (signQuery?.actionBtnActionType == 2) {
            subscribeCallbackRef?.get()?.invoke()
        }
    }

    /**
     * The dismiss runs before the close callback. If the dismiss throws, the catch also skips the
     * callback. This method is public, so any outside call also fires the close callback.
     */
    fun safeDismissDialog() {
        try {
            dismissAllowingStateLoss()
            closeCallbackRef?.get()?.invoke()
        } catch (e: Exception) {

        }
    }
}
