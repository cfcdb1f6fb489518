/*
 * Shows a full-screen debug dialog that lists a fixed set of test accounts and switches the app's
 * login to the row that is tapped. onViewCreated wraps each entry of the static accounts list in a
 * GenericViewItem and gives the rows to a TRecycleViewAdapter, which reports taps back through
 * onEventNotify. The tap handler reads the account at the same position, so items and accounts
 * must stay in the same order and length. The close button and the outer container only dismiss
 * the dialog.
 */
package com.netease.test.debug;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserSession;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.talnolor.httptask.login.LoginResultModel;
import events.EventNotifier;
import app.login.UserSessionManager;
import ui.model.GenericViewItem;
import ui.model.NamedValue;
import app.login3.ThirdPartyAuthenticator;
import app.login3.ThirdPartyLoginManager;

import java.util.ArrayList;
import java.util.List;

public class DebugMailAcountDialog extends FullScreenDialogWithoutDowngrade implements EventNotifier, View.OnClickListener {


    public RecyclerView recyclerView;
    public TRecycleViewAdapter adapter;
    public final List<ItemModel> items = new ArrayList<>();
    /**
     * The adapter resolves row view types through this table, and 1000 is its only entry.
     */
    public static SparseArray viewHolderTypes = new SparseArray() {
        {
            this.put(1000, DebugCommonTextViewHolder.class);
        }
    };

    /**
     * List order is the row order in the dialog, because onEventNotify indexes this list by
     * adapter position. Entries built with a third argument of true are handled differently, since
     * onEventNotify branches on each account's checked flag.
     */
    public static List<NamedValue> accounts = new ArrayList<NamedValue>() {{
        add(new NamedValue("account01@mail.example","password-placeholder"));
        add(new NamedValue("account02@mail.example","password-placeholder"));
        add(new NamedValue("account03@mail.example","password-placeholder"));
        add(new NamedValue("account04@mail.example","password-placeholder"));
        add(new NamedValue("account05@mail.example","password-placeholder"));
        add(new NamedValue("account06@mail.example","password-placeholder"));
        add(new NamedValue("account07@mail.example","password-placeholder"));
        add(new NamedValue("account08@mail.example","password-placeholder"));
        add(new NamedValue("account09@mail.example","password-placeholder"));
        add(new NamedValue("account10@mail.example","password-placeholder"));
        add(new NamedValue("account11@mail.example","password-placeholder"));
        add(new NamedValue("account12@mail.example","password-placeholder"));
        add(new NamedValue("account13@mail.example","password-placeholder"));
        add(new NamedValue("staff01@corp-one.example","password-placeholder", true));
        add(new NamedValue("staff01@corp-two.example","password-placeholder", true));
        add(new NamedValue("account14@mail.example","password-placeholder"));
        add(new NamedValue("account15@mail.example","password-placeholder"));
        add(new NamedValue("account16@mail.example","password-placeholder"));
        add(new NamedValue("account17@mail.example","password-placeholder"));
        add(new NamedValue("account18@mail.example","password-placeholder"));
        add(new NamedValue("account19@mail.example","password-placeholder"));
        add(new NamedValue("account20@mail.example","password-placeholder"));
        add(new NamedValue("account21@mail.example","password-placeholder"));
        add(new NamedValue("account22@mail.example","password-placeholder"));
    }};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rcy_activity_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Clearing first stops a recreated view from adding a second copy of every account,
        // because items belongs to the fragment instance and outlives its view.
        items.clear();
        for (NamedValue account: accounts) {
            items.add(new GenericViewItem(account));
        }
        adapter = new TRecycleViewAdapter(getActivity(), viewHolderTypes, items);
        recyclerView.setAdapter(adapter);
        // Registers this dialog as the adapter's listener so that row taps reach onEventNotify.
        adapter.setEventListener(this);

        view.findViewById(R.id.ib_commodity_choose_cancel).setOnClickListener(this);
        // Both views share onClick, so tapping either one dismisses the dialog.
        view.findViewById(R.id.rv_container).setOnClickListener(this);
        TextView tvDES = view.findViewById(R.id.tv_des);
        // The header shows the username currently held by UserSession, as it was when the view was
        // created.
        tvDES.setText("当前账号: " + UserSession.getUsername());
    }

    @Override
    public boolean onEventNotify(String action, View v, int position, Object... data) {
        // The position is used directly as an index into accounts. This is valid because items was
        // built one-to-one in the same order. A position outside the list throws
        // IndexOutOfBoundsException.
        NamedValue account = accounts.get(position);
        // The current session is logged out before either login path starts.
        UserSessionManager.logout();

        // Entries with checked set store their name with setQyyUsername and then log in with name
        // and password. Their callback ignores the result. All other entries go through
        // startAuthFlow with a null callback.
        if (account.checked){
            UserSession.setQyyUsername(account.name);
            ThirdPartyLoginManager.getInstance(getActivity()).loginWithPassword(account.name,
                    account.value, new LoginCallbackAdapter() {
                @Override
                public void loginFinish(boolean success, LoginResultModel result) {
                }
            });
        }else{
            ThirdPartyLoginManager.getInstance(getActivity()).startAuthFlow(account.name, account.value, null);
        }

        // The dialog closes at once, without waiting for either login to finish. Allowing state
        // loss avoids an IllegalStateException if the host has already saved its state.
        dismissAllowingStateLoss();
        return false;
    }

    /**
     * for ThirdPartyLoginManager
     */
    public static abstract class LoginCallbackAdapter implements ThirdPartyAuthenticator {

        /**
         * The ThirdPartyAuthenticator methods get empty bodies here so that a subclass only has to
         * supply loginFinish, which stays abstract. The anonymous subclass in onEventNotify shows
         * this.
         */
        @Override
        public void startAuth() {

        }

        @Override
        public void deleteAuth() {

        }

        @Override
        public void authCallBack(Object result) {

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }

    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }
}
