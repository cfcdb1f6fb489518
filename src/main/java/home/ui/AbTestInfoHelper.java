package home.ui;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import abtest.AbtConfigHolder;

import app.dialog2.DialogUtils;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.dialog3.MessageAlertBuilder;
import app.util.ClipboardUtils;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;
import app.util.ToastUtils;
import app.util3.CollectionUtils;

import com.netease.yanxuan.abtest2.model.AbtExperimentVO;
import com.netease.yanxuan.application.AppContext;
import com.qiyukf.unicorn.R;

import text.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AbTestInfoHelper {

    public DebugInfoDialog dialog;

    public AbTestInfoHelper(DebugInfoDialog dialog){
        this.dialog = dialog;
    }

    /**
     * Every start index is scanned, so repeated and overlapping matches each get their own span.
     * Matching is case-sensitive. System words are coloured blue first, then highlight words red,
     * so red is applied later wherever the two overlap. An empty or null source returns "".
     */
    public final CharSequence highlightKeywords(String source, List<String> highlightWords, List<String> systemWords) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        SpannableStringBuilder spans = new SpannableStringBuilder(source);
        for (String notice : systemWords) {
            int start = 0;
            while (start < source.length()) {
                // regionMatches returns false when the word would run past the end of the source,
                // so start + length never exceeds the text length.
                if (source.regionMatches(false, start, notice, 0, notice.length())) {
                    spans.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.yx_blue)), start, start + notice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                start++;
            }
        }
        for (String highlightWord : highlightWords) {
            int start = 0;
            while (start < source.length()) {
                if (source.regionMatches(false, start, highlightWord, 0, highlightWord.length())) {
                    spans.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(com.netease.yanxuan.R.color.yx_red)), start, start + highlightWord.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                start++;
            }
        }
        return spans;
    }

    /**
     * Builds JSON-like text by hand, with one object per experiment and a comma only between
     * objects. For two experiments the result is "[\n  {..},\n  {..}\n]". A null or empty
     * experiment list returns "".
     */
    public final CharSequence buildAbTestInfo(){
        List<AbtExperimentVO> experimentVOList = AbtConfigHolder.getInstance().getExperiments();
        if(CollectionUtils.isEmpty(experimentVOList)){
           return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for(int i = 0; i < experimentVOList.size(); i++){
            AbtExperimentVO abtExperimentVO = experimentVOList.get(i);
            sb.append("\n");
            sb.append("  {").append("\n");
            // Each value goes through JsonUtil.toJsonSafe, so strings arrive quoted. Any JSON
            // nested inside a string value therefore shows its keys with escaped quotes.
            sb.append(StringUtils2.format("    \"groupId\":%1$s,", JsonUtil.toJsonSafe(abtExperimentVO.groupId))).append("\n");
            sb.append(StringUtils2.format("    \"extend\":%1$s,", JsonUtil.toJsonSafe(abtExperimentVO.extend))).append("\n");
            sb.append(StringUtils2.format("    \"path\":%1$s", JsonUtil.toJsonSafe(abtExperimentVO.paths))).append("\n");
            sb.append("  }");
            if (i < experimentVOList.size() -1){
                sb.append(",");
            }
        }

        sb.append("\n").append("]");

        List<String> highlightWords = new ArrayList<>();
        // These match the top-level keys written above, including the colon, and are coloured red.
        highlightWords.add("\"groupId\":");
        highlightWords.add("\"extend\":");
        highlightWords.add("\"path\":");

        List<String> systemWords = new ArrayList<>();
        // Each literal is backslash, quote, name, backslash, quote. It matches keys that appear
        // escaped inside a serialized string value, not the top-level keys.
        systemWords.add("\\\"groupId\\\"");
        systemWords.add("\\\"testId\\\"");
        systemWords.add("\\\"accessory\\\"");

        return highlightKeywords(sb.toString(), highlightWords, systemWords);
    }


    /**
     * createDialog is overridden to use the alert layout with 12sp text and long-press-to-copy on
     * the content.
     */
    public void showAbTestDialog(){
        Activity activity = AppContext.getTopActivity();
        MessageAlertBuilder builder = new MessageAlertBuilder(activity) {

            @Override
            public AlertDialog createDialog() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.alert_dialog);
                View layout = createView(activity);
                builder.setView(layout);
                AlertDialog alertDialog = builder.create();
                initDialog(alertDialog);
                ScrollView scrollView = layout.findViewById(R.id.sv_alert_content);
                Button confirmButton = layout.findViewById(R.id.btn_alert_positive);
                Button cancelButton = layout.findViewById(R.id.btn_alert_negative);
                final TextView contentView = (TextView) layout.findViewById(R.id.tv_alert_content);
                contentView.setText(message);
                contentView.setTextSize(12);
                contentView.setGravity(gravity);
                if (textColor != -1) {
                    contentView.setTextColor(textColor);
                }
                contentView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardUtils.setClipboardText(v.getContext(), contentView.getText().toString());
                        ToastUtils.showToast("AB测试信息已保存到剪贴板");
                        return true;
                    }
                });

                // The post runs after layout, so the measured height is known. Content taller than
                // dialogMaxHeight caps the scroll view at 500dp so the dialog stays on screen.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (contentView.getMeasuredHeight() > BaseAlertBuilder.dialogMaxHeight) {
                            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                            params.height = ScreenUtils2.dp2px(500);
                            scrollView.setLayoutParams(params);
                            scrollView.requestLayout();
                        }
                    }
                });
                setupButtons(alertDialog, layout, confirmButton, cancelButton);
                return alertDialog;
            }
        };

        // The dialog cannot be cancelled by back or an outside touch, and the confirm button is
        // hidden. The cancel button, labelled with the confirm string, is the only way to close
        // it.
        builder.setCancelable(false).setCanceledOnTouchOutside(false)
                .setMessage(buildAbTestInfo())
                .setGravity(Gravity.LEFT)
                .setCancelText(ResourceUtil.getString2(com.chinaums.pppay.R.string.confirm))
                .setCancelListener((dialog, which, id) -> {
                    return true;
                }).setHideConfirm(true);

        AlertDialog dialog1 = builder.createDialog();
        DialogUtils.showDialogSafely(dialog1);
        // This closes the debug panel through its animated dismiss.
        dialog.dismiss();
    }


}
