/*
 * Shows an address picker dialog fragment from a Compose tree and reports the outcome through an
 * AddressPickerState. AddressPickerHost shows a loading dialog while its state is visible and
 * composes the picker content whenever a request is present. AddressPicker pushes the dialog onto
 * the activity's fragment back stack and waits for it to leave. It then reads the chosen address
 * from the activity-scoped AddressViewModel. Disposal removes the listener and dismisses the
 * dialog.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.util.ActivityUtils
import app.dialog.LoadingDialogHelper
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.AddressPickerDialogFragment
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.AddressViewModel

@Composable
fun AddressPicker(addressPickerData: AddressPickerState) {
    val context = LocalContext.current
    // The `!!` throws if no activity is found for this context; `remember` keeps the lookup to the
    // first composition.
    val activity = remember { ActivityUtils.getActivity(context)!! as ComponentActivity }
    // Scoped to the activity, so the address read in the listener comes from a model that outlives
    // this composable.
    val model = remember { ViewModelProvider(activity)[AddressViewModel::class.java] }

    // Keyed on the state object, so a new AddressPickerState disposes the old dialog and shows a
    // fresh one.
    DisposableEffect(addressPickerData) {
        val pickerFragment = AddressPickerDialogFragment.newInstance(
            addressPickerData.selectedId ?: 0L,
            0L,
            addressPickerData.addresses,
            addressPickerData.checked
        )
        val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
        // Once the picker has left the back stack, report a newly chosen address or dismiss.
        val onBackStackChangedFunction = {
            if (supportFragmentManager.findFragmentByTag("address") == null) {
                val address = model.requestLiveData.value
                val selectedId = addressPickerData.selectedId
                // Reports only a real change: with selectedId 5 and a picked address whose id is
                // 5, this falls through to dismiss.
                if (address != null && (selectedId == null || address.localAddressId != selectedId)) {
                    addressPickerData.onAddressSelected(address)
                } else {
                    addressPickerData.dismiss()
                }
            }
        }
        val backStackListener = FragmentManager.OnBackStackChangedListener(onBackStackChangedFunction)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
        val transaction = supportFragmentManager.beginTransaction()
        // Adding the transaction to the back stack makes removing the dialog a back stack change,
        // which fires the listener.
        transaction.addToBackStack("address back stack")
        pickerFragment.show(transaction, "address")
        onDispose {
            supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
            pickerFragment.dismissIfNotAnimating()
        }
    }
}

@Composable
fun AddressPickerHost(
    state: AddressPickerHostState,
    content: @Composable (AddressPickerState) -> Unit = { AddressPicker(it) }
) {
    val context = LocalContext.current
    val activity = remember { ActivityUtils.getActivity(context)!! as ComponentActivity }

    if (state.visible) {
        // The Unit key shows the loading dialog once when visible becomes true and dismisses it
        // when visible turns false or the host leaves composition.
        DisposableEffect(Unit) {
            LoadingDialogHelper.show(activity, true)
            onDispose {
                LoadingDialogHelper.dismiss(activity)
            }
        }
    }

    state.request?.let {
        content.invoke(it)
    }
}
