/*
 * Keeps a small cache of normalized vectors for recently seen goods and uses it to reorder a list
 * of goods. cacheGoodVector loads an item's vector on a background thread, scales it to unit
 * length, appends it to the shared vectorCache and saves it through VectorDatabase. rankGoods
 * merges the cached vectors into one vector, compares each candidate's vector against it and
 * referenceVector, and maps the results back to positions in the input list. Reads and writes of
 * vectorCache in these methods hold the class lock, because appends happen on a background thread
 * while ranking may run elsewhere.
 */
package goods.recommend;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.netease.yanxuan.ai.good.GoodCrossResultVOBean;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.yanxuan.ai.good.GoodItemVectorBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.store.VectorDatabase;
import app.cache.store.VectorRepository;
import app.cache.vector.VectorMath;
import app.cache.vector.VectorSimilarity;

public class GoodRecommender {
    /**
     * Capacity of vectorCache: once it holds 10 entries, the entry at index 0 (the oldest) is
     * removed before a new one is appended.
     */
    private static final int CACHE_MAX_SIZE = 10;
    public static GoodItemVectorBean referenceVector = null;
    public static List<GoodItemVO> recentGoods = new ArrayList<>(CACHE_MAX_SIZE);
    public static List<GoodItemVectorBean> vectorCache = new ArrayList<>();
    public static List<String> productIds = new ArrayList<>();

    /**
     * Each slot holds an index into goodsList; goods whose vector cannot be built come last.
     * Returns null for an empty list or no match.
     */
    public static int[] rankGoods(Context context, @NonNull List<GoodItemVO> goodsList) {
        if(goodsList.size()>0){
            GoodItemVectorBean su;
            synchronized (GoodRecommender.class) {
                // The merge runs under the class lock so that a background append cannot change
                // the list while it is being read.
                su = VectorSimilarity.mergeVectors(vectorCache);
            }
            int[] goodRank = new int[goodsList.size()];
            Arrays.fill(goodRank, -1);
            List<GoodItemVectorBean> itemVectorBeans= new ArrayList<>();
            List<GoodItemVectorBean> restVectors= new ArrayList<>();
            // positions.get(k) is the goodsList index of itemVectorBeans.get(k). For example, if
            // only goods 0 and 2 yield vectors, positions is [0, 2].
            List<Integer> positions = new ArrayList<>();
            for (int j = 0; j < goodsList.size(); j++) {
                GoodItemVectorBean itemVectorBean = VectorRepository.loadVector(context, goodsList.get(j));
                if(itemVectorBean!=null){
                    itemVectorBeans.add(itemVectorBean);
                    restVectors.add(itemVectorBean);
                    positions.add(j);
                }
            }
            // A null or empty result makes the method return null, even when some goods have
            // vectors.
            List<GoodCrossResultVOBean> crossResultVector = VectorSimilarity.findTopSimilarBoth(su, referenceVector, itemVectorBeans, true);
            if(crossResultVector!=null&& crossResultVector.size()>0){
                int i = 0;
                for (i=0; i<crossResultVector.size(); i++) {
                    // indexOf finds the matched bean among the candidates, and positions turns
                    // that into its index in goodsList.
                    goodRank[i] =positions.get(itemVectorBeans.indexOf(crossResultVector.get(i).itemVectorBean));
                    // After this loop, restVectors holds only the candidates the similarity step
                    // did not return.
                    restVectors.remove(crossResultVector.get(i).itemVectorBean);
                }
                // i continues from the number of ranked results. With 5 goods, 3 with vectors and
                // 2 ranked: slots 0–1 take the ranked goods, slot 2 the unranked good with a
                // vector, and slots 3–4 the goods without one.
                for (int k = 0; k < restVectors.size(); k++, i++) {
                    goodRank[i] = positions.get(itemVectorBeans.indexOf(restVectors.get(k)));
                }
                // Goods without a vector keep their order after all ranked ones.
                for (int j = 0; j < goodsList.size(); j++) {
                    if (!positions.contains(j)) {
                        goodRank[i++] = j;
                    }
                }
                return goodRank;
            }
        }
        return null;
    }

    public static int cacheSize() {
        synchronized (GoodRecommender.class) {
            return vectorCache.size();
        }
    }

    public static void cacheGoodVector(@NonNull final Context context, @NonNull final GoodItemVO item) {
        // 商品达到一定程度剪切商品
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (GoodRecommender.class) {
                    if (vectorCache.size() >= CACHE_MAX_SIZE) {
                        vectorCache.remove(0);
                    }
                }
                GoodItemVectorBean vectorBean = VectorRepository.loadVector(context.getApplicationContext(), item);
                // A zero-length vector cannot be scaled to unit length, so it is neither cached
                // nor saved.
                if(vectorBean !=null && VectorMath.norm(vectorBean.values)>0){
                    vectorBean.values=VectorMath.normalize(vectorBean.values);
                    synchronized (GoodRecommender.class) {
                        vectorCache.add(vectorBean);
                    }
                    // Saving happens after the in-memory add, on the same background thread.
                    VectorDatabase.create(context.getApplicationContext()).saveVector(context, vectorBean);
                }
            }
        });
    }
}
