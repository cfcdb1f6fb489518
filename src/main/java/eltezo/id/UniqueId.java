/*
 * Identifies an object by a string name, taken from CommonUtils.newId() unless one is passed in,
 * and bases both equality and hashing on that name.
 */
package eltezo.id;

import androidx.annotation.NonNull;

import eltezo.ElteZoBase;

import app.apm.sdk.core.util.CommonUtils;
import util.ObjectUtils;

public abstract class UniqueId<ElteZo extends ElteZoBase> implements Identifiable<ElteZo> {

    @NonNull
    public String name;

    public UniqueId() {
        this(CommonUtils.newId());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two objects are equal only when their concrete classes match and their names are equal,
        // so two different subclasses with the same name are unequal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UniqueId<?> uniqueId = (UniqueId) obj;
        return ObjectUtils.equal(this.name, uniqueId.name);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.name);
    }

    public UniqueId(@NonNull String name) {
        this.name = name;
    }

    @Override
    @NonNull
    public String getName() {
        return this.name;
    }

    @Override
    @NonNull
    public String toString() {
        return "UniqueId{" + this.name + '}';
    }
}
