/*
 * Binds YxTangramBaseViewModel to TangramImageData and adds two public strings, typeKey and
 * reuseId, both null until assigned.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.tangram.templates.customviews.datas.TangramImageData;

public class ImageViewModel extends YxTangramBaseViewModel<TangramImageData> {
    public String typeKey;
    public String reuseId;
}
