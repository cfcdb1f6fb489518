/*
 * Builds the map from push source to user ids that PushChannel.bindUserList sends under "sync".
 * The Builder holds one mutable HashMap, and builder() returns that same map rather than a copy,
 * so later calls still change it.
 */
package com.netease.mail.android.wzp.push;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BindUserListBuilder {

    public BindUserListBuilder() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Appends to the source's existing list, creating it on first use, and lowercases the
         * user; a null user throws.
         */
        public Builder addUser(PushSource pushSource, String user) {
            List<String> bindUsers = po.get(pushSource);
            if (bindUsers == null) {
                bindUsers = new ArrayList<String>();
                po.put(pushSource, bindUsers);
            }
            bindUsers.add(user.toLowerCase());
            return this;
        }

        public Builder emptySourceUser(PushSource pushSource) {
            po.put(pushSource, new ArrayList<String>());
            return this;
        }

        public Builder setSmartUsers(final Collection<String> users) {
            setUsers(PushSource.smart, users);
            return this;
        }

        /**
         * Unlike addUser, the setters replace any list already stored and do not lowercase. The
         * String-array forms store a fixed-size Arrays.asList view, so a later addUser on that
         * source throws UnsupportedOperationException.
         */
        public Builder setSmartUsers(String... users) {
            po.put(PushSource.smart, Arrays.asList(users));
            return this;
        }

        /**
         * Copies the collection into a new ArrayList, so later addUser calls can append to it.
         */
        public Builder setUsers(final PushSource pushSource, final Collection<String> users) {
            List<String> bindUsers = new ArrayList<>();
            bindUsers.addAll(users);
            po.put(pushSource, bindUsers);
            return this;
        }

        public Builder setUsers(final PushSource pushSource, final String[] users) {
            po.put(pushSource, Arrays.asList(users));
            return this;
        }

        public Map<PushSource, List<String>> builder() {
            return po;
        }

        private Builder() {

        }

        Map<PushSource, List<String>> po = new HashMap<>();
    }

    public static void main(String[] args) {
        BindUserListBuilder.Builder builder = BindUserListBuilder.builder();
        Map<PushSource, List<String>> re = builder.setSmartUsers("a", "b", "c").builder();
        System.out.println(JSON.toJSONString(re));

    }
}
