/*
 * Shows a screen for picking one user from a list and submitting that choice.
 * MedicineUserManageScreen reads the view model's viewState and shows a loading view, an error
 * view with retry, or the content. The content is a scrolling card of user rows above a fixed
 * bottom button. Each row's checkbox writes the selected user back into the view model, and a long
 * press opens a confirm dialog that deletes the user by id. The add and edit icons open
 * MedicineUserEditActivity, and the bottom button passes the current selection on through
 * selectUser.
 */
package com.netease.yanxuan.module.medicine.composeui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dialog.DialogUtil

import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.DefaultError
import com.netease.talnolor.compose.DefaultLoading
import com.netease.yanxuan.compose.Reloadable
import com.netease.talnolor.httptask.medicine.MedicineVerifyUserVO
import com.netease.talnolor.module.medicine.activity.MedicineUserEditActivity
import com.netease.talnolor.module.medicine.viewmodel.MedicineUserManageUIState
import com.netease.talnolor.module.medicine.viewmodel.MedicineUserManageViewModel
import com.netease.talnolor.module.medicine.viewmodel.UserInfo
import com.netease.talnolor.module.medicine.composeui.BottomButtonBar
import com.netease.talnolor.module.medicine.composeui.PurchaseTips
import com.netease.talnolor.module.medicine.composeui.GrayEeDivider

val selfUser     = UserInfo(0, 0, "\u738b\u4e94", 0, "", "\u672c\u4eba", true, "\u7537 22\u5c81\uFF0C13000000001", MedicineVerifyUserVO())
val parentUser   = UserInfo(1, 1, "\u8d75\u516d", 0, "", "\u7236\u6bcd", false, "\u7537 42\u5c81\uFF0C13000000002", MedicineVerifyUserVO())

@Composable
fun MedicineUserManageContent(
    viewState: MedicineUserManageUIState.Success,
    viewModel: MedicineUserManageViewModel
) {
    // The context is read during composition because the click and dialog callbacks below run
    // later, where composition locals cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list only the height left over after BottomButtonBar, so a long
        // list scrolls instead of pushing the button off screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(10.dp),
        ) {
            val userList = viewState.list
            // Leaving the builder early on a null or empty list adds no items, so neither the card
            // nor PurchaseTips appear; the bottom button and loading overlay still render.
            if (userList.isNullOrEmpty()) return@LazyColumn
            //用户列表
            item {
                UserListCard(
                    userList = userList,
                    selectedUserInfo = viewModel.selectedUser,
                    onUserCardSelect = remember(viewModel) {
                        {
                            viewModel.selectedUser = it
                        }
                    },
                    onUserInfoDelete = {
                        DialogUtil.createBuilder(context).apply {
                            // Here it is the user id that UserInfoItem reports on long press; the
                            // dialog text comes entirely from string resources.
                            setMessageRes(R.string.dialog_confirm_delete_hint_text)
                            setConfirmTextRes(R.string.dialog_confirm_delete_btn_text)
                            setCancelTextRes(R.string.dialog_cancel_btn_text)
                            // The delete only happens on confirm; cancelling closes the dialog and
                            // leaves the list unchanged.
                            setConfirmListener { _, _, _ ->
                                // 删除用药人
                                viewModel.delete(it)
                                true
                            }
                        }.buildAndShow()
                    }
                )
            }
            item {
                PurchaseTips()
            }
        }
        // The button always submits through the view model with the context; what happens when
        // nothing is selected is decided there.
        BottomButtonBar(text = "\u63D0\u4EA4\u4FE1\u606F") {
            viewModel.selectUser(context)
        }
    }
    // The overlay is emitted after the Column inside the caller's Box, so it draws on top of the
    // list while loadState is true without replacing it.
    if (viewModel.loadState) {
        DefaultLoading()
    }
}


