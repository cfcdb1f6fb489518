/*
 * Shows picked photos and videos in a full-screen, horizontally paged preview that a caller opens
 * for a result through startForResult. initViews reads the starting list, page, echoed adapter
 * position and delete flag from the intent, then wires the pager. Visibility callbacks keep
 * mCurPos and the header count in step, and they start or stop video holders as pages come and go.
 * Deletes change mMediaList in place; in edit mode, leaving by back key or back icon returns the
 * trimmed list.
 */
package com.netease.yanxuan.module.ordercomment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.CollectionUtils
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityOrderCommentMediaPreviewBinding
import com.netease.yanxuan.module.base.activity.BaseBlankActivity
import com.netease.yanxuan.module.image.preview.model.PreviewParams
import app.playback.ItemVisibilityListener
import app.util.ResourceUtil
import java.io.Serializable

@HTRouter(url = ["talnolor://commenteditmediapreview"])
class OrderCommentMediaPreviewActivity : BaseBlankActivity<OrderCommentMediaPreviewPresenter?>(), View.OnClickListener {
    private lateinit var mediaAdapter: MediaAdapter
    private lateinit var mMediaList: ArrayList<PhotoInfo>
    /**
     * Serves both as "show the delete button" and "send a result back"; it is true when the intent
     * lacks the extra.
     */
    private var stateEdit = false
    /**
     * Never changed here; it is only echoed back so the caller can tell which of its own items
     * opened the preview.
     */
    private var adapterPosition = 0
    /**
     * Zero-based index of the page on screen; initViews overwrites the initial 1 before it is
     * used.
     */
    private var mCurPos = 1

    private lateinit var mBinding: ActivityOrderCommentMediaPreviewBinding

    override fun initPresenter() {}

    /**
     * Outside edit mode no result is set, so the caller gets Android's default RESULT_CANCELED
     * with no data.
     */
    private fun backAndFinish() {
        if (stateEdit) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("media_path", mMediaList)
            intent.putExtra("adapter_position", adapterPosition)
            setResult(RESULT_OK, intent)
        }
        finish()
        // Runs after finish so the exit, like the launch in startForResult, has no transition
        // animation.
        overridePendingTransition(0, 0)
    }

    private fun initViews() {
        val intent = intent
        // startForResult returns early on a null or empty list, so this extra is present when
        // launched through it.
        mMediaList = intent.getParcelableArrayListExtra("media_path")!!
        stateEdit = intent.getBooleanExtra("show_delete", true)
        adapterPosition = intent.getIntExtra("adapter_position", 0)
        mCurPos = intent.getIntExtra("position", 0)
        if (stateEdit) {
            mBinding.deleteIc.visibility = View.VISIBLE
        } else {
            mBinding.deleteIc.visibility = View.GONE
        }
        mBinding.backIc.setOnClickListener(this)
        mBinding.deleteIc.setOnClickListener(this)
        mBinding.deleteImg.setOnClickListener(this)
        updateTopIndicator()

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.pageRv.layoutManager = layoutManager
        mediaAdapter = MediaAdapter()
        mBinding.pageRv.adapter = mediaAdapter
        mediaAdapter.photos = mMediaList
        // Posted so the jump to the start page happens after the RecyclerView is attached and can
        // lay out.
        mBinding.pageRv.run { post { scrollToPosition(mCurPos) } }
        mBinding.pageRv.setPageRecyclerViewListener(object : ItemVisibilityListener {
            override fun onItemCompletelyVisible(pos: Int, isByUser: Boolean) {
                mCurPos = pos
                updateTopIndicator()
                // Null when the page is not bound yet, in which case nothing is played until a
                // later callback.
                val holder = mBinding.pageRv.findViewHolderForAdapterPosition(pos)
                if (holder == null) return
                if (holder is MediaAdapter.VideoViewHolder) {
                    holder.play()
                }
            }

            override fun onItemCompletelyInvisible(pos: Int, isByUser: Boolean) {
                val holder = mBinding.pageRv.findViewHolderForAdapterPosition(pos)
                if (holder == null) return
                if (holder is MediaAdapter.VideoViewHolder) {
                    holder.stop()
                }
            }

            override fun onLastItemCompletelyVisible() {
            }

            override fun onPageChanged(newPos: Int, isByUser: Boolean) {
            }

            override fun onUserTryScrollWhenEnd() {
            }
        })
        // the current item is a video: start playing it once laid out
        if (mMediaList[mCurPos].isVideo()) {
            mBinding.pageRv.post {
                val holder = mBinding.pageRv.findViewHolderForAdapterPosition(mCurPos)
                if (holder is MediaAdapter.VideoViewHolder) {
                    holder.play()
                }
            }
        }
    }

    /**
     * The string gets a one-based position, e.g. index 2 of a five-item list is shown with
     * arguments 3 and 5.
     */
    private fun updateTopIndicator() {
        mBinding.headerNumIndicator.text = ResourceUtil.getFormattedString(
            R.string.commodity_edit_comment_preview_top_indicator,
            mCurPos + 1,
            mMediaList.size
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_ic -> {
                backAndFinish()
            }
            R.id.delete_ic, R.id.delete_img -> {
                // Deleting the last item clears the list and leaves at once, so the caller
                // receives an empty list.
                if (mMediaList.size == 1) {
                    mMediaList.clear()
                    backAndFinish()
                } else if (mMediaList.size > 1) {
                    // Removing at mCurPos lets the next item slide into the same slot, so mCurPos
                    // still points at a real item unless the tail was removed.
                    mMediaList.removeAt(mCurPos)
                    mediaAdapter.notifyItemRangeRemoved(mCurPos, 1)
                    // Clamp after removing the tail: with three items at index 2, deleting leaves
                    // size 2, so mCurPos becomes 1 and the header reads 2 of 2.
                    if (mCurPos >= mMediaList.size) mCurPos = mMediaList.size - 1
                    updateTopIndicator()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // set the activity as full screen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        mBinding = ActivityOrderCommentMediaPreviewBinding.inflate(layoutInflater)
        setRealContentView(mBinding.root)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the video players held by the adapter once the activity is torn down.
        mediaAdapter.releasePlayers()
    }

    override fun onBackPressed() {
        // Routes the back key through the same exit so edits are returned just as with the back
        // icon.
        backAndFinish()
    }

    override fun getPageUrl(): String {
        return ROUTER_URL
    }

    companion object {
        const val ROUTER_HOST = "commenteditmediapreview"
        const val ROUTER_URL = "talnolor://commenteditmediapreview"

        @JvmStatic
        fun startForResult(
            activity: Activity,
            adapterPosition: Int,
            position: Int,
            mediaList: ArrayList<PhotoInfo>?,
            previewParams: List<PreviewParams>?,
            showDelete: Boolean
        ) {
            // A null or empty list launches nothing, which keeps initViews from indexing an empty
            // list.
            if (CollectionUtils.isEmpty(mediaList)) {
                return
            }
            val intent = Intent(activity, OrderCommentMediaPreviewActivity::class.java)
            intent.putParcelableArrayListExtra("media_path", mediaList)
            intent.putExtra("previewParam", previewParams as Serializable?)
            intent.putExtra("adapter_position", adapterPosition)
            intent.putExtra("position", position)
            intent.putExtra("show_delete", showDelete)
            // The caller matches request code 6 in its onActivityResult to read media_path and
            // adapter_position.
            activity.startActivityForResult(intent, 6)
            // no transition animation
            activity.overridePendingTransition(0, 0)
        }
    }
}
