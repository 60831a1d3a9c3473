package com.norsalin.sdk.lib.powerstate;

import com.norsalin.sdk.lib.common.IApiError;

/**
 * PowerState related errors
 */
public interface IPowerStateError extends IApiError
{
    // EventListener registration denied
    public static final int ID_EVENT_LISTENER_REGISTRATION_DENIED = -1;
}
