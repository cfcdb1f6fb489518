/*
 * Describes one experiment as a type number, a group id, a free-form extend string and a list of
 * request paths. Three JSON text constants sit beside the fields, and getHomePageExp builds a
 * fixed entry from M_520_ABT_DEBUG.
 */
package com.netease.yanxuan.abtest2.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.Arrays;
import java.util.List;

public class AbtExperimentVO extends BaseModel {
    public int type;
    public String groupId;
    public String extend;
    public List<String> paths;

    public static final String M_510_ABT_DEBUG = "{\"index\":[\"1\",\"46\",\"49\",\"55\",\"32\",\"50\",\"11\",\"47\",\"51\",\"54\"],\"rcmd\":{\"prom\":0,\"topic\":1},\"global\": { \"key\": \"478_new_home\" }, \"nodiv\":[\"1\",\"46\",\"49\"]}";

    public static final String M_515_ABT_DEBUG = "{\"index\":[\"1\",\"46\",\"49\",\"63\",\"51\"],\"rcmd\":{\"prom\":0,\"topic\":1},\"global\": { \"key\": \"515_new_home\" }, \"nodiv\":[\"1\",\"46\"]}";


    public static final String M_520_ABT_DEBUG = "{\"index\":[\"1\",\"46\",\"49\",\"63\",\"51\",\"64\"],\"rcmd\":{\"prom\":0,\"topic\":1},\"rcmd\":{\"prom\":0,\"topic\":1},\"global\": { \"key\": \"520_new_home\" }, \"nodiv\":[\"1\",\"46\"]}";

    /**
     * Builds a new instance on each call with type 0, a single index path and the M_520_ABT_DEBUG
     * text as extend. The paths list comes from Arrays.asList, so it is fixed-size: set works, but
     * add or remove throws UnsupportedOperationException.
     */
    public static AbtExperimentVO getHomePageExp() {
        AbtExperimentVO experimentVO = new AbtExperimentVO();
        experimentVO.type = 0;
        experimentVO.groupId = "1|index|NULL|-1|TAC-LAYOUT|762|1972\\";
        experimentVO.extend = AbtExperimentVO.M_520_ABT_DEBUG;
        experimentVO.paths = Arrays.asList("/api/tac/execute/index");

        return experimentVO;
    }
}
