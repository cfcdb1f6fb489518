/*
 * Builds the Compose form for a medicine user's details: name, ID number and mobile inputs, a
 * relation chooser, a confirmation checkbox and a bottom action button. MedicineUserEditScreen
 * assembles the other composables and binds them to a MedicineUserEditViewModel. Each child reads
 * a view model property and writes user changes back to it through a callback, so the view model
 * holds the form state. The view model's comeFrom value picks the flow: either purchase tips with
 * a submit button that calls commitInfo, or a default switch with a save button that calls
 * saveInfo.
 */
package com.netease.yanxuan.module.medicine.composeui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.httptask.medicine.MedicineVerifyUserVO
import com.netease.talnolor.module.medicine.viewmodel.MedicineUserEditViewModel
import com.netease.talnolor.module.medicine.composeui.BottomButtonBar
import com.netease.talnolor.module.medicine.composeui.GrayEeDivider
import com.netease.talnolor.module.medicine.composeui.PurchaseTips

/**
 * Shows a fixed row with no click handler, so identity card is the only document type offered. The
 * 109dp label width matches InputBanner, so the value columns line up across the card.
 */
@Composable
fun CertificateSelectBanner() {
    Row(Modifier.fillMaxWidth().height(52.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
                text = "证件类型",
                fontSize = 14.sp,
                color = AppColors.colorOlive,
                modifier = Modifier.width(109.dp).padding(start = 10.dp)
        )
        Text(text = "身份证", fontSize = 14.sp, color = AppColors.colorSteel)
    }
}

@Composable
fun DftCheckCard(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(top = 10.dp)) {
        Row(
                Modifier.fillMaxWidth().height(52.dp).background(Color.White, RoundedCornerShape(9.dp)),
                verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                    "设为默认",
                    fontSize = 14.sp,
                    color = AppColors.colorOlive,
                    modifier = Modifier.padding(start = 15.dp).weight(1f)
            )
            // The switch button seeds its image from checked only on first composition, so the
            // value it reports comes from its own flipped state.
            SwitchButton(checked, { onCheckedChange(it) }, Modifier.padding(end = 10.dp))
        }
        Text(
                "非本人信息需经过个人信息主体或其监护人授权",
                fontSize = 14.sp,
                color = AppColors.colorLavender,
                modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
                textAlign = TextAlign.Center
        )
    }
}

@Composable
fun InfoCheckBanner(checked: Boolean, onClick: (Boolean) -> Unit) {
    val img = painterResource(if (checked) R.mipmap.medicine_info_checked else R.mipmap.medicine_info_unchecked)
    Row(Modifier.fillMaxWidth().background(Color.White), verticalAlignment = Alignment.Top) {
        // Only the 18dp icon is clickable, not the text beside it.
        Image(
                painter = img, null, Modifier
                .padding(start = 15.dp, top = 12.dp, end = 12.dp)
                .size(18.dp)
                .clickable {
                    // Reports the inverted value. For example, tapping while checked is true calls
                    // onClick(false).
                    onClick(!checked)
                }
        )
        Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppColors.colorAzure)) {
                        append("我已确认")
                    }
                    withStyle(SpanStyle(color = AppColors.colorSteel)) {
                        append("上述信息真实无误，授权上述信息用于医师复诊、购买处方药")
                    }
                },
                fontSize = 14.sp,
                lineHeight = 18.sp,
                modifier = Modifier.padding(top = 8.dp, end = 9.dp, bottom = 3.dp)
        )
    }
}

@Composable
fun InfoInputCard(viewModel: MedicineUserEditViewModel) {
    Column(
            Modifier
        .fillMaxWidth()
        .background(Color.White, RoundedCornerShape(9.dp))
        .padding(horizontal = 10.dp)
    ) {
        InputBanner("姓名", viewModel.realName, "请输入真实姓名", false) {
            viewModel.realName = it
        }
        GrayEeDivider()
        CertificateSelectBanner()
        GrayEeDivider()
        InputBanner("证件号码", viewModel.authNo, "请输入证件号码", false) {
            viewModel.authNo = it
        }
        GrayEeDivider()
        // Only the mobile field asks for a number keyboard.
        InputBanner("手机号", viewModel.mobile, "请输入用药人手机号", true) {
            viewModel.mobile = it
        }
    }
}

