package share4;

/**
 * Rewrites a URL; an instance can be kept in ShareHolder.urlConverter.
 */
public interface ShareUrlConverter {

    /**
     * 转译url
     *
     * @param url 转译前的url
     * @return 转译后的url
     */
    String convertUrl(String url);
}