@Composable
fun MedicineUserManageScreen(viewModel: MedicineUserManageViewModel) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.colorSteel),
        contentAlignment = Alignment.TopStart,
    ) {
        val viewState = viewModel.viewState
        // The local val lets the Success branch smart-cast viewState; any state not matched here
        // draws nothing over the background.
        when (viewState) {
            is MedicineUserManageUIState.Loading -> DefaultLoading()
            is MedicineUserManageUIState.Error -> DefaultError(
                (viewModel.viewState as MedicineUserManageUIState.Error).exception,
                reloadable = object : Reloadable {
                    // Retry only asks the view model to load again; the screen changes once
                    // viewState is replaced.
                    override fun reload() {
                        viewModel.loadData()
                    }
                })

            is MedicineUserManageUIState.Success -> MedicineUserManageContent(viewState, viewModel)
            else -> Unit
        }
    }
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserInfoItem(
    user: UserInfo,
    selectedUserInfo: UserInfo?,
    onUserCardSelect: (UserInfo) -> Unit = {},
    onUserInfoDelete: (Long) -> Unit = {},
) {
    val context = LocalContext.current
    // Selection is matched by id, not by instance, so a selected user kept from an earlier list
    // still checks the matching row after reload; with a selected id of 1 and rows with ids 0 and
    // 1, only the second row is checked.
    val isSelect = (selectedUserInfo != null) && (selectedUserInfo.id == user.id)
    // A long press anywhere on the row reports user.id for deletion, and onClick is empty, so a
    // plain tap on the row body changes nothing; selection only goes through the checkbox image.
    Row(
        modifier = Modifier
            .height(69.dp)
            .combinedClickable(
                onLongClick = {
                    onUserInfoDelete(user.id)
                },
                onClick = {}
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = if (isSelect) R.mipmap.all_cart_cb_checked_enabled else R.mipmap.all_cart_cb_not_checked_enabled),
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .size(18.dp)
                .toggleable(
                    value = isSelect,
                    enabled = true,
                    onValueChange = {
                        onUserCardSelect(user)
                    }
                ),
            contentDescription = null
        )
        // The weighted text column takes all the width between the checkbox and the edit icon,
        // which keeps the icon at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = user.realName,
                    color = Color.Black,
                    fontSize = 18.sp,
                )
                Text(
                    text = user.relationName,
                    color = AppColors.colorSand,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .border(
                            border = BorderStroke(width = 0.5.dp, color = AppColors.colorFog),
                            shape = RoundedCornerShape(3.dp)
                        )
                        .padding(3.dp)
                )
                //默认用药人
                if (user.dft) {
                    // This badge appears only for users whose dft flag is true; any number of rows
                    // can show it, since nothing here limits it to one.
                    Text(
                        text = "\u9ED8\u8BA4",
                        color = AppColors.colorCream,
                        fontSize = 10.sp,
                        modifier = Modifier
                            .padding(start = 7.5.dp)
                            .border(
                                border = BorderStroke(width = 0.5.dp, color = AppColors.colorCream),
                                shape = RoundedCornerShape(3.dp)
                            )
                            .padding(3.dp)
                    )
                }
            }
            Text(
                text = user.info,
                color = AppColors.colorAmber,
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 7.dp)
            )
        }

        Image(
            painter = painterResource(id = R.mipmap.all_receipt_edit_nor_ic),
            modifier = Modifier
                .padding(end = 18.dp)
                .size(20.dp)
                .clickable {
                    // Editing passes the row's userVO with the same two arguments as the add
                    // action in UserListCard, which leaves the VO out.
                    MedicineUserEditActivity.startForResult(context, 0, 1, user.userVO)
                },
            contentDescription = null,
        )
    }
}

@Composable
fun UserListCard(
    userList: List<UserInfo>,
    selectedUserInfo: UserInfo?,
    onUserCardSelect: (UserInfo) -> Unit = {},
    onUserInfoDelete: (Long) -> Unit = {},
) {
    // The context is captured here for the add action's click handler, which runs outside
    // composition.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(9.dp))
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.height(44.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,

        ) {
            Text(
                text = "\u7528\u836F\u4EBA",
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 15.dp)
            )
            Row(
                modifier = Modifier
                    .height(44.dp)
                    .clickable {
                        // The add action starts the edit activity with no user object; the same
                        // activity handles edits from UserInfoItem.
                        MedicineUserEditActivity.startForResult(context, 0, 1)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.medicine_add_button),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                )
                Text(
                    text = "\u6DFB\u52A0\u7528\u836F\u4EBA",
                    color = AppColors.colorForest,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.padding(start = 6.dp, end = 10.dp)
                )
            }
        }
        // A divider goes before every row except the first, so n users get n - 1 dividers; three
        // users give two.
        userList.forEachIndexed { index, userInfo ->
            if (index != 0) {
                GrayEeDivider(15.dp)
            }
            // The same selection and delete callbacks go to every row, so only the ids and
            // selectedUserInfo decide which row is checked or deleted.
            UserInfoItem(userInfo, selectedUserInfo, onUserCardSelect, onUserInfoDelete)
        }
        // This spacer adds to the card's 6dp vertical padding, so the bottom gap is 12dp while the
        // top is 6dp.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
        )
    }
}
