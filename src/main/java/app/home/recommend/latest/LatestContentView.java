/*
 * Shows a bottom overlay above an anchor view that expands from a slim entrance strip into a list
 * of new goods, then collapses or dismisses. The constructor adds a full-size FrameLayout overlay
 * to the given parent, places the inflated content in it and wires the adapter; bind fills the
 * header texts and list items from a module. expand, collapse and dismiss each run a 300 ms
 * decelerating animator that drives applyProgress, and the shared animating flag lets only one run
 * at a time; collapse and dismiss end by detaching the overlay. Taps reach the click aspect and a
 * tracker before acting.
 */
package app.home.recommend.latest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.HomeLatestModule;
import com.netease.talnolor.httptask.home.newrecommend.IndexNewProductVO;
import com.netease.talnolor.module.home.newrecommend.model.HomeLatestModel;
import com.netease.yanxuan.module.home.newrecommend.viewholder.latest.LatestCheckMoreHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.latest.LatestGoodsHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.collection.CollectionUtils2;
import app.statistics.ClickHookAspect;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.util3.ThreadUtil;
import app.home.recommend.item.HomeLatestItem;
import app.home.recommend.item.HomeLatestModuleItem;
import app.home.floater.HomeFloaterTracker;
import common.adapter.ItemModel;
import app.shop.widget.list.event.ItemEventListener;

import java.util.ArrayList;
import java.util.List;

public class LatestContentView implements ItemEventListener {

    // Join points handed to the click aspect by the click listeners below
    private static final JoinPoint.StaticPart OVERLAY_CLICK_JOIN_POINT;
    private static final JoinPoint.StaticPart CLOSE_CLICK_JOIN_POINT;
    private static final JoinPoint.StaticPart CONTENT_CLICK_JOIN_POINT;

