/*
 * Renders one server environment row, marks the entry that is currently selected, and saves a new
 * selection when the row is tapped. refresh keeps the bound ServerEntry in model and compares its
 * label with the X-YX-COLOR preference to add a check mark and red text. onClick reads that same
 * model, so a row must be refreshed before it can be clicked. A click records the tourist HTTP
 * address, switches the environment and stores the label back under X-YX-COLOR. It then hands the
 * event to the list dialog, which restarts the process.
 */
package com.netease.test.debug;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.qiyukf.unicorn.R;

import app.util.ResourceUtil;
import app.config.AppEnvironment;
import app.account.UserPrefs;
import app.setting.PrefsUtils;
import app.track.ClickHookAspect;
import common.adapter.ItemModel;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ViewHolderParams(params = DebugEnvTextViewHolder.Params.class)
public class DebugEnvTextViewHolder extends TRecycleViewHolder<AppEnvironment.ServerEntry> implements View.OnClickListener {
    private TextView mTitle;
    /**
     * Set in refresh and read in onClick; null until the first bind.
     */
    private AppEnvironment.ServerEntry model;
    private Pair<String, AppEnvironment.ServerEntry> mStringStringPair;

    public DebugEnvTextViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        itemView.setOnClickListener(this);
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        // Runs for every click, whatever the priority, before the listener restarts the process.
        switchTouristHttpEnv(model.name);
        // Priorities 1 and 2 do the same. Other priorities skip the switch and the listener.
        if (model.priority == 1) {
            // Switches the environment, sets the locate clear flag and saves the label as
            // X-YX-COLOR, which refresh and DebugEnvListDialog.getCurrentEnvName read back. All of
            // this is stored before the listener restarts the process.
            AppEnvironment.switchEnvironment(model.name);
            UserPrefs.setTestLocateClearFlag(true);
            PrefsUtils.putModuleString("wzp_color", "X-YX-COLOR", model.label);
            if (null != listener) {
                // The list dialog ignores this position and reacts the same to every row.
                listener.onEventNotify("onClick", v, getBindingAdapterPosition());
            }
        } else if (model.priority == 2) {
            AppEnvironment.switchEnvironment(model.name);
            UserPrefs.setTestLocateClearFlag(true);
            PrefsUtils.putModuleString("wzp_color", "X-YX-COLOR", model.label);
            if (null != listener) {
                listener.onEventNotify("onClick", v, getBindingAdapterPosition());
            }
        }
    }

    /**
     * 针对betaDev、betaPre、test_beta_online保存游客模块对应的HTTP环境地址
     *
     * @param envName 环境
     */
    private void switchTouristHttpEnv(String envName) {
        // Only betaDev, betaPre and test_beta_online map to an address. For any other name
        // prefsKey stays empty and the stored address is left as it was, so picking betaActPre or
        // betaDev_IPV6 writes nothing.
        String prefsKey = "";
        if ("betaDev".equals(envName)) {
            prefsKey = "http://support.test.shop.example";
        } else if ("betaPre".equals(envName)) {
            prefsKey = "http://support.release.shop.example";
        } else if ("test_beta_online".equals(envName)) {
            prefsKey = "https://support.shop.example";
        }

        if (!TextUtils.isEmpty(prefsKey)) {
            PrefsUtils.putModuleString("module_http_env", "key_http_env", prefsKey);
        }
    }

    @Override
    public void refresh(ItemModel<AppEnvironment.ServerEntry> item) {
        AppEnvironment.ServerEntry data = item.getDataModel();
        model = data;
        String xYxColor = PrefsUtils.getModuleString("wzp_color", "X-YX-COLOR", null);
        // A null preference never equals the label, so no row is marked until a choice has been
        // saved. The text shown is model.value, while the match uses model.label.
        String title = (model.label.equals(xYxColor) ? "✅" : "") + model.value;
        int textColor = model.label.equals(xYxColor) ? com.netease.yanxuan.R.color.yx_red : com.netease.yanxuan.R.color.gray_33;
        mTitle.setTextColor(ResourceUtil.getColor2(textColor));
        mTitle.setText(title);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return com.netease.yanxuan.R.layout.item_common_txt;
        }
    }

    /**
     * Called once from the static initializer, so onClick can build a join point on every tap.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DebugEnvTextViewHolder.java", DebugEnvTextViewHolder.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.test.debug.DebugEnvTextViewHolder", "android.view.View", "v", "", "void"), 59);
    }
}
