/*
 * Answers network requests that Dart sends as messages on the native network channel. Each message
 * is a map with a url and, for most endpoints, a body map. onMessage compares the url against four
 * fixed endpoint strings, builds the matching task from the body, and queries it. The
 * ResponseCallback replies later with either an err map or a statuscode 200 map that wraps a body
 * holding code and data. Each reply map is written to JSON and parsed back through JsonUtil before
 * it is sent.
 */
package app.flutter.plugins;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.httptask.splash.InterestCategoryModel;
import com.netease.talnolor.httptask.userpage.userdetail.RoleSizeListVO;

import app.http.request.ResponseCallback;
import app.track.mypage.MypageTracker;
import app.userpage.detail.RoleSizeListTask;
import app.userpage.detail.SizeDeleteTask;
import app.util3.JsonUtil;
import app.util3.LogUtils2;

import e.i.r.p.splash.GuideUpdateTask;
import e.i.r.p.splash.InterestCategoryTask;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络接口服务类插件，接收flutter端的通信消息
 * flutter端消息接收示例：
 * channel
 * .send(<url,params>).then((args){
 *            });
 */

public class NetworkMessagePlugin extends MessageChannelPlugin {

    @Override
    public String channelName() {
        return "talnolor_message_native_network";
    }

    @Override
    public void onMessage(@Nullable Object message, @NonNull BasicMessageChannel.Reply<Object> reply) {

        LogUtils2.debug("lee-111", "lmn 插件注册 "+channelName());
        // The message must be a map whose url is a String; a null message or a missing url throws
        // here. A url that matches none of the four branches is never answered.
        Map<String,Object>request= (Map)message;
        String url=(String) request.get("url");

        // Branches are matched by exact string equality on the whole url, including host and port;
        // any difference, even a trailing slash, falls through all four.
        if(url.equals("http://gateway.example:6163/xhr/rookie/guide/interest/list")){

            // The tracker call runs before the request is sent, whatever the outcome.
            MypageTracker.viewMineInterest();
            Map<String,Object>body=(HashMap)(request.get("body"));
            // The body must hold includeUserInfo as a boolean; a missing value fails when it is
            // unboxed.
            boolean includeUserInfo=(boolean)body.get("includeUserInfo");
            InterestCategoryTask task=new InterestCategoryTask(includeUserInfo);
            task.query(new ResponseCallback() {
                @Override
                public void onHttpErrorResponse(int response, String msg, int code, String desc) {
                    // Error reply shape is {err: {errcode, errdomain, errmsg}}. The numeric code
                    // becomes a string, so code 401 is sent as "401", and errdomain is android in
                    // every branch.
                    Map<String,Object>error=new HashMap<>();
                    error.put("errcode",""+code);
                    error.put("errdomain","android");
                    error.put("errmsg",desc);
                    Map<String,Object>errorReply=new HashMap<>();
                    errorReply.put("err",error);
                    // JsonUtil writes the whole map, model included, to a JSON string and parses
                    // it back before the reply is sent.
                    reply.reply(JsonUtil.parseJsonObject(JsonUtil.toJsonWithBigInteger(errorReply)));
                }

                @Override
                public void onHttpSuccessResponse(int response, String msg, Object data) {
                    InterestCategoryModel interestCategoryModel=(InterestCategoryModel)data;

                    Map<String,Object>content=new HashMap<>();
                    // Success shape is {statuscode: 200, body: {code: "200", data: model}};
                    // statuscode is a number while code is a string.
                    content.put("code","200");
                    content.put("data",interestCategoryModel);

                    Map<String,Object>successReply=new HashMap<>();
                    successReply.put("statuscode",200);
                    successReply.put("body",content);

                    reply.reply(JsonUtil.parseJsonObject(JsonUtil.toJsonWithBigInteger(successReply)));
                }
            });
        }
        else if (url.equals("http://gateway.example:6163/xhr/rookie/guide/update")){

            Map<String,Object>body=(HashMap)(request.get("body"));
            List<Object> categoryCodeList = (List<Object>)(body.get("categoryCodeList"));

            // Each code is turned into its string form, so [12, 34] becomes ["12", "34"], whether
            // the codec delivered Integer or Long values.
            List<String> categoryCodeAGainList=new ArrayList<>();
            for (int i=0;i<categoryCodeList.size();i++){
                categoryCodeAGainList.add(String.valueOf((categoryCodeList.get(i))));
            }
            GuideUpdateTask task = new GuideUpdateTask(-1, -1, categoryCodeAGainList);
            task.query(new ResponseCallback() {
                @Override
                public void onHttpErrorResponse(int response, String msg, int code, String desc) {
                    Map<String,Object>error=new HashMap<>();
                    error.put("errcode",""+code);
                    error.put("errdomain","android");
                    error.put("errmsg",desc);
                    Map<String,Object>errorReply=new HashMap<>();
                    errorReply.put("err",error);
                    reply.reply(JsonUtil.parseJsonObject(JsonUtil.toJsonWithBigInteger(errorReply)));
                }

                @Override
                public void onHttpSuccessResponse(int response, String msg, Object data) {
                    InterestCategoryModel interestCategoryModel=(InterestCategoryModel)data;

                    Map<String,Object>content=new HashMap<>();
                    content.put("code","200");
                    content.put("data",interestCategoryModel);

                    Map<String,Object>successReply=new HashMap<>();
                    successReply.put("statuscode",200);
                    successReply.put("body",content);

                    reply.reply(JsonUtil.parseJsonObject(JsonUtil.toJsonWithBigInteger(successReply)));
                }
            });
        }
        else if (url.equals("http://gateway.example:6163/xhr/size/list.json")){
            MypageTracker.viewSizeHelperList();

            // This endpoint reads no body from the message.
            RoleSizeListTask task=new RoleSizeListTask();
            task.query(new ResponseCallback() {
                @Override
                public void onHttpErrorResponse(int response, String msg, int code, String desc) {
                    Map<String,Object>error=new HashMap<>();
                    error.put("errcode",""+code);
                    error.put("errdomain","android");
                    error.put("errmsg",desc);
                    Map<String,Object>errorReply=new HashMap<>();
                    errorReply.put("err",error);
                    reply.reply(JsonUtil.parseJsonObject(JsonUtil.toJsonWithBigInteger(errorReply)));
                }

                @Override
                public void onHttpSuccessResponse(int response, String msg, Object data) {
                    RoleSizeListVO roleSizeListVO=(RoleSizeListVO)data;

                    Map<String,Object>content=new HashMap<>();
                    content.put("code","200");
                    content.put("data",roleSizeListVO);

                    Map<String,Object>successReply=new HashMap<>();
                    successReply.put("statuscode",200);
                    successReply.put("body",content);

                    reply.reply(JsonUtil.parseJsonObject(JsonUtil.toJsonWithBigInteger(successReply)));
                }
            });
        }
        else if(url.equals("http://gateway.example:6163/xhr/size/delete.json")){
            Map<String,Object>body=(HashMap)(request.get("body"));
            Object objectId=body.get("id");
            // The codec delivers a Dart int as an Integer when it fits in 32 bits and as a Long
            // otherwise, so both are widened to long; for example, 42 arrives as an Integer and
            // becomes 42L. A missing id, or any other type, leaves 0.
            long id=0;
            if (objectId instanceof Long){
                id=(long)objectId;
            }
            else if (objectId instanceof Integer){
                id=(int)objectId;
            }
            // The task is built and queried even when id is 0.
            SizeDeleteTask task=new SizeDeleteTask(id);
            task.query(new ResponseCallback() {
                @Override
                public void onHttpErrorResponse(int response, String msg, int code, String desc) {
                    Map<String,Object>error=new HashMap<>();
                    error.put("errcode",""+code);
                    error.put("errdomain","android");
                    error.put("errmsg",desc);
                    Map<String,Object>errorReply=new HashMap<>();
                    errorReply.put("err",error);
                    reply.reply(JsonUtil.parseJsonObject(JsonUtil.toJsonWithBigInteger(errorReply)));
                }

                @Override
                public void onHttpSuccessResponse(int response, String msg, Object data) {
                    // The response data is not used; a success reply carries data as an empty
                    // string.
                    Map<String,Object>content=new HashMap<>();
                    content.put("code","200");
                    content.put("data","");

                    Map<String,Object>successReply=new HashMap<>();
                    successReply.put("statuscode",200);
                    successReply.put("body",content);

                    reply.reply(JsonUtil.parseJsonObject(JsonUtil.toJsonWithBigInteger(successReply)));
                }
            });
        }


    }

}
