/*
 * Help-center entry for invoices, pairing the invoice request type with the model's invoiceUrl;
 * getUrl dereferences the model, so pass non-null.
 */
package usercenter.helpcenter;

import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

import app.helpcenter.HelpCenterRequest;

public class InvoiceHelpItem extends BaseHelpCenterItem {

    @Override
    public HelpCenterRequest getType() {
        return HelpCenterRequest.createInvoice();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.invoiceUrl;
    }
}
