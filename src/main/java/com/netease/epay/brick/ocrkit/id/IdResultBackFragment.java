/*
 * Back-side result page. It shows the stored back image from the path held in the shared IdCard,
 * loading it when the view is built and again when refreshView runs after a rescan.
 */
package com.netease.epay.brick.ocrkit.id;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.netease.epay.brick.ocrkit.R;

public class IdResultBackFragment extends IdResultFragment {

    public ImageView picView;

    @Override
    public void refreshView() {
        super.refreshView();

        // Decodes the file again because a rescan writes the new back image to the same path.
        Bitmap idPic = BitmapFactory.decodeFile(getIdCard().getBackPicPath());
        picView.setImageBitmap(idPic);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.epayocr_fm_idcard_result_back, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        picView = view.findViewById(R.id.ivIdPic);
        Bitmap idPic = BitmapFactory.decodeFile(getIdCard().getBackPicPath());
        picView.setImageBitmap(idPic);
    }
}
