/*
 * Front-side result page. It shows the front image and lets the user edit the recognised name and
 * number, which are written back into the shared IdCard on confirm. The views are filled from the
 * card in onViewCreated and again in refreshView after a rescan.
 */
package com.netease.epay.brick.ocrkit.id;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.netease.epay.brick.ocrkit.R;

public class IdResultFrontFragment extends IdResultFragment{

    public ImageView picView;

    public EditText nameEdit;
    public EditText numberEdit;

    @Override
    public void goBack() {
        super.goBack();
    }

    /**
     * Ignores the incoming idCardInfoState and replaces it with whether the name or number was
     * edited.
     */
    @Override
    public void confirm(int idCardInfoState) {
        String name = nameEdit.getText().toString();
        String number = numberEdit.getText().toString();

        // 判断输入信息是否有修改：0 未修改，1 已修改
        int state = 1;
        // Compared before saving. If only the number changed, state stays 1. A stored null name
        // never equals the edit text's string, even an empty one, so state is also 1 in that case.
        if(TextUtils.equals(name, getIdCard().getName()) && TextUtils.equals(number, getIdCard().getNumber())){
            state = 0;
        }

        getIdCard().setName(name);
        getIdCard().setNumber(number);

        super.confirm(state);
    }

    @Override
    public void refreshView() {
        super.refreshView();

        // Reloads from the same path, which a rescan overwrites, and resets the fields, discarding
        // any unsaved edits.
        Bitmap idPic = BitmapFactory.decodeFile(getIdCard().getFrontPicPath());
        picView.setImageBitmap(idPic);
        nameEdit.setText(getIdCard().getName());
        numberEdit.setText(getIdCard().getNumber());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.epayocr_fm_idcard_result_front, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        picView = view.findViewById(R.id.ivIdPic);
        nameEdit = view.findViewById(R.id.tvName);
        numberEdit = view.findViewById(R.id.tvNumber);



        Bitmap idPic = BitmapFactory.decodeFile(getIdCard().getFrontPicPath());
        picView.setImageBitmap(idPic);
        nameEdit.setText(getIdCard().getName());
        numberEdit.setText(getIdCard().getNumber());
    }
}
