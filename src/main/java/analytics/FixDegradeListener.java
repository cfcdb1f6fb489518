package analytics;

import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.model.YXSFixDegradeVO;

/**
 * 异常处理监听类
 */
public interface FixDegradeListener {

    /*
     * 修复/降级监听
     */
    public void onFixDegrade(YXSEvent event, YXSFixDegradeVO degradeVO);

}
