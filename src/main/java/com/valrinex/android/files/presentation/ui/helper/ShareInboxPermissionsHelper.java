/*
 * Copies a dropbox membership's three permission flags into a mutable, serializable holder that
 * the share screen edits through its setters; this code never changes the membership itself.
 */
package com.valrinex.android.files.presentation.ui.helper;

import com.valrinex.android.files.presentation.model.DropboxMembership;

import java.io.Serializable;

/**
 * Permissions of a shared inbox (dropbox) member in the editable form the share screen uses.
 */
public final class ShareInboxPermissionsHelper {

    private ShareInboxPermissionsHelper() {
    }

    /**
     * Send is the membership's canSubmitPackages, receive its canReceivePackages and manage its
     * manager flag.
     */
    public static DropboxMembershipPermissions permissionsFromDropboxMembership(DropboxMembership dropboxMembership) {
        // The argument order is send, receive, manage; the three booleans cannot be told apart by
        // type, so swapped arguments would still compile.
        return new DropboxMembershipPermissions(dropboxMembership.canSubmitPackages(),
                dropboxMembership.canReceivePackages(),
                dropboxMembership.manager());
    }

    /**
     * Mutable send, receive and manage flags; Serializable so it can travel in arguments and
     * saved state.
     */
    public static class DropboxMembershipPermissions implements Serializable {

        /**
         * Only these three booleans are serialized, so the holder travels as a complete copy of
         * the flags.
         */
        private boolean canSend;
        private boolean canReceive;
        private boolean canManage;

        /**
         * The flags are plain booleans copied in, so later edits stay in this object and do not
         * reach the membership they came from.
         */
        public DropboxMembershipPermissions(boolean canSend, boolean canReceive, boolean canManage) {
            this.canSend = canSend;
            this.canReceive = canReceive;
            this.canManage = canManage;
        }

        public boolean getCanSend() {
            return canSend;
        }

        public void setCanSend(boolean canSend) {
            this.canSend = canSend;
        }

        public boolean getCanReceive() {
            return canReceive;
        }

        public void setCanReceive(boolean canReceive) {
            this.canReceive = canReceive;
        }

        public boolean getCanManage() {
            return canManage;
        }

        public void setCanManage(boolean canManage) {
            this.canManage = canManage;
        }
    }
}
