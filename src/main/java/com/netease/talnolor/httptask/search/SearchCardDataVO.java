/*
 * Immutable search card holding a type code with an item card and a topic card; all three are
 * final and set once by the constructor. TYPE_GOOD and TYPE_TOPIC are the codes 1 and 2, and the
 * getters return the stored fields.
 */
package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;

public final class SearchCardDataVO extends BaseModel {
    public static final int TYPE_GOOD = 1;
    public static final int TYPE_TOPIC = 2;

    public final int type;
    public final CategoryItemVO itemCard;
    public final IndexRcmdTopicCardVO topicCard;

    /**
     * Stores the arguments as given, so either card may be null; no argument is checked against
     * type.
     */
    public SearchCardDataVO(int type, CategoryItemVO itemCard, IndexRcmdTopicCardVO topicCard) {
        this.type = type;
        this.itemCard = itemCard;
        this.topicCard = topicCard;
    }

    public final int getType() {
        return type;
    }

    public final CategoryItemVO getItemCard() {
        return itemCard;
    }

    public final IndexRcmdTopicCardVO getTopicCard() {
        return topicCard;
    }

    /**
     * Static instance of an empty nested class that adds no fields or behavior.
     */
    public static final SearchCardDataCompanion Companion = new SearchCardDataCompanion();

    public static final class SearchCardDataCompanion {

        public SearchCardDataCompanion() {
        }
    }
}
