/*
 * A floating debug panel that intercepts HTTP response bodies, lists them, and lets the user view,
 * edit, search, save or share each one. It can also feed an edited body back into later responses
 * for the same URL. apply is the entry point from the request pipeline. It calls resolveBody,
 * which records the response through addRecord when the URL passes the swipe-set filter, then
 * returns either the original body or the text kept in editedBodies under that URL. Tapping a list
 * item sets currentRecord and shows getDisplayBody; the mock toggle then stores or removes the
 * editor text in editedBodies, keyed by the record's title. Moving, minimizing, restoring and
 * closing the window are handed to the FloatLayer.
 */
package com.netease.test.display.wzp_inspect;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.hthttp.HttpRequest;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.wzp.AbstractWzpRequest;

import app.file.FileUtils;
import app.filter3.Filter2;
import app.floatwindow.FloatLayer;
import app.util.HandlerUtil;
import app.model.PraiseState;
import com.netease.libs.yxstorage.storage.StorageUtils;
import app.task.BackgroundExecutor;
import text.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据调试核心展示界面，当请求返回时展示
 */
public class ResponseInfoView extends FrameLayout implements View.OnClickListener, Filter2<HttpRequest, String> {
    /**
     * Message code used only to tag delayed hide messages on hideHandler, so showStatus, clearAll
     * and onDetachedFromWindow can cancel any pending one.
     */
    private static final int MSG_HIDE_STATUS = 1111; //隐藏状态栏
    /**
     * Receives move, minimize, restore and close calls; every use is null-checked, so without one
     * the panel still works but cannot be moved or closed.
     */
    public FloatLayer listener;
    public ResponseRecordAdapter adapter;
    public RecyclerView recordList;
    public EditText contentEdit; // 展示数据编辑框
    public ToggleButton mockToggle; // mock数据开关
    /**
     * Set only by tapping a list item; save, share, the mock toggle and the right-swipe filter all
     * act on it, and clearAll does not reset it.
     */
    public PraiseState currentRecord; // 当前解析的数据
    public Context context;
    public TextView statusHint; // 状态文案
    /**
     * Mock bodies keyed by URL (a record's title); a present key means resolveBody replaces
     * responses for that URL and addRecord marks new records for it as shown.
     */
    public Map<String, String> editedBodies = new HashMap<>();
    public Handler hideHandler;
    public TextView titleView; //标题
    public View contentView;
    public View minimizedView;// 最小化界面
    public View dragHandle;//拖动区域
    public LinearLayoutManager layoutManager;
    public ScrollView contentScroll;//内容展示区域
    public View searchBar; // 搜索栏
    public EditText searchInput; // 搜索框


