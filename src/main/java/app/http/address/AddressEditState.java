/*
 * Holds the state of an address edit: three busy flags that start false, and the address being
 * worked on, which is null until set. Every field is public, so the getters and setters only
 * mirror them, and writing a field directly has the same effect.
 */
package app.http.address;

import com.netease.talnolor.httptask.address.ShipAddressVO;

public class AddressEditState {
    public boolean loading = false;
    public boolean submitting = false;
    public boolean deleting = false;
    public ShipAddressVO selectedAddress;

    public ShipAddressVO getSelectedAddress() {
        return selectedAddress;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public boolean isDeleting() {
        return deleting;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }

    public void setDeleting(boolean deleting) {
        this.deleting = deleting;
    }

    public void setSelectedAddress(ShipAddressVO selectedAddress) {
        this.selectedAddress = selectedAddress;
    }
}
