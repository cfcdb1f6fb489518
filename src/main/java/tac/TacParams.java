/*
 * Plain value object for tac request parameters, filled once from a Builder. Builder setters
 * return the builder for chaining. build copies the builder's current field values into a new
 * TacParams through the Builder's static getters, so one builder can produce several instances. A
 * list is copied by reference, so changes to it later show through both objects. Unset fields keep
 * Java defaults: null for keys, retainField and personalizedFactor, 0 for source and false for
 * personalized.
 */
package tac;

import java.util.List;

public class TacParams {

    public List<String> keys;
    public String retainField;
    public String personalizedFactor;
    public int source;
    public boolean personalized;

    /**
     * A null builder leaves every field at its default instead of throwing.
     */
    public TacParams(Builder builder) {
        if (builder == null) {
            return;
        }
        // The getter returns a raw List, so this assignment is unchecked. The element type is not
        // verified at run time.
        this.keys = Builder.getKeys(builder);
        this.retainField = Builder.getRetainField(builder);
        this.personalizedFactor = Builder.getPersonalizedFactor(builder);
        this.source = Builder.getSource(builder);
        this.personalized = Builder.isPersonalized(builder);
    }

    public List<String> getKeys() {
        return keys;
    }

    public String getPersonalizedFactor() {
        return personalizedFactor;
    }

    public String getRetainField() {
        return retainField;
    }

    public int getSource() {
        return source;
    }

    public boolean isPersonalized() {
        return personalized;
    }

    /**
     * Fields are public, so they can also be set directly without the chained setters.
     */
    public static class Builder {
        public List<String> keys;
        public String retainField;
        public String personalizedFactor;
        public int source;
        public boolean personalized;

        public static List getKeys(Builder builder) {
            return builder.keys;
        }

        public static String getRetainField(Builder builder) {
            return builder.retainField;
        }

        public static String getPersonalizedFactor(Builder builder) {
            return builder.personalizedFactor;
        }

        public static int getSource(Builder builder) {
            return builder.source;
        }

        public static boolean isPersonalized(Builder builder) {
            return builder.personalized;
        }

        /**
         * Each call makes a new TacParams from the builder's current values. The builder stays
         * usable and can be changed and built again.
         */
        public TacParams build() {
            return new TacParams(this);
        }

        /**
         * Null or an empty list makes TacIndexRequest send an empty keys array, while
         * TacRefreshRequest needs at least one key.
         */
        public Builder setKeys(List<String> keys) {
            this.keys = keys;
            return this;
        }

        public Builder setPersonalizedFactor(String personalizedFactor) {
            this.personalizedFactor = personalizedFactor;
            return this;
        }

        public Builder setRetainField(String retainField) {
            this.retainField = retainField;
            return this;
        }

        /**
         * Left unset, source stays 0, the same value TacRefreshRequest.create passes explicitly.
         */
        public Builder setSource(int source) {
            this.source = source;
            return this;
        }

        public Builder setPersonalized(boolean personalized) {
            this.personalized = personalized;
            return this;
        }
    }
}
