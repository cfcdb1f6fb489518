// Stand-in for the UnionPay app-pay channel's request (billing, not rebuilt).
package unionpay;

public class PayRequest {
    public String payType;
    public String order;
}
