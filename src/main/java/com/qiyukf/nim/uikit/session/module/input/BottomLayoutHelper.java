/*
 * Switches the bottom of the chat input between the soft keyboard, an emoji picker, a lazily
 * inflated action panel and a voice-record button that replaces the text box. The public entry
 * points are the toggles, showEditor, showAudioRecordView and hideAll. They call private show and
 * hide helpers, and each helper sets a boolean flag and changes view visibility. Showing one area
 * hides the others, and onConfigurationChanged replays the flags. The keyboard height is held in a
 * static cache and persisted through UnicornPreferences, then clamped to 200–380dp.
 * setHideActionListener must be called before the action panel is first shown.
 */
package com.qiyukf.nim.uikit.session.module.input;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.utils.system.KeyboardUtils;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nim.uikit.session.emoji.EmoticonPickerView;
import com.qiyukf.nim.uikit.session.emoji.IEmoticonSelectedListener;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.cache.UnicornPreferences;

import app.dialog2.DialogUtils;
import app.dialog3.MessageAlertBuilder;
import app.permission.AudioPermission;
import app.util.ResourceUtil;
import permission.EmptyPermissionCallback;

import java.util.List;
import java.util.Map;

/**
 * 功能：底部布局设置键盘，表情，
 */
public class BottomLayoutHelper {

    private Fragment fragment;
    private IEmoticonSelectedListener listener;
    private List<BaseAction> actions;
    private int bgColor;

    //聊天布局文件
    private LinearLayout messageActivityBottomLayout;

    //表情布局
    private MessageBottomContainer emoticonContainer;
    private EmoticonPickerView emoticonPickerView;


    //语音、文本切换布局
    private View messageInputLayout;
    private EditText messageEditText;
    private View audioSwitchButton;
    private View textSwitchButton;

    //语音按钮
    private TextView audioRecordBtn;

    //+号 布局
    private View actionPanelBottomLayout;

    /**
     * Called with true when the action panel opens and with false when a panel marked open is
     * closed.
     */
    private CallbackToHideAction callbackToHideAction;

    /**
     * These three flags record the last requested state so onConfigurationChanged can rebuild it.
     * The helpers set them directly; they are not read back from view visibility.
     */
    private boolean isEmojiShow = false;
    private boolean isKeyboardShow = false;
    private boolean isActionPanelShow = false;

    /**
     * Shared by every instance. 0 means the height has not yet been loaded from preferences, and
     * getKeyboardHeight then loads it.
     */
    private static int lastKeyboardHeight = 0;
    /**
     * Bounds in pixels for the bottom area, computed once when the class loads.
     */
    private static final int maxBottomHeight = ScreenUtils.dp2px(380);
    private static final int minBottomHeight = ScreenUtils.dp2px(200);

    public BottomLayoutHelper(Fragment fragment, LinearLayout messageActivityBottomLayout,
                              IEmoticonSelectedListener listener, List<BaseAction> actions, int bgColor) {
        this.fragment = fragment;
        this.listener = listener;
        this.actions = actions;
        this.bgColor = bgColor;
        this.messageActivityBottomLayout = messageActivityBottomLayout;

        //表情布局
        emoticonContainer = messageActivityBottomLayout.findViewById(R.id.nim_message_emoticon_container);
        emoticonPickerView = messageActivityBottomLayout.findViewById(R.id.emoticon_picker_view);

        messageInputLayout = messageActivityBottomLayout.findViewById(R.id.textMessageLayout);
        messageEditText = messageActivityBottomLayout.findViewById(R.id.editTextMessage);
        audioSwitchButton = messageActivityBottomLayout.findViewById(R.id.buttonAudioMessage);
        textSwitchButton = messageActivityBottomLayout.findViewById(R.id.buttonTextMessage);
        audioRecordBtn = messageActivityBottomLayout.findViewById(R.id.audioRecord);

    }


    /**
     * 点击+号 添加控件
     */
    private void addActionPanelLayout() {
        // 更多
        View.inflate(fragment.getContext(), R.layout.ysf_message_activity_actions_layout, messageActivityBottomLayout);
        // The inflated layout is attached to messageActivityBottomLayout. This runs only while
        // actionPanelBottomLayout is still null, so each helper inflates the panel once.
        actionPanelBottomLayout = messageActivityBottomLayout.findViewById(R.id.actionsLayout);
        ActionsPanel.init(actionPanelBottomLayout, actions);
    }

