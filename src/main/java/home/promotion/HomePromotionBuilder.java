/*
 * Turns a big-promotion floor object into a HomePromotionCellModel by looking up a layout config
 * keyed on the floor's column count, style and layout. One shared instance fills a
 * key-to-FloorItem map and five key sets once, at construction. createModel dispatches on a type
 * string. createMainModel builds the key and, according to the key sets, blanks prices or titles
 * and rewrites image URLs in the floor data in place. It then sizes the model from the matching
 * FloorItem, and floors with no cells or no matching config yield null.
 */
package home.promotion;

import android.text.TextUtils;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.module.home.newrecommend.model.HomeCountDownUIModel;
import com.netease.talnolor.module.home.newrecommend.model.HomePromotionCellModel;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2G1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2GB2Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2MBHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC3GB1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC3MBHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC4GB1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC4MBHolder;

import app.home.floor.FloorItem;
import app.home.floor.FloorTypeProvider;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;
import app.util3.CollectionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class HomePromotionBuilder {
    /**
     * Computed once, when the class is initialized: the screen width less twice the left card
     * margin. It is passed to the 13x and 14x configs, while screenWidth below goes to the 11x and
     * 12x configs.
     */
    public static final int contentWidth = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left) * 2);
    public static final int screenWidth = ScreenUtils2.getScreenWidth();
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile HomePromotionBuilder instance;

    /**
     * Keys are columnNum, style and layout joined as text, so columnNum 2, style 1, layout 4 gives
     * "214".
     */
    public HashMap<String, FloorItem> cellConfigs;
    /**
     * Keys whose first-cell item prices are blanked unless the key is also in
     * priceHiddenExceptKeys. With the entries added in initCellConfigs, only 111, 115, 116 and 117
     * are actually blanked.
     */
    public Set<String> priceHiddenKeys;
    /**
     * For these keys every cell loses both title and subTitle2.
     */
    public Set<String> titleHiddenKeys;
    /**
     * For these keys every cell loses only subTitle2. No key here is also in titleHiddenKeys or
     * priceHiddenKeys, so the else-if order in clearFieldsForFloor hides none of them.
     */
    public Set<String> subTitleHiddenKeys;
    public Set<String> priceHiddenExceptKeys;
    /**
     * Keys whose item picUrls get the crop suffix appended.
     */
    public Set<String> cropImageKeys;

    /**
     * Returns the live map, not a copy, so a caller's changes affect every later createMainModel
     * lookup.
     */
    public HashMap<String, FloorItem> getCellConfigs() {
        return cellConfigs;
    }

    /**
     * The unlocked check skips synchronization once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each building an instance.
     */
    public static HomePromotionBuilder getInstance() {
        if (instance == null) {
            synchronized (HomePromotionBuilder.class) {
                if (instance == null) {
                    instance = new HomePromotionBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so a caller can build a separate instance with its own freshly
     * filled tables; getInstance still returns the shared one.
     */
    public HomePromotionBuilder() {
        initState();
    }

    /**
     * The collections must exist before the init methods run, because those methods add into them.
     * Calling initState again replaces every table with new ones.
     */
    public final void initState() {
        cellConfigs = new HashMap<>();
        priceHiddenKeys = new HashSet<>();
        titleHiddenKeys = new HashSet<>();
        subTitleHiddenKeys = new HashSet<>();
        priceHiddenExceptKeys = new HashSet<>();
        cropImageKeys = new HashSet<>();
        initCellConfigs();
        initTitleKeys();
        initSubTitleKeys();
    }

    public final void initSubTitleKeys() {
        subTitleHiddenKeys.add("132");
        subTitleHiddenKeys.add("142");
        subTitleHiddenKeys.add("212");
        subTitleHiddenKeys.add("222");
        subTitleHiddenKeys.add("312");
        subTitleHiddenKeys.add("412");
        subTitleHiddenKeys.add("144");
        subTitleHiddenKeys.add("214");
        subTitleHiddenKeys.add("224");
        subTitleHiddenKeys.add("314");
        subTitleHiddenKeys.add("414");
    }

    public final void initCellConfigs() {
        // createMainModel asks this provider only when a config's cellHeight is 0, and the
        // provider then takes the value from the floor's own height field. Only the 11x and 12x
        // configs are given it.
        FloorTypeProvider typeProvider = new FloorTypeProvider() {
            @Override
            public int getFloorType(BigPromotionFloorVO data) {
                return data.height;
            }
        };

        // The one-column 11x configs span the full screenWidth. Keys 115 to 1113 also carry a
        // countdown model, which createMainModel copies into model.cdUiData.
        cellConfigs.put("111", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 0, 0, null));
        cellConfigs.put("112", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 3, 48, null));
        cellConfigs.put("113", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 17, 48, null));
        cellConfigs.put("114", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 5, 48, null));
        cellConfigs.put("115", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 0, 0, new HomeCountDownUIModel(1, 1, 0.55f, 0.0f, "115")));
        cellConfigs.put("116", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 0, 0, new HomeCountDownUIModel(3, 3, 0.55f, 0.1f, "116")));
        cellConfigs.put("117", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 0, 0, new HomeCountDownUIModel(5, 3, 0.55f, 0.16f, "117")));
        cellConfigs.put("118", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 3, 48, new HomeCountDownUIModel(1, 3, 0.55f, 0.34f)));
        cellConfigs.put("119", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 3, 48, new HomeCountDownUIModel(3, 3, 0.55f, 0.34f)));
        cellConfigs.put("1110", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 3, 48, new HomeCountDownUIModel(5, 3, 0.55f, 0.16f)));
        cellConfigs.put("1111", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 5, 48, new HomeCountDownUIModel(1, 3, 0.55f, 0.04f)));
        cellConfigs.put("1112", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 5, 48, new HomeCountDownUIModel(3, 3, 0.55f, 0.04f)));
        cellConfigs.put("1113", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 5, 48, new HomeCountDownUIModel(5, 3, 0.55f, 0.04f)));

        cellConfigs.put("121", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 3, 16, null));
        cellConfigs.put("122", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 17, 16, null));
        cellConfigs.put("123", new FloorItem(57, 0, 1125, screenWidth, typeProvider, 5, 16, null));

        // Every 11x and 12x key is added here, but all except 111, 115, 116 and 117 are exempted
        // again below. Those four are therefore the only keys whose prices get cleared.
        priceHiddenKeys.add("111");
        priceHiddenKeys.add("112");
        priceHiddenKeys.add("113");
        priceHiddenKeys.add("114");
        priceHiddenKeys.add("115");
        priceHiddenKeys.add("116");
        priceHiddenKeys.add("117");
        priceHiddenKeys.add("118");
        priceHiddenKeys.add("119");
        priceHiddenKeys.add("1110");
        priceHiddenKeys.add("1111");
        priceHiddenKeys.add("1112");
        priceHiddenKeys.add("1113");

        priceHiddenKeys.add("121");
        priceHiddenKeys.add("122");
        priceHiddenKeys.add("123");

        priceHiddenExceptKeys.add("112");
        priceHiddenExceptKeys.add("113");
        priceHiddenExceptKeys.add("114");
        priceHiddenExceptKeys.add("118");
        priceHiddenExceptKeys.add("119");
        priceHiddenExceptKeys.add("1110");
        priceHiddenExceptKeys.add("1111");
        priceHiddenExceptKeys.add("1112");
        priceHiddenExceptKeys.add("1113");
        priceHiddenExceptKeys.add("121");
        priceHiddenExceptKeys.add("122");
        priceHiddenExceptKeys.add("123");

        // The remaining configs get no provider. The 13x and 14x configs use contentWidth, and the
        // multi-column ones use the matching holder's CELL_WIDTH.
        cellConfigs.put("131", new FloorItem(101, 120, 1065, contentWidth, null));
        cellConfigs.put("132", new FloorItem(101, 120, 1065, contentWidth, null));
        cellConfigs.put("141", new FloorItem(101, 240, 1065, contentWidth, null));
        cellConfigs.put("142", new FloorItem(101, 240, 1065, contentWidth, null));
        cellConfigs.put("143", new FloorItem(101, 240, 1065, contentWidth, null));
        cellConfigs.put("144", new FloorItem(100, 240, 1065, contentWidth, null));
        cellConfigs.put("145", new FloorItem(100, 240, 1065, contentWidth, null));

        cellConfigs.put("211", new FloorItem(104, 279, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        cellConfigs.put("212", new FloorItem(104, 279, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        cellConfigs.put("213", new FloorItem(104, 279, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        cellConfigs.put("214", new FloorItem(102, 186, 351, HomePromotionC2G1Holder.CELL_WIDTH, null));
        cellConfigs.put("215", new FloorItem(102, 186, 351, HomePromotionC2G1Holder.CELL_WIDTH, null));

        cellConfigs.put("221", new FloorItem(104, 345, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        cellConfigs.put("222", new FloorItem(104, 345, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        cellConfigs.put("223", new FloorItem(104, 345, 526, HomePromotionC2MBHolder.CELL_WIDTH, null));
        cellConfigs.put("224", new FloorItem(103, 198, 351, HomePromotionC2GB2Holder.CELL_WIDTH, null));
        cellConfigs.put("225", new FloorItem(103, 230, 351, HomePromotionC2GB2Holder.CELL_WIDTH, null));

        cellConfigs.put("311", new FloorItem(106, 330, 347, HomePromotionC3MBHolder.CELL_WIDTH, null));
        cellConfigs.put("312", new FloorItem(106, 330, 347, HomePromotionC3MBHolder.CELL_WIDTH, null));
        cellConfigs.put("313", new FloorItem(106, 330, 347, HomePromotionC3MBHolder.CELL_WIDTH, null));
        cellConfigs.put("314", new FloorItem(105, 188, 232, HomePromotionC3GB1Holder.CELL_WIDTH, null));
        cellConfigs.put("315", new FloorItem(105, 220, 232, HomePromotionC3GB1Holder.CELL_WIDTH, null));

        cellConfigs.put("411", new FloorItem(108, 330, 257, HomePromotionC4MBHolder.CELL_WIDTH, null));
        cellConfigs.put("412", new FloorItem(108, 330, 257, HomePromotionC4MBHolder.CELL_WIDTH, null));
        cellConfigs.put("413", new FloorItem(108, 330, 257, HomePromotionC4MBHolder.CELL_WIDTH, null));
        cellConfigs.put("414", new FloorItem(107, 188, 172, HomePromotionC4GB1Holder.CELL_WIDTH, null));
        cellConfigs.put("415", new FloorItem(107, 220, 172, HomePromotionC4GB1Holder.CELL_WIDTH, null));

        // createMainModel checks this set before calling cropItemImages, and cropItemImages checks
        // it again itself.
        cropImageKeys.add("224");
        cropImageKeys.add("225");
        cropImageKeys.add("314");
        cropImageKeys.add("315");
        cropImageKeys.add("414");
        cropImageKeys.add("415");
    }

    public final void initTitleKeys() {
        titleHiddenKeys.add("131");
        titleHiddenKeys.add("141");
        titleHiddenKeys.add("211");
        titleHiddenKeys.add("221");
        titleHiddenKeys.add("311");
        titleHiddenKeys.add("411");
    }

    /**
     * A switch on a String throws NullPointerException when type is null. Any unmatched type, like
     * "BigPromC1MT", ends up in createMainModel.
     */
    public HomePromotionCellModel createModel(BigPromotionFloorVO data, String type) {
        HomePromotionCellModel cellModel;
        switch (type) {
            case "BigPromDivider":
                cellModel = createDividerModel(data);
                break;
            case "BigPromMain":
                cellModel = createMainModel(data);
                break;
            case "BigPromC1MT":
                cellModel = createC1MTModel(data);
                break;
            default:
                cellModel = createMainModel(data);
                break;
        }
        return cellModel;
    }

    /**
     * data is ignored. Each call returns a new model built with the same fixed arguments and an
     * empty background color.
     */
    public HomePromotionCellModel createDividerModel(BigPromotionFloorVO data) {
        HomePromotionCellModel model = new HomePromotionCellModel("", 0, 30);
        model.backgroundColor = "";
        return model;
    }

    public HomePromotionCellModel createMainModel(BigPromotionFloorVO data) {
        // The leading "" makes + join the values as text, so 3, 1, 4 gives "314" rather than a
        // sum. data must be non-null, because its fields are read before any check.
        String key = "" + data.columnNum + data.style + data.layout;
        if (CollectionUtils.isEmpty(data.cells)) {
            return null;
        }
        // Clearing and cropping happen before the config lookup. The floor data is therefore
        // changed even when no config matches and null is returned.
        clearFieldsForFloor(key, data);
        if (cropImageKeys.contains(key)) {
            cropItemImages(key, data);
        }
        FloorItem floorItem = this.cellConfigs.get(key);
        if (floorItem == null) {
            return null;
        }

        int cellHeight = floorItem.cellHeight;
        // A nonzero cellHeight is used as is. When it is 0, the provider supplies the value and
        // must not be null.
        int floorType = cellHeight;
        if (cellHeight == 0) {
            floorType = floorItem.typeProvider.getFloorType(data);
        }
        HomePromotionCellModel model;
        // Float division followed by truncation toward zero. For example, floorType 600 with
        // sourceWidth 1200 and sourceHeight 300 gives 600 * 1.0 / 1200 * 300 = 150.
        int realHeight = (int) (floorType * 1.0f / floorItem.sourceWidth * floorItem.sourceHeight);
        model = new HomePromotionCellModel("", data, 0, floorType, null, 1);
        // The model shares the config's countdown object rather than a copy; the value is null for
        // configs built without one.
        model.cdUiData = floorItem.countDownModel;
        model.setGravity(floorItem.position, floorItem.floorType);
        model.realHeight = realHeight;
        return model;
    }

    public HomePromotionCellModel createC1MTModel(BigPromotionFloorVO data) {
        return createMainModel(data);
    }


    /**
     * The price check comes first, and a key in both price sets returns here without reaching the
     * title checks. Prices are cleared only for items of the first cell, while titles are cleared
     * on every cell. Fields are set to "" rather than null.
     */
    public final void clearFieldsForFloor(String key, BigPromotionFloorVO data) {
        if (data == null || CollectionUtils.isEmpty(data.cells)) {
            return;
        }

        if (priceHiddenKeys.contains(key)) {
            if (priceHiddenExceptKeys.contains(key)) {
                return;
            }
            if (!CollectionUtils.isEmpty(data.cells.get(0).itemList)) {
                for (SimpleItemVO item : data.cells.get(0).itemList) {
                    item.activityPrice = "";
                    item.originPrice = "";
                }
            }
        } else if (titleHiddenKeys.contains(key)) {
            for (BigPromotionFloorCellVO cell : data.cells) {
                cell.subTitle2 = "";
                cell.title = "";
            }
        } else if (subTitleHiddenKeys.contains(key)) {
            for (BigPromotionFloorCellVO cell : data.cells) {
                cell.subTitle2 = "";
            }
        }
    }

    public final void cropItemImages(String key, BigPromotionFloorVO data) {
        if (!cropImageKeys.contains(key)) {
            return;
        }
        if (CollectionUtils.isEmpty(data.cells)) {
            return;
        }
        // Rewrites picUrl in place for every item of every cell. Cells with a null or empty item
        // list are skipped.
        for (BigPromotionFloorCellVO cell : data.cells) {
            if (CollectionUtils.isEmpty(cell.itemList)) {
                continue;
            }
            for (SimpleItemVO item : cell.itemList) {
                item.picUrl = appendCropSuffix(item.picUrl);
            }
        }
    }

    /**
     * 给图片地址追加固定的裁剪参数
     */
    public final String appendCropSuffix(String source) {
        // Null or empty URLs come back unchanged, so no URL is ever made of the suffix alone.
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        return source + "?imageView&crop=55_55_690_690";
    }
}
