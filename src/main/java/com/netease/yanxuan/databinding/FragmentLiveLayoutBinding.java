/*
 * Gives typed access to every view the live-stream screen uses, out of one layout. Either inflate
 * method builds the view tree and hands its root to bind. bind finds each required child in a
 * fixed order and passes everything to the private constructor. A single missing child stops the
 * whole bind with an exception, so an instance only exists when every field can be filled. Three
 * fields (inputLayout, mivaRiaLayout, operationLayout) hold nested bindings rather than views.
 * Their own bind methods are called as soon as their host view is found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.live.widget.MeldeBexWidgetEntryView;
import com.netease.yanxuan.module.live.widget.like.LiveLikeView;
import com.netease.yanxuan.module.live.widget.marquee.LiveMarqueeView;
import com.netease.yanxuan.module.live.widget.popupgoods.LivePopupGoodsView;
import com.netease.yanxuan.module.live.widget.popupgoods.SmartGoodsView;
import com.netease.yanxuan.module.live.widget.rank.GoodsShowView;
import com.netease.yanxuan.module.live.widget.rank.GoodsShowViews;

/**
 * Every public field is final and set once by the constructor, so a binding keeps pointing at the
 * views found when bind ran.
 */
@SuppressWarnings("UnusedDeclaration")
public final class FragmentLiveLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnMoreLive;

  @NonNull
  public final LinearLayout btnPrizeRecord;

  @NonNull
  public final Button btnStartRtmp;

  @NonNull
  public final ImageButton closeLive;

  @NonNull
  public final EditText editRtmp;

  @NonNull
  public final MeldeBexWidgetEntryView envelopeLayout;

  @NonNull
  public final TextView fps;

  @NonNull
  public final RelativeLayout goodsRankLayout;

  @NonNull
  public final GoodsShowView goodsShowView;

  @NonNull
  public final GoodsShowViews goodsShowViews;

  /**
   * A nested binding, not a view. Its own root view is reached through inputLayout.getRoot().
   */
  @NonNull
  public final ViewInputLayoutBinding inputLayout;

  /**
   * Filled from the child with ID live_im_layout, so the field name and the layout ID differ.
   * Search for the ID when tracing it back to XML.
   */
  @NonNull
  public final ItemMivaRiaLayoutBinding mivaRiaLayout;

  @NonNull
  public final SimpleDraweeView livePaster;

  @NonNull
  public final LinearLayout livePasterLayout;

  @NonNull
  public final LivePopupGoodsView livePopupGoodsView;

  @NonNull
  public final SimpleDraweeView liveShareLotteryIcon;

  @NonNull
  public final SmartGoodsView liveSmartGood;

  @NonNull
  public final SimpleDraweeView liveUserImg;

  @NonNull
  public final LinearLayout liveUserLayout;

  @NonNull
  public final TextView liveUserName;

  @NonNull
  public final SurfaceView liveVideoView;

  @NonNull
  public final FrameLayout liveVideoViewLayout;

  @NonNull
  public final LiveLikeView liveView;

  @NonNull
  public final TextView liveViewsCount;

  @NonNull
  public final MeldeBexWidgetEntryView luckyBag;

  @NonNull
  public final LiveMarqueeView marquee;

  /**
   * Another nested binding. Its children are reached through its own fields, not through this
   * class.
   */
  @NonNull
  public final ViewOperationLayoutBinding operationLayout;

  @NonNull
  public final ImageButton reportLive;

  /**
   * Holds the stub as found at bind time. By standard ViewStub behavior, inflating it replaces it
   * in the hierarchy, so this reference does not then become the inflated content.
   */
  @NonNull
  public final ViewStub statusLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ArcProgressbar videoLoading;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * in bind exactly, since several parameters share a type and a swap would still compile.
   */
  private FragmentLiveLayoutBinding(
      @NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnMoreLive,
      @NonNull LinearLayout btnPrizeRecord,
      @NonNull Button btnStartRtmp,
      @NonNull ImageButton closeLive,
      @NonNull EditText editRtmp,
      @NonNull MeldeBexWidgetEntryView envelopeLayout,
      @NonNull TextView fps,
      @NonNull RelativeLayout goodsRankLayout,
      @NonNull GoodsShowView goodsShowView,
      @NonNull GoodsShowViews goodsShowViews,
      @NonNull ViewInputLayoutBinding inputLayout,
      @NonNull ItemMivaRiaLayoutBinding mivaRiaLayout,
      @NonNull SimpleDraweeView livePaster,
      @NonNull LinearLayout livePasterLayout,
      @NonNull LivePopupGoodsView livePopupGoodsView,
      @NonNull SimpleDraweeView liveShareLotteryIcon,
      @NonNull SmartGoodsView liveSmartGood,
      @NonNull SimpleDraweeView liveUserImg,
      @NonNull LinearLayout liveUserLayout,
      @NonNull TextView liveUserName,
      @NonNull SurfaceView liveVideoView,
      @NonNull FrameLayout liveVideoViewLayout,
      @NonNull LiveLikeView liveView,
      @NonNull TextView liveViewsCount,
      @NonNull MeldeBexWidgetEntryView luckyBag,
      @NonNull LiveMarqueeView marquee,
      @NonNull ViewOperationLayoutBinding operationLayout,
      @NonNull ImageButton reportLive,
      @NonNull ViewStub statusLayout,
      @NonNull RelativeLayout topLayout,
      @NonNull ArcProgressbar videoLoading) {
    this.rootView = rootView;
    this.btnMoreLive = btnMoreLive;
    this.btnPrizeRecord = btnPrizeRecord;
    this.btnStartRtmp = btnStartRtmp;
    this.closeLive = closeLive;
    this.editRtmp = editRtmp;
    this.envelopeLayout = envelopeLayout;
    this.fps = fps;
    this.goodsRankLayout = goodsRankLayout;
    this.goodsShowView = goodsShowView;
    this.goodsShowViews = goodsShowViews;
    this.inputLayout = inputLayout;
    this.mivaRiaLayout = mivaRiaLayout;
    this.livePaster = livePaster;
    this.livePasterLayout = livePasterLayout;
    this.livePopupGoodsView = livePopupGoodsView;
    this.liveShareLotteryIcon = liveShareLotteryIcon;
    this.liveSmartGood = liveSmartGood;
    this.liveUserImg = liveUserImg;
    this.liveUserLayout = liveUserLayout;
    this.liveUserName = liveUserName;
    this.liveVideoView = liveVideoView;
    this.liveVideoViewLayout = liveVideoViewLayout;
    this.liveView = liveView;
    this.liveViewsCount = liveViewsCount;
    this.luckyBag = luckyBag;
    this.marquee = marquee;
    this.operationLayout = operationLayout;
    this.reportLive = reportLive;
    this.statusLayout = statusLayout;
    this.topLayout = topLayout;
    this.videoLoading = videoLoading;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. The parent is used for layout params and, optionally, to
   * receive the root.
   */
  @NonNull
  public static FragmentLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for that
    // parent while still returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_live_layout, parent, false);
    // Attaching happens here instead of inside inflate, so root stays the layout's root and can go
    // straight to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so this method never returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // The labeled block acts as a jump target. Each break leaves id holding the ID that failed,
    // and control skips the return and falls through to the error below.
    missingId: {
      id = R.id.btn_more_live;
      // findChildViewById is generic, so the result is cast to the declared type. A view of some
      // other class under this ID fails with ClassCastException, not with the missing-view error.
      LinearLayout btnMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreLive == null) {
        break missingId;
      }

      id = R.id.btn_prize_record;
      LinearLayout btnPrizeRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnPrizeRecord == null) {
        break missingId;
      }

      id = R.id.btn_start_rtmp;
      Button btnStartRtmp = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRtmp == null) {
        break missingId;
      }

      id = R.id.close_live;
      ImageButton closeLive = ViewBindings.findChildViewById(rootView, id);
      if (closeLive == null) {
        break missingId;
      }

      id = R.id.edit_rtmp;
      EditText editRtmp = ViewBindings.findChildViewById(rootView, id);
      if (editRtmp == null) {
        break missingId;
      }

      id = R.id.envelope_layout;
      MeldeBexWidgetEntryView envelopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (envelopeLayout == null) {
        break missingId;
      }

      id = R.id.fps;
      TextView fps = ViewBindings.findChildViewById(rootView, id);
      if (fps == null) {
        break missingId;
      }

      id = R.id.goods_rank_layout;
      RelativeLayout goodsRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsRankLayout == null) {
        break missingId;
      }

      id = R.id.goods_show_view;
      GoodsShowView goodsShowView = ViewBindings.findChildViewById(rootView, id);
      if (goodsShowView == null) {
        break missingId;
      }

      id = R.id.goods_show_views;
      GoodsShowViews goodsShowViews = ViewBindings.findChildViewById(rootView, id);
      if (goodsShowViews == null) {
        break missingId;
      }

      id = R.id.input_layout;
      // Looked up as a plain View because only its nested binding is kept.
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      // Binding the nested layout here, before later lookups, means a child missing inside it
      // surfaces from ViewInputLayoutBinding.bind ahead of any later top-level lookup.
      ViewInputLayoutBinding binding_inputLayout = ViewInputLayoutBinding.bind(inputLayout);

      id = R.id.live_im_layout;
      View mivaRiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mivaRiaLayout == null) {
        break missingId;
      }
      // The same applies here: a missing child inside live_im_layout is reported by
      // ItemMivaRiaLayoutBinding.bind under its own ID.
      ItemMivaRiaLayoutBinding binding_mivaRiaLayout = ItemMivaRiaLayoutBinding.bind(mivaRiaLayout);

      id = R.id.live_paster;
      SimpleDraweeView livePaster = ViewBindings.findChildViewById(rootView, id);
      if (livePaster == null) {
        break missingId;
      }

      id = R.id.live_paster_layout;
      LinearLayout livePasterLayout = ViewBindings.findChildViewById(rootView, id);
      if (livePasterLayout == null) {
        break missingId;
      }

      id = R.id.live_popup_goods_view;
      LivePopupGoodsView livePopupGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (livePopupGoodsView == null) {
        break missingId;
      }

      id = R.id.live_share_lottery_icon;
      SimpleDraweeView liveShareLotteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveShareLotteryIcon == null) {
        break missingId;
      }

      id = R.id.live_smart_good;
      SmartGoodsView liveSmartGood = ViewBindings.findChildViewById(rootView, id);
      if (liveSmartGood == null) {
        break missingId;
      }

      id = R.id.live_user_img;
      SimpleDraweeView liveUserImg = ViewBindings.findChildViewById(rootView, id);
      if (liveUserImg == null) {
        break missingId;
      }

      id = R.id.live_user_layout;
      LinearLayout liveUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveUserLayout == null) {
        break missingId;
      }

      id = R.id.live_user_name;
      TextView liveUserName = ViewBindings.findChildViewById(rootView, id);
      if (liveUserName == null) {
        break missingId;
      }

      id = R.id.live_video_view;
      SurfaceView liveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoView == null) {
        break missingId;
      }

      id = R.id.live_video_view_layout;
      FrameLayout liveVideoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoViewLayout == null) {
        break missingId;
      }

      id = R.id.live_view;
      LiveLikeView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.live_views_count;
      TextView liveViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (liveViewsCount == null) {
        break missingId;
      }

      id = R.id.lucky_bag;
      MeldeBexWidgetEntryView luckyBag = ViewBindings.findChildViewById(rootView, id);
      if (luckyBag == null) {
        break missingId;
      }

      id = R.id.marquee;
      LiveMarqueeView marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.operation_layout;
      View operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }
      // As with the other nested bindings, a failure inside ViewOperationLayoutBinding.bind
      // propagates from here and ends this bind.
      ViewOperationLayoutBinding binding_operationLayout = ViewOperationLayoutBinding.bind(operationLayout);

      id = R.id.report_live;
      ImageButton reportLive = ViewBindings.findChildViewById(rootView, id);
      if (reportLive == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // The stub can only be found while it has not yet been replaced by its inflated content.
      ViewStub statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.video_loading;
      ArcProgressbar videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentLiveLayoutBinding((RelativeLayout) rootView, btnMoreLive, btnPrizeRecord,
          btnStartRtmp, closeLive, editRtmp, envelopeLayout, fps, goodsRankLayout, goodsShowView,
          goodsShowViews, binding_inputLayout, binding_mivaRiaLayout, livePaster, livePasterLayout,
          livePopupGoodsView, liveShareLotteryIcon, liveSmartGood, liveUserImg, liveUserLayout,
          liveUserName, liveVideoView, liveVideoViewLayout, liveView, liveViewsCount, luckyBag,
          marquee, binding_operationLayout, reportLive, statusLayout, topLayout, videoLoading);
    }
    // id still holds the last ID tried. For example, if edit_rtmp is absent, the first five checks
    // pass, the sixth breaks, and the message ends in the full resource name of edit_rtmp, like
    // "<package>:id/edit_rtmp". Only that first missing ID is reported, even when later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name, not a null return, so
    // callers cannot test the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