    /**
     * Returns the in-memory height. On first use it loads the height from preferences with
     * minBottomHeight as the default, and it returns a stored value as-is, without clamping.
     */
    private static int getKeyboardHeight() {
        if (lastKeyboardHeight == 0) {
            lastKeyboardHeight = UnicornPreferences.getKeyboardHeight(minBottomHeight);
        }
        return lastKeyboardHeight;
    }

    /**
     * Clamps the cached keyboard height into the min to max range. For example, a stored 150dp
     * becomes 200dp, 500dp becomes 380dp, and 300dp passes through unchanged.
     */
    public static int getValidBottomHeight() {
        int keyboardHeight = getKeyboardHeight();
        keyboardHeight = Math.max(BottomLayoutHelper.minBottomHeight, keyboardHeight);
        keyboardHeight = Math.min(BottomLayoutHelper.maxBottomHeight, keyboardHeight);
        NimLog.ui("getValidBottomHeight:" + keyboardHeight);
        return keyboardHeight;
    }


    /**
     * 隐藏+号布局
     *
     * @param showKeyboard 是否展示键盘，true展示，false不展示
     */
    private void hideActionPanelLayout(boolean showKeyboard) {
        // Does nothing until the panel has been inflated, so the keyboard is not reopened from
        // here before then.
        if (actionPanelBottomLayout != null) {
            // The listener hears false only when the panel was marked shown, so repeated hides do
            // not notify it again.
            if (isActionPanelShow) {
                callbackToHideAction.callback(false);
            }
            isActionPanelShow = false;
            actionPanelBottomLayout.setVisibility(View.GONE);
            if (showKeyboard) {
                showKeyboard();
            }
        }
    }

    /**
     * 隐藏表情布局
     *
     * @param showKeyboard 是否展示键盘，true展示，false不展示
     */
    private void hideEmojiLayout(boolean showKeyboard) {

        // When the picker view is not found in the layout, this whole step is skipped, including
        // reopening the keyboard.
        if (emoticonPickerView != null) {
            isEmojiShow = false;

            emoticonPickerView.setVisibility(View.GONE);
            emoticonContainer.setVisibility(View.GONE);

            if (showKeyboard) {
                showKeyboard();
            }
        }
    }

    private void hideKeyboard() {
        isKeyboardShow = false;
        KeyboardUtils.hideKeyboard(messageEditText);
    }

    /**
     * Clamps the measured height to the same range as getValidBottomHeight, then compares it with
     * the persisted value. The cache and preferences are written only when the value differs, and
     * the return value says whether it did. For example, a measured 420dp stores 380dp and returns
     * true; repeating the same call returns false.
     */
    public static boolean setKeyboardHeight(int height) {
        height = Math.min(height, maxBottomHeight);
        height = Math.max(height, minBottomHeight);
        int old = UnicornPreferences.getKeyboardHeight(minBottomHeight);
        if (old != height) {
            BottomLayoutHelper.lastKeyboardHeight = height;
            UnicornPreferences.setKeyboardHeight(height);
        }
        return old != height;
    }

    //展示+号
    private void showActionPanelLayout() {
        // The flag and the listener call come before inflation and before the other areas are
        // hidden.
        isActionPanelShow = true;

        callbackToHideAction.callback(true);

        if (actionPanelBottomLayout == null) {
            addActionPanelLayout();
        }
        // Passes false so that hiding the emoji area does not bring the keyboard back while the
        // panel opens.
        hideEmojiLayout(false);
        hideKeyboard();

        actionPanelBottomLayout.setVisibility(View.VISIBLE);
    }

