package com.qiyukf.unicorn.api.event;

/**
 * Lets the SDK and the host app ask the open chat for a human staff.
 */
public final class EventService {

    /**
     * The open chat, which transfers the user to a staff when asked.
     */
    public interface StaffRequester {
        void requestStaff(boolean humanOnly);
    }

    private static StaffRequester staffRequester;

    private EventService() {
    }

    public static void setStaffRequester(StaffRequester requester) {
        staffRequester = requester;
    }

    public static void requestStaff(boolean humanOnly) {
        StaffRequester requester = staffRequester;
        if (requester != null) {
            requester.requestStaff(humanOnly);
        }
    }
}
