/*
 * Defines the numeric vehicle topic ids and records, for each, the Java type its message value is
 * expected to have. The lookup table is built once when the class loads and afterwards is only
 * read, through getType and isValid. VehicleMessage's typed accessors pair with this table: the
 * class returned for a topic names which getValueAs accessor matches that topic's value.
 */
package com.norsalin.sdk.lib.vehicle;

import com.norsalin.sdk.lib.common.OnOffState;

import java.util.HashMap;
import java.util.Map;

public final class VehicleTopicConsts
{
    /**
     * Ids run consecutively from 1001 to 1022, and createTypeMap registers every one of them, so
     * isValid is true exactly for this range.
     */
    public static final int BRAKE_SWITCH_STATE         = 1001;
    public static final int COOLANT_TEMPERATURE        = 1002;
    public static final int CRUISE_CONTROL_STATE       = 1003;
    public static final int CURRENT_FUEL_CONSUMPTION   = 1004;
    public static final int ENGINE_SPEED               = 1005;
    public static final int FUEL_LEVEL                 = 1006;
    public static final int PTO_STATE                  = 1007;
    public static final int TOTAL_ENGINE_HOURS         = 1008;
    public static final int TOTAL_FUEL_USED            = 1009;
    public static final int TOTAL_VEHICLE_DISTANCE     = 1010;
    public static final int VEHICLE_SPEED              = 1011;
    public static final int VEHICLE_WEIGHT             = 1012;
    public static final int CLUTCH_SWITCH_STATE        = 1013;
    public static final int ACCEL_PEDAL_POS            = 1014;
    public static final int FMS_MODULE_SW_VERSION      = 1015;
    public static final int VEHICLE_ID                 = 1016;
    public static final int SERVICE_DISTANCE           = 1017;
    public static final int AMBIENT_TEMPERATURE        = 1018;
    public static final int DRIVER_ID1                 = 1019;
    public static final int DRIVER_ID2                 = 1020;
    public static final int DISTANCE_TO_FORWARD_VEHICLE= 1021;
    public static final int ABA_DISTANCE_TO_OBJECT     = 1022;
    
    /**
     * Initialised during class loading; the topic constants above are compile-time constants, so
     * their values are already set when createTypeMap reads them.
     */
    private static final TypeMap sTypeMap = createTypeMap();
    
    private VehicleTopicConsts()
    {
        // hide c'tor
    }
    
    /**
     * Returns null for a topic that was never registered, for example getType(999); for
     * ENGINE_SPEED it returns Float.class.
     */
    public static Class getType(int topic)
    {
        return sTypeMap.get(topic);
    }
    
    public static boolean isValid(int topic)
    {
        return sTypeMap.contains(topic);
    }

    /**
     * Each topic is registered exactly once; a repeated key would silently replace the earlier
     * type because put overwrites.
     */
    private static TypeMap createTypeMap()
    {
        TypeMap typeMap = new TypeMap();
        typeMap.put(BRAKE_SWITCH_STATE        , OnOffState.class     );
        typeMap.put(COOLANT_TEMPERATURE       , Integer.class        );
        typeMap.put(CRUISE_CONTROL_STATE      , OnOffState.class     );
        typeMap.put(CURRENT_FUEL_CONSUMPTION  , Float.class          );
        typeMap.put(DRIVER_ID1                , String.class         );
        typeMap.put(DRIVER_ID2                , String.class         );
        typeMap.put(ENGINE_SPEED              , Float.class          );
        typeMap.put(FUEL_LEVEL                , Integer.class        );
        typeMap.put(PTO_STATE                 , PtoState.class       );
        typeMap.put(TOTAL_ENGINE_HOURS        , Double.class         );
        typeMap.put(TOTAL_FUEL_USED           , Float.class          );
        typeMap.put(TOTAL_VEHICLE_DISTANCE    , Long.class           );
        typeMap.put(VEHICLE_SPEED             , Float.class          );
        typeMap.put(VEHICLE_WEIGHT            , Float.class          );
        typeMap.put(CLUTCH_SWITCH_STATE       , OnOffState.class     );
        typeMap.put(ACCEL_PEDAL_POS           , Integer.class        );
        typeMap.put(FMS_MODULE_SW_VERSION     , String.class         );
        typeMap.put(VEHICLE_ID                , String.class         );
        typeMap.put(SERVICE_DISTANCE          , Long.class           );
        typeMap.put(AMBIENT_TEMPERATURE       , Integer.class        );
        typeMap.put(DISTANCE_TO_FORWARD_VEHICLE, Integer.class       );
        typeMap.put(ABA_DISTANCE_TO_OBJECT    , Integer.class        );
        return typeMap;
    }

    /**
     * Thin wrapper over a raw HashMap that boxes int topic keys into Integer, so lookups rely on
     * Integer equality and hashing rather than identity.
     */
    private static class TypeMap
    {
        private Map fMap = new HashMap();
        public TypeMap()
        {
        }
        
        /**
         * Returns the type previously stored under that key, or null if the key was new.
         */
        public Class put(int key, Class value)
        {
            return (Class) fMap.put(new Integer(key), value);
        }

        public Class get(int key)
        {
            return (Class)fMap.get(new Integer(key));
        }
        
        public boolean contains(int key)
        {
            return fMap.containsKey(new Integer(key));
        }
    }
}
