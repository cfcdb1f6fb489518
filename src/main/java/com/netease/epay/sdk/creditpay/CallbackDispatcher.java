/*
 * Routes SDK results to the callback registered for each business type. dispatchSuccess and
 * dispatchFailure build an EpayEvent. dispatch then calls CreditPayState.reset and
 * HttpClient.cancelAll, delivers the event, and removes the Qvhua callback. Callbacks are
 * one-shot: notifyCallback drops the entry before invoking it, so a type needs a new
 * registerCallback for each result.
 */
package com.netease.epay.sdk.creditpay;

import android.util.SparseArray;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.QvhuaHelper;

public class CallbackDispatcher {
  public static SparseArray<EpayCallBack> callbacks=new SparseArray<>();
  public static void dispatchSuccess(int requestType){
    EpayEvent event=new EpayEvent();
    event.biztype=requestType;
    event.isSucc=true;
    event.code="000000";
    event.desp="";
    dispatch(event);
  }
  public static void notifyCallback(EpayEvent event){
    //根据不同的requestType分发事件
    EpayCallBack callBack= callbacks.get(event.biztype);
    if(callBack!=null){
      // The entry is removed before result() runs, so a callback that registers again inside
      // result() keeps its new registration.
      callbacks.remove(event.biztype);
      callBack.result(event);
    }

  }
  public static void dispatchFailure(int requestType, String code, String desp){
    EpayEvent event=new EpayEvent();
    event.biztype=requestType;
    event.isSucc=false;
    event.code=code;
    event.desp=desp;
    dispatch(event);
  }
  public static void dispatch(EpayEvent event){
    //清理
    CreditPayState.reset();
    HttpClient.cancelAll();
    //分发
    notifyCallback(event);
    //页面收尾工作
    QvhuaHelper.getInstance(null).removeQvhuaCallBack();
  }
  public static synchronized void registerCallback(int biztype, EpayCallBack callback) {
    if(callback!=null){
      callbacks.put(biztype,callback);
    }
  }
}
