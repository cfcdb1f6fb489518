package poster;

/**
 * Keeps the poster text of the last web page share that set one, for later shares that set none.
 */
public class SharePosterCache {
    public static final SharePosterCache INSTANCE = new SharePosterCache();

    private String posterContent;

    public String getPosterContent() {
        return posterContent;
    }

    public void setPosterContent(String posterContent) {
        this.posterContent = posterContent;
    }
}
