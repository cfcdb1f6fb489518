/*
 * Shows a bottom-anchored rating dialog and hands the chosen value, tags and remark to an
 * OnEvaluationDialogListener. The dialog holds a row of satisfaction levels built from an
 * EvaluationConfig, a tag cloud for the chosen level, and a remark box. Construction does all
 * setup: init picks the config, allocates one tag-selection set per config entry and inflates the
 * layout, then findView and initView wire and fill the views. Tapping a level runs onStarSelect,
 * which maps the on-screen position to a config index in selectStar; the tag adapter, the tag
 * click listener and the submit handler all read that index. Showing and cancelling register and
 * clear this dialog with the session's evaluation manager.
 */
package com.qiyukf.unicorn.ui.evaluate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.KeyboardUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api2.session.SessionManager;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationEntry;
import com.qiyukf.unicorn.protocol.attach.request.EvaluationAttachment;
import com.qiyukf.unicorn.widget.dialog.UnicornDialog;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EvaluationDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener, DialogInterface.OnCancelListener {

    private Context context;
    private EvaluationConfig config;
    private EvaluationAttachment attachment;
    private OnEvaluationDialogListener mEvaluationDialogListener;

    private View contentView;
    private ImageView ivClose;
    private Button btnSubmit;
    private EditText etRemark;
    private ScrollView scrollView;
    private LinearLayout evaluationGroup;
    /**
     * One set of selected tag positions per config entry, indexed by config index, so each level
     * keeps its own tag picks when the user switches to another level and back.
     */
    private Set<Integer>[] selectTagPosition;

    /**
     * Field initializers run in textual order, so this list exists before tagAdapter's initializer
     * passes it to the adapter; onStarSelect refills this same instance.
     */
    private List<String> currTagList = new ArrayList<>();        //当前的标签列表
    /**
     * Levels in display order, which may be reversed; position i here matches child i of
     * evaluationGroup.
     */
    private List<EvaluationItemInfo> evaluationList = new ArrayList<>();   //评价等级列表

    private static final int SELECTED_NONE = -1;
    /**
     * Index into the config entry list, not the on-screen position. It starts at SELECTED_NONE
     * until a level is chosen.
     */
    private int selectStar = SELECTED_NONE;        //选中的星级
    private String lastRemark;      //上一次的备注
    private int lastSource;      //上一次的评价
    /**
     * Key used to fetch the config from the evaluation manager when the attachment supplies no
     * usable config.
     */
    private String exchange;

    public EvaluationDialog(Context context, String exchange) {
        super(context, R.style.ysf_popup_dialog_style);
        this.context = context;
        this.exchange = exchange;

        init();
    }

    /**
     * The attachment's config, stored value and remarks drive preselection and prefill in
     * initView.
     */
    public EvaluationDialog(Context context, EvaluationAttachment attachment) {
        super(context, R.style.ysf_popup_dialog_style);
        this.context = context;
        this.attachment = attachment;
        this.lastRemark = attachment.getRemarks();
        this.lastSource = attachment.getEvaluation();

        init();
    }

    private void findView() {
        ivClose = contentView.findViewById(R.id.ysf_evaluation_dialog_close);
        scrollView = contentView.findViewById(R.id.scroll_view);
        etRemark = contentView.findViewById(R.id.ysf_evaluation_dialog_et_remark);
        btnSubmit = contentView.findViewById(R.id.ysf_btn_submit);
        evaluationGroup = contentView.findViewById(R.id.ysf_evaluation_dialog_radio_group);
        TagFlowLayout tagLayout = contentView.findViewById(R.id.ysf_evaluation_tag_layout);

        ivClose.setOnClickListener(this);
        etRemark.setOnTouchListener(onTouchListener);
        btnSubmit.setOnClickListener(this);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(tagClickListener);
        etRemark.addTextChangedListener(watcher);
    }

    private void init() {
        if (attachment != null) {
            config = attachment.getEvaluationConfig();
        }
        // Falls back to the manager's config when the attachment has no config or no entry list;
        // the exchange constructor always takes this path because attachment is null there.
        if (config == null || config.getEvaluationEntryList() == null) {
            config = SessionManager.getInstance().getEvaluationManager().getEvaluationConfig(exchange);
        }

        // Sized by the entry count so that selectTagPosition[selectStar] is valid for any config
        // index; each slot gets its own set.
        selectTagPosition = new Set[config.getEvaluationEntryList().size()];
        for (int i = 0; i < selectTagPosition.length; i++) {
            selectTagPosition[i] = new HashSet<Integer>();
        }

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_evaluation, null);
        setContentView(contentView);
        // The back key does not cancel; closing goes through onClick, where cancel() still fires
        // onCancel.
        setCancelable(false);
        setOnShowListener(this);
        setOnCancelListener(this);

        // findView must run first, because initView and onStarSelect use the views it binds;
        // tagAdapter, watcher and the other listener fields already exist here because field
        // initializers run before the constructor body.
        findView();
        initView();
    }

    private void initView() {
        int evaluationType = config.getType();
        final List<EvaluationEntry> evaluationEntryList = config.getEvaluationEntryList();

        // Types 2 and 3 use the first two or three entries; any other type reads five entries, so
        // its entry list needs at least five items.
        if (evaluationType == 2) {
            evaluationList.add(new EvaluationItemInfo(evaluationEntryList.get(0).getName(), R.drawable.ysf_evaluation_satisfied_selected, R.drawable.ysf_evaluation_satisfied_unselected));
            evaluationList.add(new EvaluationItemInfo(evaluationEntryList.get(1).getName(), R.drawable.ysf_evaluation_dissatisfied_selected, R.drawable.ysf_evaluation_dissatisfied_unselected));
        } else if (evaluationType == 3) {
            evaluationList.add(new EvaluationItemInfo(evaluationEntryList.get(0).getName(), R.drawable.ysf_evaluation_satisfied_selected, R.drawable.ysf_evaluation_satisfied_unselected));
            evaluationList.add(new EvaluationItemInfo(evaluationEntryList.get(1).getName(), R.drawable.ysf_evaluation_common_selected, R.drawable.ysf_evaluation_common_unselected));
            evaluationList.add(new EvaluationItemInfo(evaluationEntryList.get(2).getName(), R.drawable.ysf_evaluation_dissatisfied_selected, R.drawable.ysf_evaluation_dissatisfied_unselected));
        } else {
            evaluationList.add(new EvaluationItemInfo(evaluationEntryList.get(0).getName(), R.drawable.ysf_evaluation_very_satisfied_selected, R.drawable.ysf_evaluation_very_satisfied_unselected));
            evaluationList.add(new EvaluationItemInfo(evaluationEntryList.get(1).getName(), R.drawable.ysf_evaluation_satisfied_selected, R.drawable.ysf_evaluation_satisfied_unselected));
            evaluationList.add(new EvaluationItemInfo(evaluationEntryList.get(2).getName(), R.drawable.ysf_evaluation_common_selected, R.drawable.ysf_evaluation_common_unselected));
            evaluationList.add(new EvaluationItemInfo(evaluationEntryList.get(3).getName(), R.drawable.ysf_evaluation_dissatisfied_selected, R.drawable.ysf_evaluation_dissatisfied_unselected));
            evaluationList.add(new EvaluationItemInfo(evaluationEntryList.get(4).getName(), R.drawable.ysf_evaluation_very_dissatisfied_selected, R.drawable.ysf_evaluation_very_dissatisfied_unselected));
        }

        // webappSort 1 reverses the display order only; the config entries keep their order, so
        // display index and config index differ from here on.
        if (config.getWebappSort() == 1) {
            Collections.reverse(evaluationList);
        }
        for (EvaluationItemInfo item : evaluationList) {
            EvaluationEntryView evaluationEntry = new EvaluationEntryView(context);
            evaluationEntry.setText(item.getText());
            evaluationEntry.setImage(item.getUnselectedImage());
            // Display position, captured for the click handler; with five levels reversed, the
            // first child gets index 0, which onStarSelect maps to config index 4.
            final int index = evaluationList.indexOf(item);
            evaluationEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStarSelect(index);
                    setSubmitBtnEnabled(true);
                }
            });
            // Width 0 with weight 1 splits the row equally among the levels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            evaluationGroup.addView(evaluationEntry, params);

            // Preselects the level whose config value equals the stored evaluation, where 0 means
            // none; the ternary turns the display index back into a config index, so with three
            // levels reversed, index 0 checks entry 2.
            if (attachment != null && attachment.getEvaluation() != 0) {
                if (attachment.getEvaluation() == evaluationEntryList.get(config.getWebappSort() == 1 ? evaluationList.size() - 1 - index : index).getValue()) {
                    onStarSelect(index);
                }
            }
        }

        etRemark.setPadding(ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp));

        // 已有备注或评价时，回填备注并禁用提交按钮
        if (attachment != null && (!TextUtils.isEmpty(attachment.getRemarks()) || attachment.getEvaluation() != 0)) {

            if (!TextUtils.isEmpty(attachment.getRemarks())) {
                etRemark.setText(attachment.getRemarks());
            }

            // This must follow both the loop and setText: onStarSelect and the TextWatcher fired
            // by setText each enable submit, so the button stays disabled only until the user
            // changes the level or the text.
            setSubmitBtnEnabled(false);
        }
    }

    /**
     * 星级选中
     *
     * @param starIndex 选中的星级，范围是 0-4
     */
    private void onStarSelect(int starIndex) {

        // Mirrors the display position back to a config index: with n levels the result is n-1
        // minus starIndex (type 2 uses 1, type 3 uses 2, any other type 4); for example, type 3
        // reversed, tapping position 0 gives selectStar 2.
        if (config.getWebappSort() == 1) {
            switch (config.getType()) {
                case 2:
                    selectStar = 1 - starIndex;
                    break;
                case 3:
                    selectStar = 2 - starIndex;
                    break;
                case 5:
                    selectStar = 4 - starIndex;
                    break;
                default:
                    selectStar = 4 - starIndex;
                    break;
            }
        } else {
            selectStar = starIndex;
        }

        setSubmitBtnEnabled(true);

        // Highlighting and images use the display position, since the children and evaluationList
        // share display order.
        for (int i = 0; i < evaluationGroup.getChildCount(); i++) {
            evaluationGroup.getChildAt(i).setSelected(i == starIndex);

            if (i == starIndex) {
                ((EvaluationEntryView) evaluationGroup.getChildAt(i)).setImage(evaluationList.get(i).getSelectedImage());
            } else {
                ((EvaluationEntryView) evaluationGroup.getChildAt(i)).setImage(evaluationList.get(i).getUnselectedImage());
            }
        }

        // Tags come from the config entry at selectStar; after the refill, the adapter rebuilds
        // its views, and each view reads its selected state from selectTagPosition[selectStar].
        List<String> tagList = config.getEvaluationEntryList().get(selectStar).getTagList();
        currTagList.clear();
        currTagList.addAll(tagList);
        tagAdapter.notifyDataChanged();
    }

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Scrolls to the bottom 200 ms after the touch so the remark box stays in view;
            // returning false leaves the touch for the EditText to handle.
            etRemark.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 200);
            return false;
        }
    };

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit re-enables submit, including the setText call in initView.
            setSubmitBtnEnabled(true);
        }
    };

    private TagAdapter<String> tagAdapter = new TagAdapter<String>(currTagList) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            View tagView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_evaluation_tag_item, parent, false);
            TextView tagText = tagView.findViewById(R.id.ysf_tag_text);
            tagText.setText(s);
            // currTagList is filled only in onStarSelect after selectStar is set, so here the
            // index is a config index, not SELECTED_NONE.
            tagText.setSelected(selectTagPosition[selectStar].contains(position));
            return tagView;
        }
    };

    private TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            TextView textView = view.findViewById(R.id.ysf_tag_text);
            // Toggles by the view's own selected state and mirrors that into the current level's
            // set; returning true marks the click as handled.
            if (!textView.isSelected()) {
                textView.setSelected(true);
                selectTagPosition[selectStar].add(position);
            } else {
                textView.setSelected(false);
                selectTagPosition[selectStar].remove(position);
            }
            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full width, content height and bottom gravity lay the dialog along the bottom edge of
        // the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard for both the close and the submit action.
        KeyboardUtils.hideKeyboard(getWindow().getDecorView());
        if (v == ivClose) {                                 // 关闭
            // An empty remark closes at once; otherwise the content is hidden behind a yes/no
            // prompt, where button 0 closes and any other button restores the content. Whitespace
            // alone counts as text here, so it also prompts.
            if (etRemark.length() == 0) {
                cancel();
            } else {
                contentView.setVisibility(View.GONE);
                // The message differs when the config allows multiple evaluations.
                String msg = config.isEnableEvaluationMuttimes() ? context.getString(R.string.ysf_evaluation_dialog_message_multi) : context.getString(R.string.ysf_evaluation_dialog_message);
                UnicornDialog.showDoubleBtnDialog(context, null, msg, context.getString(R.string.ysf_yes), context.getString(R.string.ysf_no), false, new UnicornDialog.OnClickListener() {
                    @Override
                    public void onClick(int index) {
                        if (index == 0) {
                            cancel();
                        } else {
                            contentView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } else if (v == btnSubmit) {                       // 提交
            // With no listener or no chosen level, submit does nothing.
            if (mEvaluationDialogListener == null || selectStar == SELECTED_NONE) {
                return;
            }

            EvaluationEntry entry = config.getEvaluationEntryList().get(selectStar);
            int source = entry.getValue();  // 按综合评价星级传

            // 获取选中的标签
            Set<Integer> tagSet = selectTagPosition[selectStar];
            List<String> tagList = new ArrayList<>(tagSet.size());
            // Positions map to the tag strings of the chosen entry; HashSet iteration order, not
            // tap order, decides the list order.
            for (Integer i : tagSet) {
                tagList.add(entry.getTagList().get(i));
            }

            // 获取备注内容
            String remark = etRemark.getText().toString().trim();

            // 校验选中标签判断是否能提交
            if (entry.getTagRequired() == 1 && tagList.size() == 0) {
                ToastUtil.showLongToast(R.string.ysf_evaluation_empty_label);
                return;
            }

            // 校验备注内容判断是否能提交
            if (entry.getCommentRequired() == 1 && TextUtils.isEmpty(remark)) {
                ToastUtil.showLongToast(R.string.ysf_evaluation_empty_remark);
                return;
            }

            // The dialog stays open here; the listener decides what follows, as Evaluator does by
            // disabling submit and cancelling on success.
            mEvaluationDialogListener.onSubmit(source, tagList, remark);
        }
    }

    public void setOnEvaluationDialogListener(OnEvaluationDialogListener l) {
        mEvaluationDialogListener = l;
    }

    //提交过程中，改变按钮状态
    public void setIsSubmitting(boolean submitting) {
        // Only swaps the label; enabling is left to setSubmitBtnEnabled.
        if (btnSubmit != null) {
            btnSubmit.setText(submitting ? R.string.ysf_evaluation_btn_submitting : R.string.ysf_evaluation_btn_submit);
        }
    }

    public void setSubmitBtnEnabled(boolean enable) {
        if (btnSubmit != null) {
            btnSubmit.setEnabled(enable);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Registers this dialog while it is shown; onCancel clears the registration, and every
        // close path in this class goes through cancel().
        SessionManager.getInstance().getEvaluationManager().setEvaluationDialog(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        SessionManager.getInstance().getEvaluationManager().setEvaluationDialog(null);
    }

    public interface OnEvaluationDialogListener {
        /**
         * star carries the chosen entry's value, not its index.
         */
        void onSubmit(int star, List<String> tagList, String remark);
    }
}