    public ResponseInfoView(Context context, FloatLayer handler) {
        super(context);
        // Created before statusHint is looked up, hence the null check; bound to the main looper
        // so hiding the hint runs on the UI thread.
        hideHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_HIDE_STATUS && statusHint != null) {
                    statusHint.setVisibility(GONE);
                }
            }
        };
        this.context = context;
        this.listener = handler;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both layouts are inflated without a parent and added as children, so the findViewById
        // calls below search both; the minimized one starts hidden.
        contentView = inflater.inflate(R.layout.view_data_display, null);
        minimizedView = inflater.inflate(R.layout.view_data_display_minimize, null);
        addView(minimizedView);
        addView(contentView);
        minimizedView.setVisibility(GONE);
        titleView = findViewById(R.id.view_drag_title);
        recordList = findViewById(R.id.rv_uri_list);
        statusHint = findViewById(R.id.tv_status_hint);
        contentScroll = findViewById(R.id.scroll_data_content);
        layoutManager = new LinearLayoutManager(context);
        recordList.setLayoutManager(layoutManager);
        recordList.setItemAnimator(null);
        adapter = new ResponseRecordAdapter(context);
        adapter.setListener(new ResponseRecordAdapter.RecordListener() {
            @Override
            public void onItemClick(PraiseState record) {
                // Selects the record for save, share and mock. A shown record gets a locked editor
                // and a checked toggle. setChecked fires the toggle listener when the state
                // changes, so setMockEnabled runs again for this record: with true it re-stores
                // the same text, and with false it unlocks the editor.
                currentRecord = record;
                if (contentEdit != null && record != null) {
                    contentEdit.setText(getDisplayBody(record));
                    contentEdit.setEnabled(!record.shown);
                    mockToggle.setChecked(record.shown);
                    mockToggle.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onItemLongClick(PraiseState record) {
                if (contentEdit != null) {
                    // Shows the request description instead of the body and hides the toggle;
                    // currentRecord is left unchanged, so mock still targets the last tapped
                    // record.
                    contentEdit.setText(record != null ? record.buttonText : null);
                    mockToggle.setVisibility(GONE);
                }
            }
        });
        recordList.setAdapter(adapter); // 设置Adapter
        contentEdit = findViewById(R.id.tv_data_content);
        // 右滑响应过滤规则
        new ItemTouchHelper(new ItemSwipeExCallback() {
            @Override
            public void onSwipedItem(RecyclerView.ViewHolder viewHolder, int direction) {
                if (direction == ItemTouchHelper.RIGHT) {
                    // The filter record is the last tapped record, not the row that was swiped.
                    adapter.setFilter(currentRecord);
                    showStatus("已开启过滤模式", 2000);
                } else {
                    adapter.setFilter(null);
                    showStatus("已关闭过滤模式", 2000);
                }
                clearView(recordList, viewHolder);
                adapter.notifyDataSetChanged();
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (adapter.getFilterRecord() == null) {
                    return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.RIGHT);
                } else {
                    return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT);
                }
            }
        }).attachToRecyclerView(recordList);
        // 事件绑定
        findViewById(R.id.tv_data_save_file).setOnClickListener(this);
        findViewById(R.id.tv_data_share_file).setOnClickListener(this);
        mockToggle = findViewById(R.id.tv_data_mock);
        // User taps and the setChecked calls in onItemClick and clearAll all reach setMockEnabled
        // through this listener.
        mockToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMockEnabled(isChecked);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_mini).setOnClickListener(this);
        findViewById(R.id.iv_clear).setOnClickListener(this);
        findViewById(R.id.iv_search_entry).setOnClickListener(this);
        minimizedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDisplayMinimized(false);
            }
        });
        //注册监听器移动视窗界面
        dragHandle = findViewById(R.id.view_drag_title);
        dragHandle.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen coordinates. Each MOVE sends the delta since the previous event and then
            // resets the reference point, so move gets incremental offsets: a down at (100,200)
            // followed by a move to (110,195) gives move(this, 10, -5).
            float downX, downY, moveX, moveY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = event.getRawX();
                        moveY = event.getRawY();
                        if (listener != null) {
                            listener.move(ResponseInfoView.this, moveX - downX, moveY - downY);
                        }
                        downX = moveX;
                        downY = moveY;
                        break;
                }
                // Consuming every event keeps the MOVE events coming to the title bar.
                return true;
            }
        });
        searchBar = findViewById(R.id.ll_search_bar);
        searchInput = findViewById(R.id.edt_search_content);
        findViewById(R.id.iv_search_next).setOnClickListener(this); //下一个关键字处理
        findViewById(R.id.iv_search_prev).setOnClickListener(this); //上一个关键字处理
    }

    /**
     * 设置视窗最小化
     */
    private void setDisplayMinimized(boolean minimized) {
        // Only swaps which child is visible, then notifies the FloatLayer when one is set.
        if (minimized) {
            contentView.setVisibility(GONE);
            minimizedView.setVisibility(VISIBLE);
            if (listener != null) {
                listener.minimize();
            }
        } else {
            contentView.setVisibility(VISIBLE);
            minimizedView.setVisibility(GONE);
            if (listener != null) {
                listener.restore();
            }
        }
    }

    /**
     * 设置是否启用数据模拟
     */
    public final void setMockEnabled(boolean enable) {
        // Enabling snapshots the editor text as the mock body for the record's URL and locks the
        // editor, so the stored text matches what is shown. Editing again means turning mock off,
        // which deletes the entry. With no currentRecord, enabling does nothing, while disabling
        // still unlocks the editor.
        if (enable) {
            if (currentRecord != null) {
                contentEdit.setEnabled(false);
                editedBodies.put(currentRecord.title, contentEdit.getText().toString());
                currentRecord.shown = true;
            }
        } else {
            contentEdit.setEnabled(true);
            if (currentRecord != null) {
                currentRecord.shown = false;
                editedBodies.remove(currentRecord.title);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key code is checked, so the back key minimizes on both press and release and is
        // always consumed, never reaching the parent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //返回键事件处理
            setDisplayMinimized(true);
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Records without a URL are dropped. shown comes from editedBodies, so a URL that already has
     * a mock body appears as mocked. enabled false marks the body as not yet JSON-formatted;
     * getDisplayBody formats it on first display.
     */
    public final void addRecord(String url, String body, long time, String requestInfo) {
        if (url == null) {
            return;
        }
        PraiseState record = new PraiseState();
        record.content = body;
        record.title = url;
        record.lastShownTime = time;
        record.buttonText = requestInfo;
        record.shown = editedBodies.containsKey(url);
        record.enabled = false;
        adapter.addRecord(record);
        layoutManager.scrollToPositionWithOffset(0, 0); //滚动到顶部
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    listener.close();
                }
                break;
            case R.id.iv_mini:
                setDisplayMinimized(true);
                break;
            case R.id.iv_clear:
                clearAll();
                break;
            case R.id.tv_data_save_file:
                saveResponse();
                break;
            case R.id.tv_data_share_file:
                // The panel minimizes only when shareResponse actually launched an activity.
                if (shareResponse()) {
                    setDisplayMinimized(true);
                }
                break;
            case R.id.iv_search_entry: {
                if (searchBar != null) {
                    searchBar.setVisibility(searchBar.getVisibility() == GONE ? VISIBLE : GONE);
                }
                break;
            }
            case R.id.iv_search_prev:
            case R.id.iv_search_next: {
                // An empty keyword does nothing; negative selection offsets are clamped to 0
                // below.
                String keyword = searchInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                contentEdit.requestFocus();
                int selectStart = contentEdit.getSelectionStart();
                int selectEnd = contentEdit.getSelectionEnd();
                int textLength = contentEdit.getText().length();
                selectStart = selectStart < 0 ? 0 : selectStart;
                selectEnd = selectEnd < 0 ? 0 : selectEnd;
                if (v.getId() == R.id.iv_search_next) {
                    String usedText;
                    // Next searches the text after the selection end and adds selectEnd back to
                    // turn the substring index into an absolute offset. In "abcab" with keyword
                    // "ab" and selection 0..2, the text searched is "cab", index is 1, and the new
                    // selection is 3..5. With the selection end at 0 the whole text is searched.
                    if (selectEnd > 0) {
                        usedText = contentEdit.getText().subSequence(selectEnd, textLength).toString();
                    } else {
                        usedText = contentEdit.getText().toString();
                    }
                    if (usedText.contains(keyword)) {
                        int index = usedText.indexOf(keyword);
                        int line = contentEdit.getLayout().getLineForOffset(selectEnd + index);
                        contentEdit.setSelection(selectEnd + index, selectEnd + index + keyword.length());
                        // Scrolls the outer ScrollView to the top of the line holding the match.
                        contentScroll.scrollTo(0, contentEdit.getLayout().getLineTop(line));
                    } else {
                        showStatus("没有更多", 1500);
                    }
                } else {
                    String usedText;
                    // Previous searches before the selection start with lastIndexOf; the substring
                    // starts at 0, so the index is already absolute. In "abcab" with selection
                    // 3..5, the text searched is "abc" and the new selection is 0..2. With the
                    // selection at 0 the whole text is searched, so the search wraps to the last
                    // match.
                    if (selectStart > 0) {
                        usedText = contentEdit.getText().subSequence(0, selectStart).toString();
                    } else {
                        usedText = contentEdit.getText().toString();
                    }
                    if (usedText.contains(keyword)) {
                        int index = usedText.lastIndexOf(keyword);
                        int line = contentEdit.getLayout().getLineForOffset(index);
                        contentEdit.setSelection(index, index + keyword.length());
                        contentScroll.scrollTo(0, contentEdit.getLayout().getLineTop(line));
                    } else {
                        showStatus("没有更多", 1500);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending hide message so it cannot fire after the view has left the window.
        if (hideHandler != null) {
            hideHandler.removeMessages(MSG_HIDE_STATUS);
        }
    }

    public boolean isSelectedUrl(String url) {
        // With no filter every URL passes; with one, only the exact title of the filter record
        // passes. A null adapter lets nothing through.
        return adapter != null && (adapter.getFilterRecord() == null || TextUtils.equals(adapter.getFilterRecord().title, url));
    }

    /**
     * setChecked(false) triggers setMockEnabled(false), which re-enables the editor; the filter
     * and currentRecord are not touched here.
     */
    public final void clearAll() {
        adapter.clearRecords();
        editedBodies.clear();
        contentEdit.setText("");
        mockToggle.setChecked(false);
        hideHandler.removeMessages(MSG_HIDE_STATUS);
        statusHint.setVisibility(GONE);
    }

    /**
     * A mock body wins over the record's own content. Otherwise the content is pretty-printed once
     * and written back into record.content, with enabled flipped so later calls skip parsing. Save
     * and share read content, so they see the formatted text once the record has been displayed. A
     * null record or title returns null.
     */
    public final String getDisplayBody(PraiseState record) {
        if (record != null && record.title != null) {
            if (editedBodies.containsKey(record.title)) { // 如果包含模拟数据
                return editedBodies.get(record.title);
            } else {
                if (!record.enabled) {
                    record.content = formatJson(record.content);
                    record.enabled = true;
                }
                return record.content;
            }
        }
        return null;
    }

    /**
     * 拦截网络数据
     *
     * @param httpRequest 请求信息
     * @param s           数据
     * @return 数据
     */
    @Override
    public String apply(HttpRequest httpRequest, String s) {
        // When detached, bodies pass through untouched; an exception while recording or
        // substituting also falls back to the original body.
        if (!isAttachedToWindow()) {
            return s;
        }
        try {
            return resolveBody(httpRequest, s);
        } catch (Exception ignored) {
            return s;
        }
    }

    /**
     * Reformats with indentation only what parses as a JSON object; anything that fails to parse
     * is returned as is.
     */
    public final String formatJson(String content) {
        JSONObject json;
        try {
            json = JSON.parseObject(content);
        } catch (Exception e) {
            return content;
        }
        return JSON.toJSONString(json, true);
    }

    /**
     * Recording happens before substitution, so the list keeps the server's body while the caller
     * receives the mock. The description is the request's toString only for AbstractWzpRequest and
     * null otherwise.
     */
    public final String resolveBody(HttpRequest httpRequest, String s) {
        if (httpRequest != null) {
            String url = httpRequest.getUrl();
            if (isSelectedUrl(url)) {
                String buttonTitle = httpRequest instanceof AbstractWzpRequest ? ((AbstractWzpRequest) httpRequest).toString() : null;
                addRecord(url, s, System.currentTimeMillis(), buttonTitle);
                if (url != null && editedBodies.containsKey(url)) {
                    s = editedBodies.get(url);
                }
            }
        }
        return s;
    }

    /**
     * Runs on a background thread. The file name comes from the URL with '/' turned to '-', '.' to
     * '_' and one leading dash dropped: "/api/item.json" becomes "api-item_json-" plus the
     * formatted time and ".txt", appended directly to the storage dir. Returns null when there is
     * no storage dir or the write fails.
     */
    public final String buildSavePath() {
        String savePath = StorageUtils.getStorageDir(StorageType.TYPE_FILE);
        String header = currentRecord.title.replace("/", "-").replace(".", "_");
        if (header.startsWith("-")) {
            header = header.substring(1);
        }
        if (TextUtils.isEmpty(savePath)) { //异常未保存成功
            return null;
        }
        StringBuilder builder = new StringBuilder(128);
        builder.append(savePath);
        builder.append(header);
        builder.append("-");
        builder.append(StringUtils2.format("yyyyMMdd-HHmmss", currentRecord.lastShownTime));
        builder.append(".txt");
        try {
            FileUtils.writeText(builder.toString(), currentRecord.content);
        } catch (Exception e) {
            return null;
        }
        return builder.toString();
    }

    public final void saveResponse() {
        if (currentRecord == null) {
            return;
        }
        // The write runs off the main thread, and the result is posted back because showStatus
        // touches views; a time of 0 keeps the message up until the next status.
        BackgroundExecutor.getInstance().execute(new Runnable() { //文件写入放在子线程执行
            @Override
            public void run() {
                final String savePath = buildSavePath();
                HandlerUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showStatus(savePath == null ? "保存失败" : "已保存至: " + savePath, 0);
                    }
                });
            }
        });
    }

    /**
     * Needs non-empty content shorter than 20000 characters. Any exception from building or
     * starting the ACTION_SEND intent, such as no app accepting it, falls through to the failure
     * status.
     */
    public final boolean shareResponse() {
        if (currentRecord == null) {
            return false;
        }
        if (!TextUtils.isEmpty(currentRecord.content)) {
            if (currentRecord.content.length() >= 20000) { //内容超出限制
                showStatus("内容超出限制", 2000);
                return false;
            }
            Intent intent;
            try {
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, currentRecord.content);
                getContext().startActivity(intent);
                return true;
            } catch (Exception ignored) {
            }
        }
        showStatus("无法分享", 2000);
        return false;
    }

    /**
     * Cancels any pending hide first, so an older timer cannot hide a newer message. Empty text
     * hides the hint at once, and a time of zero or less leaves it shown until replaced.
     */
    public final void showStatus(String status, long time) {
        statusHint.setText(status);
        hideHandler.removeMessages(MSG_HIDE_STATUS);
        if (!TextUtils.isEmpty(status)) {
            statusHint.setVisibility(VISIBLE);
            if (time > 0) {
                hideHandler.sendEmptyMessageDelayed(MSG_HIDE_STATUS, time);
            }
        } else {
            statusHint.setVisibility(GONE);
        }
    }
}
