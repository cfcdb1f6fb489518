package skin.item;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 换肤配置
 */
public class SkinConfig {
    /**
     * These entries become skin attributes when the tagged view is added to a tracked group.
     */
    public List<SkinAttrInfo> attrs;

    static {
        // Reads the skin tag id when the class is loaded
        int enableId = SkinIds.skinEnableId;
    }

    public SkinConfig() {
        this.attrs = new ArrayList<>();
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

}