@Composable
fun InputBanner(key: String, initValue: String, tip: String, isNumber: Boolean, onValueChange: (String) -> Unit) {
    Row(Modifier.fillMaxWidth().height(52.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
                text = key,
                fontSize = 14.sp,
                color = AppColors.colorOlive,
                modifier = Modifier.width(109.dp).padding(start = 10.dp)
        )
        TextField(
                value = initValue,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth().offset(x = -16.dp),
                textStyle = TextStyle.Default.copy(fontSize = 14.sp),
                placeholder = { Text(tip, fontSize = 14.sp, color = AppColors.colorLilac) },
                keyboardOptions = if (isNumber) KeyboardOptions(keyboardType = KeyboardType.Number) else KeyboardOptions.Default,
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                        textColor = AppColors.colorSteel,
                        backgroundColor = Color.Transparent,
                        cursorColor = AppColors.colorCream,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                )
        )
    }
}

@Composable
fun MedicineUserEditScreen(viewModel: MedicineUserEditViewModel) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().background(AppColors.colorSilver)) {
        // The weight makes this column take the height left over, which keeps the divider, check
        // banner and button fixed at the bottom of the screen.
        Column(
                Modifier.padding(10.dp).fillMaxWidth().weight(1f)
        ) {
            InfoInputCard(viewModel)
            RelationCard(viewModel.relationType) { viewModel.relationType = it }
            // A comeFrom of 0 selects the submit flow with purchase tips. Any other value, such as
            // 1, shows the default switch card instead.
            if (viewModel.comeFrom == 0) {
                PurchaseTips()
            } else {
                DftCheckCard(viewModel.dft) { viewModel.dft = it }
            }

        }
        Divider(Modifier.height(0.5.dp), AppColors.colorMist, startIndent = 0.dp)
        InfoCheckBanner(viewModel.infoChecked) { viewModel.infoChecked = it }
        // The label and the action use the same comeFrom test, so a value of 0 shows the submit
        // label and calls commitInfo, while any other value shows the save label and calls
        // saveInfo.
        BottomButtonBar(if (viewModel.comeFrom == 0) "提交信息" else "保存") {
            if (viewModel.comeFrom == 0) {
                viewModel.commitInfo(context)
            } else {
                viewModel.saveInfo(context)
            }
        }
    }
}

@Composable
fun RelationCard(relationType: Int, onItemClick: (Int) -> Unit) {
    Column(
            Modifier
        .padding(top = 10.dp)
        .fillMaxWidth()
        .background(Color.White, RoundedCornerShape(9.dp))
        .padding(horizontal = 10.dp)
    ) {
        Text(
                text = "关系",
                fontSize = 14.sp,
                color = AppColors.colorOlive,
                modifier = Modifier.padding(start = 10.dp, top = 15.dp, bottom = 15.dp)
        )
        GrayEeDivider(0.dp)
        Row(
                Modifier
                        .padding(horizontal = 10.dp, vertical = 16.dp)
                        .fillMaxWidth(),
                verticalAlignment = Alignment.Top
        ) {
            // The chips follow the order of RELATION and sit in a single non-wrapping Row. If no
            // entry equals relationType, no chip is highlighted.
            for (type in MedicineVerifyUserVO.RELATION) {
                RelationItem(type == relationType, MedicineVerifyUserVO.getRelationName(type)) {
                    onItemClick(type)
                }
            }
        }
    }
}

@Composable
fun RelationItem(selected: Boolean, relationName: String, onItemClick: () -> Unit) {
    val fontColor = if (selected) AppColors.colorPearl else AppColors.colorSteel
    val borderColor = if (selected) AppColors.colorShadow else AppColors.colorOverlay
    // Modifier order matters here. The outer end padding spaces the chips apart, the border wraps
    // the inner padding, and clickable comes last, so it covers the text inside that padding
    // rather than the whole bordered box.
    Text(
            text = relationName,
            fontSize = 12.sp,
            color = fontColor,
            modifier = Modifier
                .padding(end = 10.dp)
                .border(0.5.dp, borderColor, RoundedCornerShape(4.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .clickable { onItemClick() }
    )
}

@Composable
fun SwitchButton(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // The toggle keeps its own state, seeded once from the initial value
    val stateValue = remember {
        mutableStateOf(checked)
    }
    val img = painterResource(if (stateValue.value) R.mipmap.medicine_toggle_button_checked else R.mipmap.medicine_toggle_button_unchecked)
    Image(
            painter = img, null,
            modifier.clickable {
                // Flips the local state first, so the callback receives the new value. For
                // example, a tap on an unchecked button reports true.
                stateValue.value = !stateValue.value
                onCheckedChange(stateValue.value)
            }
    )
}
