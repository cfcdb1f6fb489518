/*
 * Drives the comment-browsing dialog. attach() wires the adapter's event listener and a
 * CommentDataSource keyed by the dialog, then starts the first load, filtered when a query label
 * is set. The data source answers through onCommentLoaded, which either rebuilds the list from a
 * first page or appends a slice of the stored model, adds footer items once normal pages run out,
 * and then tries autoplay. Adapter events reach onEventNotify and are routed to the media browser,
 * hidden-comment loading, tag filtering, liking or scheme navigation. Scroll callbacks start the
 * first fully visible video when scrolling stops and stop it once it leaves full view, reusing one
 * player.
 */
package app.goods.comment;

import comment.LikeCommentRequest;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.talnolor.httptask.comment.CommentLikeVO;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.CommentTagVO;
import com.netease.talnolor.httptask.comment.GoodsCommentModel;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.talnolor.httptask.comment.ItemStarVO;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseDialog;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseSliderActivity;
import com.netease.yanxuan.module.comment.data.CommentDataSource;
import com.netease.yanxuan.module.comment.model.CommentTagClickModel;
import com.netease.yanxuan.module.comment.model.EventTypeModel;
import com.netease.yanxuan.module.comment.model.GoodsCommentParams;
import com.netease.yanxuan.module.comment.model.OldSpuDataModel;
import com.netease.yanxuan.module.comment.view.CommentMediaRecyclerLayout;
import com.netease.yanxuan.module.comment.viewholder.GoodsAppendCommentViewHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsCommentViewHolder;
import com.netease.yanxuan.module.video.core.VideoPlayer;
import com.netease.yanxuan.module.video.core.YXVideoView;

import app.comment.CommentTracker;
import app.imagepipeline.ImageSize;
import app.track.TrackEvents;
import app.transition.RectUtils;
import app.util3.CollectionUtils;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import events.EventNotifier;
import router.SchemeRouter;
import player.PlayerFactory;

