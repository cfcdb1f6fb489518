package app.comment.base;

/**
 * 通用标识接口。
 */
public interface CommentMarker {
}
