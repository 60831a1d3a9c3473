package com.norsalin.sdk.lib.powerstate;

import com.norsalin.sdk.lib.common.AbstractEnum;

/**
 * PowerState related error codes
 */
public class PowerStateError extends AbstractEnum implements IPowerStateError
{
    /**
     * EventListener registration denied
     * <p>
     * This error occurs if no permission for EventListener registration was granted.
     * </p>
     */
    public static final PowerStateError EVENT_LISTENER_REGISTRATION_DENIED = new PowerStateError(ID_EVENT_LISTENER_REGISTRATION_DENIED, "The registration of a PowerStateEvent listener was denied, due to insufficient permissions.");
    
    /**
     * RTC Wakeup registration denied
     * <p>
     * This error occurs if no permission for setting a RTCWakeupEvent was granted.
     * </p>
     */
    public static final PowerStateError RTC_WAKUP_REGISTRATION_DENIED = new PowerStateError(-2, "The registration of a RTC Wakeup was denied, due to insufficient permissions.");
    
    /**
     * Suspend veto registration denied
     * <p>
     * This error occurs if no permission for setting a suspend veto was granted.
     * </p>
     */
    public static final PowerStateError SUSPEND_VETO_REGISTRATION_DENIED = new PowerStateError(-3, "The registration of a suspend veto was denied, due to insufficient permissions.");

    /**
     * Constructor
     * @param errorCode error code
     * @param errorMessage error message
     */
    private PowerStateError(int errorCode, String errorMessage)
    {
        // The constructor is private, so the constants declared here are the only instances. Code
        // and message are handed to AbstractEnum.
        super(errorCode, errorMessage);
    }

    /**
     * Get error for error id
     * @param errorId error id
     * @return error
     */
    public static PowerStateError getFor(int errorId)
    {
        // Only ids with a case map to a constant. Any other id returns null, so callers must check
        // the result before use.
        switch (errorId)
        {
            case ID_EVENT_LISTENER_REGISTRATION_DENIED: return EVENT_LISTENER_REGISTRATION_DENIED;
            case -2: return RTC_WAKUP_REGISTRATION_DENIED;
            case -3: return SUSPEND_VETO_REGISTRATION_DENIED;
            default: return null;
        }

    }

    /**
     * The error code and message are read back from AbstractEnum through getValue and getName.
     */
    @Override
    public int getErrorCode()
    {
        return getValue();
    }

    @Override
    public String getErrorMessage()
    {
        return getName();
    }
}
