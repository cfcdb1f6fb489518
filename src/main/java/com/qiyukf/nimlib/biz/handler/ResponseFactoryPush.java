/*
 * Sets up the push-side factory. registerHandlers pairs six response classes with handler
 * instances that run in this process. registerResponses lists eleven further classes that get no
 * handler here. Each of those eleven classes has a handler in ResponseFactoryUI, so the UI side
 * acts on them after the dispatcher forwards them.
 */
package com.qiyukf.nimlib.biz.handler;

import com.qiyukf.nimlib.biz.handler.misc.UploadLogNotifyHandler;
import com.qiyukf.nimlib.biz.response.misc.GetNosTokenResponse;
import com.qiyukf.nimlib.biz.response.misc.TransVoiceToTextResponse;
import com.qiyukf.nimlib.biz.response.misc.UploadLogNotify;
import com.qiyukf.nimlib.biz.response.notify.SyncSystemMessageResponse;
import com.qiyukf.nimlib.biz.response.notify.SyncUnreadMsgResponse;
import com.qiyukf.nimlib.biz.response.sys.KickOutNotify;
import com.qiyukf.nimlib.biz.response.sys.KickSelfResponse;
import com.qiyukf.nimlib.biz.response.talk.SystemMsgNotify;
import com.qiyukf.nimlib.biz.response.talk.TalkNotify;
import com.qiyukf.nimlib.biz.response.talk.TalkResponse;
import com.qiyukf.nimlib.biz.response.ysf.YsfSystemMsgNotify;
import com.qiyukf.nimlib.biz.response.ysf.YsfTalkNotify;
import com.qiyukf.nimlib.biz.response.ysf.YsfTalkResponse;
import com.qiyukf.nimlib.push.biz.handler.KickOutNotifyHandler;
import com.qiyukf.nimlib.push.biz.handler.LoginResponseHandler;
import com.qiyukf.nimlib.push.biz.handler.LoginStatusNotifyHandler;
import com.qiyukf.nimlib.push.biz.handler.NotifyResponseHandler;
import com.qiyukf.nimlib.push.biz.handler.SyncResponseHandler;
import com.qiyukf.nimlib.push.biz.response.LoginResponse;
import com.qiyukf.nimlib.push.biz.response.LoginStatusNotify;
import com.qiyukf.nimlib.push.biz.response.NotifyResponse;
import com.qiyukf.nimlib.push.biz.response.SyncResponse;

public class ResponseFactoryPush extends ResponseFactory {

    @Override
    public void registerHandlers() {
        // The same handler class is built with false in ResponseFactoryUI, so the boolean tells
        // the two instances apart.
        registerHandler(LoginResponse.class, new LoginResponseHandler(true));

        registerHandler(KickOutNotify.class, new KickOutNotifyHandler());
        // The flag pairs with the false instance in the UI factory, as for the login handler.
        registerHandler(NotifyResponse.class, new NotifyResponseHandler(true));
        registerHandler(LoginStatusNotify.class, new LoginStatusNotifyHandler());
        registerHandler(UploadLogNotify.class, new UploadLogNotifyHandler());
        registerHandler(SyncResponse.class, new SyncResponseHandler());
    }
    @Override
    public void registerResponses() {
        // Because these classes are registered, the dispatcher in push mode forwards them to the
        // UI side even before the service is bound.
        registerResponse(SyncUnreadMsgResponse.class);
        registerResponse(KickSelfResponse.class);
        registerResponse(TalkResponse.class);
        registerResponse(YsfTalkResponse.class);
        registerResponse(TalkNotify.class);
        registerResponse(YsfTalkNotify.class);
        registerResponse(SystemMsgNotify.class);
        registerResponse(SyncSystemMessageResponse.class);
        registerResponse(YsfSystemMsgNotify.class);
        registerResponse(GetNosTokenResponse.class);
        registerResponse(TransVoiceToTextResponse.class);
    }

}
