package exposure;

/**
 * The service a banner pager adapter reports its pages' exposure to, handed in by the holder
 * that makes the adapter.
 */
public interface ExposureService {
}
