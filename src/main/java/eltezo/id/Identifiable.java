/*
 * Exposes an object's service id type and its non-null name, typed by an ElteZoBase parameter.
 */
package eltezo.id;

import androidx.annotation.NonNull;

import com.netease.android.extension.servicekeeper.id.ServiceUniqueIdType;

import eltezo.ElteZoBase;

public interface Identifiable<ElteZo extends ElteZoBase> {

    ServiceUniqueIdType getType();

    @NonNull String getName();


}
