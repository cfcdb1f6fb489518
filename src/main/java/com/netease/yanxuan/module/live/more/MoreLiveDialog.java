/*
 * Loads and shows a bottom-sliding list of other live rooms. A caller builds the dialog with the
 * current live id and calls requestLives; a successful response stores the LiveListVO and shows
 * the dialog, and onActivityCreated turns that list into rows: a title and rows for ongoing lives,
 * a title and rows for upcoming ones, then a trailing placeholder, or a title with an empty row
 * when no rows were added. StickyMoreLiveAdapter renders the rows through holderTypes and pins
 * title rows.
 */
package com.netease.yanxuan.module.live.more;

import common.adapter.ItemModel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.yanxuan.databinding.DialogMoreLiveBinding;
import com.netease.talnolor.module.live.model.AppLiveListVO;
import com.netease.talnolor.module.live.model.LiveListVO;
import com.netease.talnolor.module.live.model.MoreLiveModel;
import com.netease.yanxuan.module.live.more.holder.LiveFooterViewHolder;
import com.netease.yanxuan.module.live.more.holder.LiveMoreTitleViewHolder;
import com.netease.yanxuan.module.live.more.holder.MoreLiveEmptyViewHolder;
import com.netease.yanxuan.module.live.more.holder.MoreLiveViewHolder;
import com.netease.yanxuan.module.live.more.holder.MoreNoticeLiveViewHolder;
import com.netease.yanxuan.module.live.notice.holder.EmptyPlaceholderData;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;

import live.more.TextItem;
import live.more.LiveMoreTypeThreeItem;
import live.more.EmptyItem;
import live.more.LiveMoreTypeTwoItem;

import app.live.request.LiveListRequest;

public class MoreLiveDialog extends FullScreenDialogWithoutDowngrade implements HttpCallback {

    /**
     * Passed into the list request and into every row model as currentLiveId; the no-argument
     * constructor leaves it 0.
     */
    public long liveId = 0;
    public LiveListVO liveList;
    public DialogMoreLiveBinding binding;
    public List<ItemModel> items = new ArrayList<>();
    /**
     * Number of ongoing lives, used so notice rows continue their sequence numbers after them.
     */
    public int livingCount = 0;
    /**
     * Set by requestLives and used both to show the dialog and to hide the loading indicator.
     */
    public FragmentActivity activity;
    public Request<String> liveRequest;
    public TRecycleViewAdapter adapter;

    /**
     * Keys are the view types the rows report; StickyMoreLiveAdapter pins rows of type 1.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> holderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(1, LiveMoreTitleViewHolder.class);
        put(2, MoreLiveViewHolder.class);
        put(3, MoreNoticeLiveViewHolder.class);
        put(4, LiveFooterViewHolder.class);
        put(5, MoreLiveEmptyViewHolder.class);
    }};

    /**
     * Does nothing before requestLives has stored an activity.
     */
    public final void hideLoading() {
        if (activity != null) {
            LoadingDialogHelper.hide(activity);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rows are built here, after onCreateView has created the adapter, because buildItems ends
        // by calling adapter.notifyDataSetChanged.
        buildItems(liveList);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_more_live, container, false);
        binding = DialogMoreLiveBinding.bind(view);
        // The adapter is given the items field itself; buildItems appends to that same list and
        // then notifies the adapter.
        adapter = new StickyMoreLiveAdapter(getContext(), holderTypes, items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        View root = binding.getRoot();
        root.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_in));
        // Tapping anywhere on the root dismisses, and dismissAllowingStateLoss does not throw if
        // state was already saved.
        root.setOnClickListener((v) -> dismissAllowingStateLoss());

        return view;
    }

    /**
     * A null list adds nothing and skips the refresh. Example: 2 ongoing and 1 upcoming live give
     * title, 2 live rows, title, 1 notice row, placeholder.
     */
    public final void buildItems(LiveListVO liveList) {
        if (liveList != null) {
            // Reset so that with no ongoing lives the notice rows are numbered from 0.
            livingCount = 0;
            if (!CollectionUtils.isEmpty(liveList.livingList)) {
                items.add(new TextItem(ResourceUtil.getString2(R.string.more_live)));
                addLiveItems(liveList.livingList, false);
            }
            if (!CollectionUtils.isEmpty(liveList.preList)) {
                items.add(new TextItem(ResourceUtil.getString2(R.string.live_notice)));
                addLiveItems(liveList.preList, true);
            }
            // If no rows were added, the empty state is shown as a title followed by an empty row;
            // otherwise a placeholder closes the list.
            if (!items.isEmpty()) {
                items.add(new EmptyPlaceholderData());
            } else {
                items.add(new TextItem(ResourceUtil.getString2(R.string.more_live)));
                items.add(new EmptyItem());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets isLast and sequence on each live object in place. Ongoing lives record their count
     * first, so notice rows continue the numbering: 3 ongoing and 2 notices give sequences 0, 1, 2
     * then 3, 4.
     */
    public final void addLiveItems(List<AppLiveListVO> preList, boolean isNotice) {
        int size = preList.size();
        if (!isNotice) {
            livingCount = size;
        }
        for (int i = 0; i < size; i++) {
            MoreLiveModel moreLiveModel = new MoreLiveModel();
            AppLiveListVO live = preList.get(i);
            // Only the final entry of each section gets isLast true.
            live.isLast = i == size - 1;
            live.sequence = isNotice ? livingCount + i : i;
            moreLiveModel.appLiveListVO = live;
            moreLiveModel.currentLiveId = liveId;
            items.add(isNotice ? new LiveMoreTypeThreeItem(moreLiveModel) : new LiveMoreTypeTwoItem(moreLiveModel));
        }
    }

    /**
     * Starts the list request and shows a loading indicator; the response callbacks hide it, and
     * only a success shows this dialog.
     */
    public void requestLives(FragmentActivity activity) {
        this.activity = activity;
        // Kept so onDestroy can cancel the request.
        liveRequest = new LiveListRequest(liveId).query(this);
        LoadingDialogHelper.show(activity, true);
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        hideLoading();
        // Any other result type is ignored, so the dialog stays hidden.
        if (result instanceof LiveListVO) {
            liveList = (LiveListVO) result;
            // The dialog shows itself on the activity passed to requestLives, unless that activity
            // has already saved its state.
            if (!activity.getSupportFragmentManager().isStateSaved()) {
                show(activity.getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Errors only hide the loading indicator; the dialog is not shown.
        hideLoading();
    }

    /**
     * Private so the no-argument form goes through create(), which leaves liveId at 0.
     */
    private MoreLiveDialog() {
    }

    public MoreLiveDialog(long liveId) {
        this.liveId = liveId;
    }

    public static MoreLiveDialog create() {
        return new MoreLiveDialog();
    }

    public static MoreLiveDialog createForLive(long liveId) {
        return new MoreLiveDialog(liveId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending list request so its response is not delivered after the dialog is
        // destroyed.
        if (liveRequest != null) {
            liveRequest.cancel();
        }
        hideLoading();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Plays the slide-out animation on the root before the base class handles the dismissal.
        binding.getRoot().startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_out));
        super.onDismiss(dialog);
    }
}
