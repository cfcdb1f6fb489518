/*
 * Shows a full-screen dialog built from an AppShareDialogVO, with a picture and two buttons, share
 * and close. newInstance stores the VO as JSON in the arguments, onCreate parses it back into
 * shareData, and onViewCreated sets the button text and loads the picture at the dialog's size. A
 * tap on share is passed to the listener set through setDialogClickListener and then closes the
 * dialog; a tap on close just dismisses it. Every click is first reported to ClickHookAspect
 * through a join point prepared in the static initialiser.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.neimodel.AppShareDialogVO;

import app.util.ResourceUtil;

import app.ui.StatusBarUtil;

import org.aspectj.lang.JoinPoint;

import aspect.JoinPointFactory;

import ui.image.ImageLoadHelper;

import app.track.ClickHookAspect;

import app.dialog2.DialogUtils;

public class GetGiftDialogFragment extends FullScreenSubDialogFragment implements View.OnClickListener {

    // Join point of onClick for the click tracking aspect
    public static JoinPoint.StaticPart onClickStaticPart;
    public AppShareDialogVO shareData;
    public TextView shareButton;
    public TextView closeButton;
    public SimpleDraweeView picView;
    public DialogUtils.DialogClickListener dialogClickListener;

    static {
        initJoinPointStaticPart();
    }

    /**
     * Used both to crop the image URL and as the size for loading the picture.
     */
    public static final int dialogWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.oda_get_gift_dialog_width);
    public static final int dialogHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.oda_get_gift_dialog_height);

    /**
     * The public no-argument constructor lets the system recreate the fragment; data is passed
     * through the arguments set by newInstance.
     */
    public GetGiftDialogFragment() {

    }

    /**
     * When shareVO is null, the bundle is left without the get_gift_vo entry.
     */
    public static GetGiftDialogFragment newInstance(AppShareDialogVO shareVO) {
        GetGiftDialogFragment fragment = new GetGiftDialogFragment();
        Bundle bundle = new Bundle();
        if (shareVO != null) {
            bundle.putString("get_gift_vo", JSON.toJSONString(shareVO));
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Describes onClick(View) as a method-execution join point, which onClick passes to
     * ClickHookAspect on every call.
     */
    public static void initJoinPointStaticPart() {
        JoinPointFactory factory = new JoinPointFactory("GetGiftDialogFragment.java", GetGiftDialogFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.orderform.activity.GetGiftDialogFragment",
                        "android.view.View", "v", "", "void"), 95);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the JSON written by newInstance; the arguments are kept with the fragment, so
        // the data survives recreation.
        shareData = JSON.parseObject(getArguments().getString("get_gift_vo"), AppShareDialogVO.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_get_gift, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shareButton = (TextView) view.findViewById(R.id.tv_share_get_gift);
        closeButton = (TextView) view.findViewById(R.id.tv_get_gif_close);
        picView = (SimpleDraweeView) view.findViewById(R.id.sd_get_gift);

        shareButton.setText(shareData.buttonText);
        String finalPicUrl = shareData.picUrl;
        // Only URLs on a recognised image host are rewritten to a crop at the dialog size; other
        // URLs load unchanged, with a local drawable passed as the last load option.
        if (UrlGenerator.isImageHost(finalPicUrl)) {
            finalPicUrl = UrlGenerator.cropUrl(shareData.picUrl, dialogWidth, dialogHeight, 100);
        }
        ImageLoadHelper.loadWithOptions(picView, finalPicUrl, dialogWidth, dialogHeight,
                ScalingUtils.ScaleType.FIT_XY, null, null, null,
                ResourceUtil.getDrawable2(R.mipmap.share_voucher_pic));
        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar transparent on the dialog's own window.
        StatusBarUtil.setTransparentStatusBar(getDialog().getWindow());
    }

    public void setDialogClickListener(DialogUtils.DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the aspect before the view id is checked.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        int id = v.getId();
        if (id == R.id.tv_get_gif_close) {
            this.dismiss();
        } else if (id == R.id.tv_share_get_gift) {
            // Without a listener, a tap on share neither calls anything nor closes the dialog. The
            // listener receives a null dialog, the share button's id and index 0.
            if (dialogClickListener != null) {
                dialogClickListener.onDialogClick(null, shareButton.getId(), 0);
                dismiss();
            }
        }
    }
}