public class GoodsCommentBrowsePresenter implements OnRefreshListener, OnLoadMoreListener,
		EventNotifier, CommentDataSource.CommentListener, HTBaseRecyclerView.OnScrollListener {

	private final int defaultPosition = 0;
	public final GoodsCommentParams params;
	private final GoodsCommentBrowseDialog dialog;
	private boolean loaded = false;         // 是否加载过
	private GoodsCommentModel model;
	private RecyclerView recyclerView;
	private CommentDataSource dataSource;
	private boolean pending = false;
	/**
	 * Becomes true on the first hidden-comment load, after which load-more fetches hidden comments
	 * and no footer is added; a tag click resets it.
	 */
	private boolean pageExhausted = false;  // 普通评论是否已经加载结束
	private CommentTracker tracker = new CommentTracker();
	/**
	 * Set after the first applyCommentData call, even when tags are empty, so the tag row is added
	 * at most once per presenter.
	 */
	private boolean tagsReported = false;

	private VideoPlayer videoPlayer;
	/**
	 * Adapter position of the playing video, or -1 when nothing plays; onScrolled compares it with
	 * the visible range.
	 */
	private int playingPosition = -1;
	private YXVideoView videoView;

	public GoodsCommentBrowsePresenter(GoodsCommentBrowseDialog dialog, GoodsCommentParams params) {
		this.dialog = dialog;
		this.params = params;
	}

	@Override
	public void onCommentLoaded(GoodsCommentModel result, int fromIndex, int size, boolean loadHidden) {
		if (result == null) {
			return;
		}
		// Only a first page of normal comments replaces the list; every other load appends to it.
		if (fromIndex == 0 && !loadHidden) {
			model = result;
			dialog.clearItemsExceptHeader();
			applyCommentData(model);
			dialog.addCommentItems(model.result);
		} else {
			// The first hidden batch swaps the "load hidden" guide for the hidden-section header.
			// Later hidden batches only append.
			if (loadHidden && !pageExhausted) {
				pageExhausted = true;
				dialog.removeGuideItem();
				dialog.addHeaderHideItem();
			}
			// The slice is taken from the stored model, not from result, so a first page must have
			// arrived earlier. Example: fromIndex 20 and size 10 add items 20 to 29.
			dialog.addCommentItems(model.result.subList(fromIndex, fromIndex + size));
		}
		// Footer items appear once normal comments are used up, and not again after hidden
		// comments have started loading.
		if (!model.hasMore && !pageExhausted) {
			applyFooter(model);
		}
		dialog.updateAdapter();
		// 这里对每次从服务器返回的数据后，都把清空参数品论id的动作放在这里执行
		if (fromIndex == 0) {
			if (params.getCommentId() != -1) {
				params.setCommentId(-1);
			}
		}
		if (fromIndex == 0) {
			// Posted so that the view-holder lookup in autoplay runs after the list has processed
			// the adapter update, rather than against stale views.
			dialog.getRecyclerView2().post(this::scheduleAutoPlay);
		}
		// Passes hasMore so the dialog knows whether load-more stays available.
		dialog.setRefreshCompleted(model.hasMore);
	}

	private void applyFooter(GoodsCommentModel model) {
		if (model.relatedItemCommentTag != null) {
			dialog.addRelatedTagItem(model.relatedItemCommentTag);
		}
		if (!TextUtils.isEmpty(model.footerText)) {
			dialog.addDefaultItem(model.footerText);
		}

		// 如果当前普通评论已经加载了全部但隐藏评论还未加载，需显示引导加载项
		if (model.hasHideComment) {
			dialog.addGuideItem();
		}
	}

	/**
	 * Called with the same object just stored in this.model, so reading this.model below gives the
	 * same data.
	 */
	private void applyCommentData(GoodsCommentModel model) {
		if (!tagsReported) {
			if (!CollectionUtils.isEmpty(model.tags)) {
				dialog.addTagsItem(model.tags, params.getQueryLabel(), params.getItemId());
			}
			tagsReported = true;
		}
		// Expert reports are shown only when the data source is on its unfiltered tag.
		if (!CollectionUtils.isEmpty(model.expertReports) && dataSource.isAllTag()) {
			dialog.addCommentHeaderAndScroll(model.expertReports);
		}
		ItemStarVO starVO = this.model.itemStarVO;
		if (starVO != null) {
			dialog.setStarDescription(starVO.goodCmtRate);
		}
	}


	/**
	 * Must complete before refresh, load-more or tag events, since those use dataSource. With no
	 * activity it returns early and leaves dataSource null.
	 */
	public void attach() {
		if (dialog.getActivity() == null) {
			return;
		}

		dialog.getAdapter().setItemEventListener(this);
		recyclerView = dialog.getRecyclerView2().getRecyclerView();

		// The same dialog hash is passed to the slider activity in openMediaBrowser as the
		// data-source key.
		dataSource = CommentDataSource.getInstance(dialog.hashCode());

		dataSource.setSpuId(params.getItemId());
		dataSource.setFilterFlag(params.isFromOldSpu());
		dataSource.setTopCommentId(params.getCommentId());
		dataSource.addListener(this);

		dialog.setDialogTitle(params.isFromOldSpu());

		// Lets the data source follow the dialog's lifecycle.
		dialog.getLifecycle().addObserver(dataSource);

		// A query label carried in params starts the list filtered by that label instead of on the
		// plain first page.
		if (params.getQueryLabel() == null) {
			dataSource.loadFirstPage();
		} else {
			dataSource.refreshWithFilter(params.getQueryLabel(), null, 0);
		}

	}


	/**
	 * onEventNotify shows the loading dialog before this call, and both callbacks dismiss it. On
	 * success the like is applied locally, without reloading the list.
	 */
	private void likeComment(final ItemCommentVO comment) {
		new LikeCommentRequest(comment.getCommentId(), comment.getItemId()).query(new HttpCallback() {
			@Override
			public void onHttpSuccessResponse(int tag, String url, Object model) {
				if (dialog.getActivity() != null) {
					LoadingDialogHelper.dismiss(dialog.getActivity());
				}
				CommentLikeVO like = comment.getCommentLikeVO();
				if (like != null) {
					like.userLike = true;
					like.likeCount = like.likeCount + 1;
				}
				dialog.updateVisibleLikeViews();
			}

			@Override
			public void onHttpErrorResponse(int tag, String url, int errno, String msg) {
				if (dialog.getActivity() != null) {
					LoadingDialogHelper.dismiss(dialog.getActivity());
				}
			}
		});
		// Tracked at once, whatever the request's outcome.
		CommentTracker.clickCommentLike(comment.getItemId(), comment.getCommentId());
	}

	public void reportExposure() {
		TrackEvents.viewComments(params.getItemId(), params.isFromOldSpu());
	}

	@Override
	public boolean onEventNotify(String eventType, View view, int position, Object... data) {
		// Every event is passed to the tracker first, then routed below. The method always returns
		// true.
		if (tracker != null) {
			tracker.dispatchEvent(eventType, view, data);
		}
		if ("MediaClick".equals(eventType)) {
			// MediaClick data is expected as media, index and vertical flag, in that order.
			openMediaBrowser(view, (CommentMediaVO) data[0], (Integer) data[1], (Boolean) data[2]);
		} else if ("ClickHideCommentGuide".equals(eventType)) {
			CommentTracker.clickCommentFolding(params.getItemId());
			dataSource.loadHiddenComments();
		} else if ("ShowHideCommentGuide".equals(eventType)) {
			CommentTracker.showCommentFolding(params.getItemId());
		} else if ("onClick".equals(eventType) && data != null && data[0] instanceof EventTypeModel) {
			EventTypeModel itemInfo = (EventTypeModel) data[0];
			if (itemInfo.type == EventTypeModel.EventType.TAG) {
				onTagClicked((CommentTagClickModel) itemInfo.model);
			} else if (itemInfo.type == EventTypeModel.EventType.LIKE) {
				if (dialog.getActivity() != null) {
					LoadingDialogHelper.show(dialog.getActivity(), true);
				}
				likeComment((ItemCommentVO) itemInfo.model);
			}
		} else if (TextUtils.equals(eventType, "event_click_look")) {
			CommentTracker.clickCommentYxlook(params.getItemId(), (String) data[0]);
		} else if ("onClick".equals(eventType) && data != null && data[0] instanceof OldSpuDataModel) {
			OldSpuDataModel oldSpuModel = (OldSpuDataModel) data[0];
			if (dialog.getActivity() != null) {
				GoodsCommentBrowseDialog.openSimple(dialog.getActivity(), oldSpuModel.getOldItemId(), oldSpuModel.isOldItemFlag());
			}
		} else if ("onClick".equals(eventType) && data != null && data[0] instanceof ItemCommentVO) {
			ItemCommentVO comment = (ItemCommentVO) data[0];
			// Only comments of type 1 that carry a scheme URL navigate. Other comment clicks do
			// nothing here.
			if (comment.getType() == 1 && !TextUtils.isEmpty(comment.getSchemeUrl())) {
				if (dialog.getActivity() != null) {
					SchemeRouter.open(dialog.getActivity(), comment.getSchemeUrl());
				}
			}
		}
		return true;
	}

	private void openMediaBrowser(View v, CommentMediaVO mediaVO, int index, boolean vertical) {
		// Playback stops before opening the full-screen browser.
		stopVideo();
		ImageSize localImageInfo = mediaVO.getLocalImageInfo();
		Rect animateRect = null;
		// Without a known local image size, animateRect stays null and the browser opens with no
		// source rect.
		if (localImageInfo != null) {
			animateRect = RectUtils.getScaledViewRect(v, localImageInfo.getWidth(), localImageInfo.getHeight());
		}
		if (dialog.getActivity() != null) {
			GoodsCommentBrowseSliderActivity.startForResult(dialog.getActivity(),
					0, mediaVO.getCommentId(), index, vertical, animateRect, dialog.hashCode());
		}

		// Type 1 is tracked as a photo click, and any other type as a video click.
		if (mediaVO.type == 1) {
			CommentTracker.clickCommentPhoto(mediaVO.getCommentId());
		} else {
			CommentTracker.clickCommentVideo(mediaVO.getCommentId());
		}
	}

	private void onTagClicked(CommentTagClickModel info) {
		stopVideo();
		final CommentTagVO tagVO = info.tagVO;
		// The label is stored in params as well, so the current filter stays recorded there.
		params.setQueryLabel(tagVO.name);
		dataSource.refreshWithFilter(tagVO.name, tagVO.type, tagVO.styleType);
		pageExhausted = false;
		// 重置可查看隐藏评论guideItem显示状态
		TrackEvents.clickCommentsTag(tagVO.name, params.getItemId(), tagVO.styleType);
	}

	/**
	 * Scans only completely visible positions, first to last inclusive, and returns the first
	 * whose media layout holds a video. It returns -1 when none does.
	 */
	private int findPlayablePosition() {
		LinearLayoutManager lm = (LinearLayoutManager) this.recyclerView.getLayoutManager();
		int first = lm.findFirstCompletelyVisibleItemPosition();
		int last = lm.findLastCompletelyVisibleItemPosition();
		for (int i = first ; i < last + 1; i++) {
			RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(i);
			CommentMediaRecyclerLayout mediaLayout = null;
			if (holder instanceof GoodsCommentViewHolder) {
				GoodsCommentViewHolder goodsCommentViewHolder = (GoodsCommentViewHolder) holder;
				mediaLayout = goodsCommentViewHolder.mCommentMediaRecyclerLayout;
			} else if (holder instanceof GoodsAppendCommentViewHolder) {
				GoodsAppendCommentViewHolder appendCommentViewHolder = (GoodsAppendCommentViewHolder) holder;
				mediaLayout = appendCommentViewHolder.mCommentMediaRecyclerLayout;
			}
			if (mediaLayout != null && mediaLayout.hasVideo()) {
				return i;
			}
		}
		return -1;
	}


	@Override
	public void onRefresh() {
		dataSource.loadFirstPage();
	}

	@Override
	public void onLikeLoaded(int offset, int count) {
		dialog.updateVisibleLikeViews();
	}

	@Override
	public void onLikeLoadedFail() {

	}


	@Override
	public void onLoadMore() {
		// Does nothing until a first page has loaded or when the model reports no more pages.
		// After the hidden section has begun, further pages come from the hidden source.
		if (model != null && model.hasMore) {
			if (pageExhausted) {
				dataSource.loadHiddenComments();
			} else {
				dataSource.loadNextPage();
			}
		}
	}

	/**
	 * Stops any playing video and also releases the shared player.
	 */
	public void stopPlayback() {
		stopVideo();
		if (this.videoPlayer != null) {
			this.videoPlayer.releasePlayer();
		}
	}


	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		// Autoplay is attempted only once scrolling settles, not during flings.
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			autoPlayVideo();
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
		int first = lm.findFirstCompletelyVisibleItemPosition();
		int last = lm.findLastCompletelyVisibleItemPosition();
		// Stops the video as soon as its item is no longer completely visible. Example: playing
		// position 5 with visible range 6 to 9 stops it.
		if (playingPosition >= 0 && (playingPosition < first || playingPosition > last)) {
			stopVideo();
		}
	}

	@Override
	public void onCommentLoadedFail(String msg, int errCode, String errMsg) {
		// Ends the refresh indicator; load-more stays available only if a model with more pages
		// exists.
		dialog.setRefreshCompleted(model != null && model.hasMore);
	}

	private void scheduleAutoPlay() {
		autoPlayVideo();
	}

	private void autoPlayVideo() {
		int position = findPlayablePosition();
		// Skips when there is no playable item or the same position is already playing, which
		// avoids restarting a running video.
		if (position == -1 || playingPosition == position) {
			return;
		}
		if (videoView != null) {
			stopVideo();
		}
		YXVideoView videoView;
		RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(position);
		CommentMediaRecyclerLayout mediaLayout = null;
		if (holder instanceof GoodsAppendCommentViewHolder) {
			GoodsAppendCommentViewHolder appendCommentViewHolder = (GoodsAppendCommentViewHolder) holder;
			mediaLayout = appendCommentViewHolder.mCommentMediaRecyclerLayout;
		} else if (holder instanceof GoodsCommentViewHolder) {
			GoodsCommentViewHolder goodsCommentViewHolder = (GoodsCommentViewHolder) holder;
			mediaLayout = goodsCommentViewHolder.mCommentMediaRecyclerLayout;
		}

		// 仅在 wifi 下自动播放
		if (mediaLayout != null && mediaLayout.hasVideo() &&
				NetworkUtil.getNetworkTypeCode() == 1) {

			videoView = mediaLayout.getVideoView();

			// The player is created lazily, on first autoplay, as a looping player, and is then
			// reused for every video.
			if (videoPlayer == null) {
				videoPlayer = PlayerFactory.create();
				videoPlayer.setMediaType(1);
				videoPlayer.setLooping(true);
				videoPlayer.init();
			}

			videoView.setPlayer(videoPlayer);
			videoPlayer.setVideoPath(mediaLayout.getVideoUrl(), true);
			videoPlayer.start();
			// Recorded so that onScrolled can stop the video once it scrolls out of full view.
			playingPosition = position;
			this.videoView = videoView;
		}

	}

	private void stopVideo() {
		// Does nothing when no video is playing. Resetting playingPosition lets autoplay start the
		// same item again later.
		if (videoView != null) {
			videoPlayer.stop();
			videoView.reset();
			playingPosition = -1;
			videoView = null;
		}
	}
}
