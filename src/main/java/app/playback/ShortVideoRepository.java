package app.playback;

import androidx.compose.runtime.internal.StabilityInferred;

import app.community.CommunityApi;
import app.kotlin.PairsKt;
import app.network.RequestFactoryHolder;
import app.retrofit.request.RequestSpec;

import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO;
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO;
import com.netease.talnolor.module.shortvideo.task.vo.VideoRecommendVO;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;


/**
 * @description 短视网络请求层
 */
@StabilityInferred(parameters = 0)
public final class ShortVideoRepository {

    public static final ShortVideoRepository INSTANCE = new ShortVideoRepository();

    /**
     * Created once, when the class loads, from the shared request factory. Every request here goes
     * through it.
     */
    public static final CommunityApi api = RequestFactoryHolder.getInstance().getRequestFactory().create(CommunityApi.class);

    public static final int $stable = 8;

    /**
     * Both values are sent as strings, so isCancel becomes "true" or "false".
     */
    public static RequestSpec<Boolean> followUser(long followUserId, boolean isCancel) {
        HashMap<String, String> body = MapsKt.hashMapOf(
                PairsKt.pairOf("focusUserId", String.valueOf(followUserId)),
                PairsKt.pairOf("isCancel", String.valueOf(isCancel))
        );
        return api.focus(body);
    }

    /**
     * Values go in unconverted as boxed numbers and a boolean. The like flag is sent under
     * isCancel, and from is sent under topicId.
     */
    public static RequestSpec<Integer> likeContent(long videoId, int type, long userId, boolean like, long from) {
        HashMap body = MapsKt.hashMapOf(
                PairsKt.pairOf("contentId", videoId),
                PairsKt.pairOf("contentType", type),
                PairsKt.pairOf("likeUserId", userId),
                PairsKt.pairOf("isCancel", like),
                PairsKt.pairOf("topicId", from)
        );
        return api.likeComment(body);
    }

    /**
     * Numbers are boxed before they go into the map. The result arrives through
     * the given continuation.
     */
    public final Object queryLikeStatus(long videoId, int type, long userId, Continuation<? super Boolean> continuation) {
        HashMap map = MapsKt.hashMapOf(
                PairsKt.pairOf("contentId", Long.valueOf(videoId)),
                PairsKt.pairOf("contentType", Integer.valueOf(type)),
                PairsKt.pairOf("userId", Long.valueOf(userId))
        );
        return api.delete(map, continuation);
    }

    /**
     * excludeIdList is sent as interact and topicId as userId. A null topicId still adds the key,
     * with a null value.
     */
    public final Object getRecommendVideos(int page, int pageSize, List<Long> excludeIdList, int scene, Long topicId, Continuation<? super VideoRecommendVO> continuation) {
        HashMap body = MapsKt.hashMapOf(
                PairsKt.pairOf("page", Integer.valueOf(page)),
                PairsKt.pairOf("pageSize", Integer.valueOf(pageSize)),
                PairsKt.pairOf("interact", excludeIdList),
                PairsKt.pairOf("scene", Integer.valueOf(scene)),
                PairsKt.pairOf("userId", topicId)
        );
        return api.getTrendVideoList(body, continuation);
    }

    /**
     * All query values are strings. pageSize is added only when page is nonzero, so passing 0
     * leaves it out.
     */
    public final Object getVideoComments(long videoId, long commentId, int videoAuthorId, long authorId, int fromCategory, long pageNum, int pageIndex, int page, Continuation<? super VideoCommentVO> continuation) {
        HashMap<String, String> queries = MapsKt.hashMapOf(
                PairsKt.pairOf("trendId", String.valueOf(videoId)),
                PairsKt.pairOf("activityId", String.valueOf(commentId)),
                PairsKt.pairOf("activityType", String.valueOf(videoAuthorId)),
                PairsKt.pairOf("commentId", String.valueOf(authorId)),
                PairsKt.pairOf("commentType", String.valueOf(fromCategory)),
                PairsKt.pairOf("fatherCommentId", String.valueOf(pageNum)),
                PairsKt.pairOf("page", String.valueOf(pageIndex))
        );
        if (page != 0) {
            queries.put("pageSize", String.valueOf(page));
        }
        return api.reply(queries, continuation);
    }

    /**
     * Default-argument entry. When bit 128 (1 << 7) of the mask is set, the eighth argument, page,
     * becomes 0, so pageSize is omitted. Other mask bits and obj are ignored.
     */
    public static Object getVideoComments$default(ShortVideoRepository shortVideoRepository, long j, long j2, int i, long j3, int i2, long j4, int i3, int i4, Continuation continuation, int i5, Object obj) {
        if ((i5 & 128) != 0) {
            i4 = 0;
        }
        return shortVideoRepository.getVideoComments(j, j2, i, j3, i2, j4, i3, i4, continuation);
    }

    /**
     * Arguments map to keys by position, not by name. For example, authorId is sent as trendId,
     * and the String trendId is sent as context.
     */
    public final Object getCommentDetail(long authorId, long currentUid, int uid, String trendId, long authorId2, int topicId, long commentId, long commentType, long replyId, int replyContent, Continuation<? super CommentDetailVO> continuation) {
        HashMap body = MapsKt.hashMapOf(
                PairsKt.pairOf("trendId", Long.valueOf(authorId)),
                PairsKt.pairOf("replyUserId", Long.valueOf(currentUid)),
                PairsKt.pairOf("commentType", Integer.valueOf(uid)),
                PairsKt.pairOf("context", trendId),
                PairsKt.pairOf("activityId", Long.valueOf(authorId2)),
                PairsKt.pairOf("activityType", Integer.valueOf(topicId)),
                PairsKt.pairOf("officialId", Long.valueOf(commentId)),
                PairsKt.pairOf("rootId", Long.valueOf(commentType)),
                PairsKt.pairOf("parentId", Long.valueOf(replyId)),
                PairsKt.pairOf("contentType", Integer.valueOf(replyContent))
        );
        return api.replyTrend(body, continuation);
    }

    /**
     * Builds the same map as queryLikeStatus but sends it through inform (the audit request).
     */
    public final Object queryFavorStatus(long videoId, int type, long userId, Continuation<? super Boolean> continuation) {
        HashMap map = MapsKt.hashMapOf(
                PairsKt.pairOf("contentId", Long.valueOf(videoId)),
                PairsKt.pairOf("contentType", Integer.valueOf(type)),
                PairsKt.pairOf("userId", Long.valueOf(userId))
        );
        return api.inform(map, continuation);
    }

}
