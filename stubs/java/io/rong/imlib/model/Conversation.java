// Stand-in for the RongCloud IM SDK: conversation types.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, DISCUSSION, CHATROOM, CUSTOMER_SERVICE, SYSTEM, APP_PUBLIC_SERVICE, PUBLIC_SERVICE;

        /** The lower-case name used in conversation Uris, e.g. "discussion". */
        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
