/*
 * Shows a topic recommendation card in a Tangram guess-like feed and opens the card's scheme link
 * when it is tapped. The layout is inflated asynchronously: onAsyncViewCreated stores the root
 * view and finds the child views. refresh fills those views, so it relies on that step having run
 * first. The bound data lives in yxCardData, which refresh, onInvokeShow and the click path all
 * read. A click goes through a click hook and the anti-fast-click around advice, which runs
 * OnClickAroundClosure and finally onTopicCardClick.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.util.ResourceUtil;
import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageResizeOptions;
import app.cache.EventNotifier;
import router.SchemeRouter;
import app.scm.ScmTracker;
import app.track.ClickHookAspect;
import app.aspect.core.AntiFastClick;
import app.aspect.core.AntiFastClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import aspect.JoinPointFactory;
import app.home.widget.RoundRectDrawable;

/**
 * The annotation tags this holder with the cell type string "CardTopicCell1".
 */
@TangramCellParam("CardTopicCell1")
public class TangramHomeSceneHomeGuessLikeDevDiaryHolder
        extends TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO>
        implements View.OnClickListener {
    public View itemView;
    public SimpleDraweeView sdvContent;
    public SimpleDraweeView sdvAvatar;
    public TextView tvDiaryMark;
    public TextView tvName;
    public TextView tvDesc;
    public TextView tvContent;
    /**
     * Stays null until a model with a non-null topicCard is bound, and keeps its old value when a
     * later model lacks one.
     */
    public IndexRcmdCardDataVO yxCardData;
    /**
     * Set only when the cell has a service manager; otherwise it stays null.
     */
    public EventNotifier cardService;

    public TangramHomeSceneHomeGuessLikeDevDiaryHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // 获取服务
        if (cell.serviceManager != null) {
            cardService = cell.serviceManager.getService(EventNotifier.class);
        }
    }

    public final void initViews() {
        this.sdvContent = itemView.findViewById(R.id.sdv_content);
        this.sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
        this.tvDiaryMark = itemView.findViewById(R.id.tv_diary_mark);
        // One radius serves two purposes: the mark gets it on the first and last corner arguments
        // only, and the card background gets it on all four.
        int radius = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
        this.tvDiaryMark.setBackground(new RoundRectDrawable(radius, 0, 0, radius, ResourceUtil.getColor(R.color.suggest_red)));
        this.tvContent = itemView.findViewById(R.id.tv_content);
        this.tvName = itemView.findViewById(R.id.tv_name);
        this.tvDesc = itemView.findViewById(R.id.tv_desc);

        // The listener goes on the holder itself, so a tap anywhere on the card reaches onClick.
        setOnClickListener(this);

        // 设置Card撑满父容器
        itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置 sdvContent 的大小
        sdvContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The cover's height equals the cell width, so the cover is square and matches the
        // cellWidth by cellWidth decode size used in refresh.
        sdvContent.getLayoutParams().height = GuessLikeDimens.cellWidth;
        // 设置Card的背景，圆角，背景色
        setBackground(new RoundRectDrawable(radius, radius, radius, radius, Color.WHITE));
    }

    @Override
    public void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        // itemView must be assigned before initViews, because initViews reads every child view and
        // the layout params from it.
        this.itemView = view;
        initViews();
    }

    @Override
    public int getMinHeightPx() {
        // The minimum height is the padded cell width, not a measured content height.
        return GuessLikeDimens.cellPaddedWidth;
    }

    @Override
    public int layoutId() {
        return R.layout.item_new_home_developer_diary;
    }


    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO model) {
        // A model without yxData or topicCard is ignored, so the card keeps showing what was bound
        // before.
        if (model != null && model.getYxData() != null && model.getYxData().topicCard != null) {
            this.yxCardData = model.getYxData();
            refresh();
        }
    }

    /**
     * 内部刷新方法
     */
    public void refresh() {
        // The guard is repeated because refresh is public and can be called before any bind has
        // happened.
        if (yxCardData != null && yxCardData.topicCard != null) {
            int radius = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
            IndexRcmdTopicCardVO dto = yxCardData.topicCard;
            tvDiaryMark.setText(dto.topicTypeDesc);
            // A null or empty type description hides the red badge instead of showing an empty
            // one.
            tvDiaryMark.setVisibility(TextUtils.isEmpty(dto.topicTypeDesc) ? View.GONE : View.VISIBLE);
            // The first entry of picList is the cover; a null or empty list passes null to the
            // loader. Only the first two corner arguments are rounded, to suit the card's rounded
            // background.
            ImageLoader2 // 加载封面图
                    .with(getContext())
                    .resize(ImageResizeOptions.of(GuessLikeDimens.cellWidth, GuessLikeDimens.cellWidth))
                    .load(dto.picList != null && !dto.picList.isEmpty() ? dto.picList.get(0) : null)
                    .cornerRadii(radius, radius, 0, 0)
                    .setEnableAnimation(true)
                    .into(sdvContent);

            // 内容介绍
            tvContent.setText(dto.title);

            // The avatar is decoded at 28dp square, the same size in both directions.
            int avatarWidth = ResourceUtil.getDimensionPixelSize(R.dimen.size_28dp);
            ImageLoader2 // 加载头像图片
                    .with(getContext())
                    .resize(ImageResizeOptions.of(avatarWidth, avatarWidth))
                    .load(dto.avatar)
                    .setEnableAnimation(true)
                    .into(sdvAvatar);
            // 作者名字
            tvName.setText(dto.nickName);
            // 阅读次数
            tvDesc.setText(dto.readCountStr);
        }
    }

    @Override
    public void onInvokeShow() {
        // This passes whatever is stored, which is null if no model with a topicCard has been
        // bound yet.
        invoke(yxCardData);
    }

    @Override
    @AntiFastClick
    public void onClick(View v) {
        // onClick builds the join point, lets ClickHookAspect see the click first, then gives the
        // click body to aroundClick as a closure instead of calling onTopicCardClick directly.
        try {
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickJoinPoint, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            AntiFastClickAspect antiFastClickAspect = AntiFastClickAspect.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            antiFastClickAspect.aroundClick(new OnClickAroundClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The click body that the anti-fast-click advice runs: state holds the holder, the view and
     * the join point.
     */
    public static class OnClickAroundClosure extends AroundClosure {
        public OnClickAroundClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            // The state indexes must match the closureArgs order in onClick: holder, then view,
            // then join point.
            onTopicCardClick((TangramHomeSceneHomeGuessLikeDevDiaryHolder) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * Assigned once by the static initializer through preClinit. Every click reads it, so it must
     * exist before the first click.
     */
    public static JoinPoint.StaticPart onClickJoinPoint;

    static {
        preClinit();
    }

    /**
     * Nothing happens if the card data, the topicCard or the schemeUrl is missing. Otherwise it
     * routes first and then reports the SCM extra with false.
     */
    public static final void onTopicCardClick(TangramHomeSceneHomeGuessLikeDevDiaryHolder holder, View v, JoinPoint joinPoint) {
        // 跳转话题卡链接并上报点击
        if (holder.yxCardData != null && holder.yxCardData.topicCard != null &&
                !TextUtils.isEmpty(holder.yxCardData.topicCard.schemeUrl)) {
            SchemeRouter.route(holder.getContext(), holder.yxCardData.topicCard.schemeUrl);
            ScmTracker.trackScmEvent(holder.yxCardData.getNesScmExtra(), false);
        }
    }

    public static void preClinit() {
        JoinPointFactory production = new JoinPointFactory("TangramHomeSceneHomeGuessLikeDevDiaryHolder.java", TangramHomeSceneHomeGuessLikeDevDiaryHolder.class);
        // The signature describes onClick as a public method that takes one View named v and
        // returns void.
        onClickJoinPoint = production.makeStaticPart("method-execution", production.makeMethodSignature("1", "onClick", "com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramHomeSceneHomeGuessLikeDevDiaryHolder", "android.view.View", "v", "", "void"), 111);
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without a throws clause. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
