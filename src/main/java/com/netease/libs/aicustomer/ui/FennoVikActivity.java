/*
 * Chat screen for the AI customer-service assistant, opened through its router URL. start builds
 * that URL from an entrance type and a business id. The page hands list content, send and reload
 * clicks, flow-node taps and the right-hand nav button to a ChatPresenter. onCreate builds the
 * layout, observes flow nodes from FennoVikDataModel, wires the listeners and only then has the
 * presenter set up its adapter. The presenter calls back into public methods for scrolling, the
 * keyboard, the inputting title timer and the error view.
 */
package com.netease.libs.aicustomer.ui;

import app.activity.TypedHolder;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.router.HTRouter;
import com.netease.hearttouch.router.Router;
import app.fennovik.chat.interceptor.ChatPresenter;
import com.netease.libs.aicustomer.AiConsultHelper;
import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.ui.view.flownodesview.KfFlowNodesView;
import app.page.PageUrlProvider;
import app.page.StatisticsPageProvider;
import yxs.core.Tracker;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;
import com.netease.libs.uibase.UIBaseActionBarActivity;
import com.netease.libs.uibase.view.UIErrorView;
import com.qiyukf.nim.uikit.session.yxdata.YXCollectionsUtil;
import app.task.MainThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@HTRouter(url = FennoVikActivity.ROUTER_URL)
public class FennoVikActivity extends UIBaseActionBarActivity<ChatPresenter, TypedHolder>
        implements StatisticsPageProvider, PageUrlProvider {

    /**
     * The host joins the scheme to form the route this activity is registered under; getPageUrl
     * and getUniqueUrl report the same string.
     */
    public static final String ROUTER_HOST = "fennovik";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;
    private RecyclerView mRvList;
    private EditText mEditText;
    private View mBtnSend;
    private KfFlowNodesView mFlowNodesView;
    /**
     * Milliseconds to wait after a smooth scroll starts before scrollToBottom jumps straight to
     * the last item, so a scroll that stops short still ends at the bottom.
     */
    public static final int SCROLL_MAX_DURATION = 300;
    /**
     * Created with the activity on the UI thread, so mRunnable, which changes the title, runs on
     * that thread.
     */
    private Handler mTitleEditHandler = new Handler();
    private Runnable mRunnable;
    /**
     * Milliseconds that countBeforeInputting waits before the title switches to the inputting
     * text.
     */
    private long mUntilPuttingDuration = 3000;
    private UIErrorView mErrorView;
    /**
     * Pixels of the root view hidden below the visible frame; only a larger gap counts as the
     * keyboard being open.
     */
    private static final int EDIT_TEXT_HEIGHT_DIFF = 200;


    /**
     * A null context opens nothing. entranceType travels as text and is parsed back by
     * FennoVikDataModel. busId may be null.
     */
    public static void start(Context context, int entranceType, String busId) {
        if (context == null) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("entranceType", Integer.toString(entranceType));
        param.put("busId", busId);
        // The two values are sent under the same keys that FennoVikDataModel.parseIntent reads
        // back from the intent.
        String url = AiConsultHelper.UrlBuilder.buildUrl(ROUTER_HOST, param);
        Router.open(context, url);
    }

    @Override
    public void initPresenter() {
        // onCreate uses mPresenter right after super.onCreate, so the presenter must already exist
        // by then.
        mPresenter = new ChatPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ai_customer_title);
        setRightView(getLayoutInflater().inflate(R.layout.ai_right_navigation_aicustom, null));
        setRightClickListener(mPresenter);

        // Order matters: the views must exist before the observer and listeners touch them.
        // initAdapter comes last so the list and its handlers are ready when the presenter builds
        // the adapter.
        initContentView();
        bindData();
        initListener();
        mPresenter.initAdapter();
    }

    @Override
    public void finish() {
        // Drops any pending inputting-title callback so it can't change the title once the page is
        // closing.
        mTitleEditHandler.removeCallbacks(mRunnable);
        super.finish();
    }

    private void initContentView() {
        setRealContentView(R.layout.ai_activity_fennovik);
        mRvList = (RecyclerView) findView(R.id.rv_fennovik_chat);
        // The custom manager makes smooth scrolls run much faster than the default speed.
        mRvList.setLayoutManager(new ScrollSpeedLinearLayoutManger(this));
        mEditText = (EditText) findView(R.id.edit_text);
        mBtnSend = findView(R.id.btn_send);
        mFlowNodesView = (KfFlowNodesView) findView(R.id.rv_flow_nodes);
    }

    private void initListener() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                showInputting();
            }
        };

        /**
         * 当列表向下滚动的时候，如果此时键盘是打开的，则要隐藏
         */
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy < 0 means the content moved toward earlier messages, that is, the user
                // scrolled up.
                if (dy < 0 && isKeyBoardShow()) {
                    hideSoftKeyboard();
                }
            }
        });

        // 监听输入的内容，根据是否有文字来显示发送按钮
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button shows only while the box holds text, so an empty send is never
                // offered; whitespace-only text still shows it.
                mBtnSend.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        // 点击发送的时候，保存输入的文本信息，并清空输入框
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text travels on the button's tag, and the box is cleared before the
                // presenter runs, so the presenter must read the text from the tag, not from the
                // box.
                v.setTag(mEditText.getText().toString());
                mEditText.setText("");
                mPresenter.onClick(v);
            }
        });
        mFlowNodesView.setItemListener(mPresenter);
        // Called on every layout pass, so while the keyboard is up, each relayout (the keyboard
        // opening included) scrolls the list to the last item again.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isKeyBoardShow()) {
                    scrollToBottom(mPresenter.adapter);
                }
            }
        });
    }

    public void showKeyBoard() {
        mEditText.requestFocus();
    }

    private boolean isKeyBoardShow() {
        Rect r = new Rect();
        mEditText.getWindowVisibleDisplayFrame(r);
        // The keyboard counts as open when the gap is over EDIT_TEXT_HEIGHT_DIFF. For example, a
        // 2000px root with a visible bottom at 1200 gives 800 > 200, so it is open; with the
        // keyboard closed the gap is about 0.
        int heightDiff = contentView.getRootView().getHeight() - r.bottom;
        return heightDiff > EDIT_TEXT_HEIGHT_DIFF;
    }

    // 和viewmodel绑定数据并观察数据变化
    private void bindData() {
        // The provider is scoped to this activity, so any other provider on the same activity
        // returns this same FennoVikDataModel instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        FennoVikDataModel dataModel = viewModelProvider.get(FennoVikDataModel.class);
        // This is a raw Observer, so each value is cast to a flow-node list. With this activity as
        // owner, updates arrive only while it is active and stop once it is destroyed.
        dataModel.getFlowNodes().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                bindFlowNodes((List<KefuFlowNodeVO>) o);
            }
        });
    }

    private void bindFlowNodes(List<KefuFlowNodeVO> flowNodeVOList) {
        mFlowNodesView.bindData(flowNodeVOList);
        mFlowNodesView.setVisibility(YXCollectionsUtil.isEmpty(flowNodeVOList) ? View.GONE : View.VISIBLE);
        // 延时后再让聊天列表滚动到最后一个
        mFlowNodesView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToBottom(mPresenter.adapter);
            }
        }, 50);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRvList.setAdapter(adapter);
    }

    public void showInputting() {
        setTitle(R.string.ai_inputting);
    }

    public void endInputting() {
        setTitle(R.string.ai_customer_title);
    }

    public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

        private Context context;
        /**
         * Divided by screen density in calculateSpeedPerPixel. At density 3, each pixel takes 0.5
         * / 3 ≈ 0.17 ms, so a 1000px scroll lasts about 167 ms.
         */
        private float MILLISECONDS_PER_INCH = 0.5f;

        private ScrollSpeedLinearLayoutManger(Context context) {
            super(context);
            this.context = context;
        }


        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                final int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(
                    recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Delegates the direction lookup to the layout manager, so the scroller knows
                    // which way to move toward the target.
                    return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                }


                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return MILLISECONDS_PER_INCH / displayMetrics.density;
                }
            };

            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }

    /**
     * 滚动到底部
     */

    public void scrollToBottom(final TRecycleViewAdapter adapter) {
        if (adapter.getItemCount() > 0) {
            // Posted so the scroll runs after the current call returns. The item count is read
            // again inside, so items added in the meantime are included.
            mRvList.post(new Runnable() {
                @Override
                public void run() {
                    mRvList.smoothScrollToPosition(adapter.getItemCount() - 1);
                    MainThreadUtils.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toBottom(adapter);
                        }
                    }, SCROLL_MAX_DURATION);
                }
            });
        }

    }


    /**
     * 滚动到指定位置
     */

    public void scrollToBottom(final TRecycleViewAdapter adapter, final int index) {
        // Smooth-scrolls to index rather than to the end. The adapter only gates on being
        // non-empty, so the caller must keep index in range.
        if (adapter.getItemCount() > 0) {
            mRvList.smoothScrollToPosition(index);

        }

    }


    /**
     * Jumps with no animation; scrollToBottom uses it to settle on the last item after the smooth
     * scroll.
     */
    public void toBottom(TRecycleViewAdapter adapter) {
        if (adapter.getItemCount() > 0) {
            int index = adapter.getItemCount() - 1;
            mRvList.scrollToPosition(index);
        }
    }


    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }


    public void countBeforeInputting() {
        // Each call queues another run. stopCountBeforeInputting removes every queued run and
        // restores the normal title.
        mTitleEditHandler.postDelayed(mRunnable, mUntilPuttingDuration);
    }

    public void stopCountBeforeInputting() {
        endInputting();
        mTitleEditHandler.removeCallbacks(mRunnable);
    }

    /**
     * 显示错误提示
     */
    public void showErrorView(int errorIcon, int errorHint) {
        // Built once on first use, filling the content area, with reload clicks sent to the
        // presenter. Later calls only change the hint, the icon and the visibility.
        if (mErrorView == null) {
            mErrorView = UIErrorView.create(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            contentView.addView(mErrorView, layoutParams);
            mErrorView.setReloadClickListener(mPresenter);
        }
        // errorHint and errorIcon are resource ids, resolved here on each call.
        mErrorView.setHint(getResources().getString(errorHint));
        mErrorView.setIconDrawable(getResources().getDrawable(errorIcon));
        mErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏错误提示
     */
    public void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStatistics() {
        // Logs a page-view event with no extra parameters.
        Tracker.getInstance().logEvent("view_autohelp", "autohelp", null);
    }

    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }

    @Override
    public String getStatisticsPageName() {
        return null;
    }

    @Override
    public String getUniqueUrl() {
        return ROUTER_URL;
    }
}
