/*
 * Fixed set of three validity markers for vehicle readings, each built once with a numeric id and
 * a display name; getFor maps ids back to these shared instances.
 */
package com.norsalin.sdk.lib.vehicle;

import com.norsalin.sdk.lib.common.AbstractEnum;

public class ValidState extends AbstractEnum
{
    public static final int ID_VALID = 1;
    public static final int ID_NA    = 2;
    public static final int ID_ERROR = 3;
    
    public static final ValidState VALID = new ValidState(ID_VALID, "Valid");
    public static final ValidState   NA  = new ValidState(ID_NA   , "Not Available");
    public static final ValidState ERROR = new ValidState(ID_ERROR, "Error");

    private ValidState(int value, String name)
    {
        super(value, name);
    }
    
    public static ValidState getFor(int value)
    {
        switch (value)
        {
            case ID_VALID: return VALID;
            case ID_NA   : return   NA;
            case ID_ERROR: return ERROR;
            // Any id outside 1 to 3 falls back to NA rather than null, so getFor(0) returns NA.
            default      : return   NA;
        }
    }
}