    private void showAudioLayout(boolean isShow) {
        // true shows the record button and the switch-to-text button; false brings back the edit
        // text and the switch-to-audio button.
        audioRecordBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        messageEditText.setVisibility(isShow ? View.GONE : View.VISIBLE);
        textSwitchButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        audioSwitchButton.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    //展示表情
    private void showEmojiLayout() {
        isEmojiShow = true;

        // The emoji picker needs the text box, so voice mode is left first. The keyboard and
        // action panel are then closed without reopening the keyboard.
        showAudioLayout(false);
        hideKeyboard();
        hideActionPanelLayout(false);

        // Focus goes to the edit text even though the keyboard stays hidden.
        messageEditText.requestFocus();
        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonContainer.setVisibility(View.VISIBLE);

        emoticonPickerView.show(listener);
    }

    //展示键盘
    private void showKeyboard() {
        isKeyboardShow = true;
        KeyboardUtils.showKeyboard(messageEditText);
    }

    /**
     * Closes all three areas without reopening the keyboard. The voice or text mode is left as it
     * is.
     */
    public void hideAll() {
        hideKeyboard();
        hideEmojiLayout(false);
        hideActionPanelLayout(false);
    }

    /**
     * 重新根据当前状态 设置界面布局
     */
    public void onConfigurationChanged() {
        //表情展示
        if (isEmojiShow) {
            // Only one state is restored, checked in the order emoji, action panel, keyboard.
            // Re-showing the action panel calls the listener with true again.
            showEmojiLayout();
        }
        //+号展示
        else if (isActionPanelShow) {
            showActionPanelLayout();
        }
        //键盘展示
        else if (isKeyboardShow) {
            // The keyboard is reopened only through these hide helpers. Each one calls
            // showKeyboard only when its own view exists.
            hideEmojiLayout(true);
            hideActionPanelLayout(true);
        }
        //表情和+号 都未展示
        else {
            hideEmojiLayout(false);
            hideActionPanelLayout(false);
        }
    }

    //展示语音输入布局
    public void showAudioRecordView() {
        // The keyboard is closed before the permission check, so it stays closed even if the
        // dialog is declined.
        hideKeyboard();
        MessageAlertBuilder builder = new MessageAlertBuilder(fragment.getContext());
        // With permission already granted, the switch to voice mode happens at once. Otherwise it
        // happens in onGranted, after the user confirms the dialog and grants the system request.
        if (AudioPermission.getInstance().hasPermission()) {
            hideEmojiLayout(false);
            hideActionPanelLayout(false);
            showAudioLayout(true);
        } else {
            DialogUtils.showDialogSafely(
                    builder.setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setMessage(ResourceUtil.getString2(R.string.ysf_permission_record_audio))
                            .setConfirmText("允许")
                            .setConfirmListener((dialog, which, position) -> {
                                AudioPermission.getInstance().requestPermission(fragment.getActivity(), new EmptyPermissionCallback() {
                                    @Override
                                    public void onGranted(int code, String[] permList) {
                                        hideEmojiLayout(false);
                                        hideActionPanelLayout(false);
                                        showAudioLayout(true);
                                    }

                                    @Override
                                    public void onDenied(int code, Map<String, Integer> permList) {
                                        // On denial the input stays in text mode and only a toast
                                        // is shown.
                                        ToastUtil.showToast(R.string.ysf_no_permission_send_audio);
                                    }
                                });
                                return true;
                            })
                            .setCancelText("拒绝")
                            .buildDialog()
            );
        }
    }

    //展示文本输入
    public void showEditor(boolean showKeyboard) {
        showAudioLayout(false);
        // Passing showKeyboard on lets each hide helper reopen the keyboard if its view exists.
        // The final call requests the keyboard even when neither view has been created.
        hideEmojiLayout(showKeyboard);
        hideActionPanelLayout(showKeyboard);
        messageInputLayout.setVisibility(View.VISIBLE);
        if (showKeyboard) {
            showKeyboard();
        }
    }

    //表情、+号图标点击事件
    public void toggleActionPanelLayout() {
        // Decides from the view's actual visibility rather than from isActionPanelShow. A panel
        // that was never inflated counts as hidden, so the first tap inflates it and shows it.
        boolean disShowActionPanelLayout = actionPanelBottomLayout != null && actionPanelBottomLayout.getVisibility() != View.GONE;
        if (disShowActionPanelLayout) {
            hideActionPanelLayout(false);
        } else {
            showActionPanelLayout();
        }
    }

    public void toggleEmojiLayout() {
        // Hiding from here reopens the keyboard, unlike the hide done when the action panel opens.
        boolean emojiShown = emoticonPickerView != null && emoticonPickerView.getVisibility() != View.GONE;
        if (emojiShown) {
            hideEmojiLayout(true);
        } else {
            showEmojiLayout();
        }
    }

    /**
     * Takes the cached height as it stands, without loading or clamping it, and subtracts 40dp.
     * For example, a cache of 300dp gives 260dp.
     */
    public static int getEmotionPagerHeight() {
        return lastKeyboardHeight - ScreenUtils.dp2px(40);
    }

    /**
     * Null until the action panel is first shown.
     */
    public View getActionPanelLayout() {
        return actionPanelBottomLayout;
    }

    public void setHideActionListener(CallbackToHideAction callback) {
        callbackToHideAction = callback;
    }


    public interface CallbackToHideAction {
        /**
         * +号布局展示或隐藏时回调
         *
         * @param hide true 展示+号布局，false 隐藏
         */
        void callback(boolean hide);
    }


}
