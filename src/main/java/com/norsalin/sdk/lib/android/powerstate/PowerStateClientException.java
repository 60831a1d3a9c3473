/*
 * Checked exception that PowerStateClient throws when binding or a remote call fails or no
 * connection exists; each constructor only passes its arguments to Exception.
 */
package com.norsalin.sdk.lib.android.powerstate;

public class PowerStateClientException extends Exception {

    private static final long serialVersionUID = 1L;

    public PowerStateClientException() {
        super();
    }

    public PowerStateClientException(String message) {
        super(message);
    }

    public PowerStateClientException(Throwable cause) {
        super(cause);
    }

    public PowerStateClientException(String message, Throwable cause) {
        super(message, cause);
    }

}
