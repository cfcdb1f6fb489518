/*
 * Full-screen page listing the user's digital-RMB wallets. newInstance stores the wallets, title
 * and app-launch flag in arguments, and onCreateView reads them back, builds a ListView with a
 * title header and, when allowed, a trailing entry for launching the wallet app. Item clicks and
 * the title bar's back button go to the host activity through DcepWalletSelectionListener, which
 * onAttach picks up from the context.
 */
package com.netease.epay.sdk.dcep.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.epay.sdk.base.theme.LightDarkSupport;
import com.netease.epay.sdk.base.ui.IFullScreenDialogFragment;
import com.netease.epay.sdk.base.ui.MockDialogFragmentLayout;
import com.netease.epay.sdk.base.ui.SdkFragment;
import com.netease.epay.sdk.base.util.UiUtil;
import com.netease.epay.sdk.base.view.FragmentTitleBar;
import com.netease.epay.sdk.dcep.R;
import com.netease.epay.sdk.dcep.model.DcepWalletInfo;
import com.netease.epay.sdk.dcep.model.DcepWalletOpenAppInfo;

import java.util.ArrayList;
import java.util.List;

public class DcepWalletSelectionFragment extends SdkFragment implements IFullScreenDialogFragment, AdapterView.OnItemClickListener {


    private static final String KEY_ARGS_TITLE = "dcepWalletsTitle";
    private static final String KEY_ARGS_WALLETS = "dcepWallets";
    private static final String KEY_ARGS_CAN_CALL_APP = "dcepWalletsCanCallApp";


    /**
     * Rebuilt from the arguments on each onCreateView; it may end with the DcepWalletOpenAppInfo
     * pseudo-entry added by setupWallets.
     */
    private final List<DcepWalletInfo> walletInfoList = new ArrayList<>();
    private DcepWalletSelectionListener selectionListener;
    private String title;
    /**
     * Overwritten by initData, where a missing argument yields false.
     */
    private boolean canCallDcepApp = true;

    /**
     * Pseudo-entry that onItemClick recognizes by its type and routes to onSelectedCallDcepApp
     * instead of onSelected.
     */
    private DcepWalletInfo createCallDcepAppInfo() {
        DcepWalletOpenAppInfo walletOpenAppInfo = new DcepWalletOpenAppInfo();
        walletOpenAppInfo.setWalletShowName("使用其他钱包支付");
        return walletOpenAppInfo;
    }


    /**
     * 从参数中读取钱包列表、标题以及是否可唤起数字人民币App
     */
    @SuppressWarnings("unchecked")
    private void initData() {
        List<DcepWalletInfo> walletInfoList = (List<DcepWalletInfo>) getArguments().getSerializable(KEY_ARGS_WALLETS);

        // Cleared before refilling so a recreated view does not duplicate wallets or the
        // pseudo-entry.
        this.walletInfoList.clear();
        if (walletInfoList != null) {
            this.walletInfoList.addAll(walletInfoList);
        }

        title = getArguments().getString(KEY_ARGS_TITLE);
        if (TextUtils.isEmpty(title)) {
            title = "钱包快付";
        }

        canCallDcepApp = getArguments().getBoolean(KEY_ARGS_CAN_CALL_APP, false);

    }

    /**
     * The list is copied into an ArrayList so it can be stored as Serializable; the copy
     * constructor throws on a null list, so callers must pass one.
     */
    public static DcepWalletSelectionFragment newInstance(String pageTitle, List<DcepWalletInfo> walletInfoList, boolean canCallDcepApp) {
        DcepWalletSelectionFragment fragment = new DcepWalletSelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_ARGS_WALLETS, new ArrayList<>(walletInfoList));
        args.putString(KEY_ARGS_TITLE, pageTitle);
        args.putBoolean(KEY_ARGS_CAN_CALL_APP, canCallDcepApp);
        fragment.setArguments(args);
        return fragment;
    }


    private void setupTitle(View view) {
        FragmentTitleBar ftb_x = (FragmentTitleBar) view.findViewById(R.id.ftb_x);
        ftb_x.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.onSelectedNone();
            }
        });
    }

    private void setupViews(View view, @NonNull LayoutInflater inflater) {
        setupTitle(view);
        setupWallets(view, inflater);

    }


    private void setupWallets(View view, @NonNull LayoutInflater inflater) {
        ListView listView = (ListView) view.findViewById(R.id.lv_payments_list);
        View headerView = inflater.inflate(R.layout.epaysdk_dcep_wallets_title, null);
        TextView titleView = (TextView) headerView.findViewById(R.id.tvDcepTitle);
        titleView.setText(title);
        // Passing false makes the header unselectable, but it still takes list position 0, which
        // onItemClick subtracts.
        listView.addHeaderView(headerView, "Header", false);
        listView.setHeaderDividersEnabled(true);

        // The pseudo-entry goes last, after the real wallets.
        if (canCallDcepApp){
            walletInfoList.add(createCallDcepAppInfo());
        }
        WalletAdapter adapter = new WalletAdapter(walletInfoList, getActivity());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        UiUtil.updateHeight(listView);

        listView.setOnItemClickListener(this);

        Configuration config = getResources().getConfiguration();
        // A null configuration counts as not night mode; the cell tint is applied only when the
        // night bits are set.
        int darkModeFlag = config != null ? config.uiMode & Configuration.UI_MODE_NIGHT_MASK : Configuration.UI_MODE_NIGHT_NO;
        if (darkModeFlag == Configuration.UI_MODE_NIGHT_YES) {
            LightDarkSupport.handleSuffixTint(listView, LightDarkSupport.getColor(getContext(), "epaysdk_cell_bg", R.color.epaysdk_v2_cell_bg));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves it null, and then item clicks are
        // ignored.
        if (context instanceof DcepWalletSelectionListener) {
            selectionListener = (DcepWalletSelectionListener) context;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent instanceof ListView) {
            ListView listView = (ListView) parent;
            // Example: with one header, a tap at position 1 maps to index 0, the first wallet.
            int realPosition = position - listView.getHeaderViewsCount();
            DcepWalletInfo info = walletInfoList.get(realPosition);

            if (selectionListener != null) {
                if (info instanceof DcepWalletOpenAppInfo) {
                    selectionListener.onSelectedCallDcepApp();
                } else {
                    selectionListener.onSelected(info);
                }
            }

        }
    }

    /**
     * initData must run before setupViews, because the title and the app flag are read while the
     * list is built.
     */
    @Nullable
    @Override
    public MockDialogFragmentLayout onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epaysdk_dcep_walltes, container, false);

        initData();
        setupViews(view, inflater);

        return new MockDialogFragmentLayout(getActivity(), view);

    }



    /**
     * Implemented by DcepPayingActivity, which forwards each choice to DcepPayPresenter.
     */
    public interface DcepWalletSelectionListener {

        void onSelected(DcepWalletInfo selectedWallet);

        void onSelectedNone();

        void onSelectedCallDcepApp();
    }

}
