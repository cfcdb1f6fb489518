/*
 * Builds promotion floor cell models by looking up a layout spec under a key made by concatenating
 * the floor's column count, style and layout. Before the lookup, buildLayoutModel blanks prices or
 * titles according to which key set holds the key, and fixPicUrls rewrites item image URLs for
 * some keys. The spec gives the design size, target width, margins and countdown model, from which
 * a scaled height is derived. One shared instance is built lazily, and all tables are filled once
 * in its constructor through initMaps.
 */
package app.tangram.promotion;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.module.home.newrecommend.model.HomeCountDownUIModel;
import com.netease.talnolor.module.home.newrecommend.model.HomePromotionCellModel;
import com.netease.talnolor.module.home.newrecommend.parser.RecommendParser;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2G1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2GB2Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2MBHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC3GB1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC3MBHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC4GB1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC4MBHolder;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.home.recommend.module.FloorHeightProvider;
import app.home.recommend.module.PromotionCellConfig;
import util.collection.CollectionUtils2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PromotionCellManager {
    /**
     * Screen width minus the left card margin counted on both sides, read once when the class
     * loads; used as the target width for the 13x and 14x keys.
     */
    public static final int contentWidth = ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left) * 2;
    /**
     * Target width for the full-width 11x and 12x keys.
     */
    public static final int screenWidth = ScreenUtil.getScreenWidth();

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    public static volatile PromotionCellManager instance;
    /**
     * Keyed by the concatenated layout key; a key with no entry makes buildLayoutModel return
     * null.
     */
    public HashMap<String, PromotionCellConfig> layoutSpecs;
    /**
     * Together with priceSkipKeys this decides which floors have their prices blanked: a key must
     * be here and not in priceSkipKeys.
     */
    public Set<String> itemPriceKeys;
    /**
     * For these keys clearFields blanks both title and subTitle2 of every cell.
     */
    public Set<String> titleKeys;
    /**
     * For these keys clearFields blanks only subTitle2 of every cell.
     */
    public Set<String> subTitleKeys;
    public Set<String> priceSkipKeys;
    /**
     * Keys whose item picUrls are passed through RecommendParser.withThumbnailCrop.
     */
    public Set<String> picUrlKeys;

    public PromotionCellManager() {
        initMaps();
    }

    public static PromotionCellManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (PromotionCellManager.class) {
                if (instance == null) {
                    instance = new PromotionCellManager();
                }
            }
        }
        return instance;
    }

    /**
     * Changes the floor in place, so a second call on the same floor passes the already rewritten
     * URLs through the crop again.
     */
    public final void fixPicUrls(String imageStyle, BigPromotionFloorVO floorVO) {
        if (!picUrlKeys.contains(imageStyle)) {
            return;
        }
        if (CollectionUtils2.isCollectionEmpty(floorVO.cells)) {
            return;
        }
        for (BigPromotionFloorCellVO cellVO : floorVO.cells) {
            if (CollectionUtils2.isCollectionEmpty(cellVO.itemList)) {
                continue;
            }
            for (SimpleItemVO itemVO : cellVO.itemList) {
                itemVO.picUrl = RecommendParser.withThumbnailCrop(itemVO.picUrl);
            }
        }
    }


    public HashMap<String, PromotionCellConfig> getLayoutSpecs() {
        return layoutSpecs;
    }

    public HomePromotionCellModel buildCellModel(BigPromotionFloorVO floorVO) {
        // Delegates entirely, so BigPromC1MT gets the same model as BigPromMain.
        return buildLayoutModel(floorVO);
    }

    public HomePromotionCellModel buildDividerModel(BigPromotionFloorVO floorVO) {
        // floorVO is ignored; every divider is a new model from these constants with an empty
        // background color.
        HomePromotionCellModel cellModel = new HomePromotionCellModel("", 0, 30);
        cellModel.backgroundColor = "";
        return cellModel;
    }


    public HomePromotionCellModel buildLayoutModel(BigPromotionFloorVO floorVO) {
        // layout key: column count + style + layout
        String layoutStr = "" + floorVO.columnNum + floorVO.style + floorVO.layout;
        // Empty cells return null before any field is blanked.
        if (CollectionUtils2.isCollectionEmpty(floorVO.cells)) return null;
        // clearFields and fixPicUrls both change floorVO itself, so the caller's data is edited,
        // not a copy.
        clearFields(layoutStr, floorVO);
        if (picUrlKeys.contains(layoutStr)) {
            fixPicUrls(layoutStr, floorVO);
        }
        PromotionCellConfig result = layoutSpecs.get(layoutStr);
        if (result == null) return null;
        int cellHeight = result.designHeight;
        // A designHeight of 0 takes the height from the spec's heightProvider, which must then be
        // non-null; kHeightProvider returns floorVO.height.
        if (result.designHeight == 0) {
            cellHeight = result.heightProvider.getHeight(floorVO);
        }
        // Height is scaled by the ratio of target to design width and truncated. Example:
        // cellHeight 345, designWidth 526, width 700 gives 345 / 526 * 700 = 459.13, so 459.
        int scaledHeight = (int) ((cellHeight * 1.0F / result.designWidth) * result.width);
        // The model receives the unscaled cellHeight; the scaled value goes to realHeight below,
        // so both stay available.
        HomePromotionCellModel cellModel = new HomePromotionCellModel("", floorVO, 0, cellHeight, null, 1);
        cellModel.cdUiData = result.countDownModel;
        cellModel.setGravity(result.marginTop, result.marginStart);
        cellModel.realHeight = scaledHeight;
        return cellModel;
    }

    public HomePromotionCellModel createModel(BigPromotionFloorVO floorVO, String layout) {
        // A null layout makes the String switch throw NullPointerException; any unlisted layout
        // falls through to buildLayoutModel.
        switch (layout) {
            case "BigPromMain":
                return buildLayoutModel(floorVO);
            case "BigPromDivider":
                return buildDividerModel(floorVO);
            case "BigPromC1MT":
                return buildCellModel(floorVO);
            default:
                return buildLayoutModel(floorVO);
        }
    }


    public final void initMaps() {
        // The collections must exist before the init calls below, because initLayoutSpecs also
        // fills itemPriceKeys, priceSkipKeys and picUrlKeys.
        layoutSpecs = new HashMap<>();
        itemPriceKeys = new HashSet<>();
        titleKeys = new HashSet<>();
        subTitleKeys = new HashSet<>();
        priceSkipKeys = new HashSet<>();
        picUrlKeys = new HashSet<>();
        initLayoutSpecs();
        initTitleKeys();
        initSubTitleKeys();
    }

    public final void initSubTitleKeys() {
        subTitleKeys.add("132");
        subTitleKeys.add("142");
        subTitleKeys.add("212");
        subTitleKeys.add("222");
        subTitleKeys.add("312");
        subTitleKeys.add("412");
        subTitleKeys.add("144");
        subTitleKeys.add("214");
        subTitleKeys.add("224");
        subTitleKeys.add("314");
        subTitleKeys.add("414");
    }

    public final void initLayoutSpecs() {
        // Reads the height straight from the floor, so these keys take their height from server
        // data.
        FloorHeightProvider kHeightProvider = new FloorHeightProvider() {
            @Override
            public int getHeight(BigPromotionFloorVO floorVO) {
                return floorVO.height;
            }
        };

        // The 11x and 12x specs share screenWidth and kHeightProvider and differ only in the two
        // trailing ints and the countdown model; 115 to 1113 carry a HomeCountDownUIModel.
        layoutSpecs.put("111", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 0, 0, null));
        layoutSpecs.put("112", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 3, 48, null));
        layoutSpecs.put("113", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 17, 48, null));
        layoutSpecs.put("114", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 5, 48, null));
        layoutSpecs.put("115", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 0, 0, new HomeCountDownUIModel(1, 1, 0.55F, 0.0F, "115")));
        layoutSpecs.put("116", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 0, 0, new HomeCountDownUIModel(3, 3, 0.55F, 0.1F, "116")));
        layoutSpecs.put("117", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 0, 0, new HomeCountDownUIModel(5, 3, 0.55F, 0.16F, "117")));
        layoutSpecs.put("118", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 3, 48, new HomeCountDownUIModel(1, 3, 0.55F, 0.34F)));
        layoutSpecs.put("119", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 3, 48, new HomeCountDownUIModel(3, 3, 0.55F, 0.34F)));
        layoutSpecs.put("1110", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 3, 48, new HomeCountDownUIModel(5, 3, 0.55F, 0.16F)));
        layoutSpecs.put("1111", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 5, 48, new HomeCountDownUIModel(1, 3, 0.55F, 0.04F)));
        layoutSpecs.put("1112", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 5, 48, new HomeCountDownUIModel(3, 3, 0.55F, 0.04F)));
        layoutSpecs.put("1113", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 5, 48, new HomeCountDownUIModel(5, 3, 0.55F, 0.04F)));
        layoutSpecs.put("121", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 3, 16, null));
        layoutSpecs.put("122", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 17, 16, null));
        layoutSpecs.put("123", new PromotionCellConfig(57, 0, 1125, screenWidth, kHeightProvider, 5, 16, null));

        // Every 11x and 12x key is a price key.
        itemPriceKeys.add("111");
        itemPriceKeys.add("112");
        itemPriceKeys.add("113");
        itemPriceKeys.add("114");
        itemPriceKeys.add("115");
        itemPriceKeys.add("116");
        itemPriceKeys.add("117");
        itemPriceKeys.add("118");
        itemPriceKeys.add("119");
        itemPriceKeys.add("1110");
        itemPriceKeys.add("1111");
        itemPriceKeys.add("1112");
        itemPriceKeys.add("1113");
        itemPriceKeys.add("121");
        itemPriceKeys.add("122");
        itemPriceKeys.add("123");

        // All price keys except 111, 115, 116 and 117 are skipped, so those four are the only keys
        // whose prices clearFields blanks.
        priceSkipKeys.add("112");
        priceSkipKeys.add("113");
        priceSkipKeys.add("114");
        priceSkipKeys.add("118");
        priceSkipKeys.add("119");
        priceSkipKeys.add("1110");
        priceSkipKeys.add("1111");
        priceSkipKeys.add("1112");
        priceSkipKeys.add("1113");
        priceSkipKeys.add("121");
        priceSkipKeys.add("122");
        priceSkipKeys.add("123");


        // The 13x and 14x specs use contentWidth, and the 2xx to 4xx specs use the matching
        // holder's CELL_WIDTH; none passes a height provider.
        layoutSpecs.put("131", new PromotionCellConfig(101, 120, 1065, contentWidth, null));
        layoutSpecs.put("132", new PromotionCellConfig(101, 120, 1065, contentWidth, null));
        layoutSpecs.put("141", new PromotionCellConfig(101, 240, 1065, contentWidth, null));
        layoutSpecs.put("142", new PromotionCellConfig(101, 240, 1065, contentWidth, null));
        layoutSpecs.put("143", new PromotionCellConfig(101, 240, 1065, contentWidth, null));
        layoutSpecs.put("144", new PromotionCellConfig(100, 240, 1065, contentWidth, null));
        layoutSpecs.put("145", new PromotionCellConfig(100, 240, 1065, contentWidth, null));

        layoutSpecs.put("211", new PromotionCellConfig(104, 279, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("212", new PromotionCellConfig(104, 279, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("213", new PromotionCellConfig(104, 279, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("214", new PromotionCellConfig(102, 186, 351, HomePromotionC2G1Holder.CELL_WIDTH, null));
        layoutSpecs.put("215", new PromotionCellConfig(102, 186, 351, HomePromotionC2G1Holder.CELL_WIDTH, null));
        layoutSpecs.put("221", new PromotionCellConfig(104, 345, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("222", new PromotionCellConfig(104, 345, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("223", new PromotionCellConfig(104, 345, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("224", new PromotionCellConfig(103, 198, 351, HomePromotionC2GB2Holder.CELL_WIDTH, null));
        layoutSpecs.put("225", new PromotionCellConfig(103, 230, 351, HomePromotionC2GB2Holder.CELL_WIDTH, null));

        layoutSpecs.put("311", new PromotionCellConfig(106, 330, 347, HomePromotionC3MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("312", new PromotionCellConfig(106, 330, 347, HomePromotionC3MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("313", new PromotionCellConfig(106, 330, 347, HomePromotionC3MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("314", new PromotionCellConfig(105, 188, 232, HomePromotionC3GB1Holder.CELL_WIDTH, null));
        layoutSpecs.put("315", new PromotionCellConfig(105, 220, 232, HomePromotionC3GB1Holder.CELL_WIDTH, null));

        layoutSpecs.put("411", new PromotionCellConfig(108, 330, 257, HomePromotionC4MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("412", new PromotionCellConfig(108, 330, 257, HomePromotionC4MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("413", new PromotionCellConfig(108, 330, 257, HomePromotionC4MBHolder.CELL_WIDTH, null));
        layoutSpecs.put("414", new PromotionCellConfig(107, 188, 172, HomePromotionC4GB1Holder.CELL_WIDTH, null));
        layoutSpecs.put("415", new PromotionCellConfig(107, 220, 172, HomePromotionC4GB1Holder.CELL_WIDTH, null));
        // Only the 224, 225, 314, 315, 414 and 415 layouts get their item images cropped.
        picUrlKeys.add("224");
        picUrlKeys.add("225");
        picUrlKeys.add("314");
        picUrlKeys.add("315");
        picUrlKeys.add("414");
        picUrlKeys.add("415");
    }

    public final void initTitleKeys() {
        titleKeys.add("131");
        titleKeys.add("141");
        titleKeys.add("211");
        titleKeys.add("221");
        titleKeys.add("311");
        titleKeys.add("411");
    }


    /**
     * The sets are checked in order (price, then title, then subtitle), and only the first
     * matching branch runs. A null floor returns silently here, whereas buildLayoutModel reads
     * floorVO fields before calling this.
     */
    public final void clearFields(String imageStyle, BigPromotionFloorVO floorVO) {
        if (floorVO == null) {
            return;
        }
        if (CollectionUtils2.isCollectionEmpty(floorVO.cells)) {
            return;
        }
        if (itemPriceKeys.contains(imageStyle)) {
            if (priceSkipKeys.contains(imageStyle)) {
                return;
            }
            if (CollectionUtils2.isCollectionEmpty(floorVO.cells.get(0).itemList)) {
                return;
            }
            // Only the items of the first cell lose their prices; later cells are left as they
            // are.
            for (SimpleItemVO itemVO : floorVO.cells.get(0).itemList) {
                itemVO.activityPrice = "";
                itemVO.originPrice = "";
            }
        } else if (titleKeys.contains(imageStyle)) {
            for (BigPromotionFloorCellVO cellVO : floorVO.cells) {
                cellVO.subTitle2 = "";
                cellVO.title = "";
            }
        } else if (subTitleKeys.contains(imageStyle)) {
            for (BigPromotionFloorCellVO cellVO : floorVO.cells) {
                cellVO.subTitle2 = "";
            }
        }
    }
}
