/*
 * Identity status query that passes its order id and status straight to IdentityStatusRequest.
 */
package http.request.order;

public class IdentityStatusQueryRequest extends IdentityStatusRequest {
    public IdentityStatusQueryRequest(long orderId, int status) {
        super(orderId,status);
    }
}
