package http.command;

import com.netease.yanxuan.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.commandverify.CommandVerifyModel;

public class CommandVerifyRequest extends BaseWzpCommonRequestTask {

    /**
     * The code goes in the request body, not the query string.
     */
    public CommandVerifyRequest(String commandCode) {
        mBodyMap.put("commandCode", commandCode);
    }

    @Override
    public String getApi() {
        return "/xhr/command/verify.json";
    }

    @Override
    public Class getModelClass() {
        return CommandVerifyModel.class;
    }
}
