// Stand-in for the NOS upload SDK's running upload, which can be stopped.
package nosclient;

public class NosUploadTask {

    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
