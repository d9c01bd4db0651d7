/*
 * Pairs a status string and a message string with an enabled flag, all set and read through plain
 * accessors. Both strings start null and the flag starts false.
 */
package com.ixrarex.riso.mine.event;

public class MineInvitationStatusEvent {
    private String status;

    private String message;
    private boolean enabled;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
