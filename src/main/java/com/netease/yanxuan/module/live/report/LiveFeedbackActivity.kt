/*
 * Builds the live video feedback screen: one row per violation reason from a string array, a photo
 * grid and a submit button, with every click handed to the LiveFeedbackPresenter created in
 * initPresenter. The presenter keeps the selection and photo state and calls back selectContent,
 * showPhoto, setPhotoShowStatus and toggleButtonStatus to update the views. initContentView must
 * run only after mBinding is inflated in onCreate, because every view it touches comes from the
 * binding.
 */
package com.netease.yanxuan.module.live.report

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityLiveFeedbakBinding
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity
import app.util.ResourceUtil
import photo.PhotoItem

@HTRouter(url = [LiveFeedbackActivity.ROUTER_URL])
class LiveFeedbackActivity : BaseActionBarActivity<LiveFeedbackPresenter?>() {
    private lateinit var mBinding: ActivityLiveFeedbakBinding

    // Prefixes the label with a red asterisk.
    private fun addForegroundSpan(textView: TextView) {
        // The span covers index 0 up to 1 exclusive, so only the added asterisk turns red;
        // "Reason" becomes "*Reason" with just "*" coloured.
        val spannableString = SpannableString("*" + textView.text)
        val colorSpan = ForegroundColorSpan(Color.RED)
        spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    /**
     * The presenter reads the same array, so row i here matches contents[i] there.
     */
    private val contents = ResourceUtil.getStringArray2(R.array.video_violation_contents)

    private fun initContentView() {
        addForegroundSpan(mBinding.text1)
        addForegroundSpan(mBinding.text2)
        val length = contents.size
        for (i in 0 until length) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_live_feedback, mBinding.llContentsContainer, false)
            val textView = itemView.findViewById<TextView>(R.id.item_feedback)
            textView.text = contents[i]
            val checkBox = itemView.findViewById<CheckBox>(R.id.cb_feedback)
            // Both the checkbox and the row carry index i as tag, which the presenter casts back
            // to Int; selectContent later finds the row with getChildAt(tag), which assumes the
            // container holds only these rows in this order.
            checkBox.tag = i
            checkBox.setOnClickListener(presenter as LiveFeedbackPresenter)
            itemView.tag = i
            itemView.id = R.id.item_live_feedback
            itemView.setOnClickListener(presenter as LiveFeedbackPresenter)
            mBinding.llContentsContainer.addView(itemView)
        }
        val layout = mBinding.prvPhotoFeedback
        layout.setOnPhotoClickListener(presenter as LiveFeedbackPresenter)
        layout.setOnAddClickListener(presenter as LiveFeedbackPresenter)
        layout.setItems(null)
        mBinding.button.setOnClickListener(presenter as LiveFeedbackPresenter)
        // Submit starts disabled; the presenter enables it only once a reason and at least one
        // photo are chosen.
        toggleButtonStatus(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("视频反馈")
        mBinding = ActivityLiveFeedbakBinding.inflate(layoutInflater)
        setRealContentView(mBinding.root)
        initContentView()
    }

    override fun initPresenter() {
        presenter = LiveFeedbackPresenter(this)
    }

    fun selectContent(tag: Int, isCheck: Boolean) {
        // getChildAt returns null for an index outside the container, and the safe calls then
        // leave every checkbox unchanged.
        val v = mBinding.llContentsContainer.getChildAt(tag)
        val cb = v?.findViewById<CheckBox>(R.id.cb_feedback)
        cb?.isChecked = isCheck
    }

    fun showPhoto(photoList: List<PhotoItem>) {
        mBinding.prvPhotoFeedback.setItems(photoList)
    }

    fun setPhotoShowStatus(showStatus: Boolean) {
        mBinding.prvPhotoFeedback.setShowStatus(showStatus)
    }

    /**
     * The presenter passes true once both a reason and a photo exist, and false after a successful
     * submit.
     */
    fun toggleButtonStatus(isCheck: Boolean) {
        mBinding.button.isEnabled = isCheck
    }

    companion object {
        const val ROUTER_URL: String = "talnolor://livefeedback"
        const val ROUTER_HOST: String = "livefeedback"
    }
}
