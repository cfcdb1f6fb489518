/*
 * Loads a size detail for the item, role and size ids stored in the fragment's arguments, and
 * either shows it or shows an error with a retry. load shows the loading state and queues the
 * request with this presenter as its callback. Both response handlers hide the loading first. On
 * success the result must pass isAligned before the fragment shows it. A failed check and a
 * network error both offer a retry that simply calls load again.
 */
package com.netease.yanxuan.module.goods.view.assistant;

import android.view.View;

import androidx.annotation.NonNull;

import app.util3.CollectionUtils;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.goods.caldenex.SizeDetailVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;

import java.util.List;

import app.network.ErrorHandler;

import app.sizetable.request.SizeDetailRequest;

/**
 * Presenter for CaldeNexFragment. It loads the size detail and renders only tables whose rows
 * all have the same length.
 */
public class CaldeNexFragmentPresenter extends BaseFragmentPresenter<CaldeNexFragment> {
    public CaldeNexFragmentPresenter(CaldeNexFragment target) {
        super(target);
    }

    /**
     * 判断表格数据是否对齐（每组尺寸数据的长度是否与第一组一致）
     */
    private boolean isAligned(@NonNull SizeDetailVO vo) {
        // Each table is checked only when it is non-empty, so a null or empty table passes. A
        // non-empty table fails if its first row is empty or null, or if any row is null or
        // differs in length from the first; rows of sizes 3, 3, 2 fail at the third row.
        if (!CollectionUtils.isEmpty(vo.itemSizeValueList)) {
            if (CollectionUtils.isEmpty(vo.itemSizeValueList.get(0))) {
                return false;
            }
            int size = vo.itemSizeValueList.get(0).size();
            for (List<String> list : vo.itemSizeValueList) {
                if (list == null || list.size() != size) {
                    return false;
                }
            }
        }

        if (!CollectionUtils.isEmpty(vo.roleSizeValueList)) {
            if (CollectionUtils.isEmpty(vo.roleSizeValueList.get(0))) {
                return false;
            }
            int size = vo.roleSizeValueList.get(0).size();
            for (List<String> list : vo.roleSizeValueList) {
                if (list == null || list.size() != size) {
                    return false;
                }
            }
        }
        return true;
    }

    public void load() {
        // getArguments() is dereferenced directly, so the fragment must be created with arguments;
        // a missing key reads as 0.
        long itemId = target.getArguments().getLong("key_item_id");
        long roleId = target.getArguments().getLong("key_role_id");
        long sizeId = target.getArguments().getLong("key_size_id");

        target.showLoading();
        putRequest(new SizeDetailRequest(itemId, sizeId, roleId).query(this));
    }

    @Override
    public void onHttpErrorResponse(int tag, String url, int code, String msg) {
        target.hideLoading();
        ErrorHandler.showError(target, code, msg, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }

    @Override
    public void onHttpSuccessResponse(int tag, String url, Object result) {
        target.hideLoading();
        // A result of any other type is ignored, leaving only the loading state cleared.
        if (result instanceof SizeDetailVO) {
            SizeDetailVO vo = (SizeDetailVO) result;
            if (!isAligned(vo)) {
                // Misaligned data shows the same retryable error screen as a failed request, with
                // a fixed code of 400 and an empty message, and also logs a self-caught error
                // report.
                ErrorHandler.showError(target, 400, "", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        load();
                    }
                });
                LogUtil.reportError("自捕获异常-表格数据未对齐");
            } else {
                // Clears any error view left by an earlier failed attempt before the data is
                // shown.
                target.showErrorView(false);
                target.showSizeDetail(vo);
            }
        }
    }
}
