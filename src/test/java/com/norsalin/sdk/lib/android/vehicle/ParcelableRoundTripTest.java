/*
 * Passes SDK value types with their Parcelable wrappers and CREATORs to ProcessBoundary.cross,
 * unwraps the result and checks it equals the input. Vehicle messages are tried with each topic's
 * value type and with a null value. Vehicle errors keep their code and topic. Power-state errors,
 * power-state events and driver-distraction events keep their values.
 */
package com.norsalin.sdk.lib.android.vehicle;

import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.BRAKE_SWITCH_STATE;
import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.COOLANT_TEMPERATURE;
import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.ENGINE_SPEED;
import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.PTO_STATE;
import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.TOTAL_ENGINE_HOURS;
import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.TOTAL_VEHICLE_DISTANCE;
import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.VEHICLE_ID;
import static org.junit.Assert.assertEquals;

import com.norsalin.sdk.android.ProcessBoundary;
import com.norsalin.sdk.lib.android.distraction.ParcelableDriverDistractionEvent;
import com.norsalin.sdk.lib.android.powerstate.ParcelablePowerStateError;
import com.norsalin.sdk.lib.android.powerstate.ParcelablePowerStateEvent;
import com.norsalin.sdk.lib.common.OnOffState;
import com.norsalin.sdk.lib.distraction.DriverDistractionEvent;
import com.norsalin.sdk.lib.distraction.MovingState;
import com.norsalin.sdk.lib.distraction.RestrictionState;
import com.norsalin.sdk.lib.powerstate.PowerStateError;
import com.norsalin.sdk.lib.powerstate.PowerStateEvent;
import com.norsalin.sdk.lib.vehicle.IVehicleError;
import com.norsalin.sdk.lib.vehicle.PtoState;
import com.norsalin.sdk.lib.vehicle.ValidState;
import com.norsalin.sdk.lib.vehicle.VehicleError;
import com.norsalin.sdk.lib.vehicle.VehicleMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableRoundTripTest {

    @Test
    public void vehicleMessagesKeepTypedValuesAndMissingValues() {
        // Java boxes -5, 1500.5f, 12345.25 and 9000000000L as Integer, Float, Double and Long. The
        // last needs a long because it exceeds 2,147,483,647. The second half repeats the topics
        // with null, so a missing value must survive as null.
        Object[][] values = {
            {BRAKE_SWITCH_STATE, OnOffState.ON}, {COOLANT_TEMPERATURE, -5}, {ENGINE_SPEED, 1500.5f},
            {TOTAL_ENGINE_HOURS, 12345.25}, {TOTAL_VEHICLE_DISTANCE, 9000000000L}, {VEHICLE_ID, "WDB123"},
            {PTO_STATE, new PtoState(2, OnOffState.OFF)},
            {COOLANT_TEMPERATURE, null}, {ENGINE_SPEED, null}, {TOTAL_ENGINE_HOURS, null},
            {TOTAL_VEHICLE_DISTANCE, null}, {VEHICLE_ID, null}, {PTO_STATE, null}, {BRAKE_SWITCH_STATE, null},
        };
        for (Object[] value : values) {
            // The cast is needed because the table is Object[][]. The timestamp 77 and
            // ValidState.ERROR also cross, and equality covers them.
            VehicleMessage message = new VehicleMessage((Integer) value[0], value[1], 77L, ValidState.ERROR);
            assertEquals(message, crossed(message));
        }
        // a topic without a type carries no value
        assertEquals(new VehicleMessage(4711, null, 77L, ValidState.NA), crossed(new VehicleMessage(4711, "x", 77L, ValidState.NA)));
    }

    @Test
    public void errorsAndEventsKeepTheirValues() {
        VehicleError error = VehicleError.INVALID_TOPIC;
        // Setting topic 4711 lets the check cover the topic field as well as the error code.
        error.setTopic(4711);
        IVehicleError crossedError = ProcessBoundary.cross(new ParcelableVehicleError(error), ParcelableVehicleError.CREATOR).getError();
        assertEquals(IVehicleError.ID_INVALID_TOPIC, crossedError.getErrorCode());
        assertEquals(4711, crossedError.getTopic());

        // Each of the three registration-denied errors must come back as the same constant.
        for (PowerStateError denied : new PowerStateError[] {PowerStateError.EVENT_LISTENER_REGISTRATION_DENIED,
                PowerStateError.RTC_WAKUP_REGISTRATION_DENIED, PowerStateError.SUSPEND_VETO_REGISTRATION_DENIED}) {
            assertEquals(denied, ProcessBoundary.cross(new ParcelablePowerStateError(denied), ParcelablePowerStateError.CREATOR).getError());
        }

        // -1 and UNKNOWN are included so these edge values must survive the crossing as well.
        PowerStateEvent power = new PowerStateEvent(OnOffState.OFF, OnOffState.UNKNOWN, OnOffState.ON, -1, 99L);
        assertEquals(power, ProcessBoundary.cross(new ParcelablePowerStateEvent(power), ParcelablePowerStateEvent.CREATOR).getData());

        DriverDistractionEvent distraction = new DriverDistractionEvent(MovingState.STILL, RestrictionState.UNKNOWN);
        assertEquals(distraction, ProcessBoundary.cross(new ParcelableDriverDistractionEvent(distraction),
                ParcelableDriverDistractionEvent.CREATOR).getEvent());
    }

    /**
     * Wraps the message, crosses it, and returns the VehicleMessage read back on the other side.
     */
    private static VehicleMessage crossed(VehicleMessage message) {
        return ProcessBoundary.cross(new ParcelableVehicleMessage(message), ParcelableVehicleMessage.CREATOR).getData();
    }
}
