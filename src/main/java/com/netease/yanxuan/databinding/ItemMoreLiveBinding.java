/*
 * Wraps the inflated item_more_live layout, whose root is a CardView, and exposes seventeen of its
 * descendants as typed final fields. These are text views, Fresco SimpleDraweeViews, linear
 * layouts, a nested CardView, a ConstraintLayout Group and one untyped View. The inflate overloads
 * create the layout and pass its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves each id in declaration order and stops at the first that is absent,
 * reporting it by resource name in a NullPointerException, so every field of a returned binding is
 * non-null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Only the private constructor builds instances and only bind calls it, so a caller cannot obtain
 * a partly filled binding.
 */
public final class ItemMoreLiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnState;

  /**
   * Declared as plain View, so bind accepts any view class carrying the git_layer id without a
   * narrowing cast.
   */
  @NonNull
  public final View gitLayer;

  /**
   * A Group is a ConstraintLayout helper that sits in the tree as a view, so it is found by id
   * like the others; changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group liveAtmosphereGroup;

  @NonNull
  public final SimpleDraweeView liveGif;

  @NonNull
  public final TextView liveGoodLayer;

  @NonNull
  public final LinearLayout liveGoodLayout;

  @NonNull
  public final SimpleDraweeView liveGoodOne;

  @NonNull
  public final SimpleDraweeView liveGoodTwo;

  /**
   * A CardView found below the root, distinct from the CardView returned by getRoot().
   */
  @NonNull
  public final CardView liveGoodTwoLayout;

  @NonNull
  public final SimpleDraweeView liveImage;

  @NonNull
  public final TextView liveName;

  @NonNull
  public final SimpleDraweeView liveUserImg;

  @NonNull
  public final LinearLayout liveUserLayout;

  @NonNull
  public final TextView liveUserName;

  @NonNull
  public final TextView noticeStartTime;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final LinearLayout viewCountLayout;

  /**
   * Stores the arguments without checks, since bind has already rejected every null before
   * calling.
   */
  private ItemMoreLiveBinding(@NonNull CardView rootView, @NonNull TextView btnState,
      @NonNull View gitLayer, @NonNull Group liveAtmosphereGroup,
      @NonNull SimpleDraweeView liveGif, @NonNull TextView liveGoodLayer,
      @NonNull LinearLayout liveGoodLayout, @NonNull SimpleDraweeView liveGoodOne,
      @NonNull SimpleDraweeView liveGoodTwo, @NonNull CardView liveGoodTwoLayout,
      @NonNull SimpleDraweeView liveImage, @NonNull TextView liveName,
      @NonNull SimpleDraweeView liveUserImg, @NonNull LinearLayout liveUserLayout,
      @NonNull TextView liveUserName, @NonNull TextView noticeStartTime,
      @NonNull TextView viewCount, @NonNull LinearLayout viewCountLayout) {
    this.rootView = rootView;
    this.btnState = btnState;
    this.gitLayer = gitLayer;
    this.liveAtmosphereGroup = liveAtmosphereGroup;
    this.liveGif = liveGif;
    this.liveGoodLayer = liveGoodLayer;
    this.liveGoodLayout = liveGoodLayout;
    this.liveGoodOne = liveGoodOne;
    this.liveGoodTwo = liveGoodTwo;
    this.liveGoodTwoLayout = liveGoodTwoLayout;
    this.liveImage = liveImage;
    this.liveName = liveName;
    this.liveUserImg = liveUserImg;
    this.liveUserLayout = liveUserLayout;
    this.liveUserName = liveUserName;
    this.noticeStartTime = noticeStartTime;
    this.viewCount = viewCount;
    this.viewCountLayout = viewCountLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card root itself, not parent; that root
    // is what bind needs to cast to CardView.
    View root = inflater.inflate(R.layout.item_more_live, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreLiveBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.btn_state;
      TextView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.git_layer;
      View gitLayer = ViewBindings.findChildViewById(rootView, id);
      if (gitLayer == null) {
        break missingId;
      }

      id = R.id.live_atmosphere_group;
      // findChildViewById is generic, so the assignment casts the found view to Group. A different
      // view class under this id would throw ClassCastException rather than break.
      Group liveAtmosphereGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveAtmosphereGroup == null) {
        break missingId;
      }

      id = R.id.live_gif;
      SimpleDraweeView liveGif = ViewBindings.findChildViewById(rootView, id);
      if (liveGif == null) {
        break missingId;
      }

      id = R.id.live_good_layer;
      TextView liveGoodLayer = ViewBindings.findChildViewById(rootView, id);
      if (liveGoodLayer == null) {
        break missingId;
      }

      id = R.id.live_good_layout;
      LinearLayout liveGoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGoodLayout == null) {
        break missingId;
      }

      id = R.id.live_good_one;
      SimpleDraweeView liveGoodOne = ViewBindings.findChildViewById(rootView, id);
      if (liveGoodOne == null) {
        break missingId;
      }

      id = R.id.live_good_two;
      SimpleDraweeView liveGoodTwo = ViewBindings.findChildViewById(rootView, id);
      if (liveGoodTwo == null) {
        break missingId;
      }

      id = R.id.live_good_two_layout;
      CardView liveGoodTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGoodTwoLayout == null) {
        break missingId;
      }

      id = R.id.live_image;
      SimpleDraweeView liveImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.live_name;
      TextView liveName = ViewBindings.findChildViewById(rootView, id);
      if (liveName == null) {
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

      id = R.id.notice_start_time;
      TextView noticeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeStartTime == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_count_layout;
      LinearLayout viewCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCountLayout == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups succeeded; the root cast throws ClassCastException
      // if rootView is not a CardView.
      return new ItemMoreLiveBinding((CardView) rootView, btnState, gitLayer, liveAtmosphereGroup,
          liveGif, liveGoodLayer, liveGoodLayout, liveGoodOne, liveGoodTwo, liveGoodTwoLayout,
          liveImage, liveName, liveUserImg, liveUserLayout, liveUserName, noticeStartTime,
          viewCount, viewCountLayout);
    }
    // For example, if live_gif is absent but the three earlier ids exist, id holds R.id.live_gif
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
