/*
 * Builds lookup tables for sizing big-promotion cells, keyed by short digit strings. The
 * constructor fills everything once through initAll. cellConfigs maps a key to a
 * PromotionCellConfig holding its design size, target pixel width, and optional margins and
 * countdown model. The key sets (single, wide, half, labelled, sticky) only record which group a
 * key belongs to. Target widths come from the full screen width, the content width or a holder's
 * CELL_WIDTH constant, and the static widths here are computed once when the class is loaded.
 */
package app.home.recommend.module;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexBigPromotionModuleV2;
import com.netease.talnolor.module.home.newrecommend.model.HomeCountDownUIModel;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2G1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2GB2Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2MBHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC3GB1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC3MBHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC4GB1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC4MBHolder;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class BigPromotionType extends BaseModuleType<IndexBigPromotionModuleV2> {
    /**
     * This is the screen width minus the left card margin on both sides. Example: 1080 - 2 * 36 =
     * 1008. Because it is static final, it is computed once when the class is loaded.
     */
    public static final int contentWidth = ScreenUtil.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left);
    public static final int screenWidth = ScreenUtil.getScreenWidth();
    /**
     * Keys are strings; put overwrites, so each key has exactly one config.
     */
    public final HashMap<String, PromotionCellConfig> cellConfigs = new HashMap<>();
    /**
     * These sets hold membership only, and a key can belong to several of them. For example "112"
     * is both single and labelled, and "212" is half but not wide.
     */
    public final Set<String> singleCellKeys = new HashSet<>();
    public final Set<String> wideCellKeys = new HashSet<>();
    public final Set<String> halfCellKeys = new HashSet<>();
    public final Set<String> labelledCellKeys = new HashSet<>();
    public final Set<String> stickyCellKeys = new HashSet<>();

    public BigPromotionType() {
        initAll();
    }

    /**
     * Adds eleven keys. "224", "314" and "414" are also in stickyCellKeys.
     */
    public final void initHalfCellKeys() {
        halfCellKeys.add("132");
        halfCellKeys.add("142");
        halfCellKeys.add("212");
        halfCellKeys.add("222");
        halfCellKeys.add("312");
        halfCellKeys.add("412");

        halfCellKeys.add("144");
        halfCellKeys.add("214");
        halfCellKeys.add("224");
        halfCellKeys.add("314");
        halfCellKeys.add("414");
    }

    public final void initCellConfigs() {
        // Returns the floor's own height unchanged and is shared by every full-width entry below.
        // Those entries pass a design height of 0, so computeHeight gives them the 10dp fallback.
        FloorHeightProvider fixedHeightProvider = new FloorHeightProvider() {
            @Override
            public int getHeight(BigPromotionFloorVO floor) {
                return floor.height;
            }
        };
        // Uses the full screen width rather than contentWidth, with no margins and no countdown
        // model.
        cellConfigs.put("111", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 0, 0, null));
        // "112" to "114" differ only in marginStart (3, 17, 5); all three use marginTop 48.
        cellConfigs.put("112", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 3, 48, null));
        cellConfigs.put("113", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 17, 48, null));
        cellConfigs.put("114", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 5, 48, null));
        // "115" to "117" add a countdown model but keep both margins at 0.
        cellConfigs.put("115", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 0, 0, new HomeCountDownUIModel(1, 1, 0.55f, 0f, "115")));
        cellConfigs.put("116", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 0, 0, new HomeCountDownUIModel(3, 3, 0.55f, 0.1f, "116")));
        cellConfigs.put("117", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 0, 0, new HomeCountDownUIModel(5, 3, 0.55f, 0.16f, "117")));
        // "118" to "1110" combine the 48 top margin with a countdown model built without a key
        // string.
        cellConfigs.put("118", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 3, 48, new HomeCountDownUIModel(1, 3, 0.55f, 0.34f)));
        cellConfigs.put("119", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 3, 48, new HomeCountDownUIModel(3, 3, 0.55f, 0.34f)));
        cellConfigs.put("1110", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 3, 48, new HomeCountDownUIModel(5, 3, 0.55f, 0.16f)));

        cellConfigs.put("1111", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 5, 48, new HomeCountDownUIModel(1, 3, 0.55f, 0.04f)));
        cellConfigs.put("1112", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 5, 48, new HomeCountDownUIModel(3, 3, 0.55f, 0.04f)));
        cellConfigs.put("1113", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 5, 48, new HomeCountDownUIModel(5, 3, 0.55f, 0.04f)));

        // "121" to "123" repeat the start margins of "112" to "114" but use marginTop 16.
        cellConfigs.put("121", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 3, 16, null));
        cellConfigs.put("122", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 17, 16, null));
        cellConfigs.put("123", new PromotionCellConfig(57, 0, 1125, screenWidth, fixedHeightProvider, 5, 16, null));

        // Lists all sixteen keys configured with screenWidth and fixedHeightProvider above.
        singleCellKeys.add("111");
        singleCellKeys.add("112");
        singleCellKeys.add("113");
        singleCellKeys.add("114");
        singleCellKeys.add("115");
        singleCellKeys.add("116");
        singleCellKeys.add("117");

        singleCellKeys.add("118");
        singleCellKeys.add("119");
        singleCellKeys.add("1110");

        singleCellKeys.add("1111");
        singleCellKeys.add("1112");
        singleCellKeys.add("1113");

        singleCellKeys.add("121");
        singleCellKeys.add("122");
        singleCellKeys.add("123");

        // Lists exactly the twelve single keys whose marginTop is non-zero. "111" and "115" to
        // "117" are left out.
        labelledCellKeys.add("112");
        labelledCellKeys.add("113");
        labelledCellKeys.add("114");

        labelledCellKeys.add("118");
        labelledCellKeys.add("119");
        labelledCellKeys.add("1110");

        labelledCellKeys.add("1111");
        labelledCellKeys.add("1112");
        labelledCellKeys.add("1113");

        labelledCellKeys.add("121");
        labelledCellKeys.add("122");
        labelledCellKeys.add("123");

        // These entries have no height provider, so their height comes from computeHeight.
        // Example: with contentWidth 1008, "141" gives 1008 / 1065 * 240 = 227.15, truncated to
        // 227.
        cellConfigs.put("131", new PromotionCellConfig(101, 120, 1065, contentWidth, null));
        cellConfigs.put("132", new PromotionCellConfig(101, 120, 1065, contentWidth, null));
        cellConfigs.put("141", new PromotionCellConfig(101, 240, 1065, contentWidth, null));
        cellConfigs.put("142", new PromotionCellConfig(101, 240, 1065, contentWidth, null));
        cellConfigs.put("143", new PromotionCellConfig(101, 240, 1065, contentWidth, null));
        cellConfigs.put("144", new PromotionCellConfig(100, 240, 1065, contentWidth, null));
        cellConfigs.put("145", new PromotionCellConfig(100, 240, 1065, contentWidth, null));

        // For two-column cells the design width is 526 and the pixel width is the holder's
        // CELL_WIDTH. Example: a CELL_WIDTH of 500 gives "211" a height of 500 / 526 * 279 =
        // 265.2, truncated to 265.
        cellConfigs.put("211", new PromotionCellConfig(104, 279, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        cellConfigs.put("212", new PromotionCellConfig(104, 279, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        cellConfigs.put("213", new PromotionCellConfig(104, 279, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        cellConfigs.put("214", new PromotionCellConfig(102, 279, 526, HomePromotionC2G1Holder.CELL_WIDTH, null));
        cellConfigs.put("215", new PromotionCellConfig(102, 279, 526, HomePromotionC2G1Holder.CELL_WIDTH, null));

        cellConfigs.put("221", new PromotionCellConfig(104, 345, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        cellConfigs.put("222", new PromotionCellConfig(104, 345, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        cellConfigs.put("223", new PromotionCellConfig(104, 345, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        // Unlike its neighbours, "224" uses design height 297 while "225" uses 345, so the two
        // keys scale to different heights at the same width.
        cellConfigs.put("224", new PromotionCellConfig(103, 297, 526, HomePromotionC2GB2Holder.CELL_WIDTH, null));
        cellConfigs.put("225", new PromotionCellConfig(103, 345, 526, HomePromotionC2GB2Holder.CELL_WIDTH, null));

        // Three-column cells share design width 347. "314" uses height 282, while the other keys
        // in this group use 330.
        cellConfigs.put("311", new PromotionCellConfig(106, 330, 347, HomePromotionC3MBHolder.CELL_WIDTH, null));
        cellConfigs.put("312", new PromotionCellConfig(106, 330, 347, HomePromotionC3MBHolder.CELL_WIDTH, null));
        cellConfigs.put("313", new PromotionCellConfig(106, 330, 347, HomePromotionC3MBHolder.CELL_WIDTH, null));
        cellConfigs.put("314", new PromotionCellConfig(105, 282, 347, HomePromotionC3GB1Holder.CELL_WIDTH, null));
        cellConfigs.put("315", new PromotionCellConfig(105, 330, 347, HomePromotionC3GB1Holder.CELL_WIDTH, null));

        // Four-column cells share design width 257. "414" uses height 282, while the other keys in
        // this group use 330.
        cellConfigs.put("411", new PromotionCellConfig(108, 330, 257, HomePromotionC4MBHolder.CELL_WIDTH, null));
        cellConfigs.put("412", new PromotionCellConfig(108, 330, 257, HomePromotionC4MBHolder.CELL_WIDTH, null));
        cellConfigs.put("413", new PromotionCellConfig(108, 330, 257, HomePromotionC4MBHolder.CELL_WIDTH, null));
        cellConfigs.put("414", new PromotionCellConfig(107, 282, 257, HomePromotionC4GB1Holder.CELL_WIDTH, null));
        cellConfigs.put("415", new PromotionCellConfig(107, 330, 257, HomePromotionC4GB1Holder.CELL_WIDTH, null));

        // These are exactly the six keys whose width comes from a GB holder's CELL_WIDTH. "214"
        // and "215" use the C2G1 holder and are not included.
        stickyCellKeys.add("224");
        stickyCellKeys.add("225");
        stickyCellKeys.add("314");
        stickyCellKeys.add("315");
        stickyCellKeys.add("414");
        stickyCellKeys.add("415");
    }

    /**
     * Each step only puts into maps and adds to sets, so calling this again re-stores the same
     * values without creating duplicates.
     */
    public final void initAll() {
        initCellConfigs();
        initWideCellKeys();
        initHalfCellKeys();
    }

    /**
     * Adds the first key of each group: "131", "141", "211", "221", "311" and "411".
     */
    public final void initWideCellKeys() {
        wideCellKeys.add("131");
        wideCellKeys.add("141");
        wideCellKeys.add("211");
        wideCellKeys.add("221");
        wideCellKeys.add("311");
        wideCellKeys.add("411");
    }
}
