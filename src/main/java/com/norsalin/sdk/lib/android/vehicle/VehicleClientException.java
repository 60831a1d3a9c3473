package com.norsalin.sdk.lib.android.vehicle;

/**
 * Exception which may occur when using the {@link VehicleClient}.
 * 
 * @see VehicleClient
 */
public class VehicleClientException extends Exception
{
    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new {@code VehicleClientException} with no detail message. The
     * cause is not initialized, and may subsequently be initialized by a call
     * to {@link #initCause}.
     */
    public VehicleClientException()
    {
        super();
    }

    /**
     * Constructs a new {@code VehicleClientException} with the current stack
     * trace and the specified detail message. The cause is not initialized, and
     * may subsequently be initialized by a call to {@link #initCause}.
     * 
     * @param inMessage
     *            the detail message for this {@code VehicleClientException}.
     */
    public VehicleClientException(String inMessage)
    {
        // VehicleClient uses this for state errors with no underlying cause, such as already
        // connected, not connected or no topics.
        super(inMessage);
    }

    /**
     * Constructs a new {@code VehicleClientException} with the current stack
     * trace, the specified detail message and the specified cause.
     * 
     * @param inDetailMessage
     *            the detail message for this {@code VehicleClientException}.
     * @param inThrowable
     *            the cause of this {@code VehicleClientException}.
     */
    public VehicleClientException(String inDetailMessage, Throwable inThrowable)
    {
        // VehicleClient uses this to wrap RemoteException, SecurityException and
        // PlatformResolverException, so callers keep the original cause.
        super(inDetailMessage, inThrowable);
    }

    /**
     * Constructs a new {@code VehicleClientException} with the stack trace and the
     * detailed cause of the specified exception {@code inThrowable}.
     * 
     * @param inThrowable
     *            the cause of this {@code VehicleClientException}.
     */
    public VehicleClientException(Throwable inThrowable)
    {
        super(inThrowable);
    }

}
