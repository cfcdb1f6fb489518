// Stub: stands in for the maker's fastjson set-up class (not served with fastjson): turns off fastjson's ASM code generation, which Android's runtime can't load.
package com.alibaba.fastjson.serializer;

import com.alibaba.fastjson.parser.ParserConfig;

public class FastJsonModifer {

    public static void init() {
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        SerializeConfig.getGlobalInstance().setAsmEnable(false);
    }
}