    static {
        // Each factory builds one static join point describing a listener's onClick signature;
        // each listener passes its matching constant to Factory.makeJP.
        Factory overlayFactory = new Factory("LatestContentView.java", LatestContentView.class);
        OVERLAY_CLICK_JOIN_POINT = overlayFactory.makeSJP("method-execution",
                overlayFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newrecommend.latest.LatestContentView$2",
                        "android.view.View", "v", "", "void"), 144);
        Factory closeFactory = new Factory("LatestContentView.java", LatestContentView.class);
        CLOSE_CLICK_JOIN_POINT = closeFactory.makeSJP("method-execution",
                closeFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newrecommend.latest.LatestContentView$3",
                        "android.view.View", "v", "", "void"), 164);
        Factory contentFactory = new Factory("LatestContentView.java", LatestContentView.class);
        CONTENT_CLICK_JOIN_POINT = contentFactory.makeSJP("method-execution",
                contentFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newrecommend.latest.LatestContentView$4",
                        "android.view.View", "v", "", "void"), 172);
    }

    public TRecycleViewAdapter adapter;
    public ViewGroup container;
    public View contentView;
    /**
     * Anchor height captured when expand starts; collapse and dismiss reuse it through
     * applyProgress, so before any expand it is 0.
     */
    public int contentHeight;
    public View headerView;
    public TextView titleView;
    public TextView dateView;
    public TextView closeTextView;
    public ImageView closeIcon;
    public View backgroundView;
    public RecyclerView recyclerView;
    public View anchorView;
    public LatestContentListener listener;
    public HomeLatestModule module;
    public HomeFloaterTracker presenter;

    /**
     * Maps the fixed view types of HomeLatestModuleItem and HomeLatestItem to their holders; a new
     * item type in this list needs an entry here.
     */
    public final SparseArray<Class<? extends TRecycleViewHolder>> holderClasses = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(41, LatestCheckMoreHolder.class);
            put(40, LatestGoodsHolder.class);
        }
    };
    /**
     * Item list handed to the adapter; bind clears and refills this same list and then notifies
     * the adapter.
     */
    public List<ItemModel> items = new ArrayList<>();
    public int paddingTop = ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_latest_entrance_padding_top);
    /**
     * Content height: three quarters of the screen plus the top padding, e.g. a 2000 px screen and
     * 40 px padding give 1540.
     */
    public int visibleHeight = (int) (1.0f * ScreenUtil.getScreenHeight() * 0.75f) + paddingTop;
    public final int normalHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_latest_entrance_normal_height);
    public final int enlargeHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_latest_entrance_enlarge_height);
    /**
     * How far the header grows between progress 0 and 1; with normalHeight 120 and enlargeHeight
     * 200 it is 80.
     */
    public final int heightDelta = enlargeHeight - normalHeight;
    /**
     * Downward shift of the collapsed content leaving only paddingTop + normalHeight showing: with
     * 1540, 120 and 40 it is 1380, so 160 px stay visible.
     */
    public int translationOffset = (visibleHeight - normalHeight) - paddingTop;
    /**
     * Title and date slide left, and the close controls right, by this distance at full progress.
     */
    public final int horizontalOffset = paddingTop;
    /**
     * Extra horizontal scale of the background at full progress, 16dp over screen width; with 48
     * px on a 1080 px screen the background widens by 48 px, 24 px per side around its centre
     * pivot.
     */
    public final float pivotScale = 1.0f * ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp) / ScreenUtil.getScreenWidth();
    /**
     * List scale at progress 0, narrowing it by one margin per side: a 30 px margin on a 1080 px
     * screen gives 1 - 60/1080, about 0.944.
     */
    public final float minScale = 1 - (ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.yx_margin) * 2.0f) / ScreenUtil.getScreenWidth();
    public int borderWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.border_width_1px);

    /**
     * Shared guard for expand, collapse and dismiss; a call while any of them animates is dropped,
     * not queued.
     */
    public boolean animating = false;

    public LatestContentView(final ViewGroup container, final View anchorView) {
        // Order matters: anchorView is set first because addOverlay reads its height, addOverlay
        // creates the container that setupListeners adds contentView to, and bindViews finds the
        // views setupListeners and setupAdapter use.
        this.anchorView = anchorView;
        contentView = View.inflate(container.getContext(), R.layout.view_home_latest_content, null);
        addOverlay(container);
        bindViews(contentView);
        setupListeners();
        setupAdapter(container.getContext());
    }

    public final void bindViews(final View container) {
        recyclerView = container.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        headerView = container.findViewById(R.id.cl_header);
        titleView = headerView.findViewById(R.id.tv_title);
        dateView = headerView.findViewById(R.id.tv_date);
        closeTextView = headerView.findViewById(R.id.tv_close);
        closeIcon = headerView.findViewById(R.id.iv_close);
        backgroundView = container.findViewById(R.id.view_background);
    }

    public final void setupListeners() {
        // -1 is MATCH_PARENT, so the content spans the overlay width at visibleHeight.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, visibleHeight);
        // The list takes what is left under the enlarged header and padding: 1540 - 200 - 40 =
        // 1300 with the sample sizes.
        final int listHeight = visibleHeight - ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_latest_entrance_enlarge_height) - paddingTop;
        // Gravity.BOTTOM pins the content to the bottom of the overlay.
        params.gravity = 80;
        // Relies on addOverlay having already replaced the container field with the new overlay.
        container.addView(contentView, params);
        // Starts in the collapsed position so only the entrance strip shows.
        contentView.setTranslationY((float) translationOffset);
        recyclerView.getLayoutParams().height = listHeight;

        // The background scales about its horizontal centre and top edge.
        backgroundView.setPivotX(ScreenUtil.getScreenWidth() / 2);
        backgroundView.setPivotY(0);

        // The close text collapses the overlay fully and reports a user close with the module id,
        // or 0 before any module is bound.
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(CLOSE_CLICK_JOIN_POINT, this, this, v);
                ClickHookAspect.getInstance().onViewClick(joinPoint);
                collapse();
                HomeFloaterTracker.trackFloaterCloseByUser((module == null ? 0 : module.id));
            }
        });

        // This listener only reports to the click aspect, but it consumes taps on the content so
        // they do not reach the overlay's dismiss listener.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(CONTENT_CLICK_JOIN_POINT, this, this, v);
                ClickHookAspect.getInstance().onViewClick(joinPoint);
            }
        });
    }

    public final void setupAdapter(Context context) {
        adapter = new TRecycleViewAdapter(context, holderClasses, items);
        // Holder events come back to onEventNotify because this view is the adapter's event
        // listener.
        adapter.setEventListener(this);
        recyclerView.setAdapter(adapter);
        // The list scales about its horizontal centre and top, like the background.
        recyclerView.setPivotX(ScreenUtil.getScreenWidth() / 2);
        recyclerView.setPivotY(0);
    }

    public void bind(HomeLatestModule module, LatestContentListener listener) {
        // A null module leaves the previous items and texts in place but still replaces the
        // listener and creates a tracker with id 0.
        if (module != null) {
            items.clear();
            titleView.setText(module.title);
            dateView.setText(module.desc);
            closeTextView.setText(module.closeBtnText);
            if (!CollectionUtils2.isCollectionEmpty(module.itemList)) {
                // Sequences are 1-based and count only non-null entries: for [a, null, b], a gets
                // 1 and b gets 2.
                int index = 1;
                for (IndexNewProductVO vo : module.itemList) {
                    if (vo != null) {
                        HomeLatestModel model = new HomeLatestModel();
                        model.sequence = index++;
                        model.itemVO = vo;
                        items.add(new HomeLatestItem(model));
                    }
                }
            }
            // The check-more item is appended only after at least one goods item, and only when
            // the module has a scheme URL.
            if (!items.isEmpty() && !TextUtils.isEmpty(module.schemeUrl)) {
                items.add(new HomeLatestModuleItem(module));
            }
            this.module = module;
        }
        this.listener = listener;
        // Notify after the list was refilled so the adapter redraws it.
        adapter.notifyDataSetChanged();
        this.presenter = new HomeFloaterTracker(module == null ? 0 : module.id);
    }

    public final void addOverlay(final ViewGroup container) {
        // From here the container field refers to this new overlay, not to the parent passed in.
        this.container = new FrameLayout(container.getContext());
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // The overlay ends above the anchor and its border; anchorView must already be measured,
        // or this margin is only the border width.
        params.bottomMargin = anchorView.getMeasuredHeight() + borderWidth;
        container.addView(this.container, params);
        // A tap on the overlay outside the content dismisses it and is tracked as a scroll-up with
        // the module id or 0.
        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(OVERLAY_CLICK_JOIN_POINT, this, this, v);
                ClickHookAspect.getInstance().onViewClick(joinPoint);
                dismiss();
                HomeFloaterTracker.trackFloaterScrollUp(module != null ? module.id : 0);
            }
        });
    }

    public void expand() {
        if (animating) {
            return;
        }
        animating = true;
        // Captured per expansion, so a changed anchor height is picked up on the next expand.
        contentHeight = anchorView.getMeasuredHeight();
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = ((Float) animation.getAnimatedValue()).floatValue();
                applyProgress(value, false);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // onShow fires at the start; the close text becomes visible at alpha 0 so
                // applyProgress can fade it in.
                if (listener != null) {
                    listener.onShow();
                }
                closeTextView.setAlpha(0f);
                closeTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The final frame uses end=true so the anchor's shift moves from a translation
                // into a negative bottom margin.
                applyProgress(1f, true);
                animating = false;
            }
        });

        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Lays the overlay out for a progress from 0 (entrance only) to 1 (fully expanded);
     * with {@code end} the anchor is moved by its margin instead of a translation.
     */
    public final void applyProgress(final float value, boolean end) {
        final FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        // The overlay margin runs from contentHeight + borderWidth at 0 down to 0 at 1, growing
        // the overlay over the anchor's slot: with 150 and 1 at 0.5 it is 75.
        frameLayoutParams.bottomMargin = (int) ((1 - value) * (contentHeight + borderWidth));
        container.setLayoutParams(frameLayoutParams);

        if (end) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) anchorView.getLayoutParams();
            // At the end the anchor is pushed down by a negative margin and its translation
            // cleared, so the shift is kept in layout rather than only in drawing.
            layoutParams.bottomMargin = -(int) (value * (contentHeight + borderWidth));
            anchorView.setLayoutParams(layoutParams);
            anchorView.setTranslationY(0);
        } else {
            anchorView.setTranslationY(value * (contentHeight + borderWidth));
        }

        // Content rises from translationOffset at 0 to 0 at 1.
        contentView.setTranslationY((int) ((1 - value) * translationOffset));
        final ViewGroup.LayoutParams headerViewParams = headerView.getLayoutParams();
        // The header grows from normalHeight to enlargeHeight, e.g. 160 at 0.5 with 120 and 80.
        headerViewParams.height = (int) (normalHeight + value * heightDelta);
        headerView.setLayoutParams(headerViewParams);
        titleView.setTranslationX(-horizontalOffset * value);
        dateView.setTranslationX(-horizontalOffset * value);
        closeTextView.setTranslationX(horizontalOffset * value);
        closeIcon.setTranslationX(horizontalOffset * value);
        backgroundView.setScaleX(1 + value * pivotScale);
        // The close text fades in while the close icon fades out.
        closeTextView.setAlpha(value);
        closeIcon.setAlpha(1 - value);

        // List scale runs from minScale at 0 to 1 at 1; 0.944 at progress 0.5 gives 0.972.
        final float rvScale = (minScale + value * (1 - minScale));
        recyclerView.setScaleX(rvScale);
        recyclerView.setScaleY(rvScale);

    }

    public void collapse() {
        if (animating) {
            return;
        }
        animating = true;
        // Two phases over one int range: values from collapsedTop + scrollRange down to
        // collapsedTop undo the expansion, values below collapsedTop slide the content out. With
        // visibleHeight 1540, paddingTop 40, normalHeight 120 and enlargeHeight 200, scrollRange
        // is 1300, collapsedTop 160 and the animation starts at 1460.
        final int scrollRange = visibleHeight - paddingTop - enlargeHeight;
        final int collapsedTop = paddingTop + normalHeight;
        ValueAnimator animator = ValueAnimator.ofInt(collapsedTop + scrollRange, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int value = (int) animation.getAnimatedValue();
                if (value >= collapsedTop) {
                    // Progress runs from 1 to 0 across phase one; value 810 gives (810 - 160) /
                    // 1300 = 0.5.
                    final float progress = 1f * (value - collapsedTop) / scrollRange;
                    applyProgress(progress, true);
                } else {
                    // collapsedTop + translationOffset equals visibleHeight, so the shift runs
                    // from translationOffset at value 160 to 1540 at 0, moving the content fully
                    // below its slot.
                    contentView.setTranslationY((float) (collapsedTop + translationOffset - value));
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // close fires at the start, before the overlay is removed.
                if (listener != null) {
                    listener.close();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlay is detached before the guard is cleared.
                removeContainer();
                animating = false;
            }
        });
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public final void dismiss() {
        if (animating) {
            return;
        }
        animating = true;
        // Unlike collapse, dismiss only reverses the expansion with no slide-out phase, and
        // reports onHide after removal instead of close at the start.
        final ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float progress = (float) animation.getAnimatedValue();
                applyProgress(progress, true);
            }
        });
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeContainer();
                if (listener != null) {
                    listener.onHide();
                }
                animating = false;
            }
        });

        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public final void removeContainer() {
        // A no-op when the overlay is already detached, so both collapse and dismiss can end by
        // calling it.
        final ViewGroup parent = container.getParent() instanceof ViewGroup ? (ViewGroup) container.getParent() : null;
        if (parent != null) {
            parent.removeView(container);
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View nestView, int nestViewId, Object... params) {
        // Each holder event's params go to the tracker created in bind; before bind it is null and
        // skipped.
        if (presenter != null) {
            presenter.dispatchEvent(params);
        }
        // nestView must be non-null. A tap on the check-more view is tracked and collapses the
        // overlay 800 ms later on the main thread; if an animation is still running then, that
        // collapse is dropped.
        if (nestView.getId() == R.id.view_check_more) {
            HomeFloaterTracker.trackFloaterMore((module != null) ? module.id : 0);
            ThreadUtil.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    collapse();
                }
            }, 800);
        }
        return false;
    }
}
