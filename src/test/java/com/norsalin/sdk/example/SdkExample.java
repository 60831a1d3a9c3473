package com.norsalin.sdk.example;

import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.FUEL_LEVEL;
import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.VEHICLE_SPEED;

import android.content.Context;
import android.content.Intent;

import com.norsalin.sdk.android.vehicle.VehicleBindingService;
import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.lib.android.log.Log;
import com.norsalin.sdk.lib.android.vehicle.IVehicleClientCallback;
import com.norsalin.sdk.lib.android.vehicle.VehicleClient;
import com.norsalin.sdk.lib.android.version.SdkVersionUtils;
import com.norsalin.sdk.lib.vehicle.IVehicleError;
import com.norsalin.sdk.lib.vehicle.IVehicleMessage;
import com.norsalin.sdk.lib.vehicle.VehicleMessage;
import com.norsalin.sdk.test.PlatformHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What an app does with the SDK, against the stand-in platform: mvn -q test -Dtest=SdkExample.
 * It prints and asserts nothing; the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    private static final String TAG = "SdkExample";

    @Test
    public void run() throws Exception {
        // the host's part: the platform package and its vehicle service
        PlatformHost.install(1, 1, 0, 1);
        // The platform side of the vehicle service is kept so the example can publish messages to
        // the client.
        VehicleBindingService platform = PlatformHost.bind(VehicleBindingService.class, "com.norsalin.sdk.api.VEHICLE");
        Context app = PlatformHost.app();

        SDKInitializer.INSTANCE.init(app);
        System.out.println("SDK lib " + SdkVersionUtils.getLibVersion(app).getVersionCode()
                + " runs on platform " + SdkVersionUtils.getPlatformVersion(app).getVersionCode());

        // file logging at level INFO, 100 KB, for ten minutes
        PlatformHost.request(PlatformHost.start(3, 100, 600));
        // Both lines go to the log file, because the INFO level set just above keeps info and
        // warning lines.
        Log.i(TAG, "app started");
        Log.w(TAG, "fuel check due");

        VehicleClient.INSTANCE.connect(new IVehicleClientCallback() {
            @Override
            public void handleVehicleMessage(IVehicleMessage message) {
                System.out.println("vehicle topic " + message.getTopic() + " = " + message.getValue());
            }

            @Override
            public void onVehicleClientConnected() {
                System.out.println("vehicle client connected");
            }

            @Override
            public void onVehicleClientDisconnected() {
            }

            @Override
            public void onError(IVehicleError error) {
                System.out.println("vehicle error " + error.getErrorMessage());
            }
        }, app);
        // connect returns before the binding completes. Registering topics before this idle would
        // throw VehicleClientException.
        PlatformHost.idle();
        VehicleClient.INSTANCE.registerForTopics(VEHICLE_SPEED, FUEL_LEVEL);
        // 83.5f is boxed as a Float and 42 as an Integer, so each topic carries its own value type
        // to handleVehicleMessage.
        platform.publish(new VehicleMessage(VEHICLE_SPEED, 83.5f));
        platform.publish(new VehicleMessage(FUEL_LEVEL, 42));
        // The two published messages reach the callback and are printed only when the looper runs
        // here.
        PlatformHost.idle();
        VehicleClient.INSTANCE.disconnect();

        // Upload 0 zips every log. The answer's data URI points at the zip, and zipEntries lists
        // the names inside it.
        Intent upload = PlatformHost.request(PlatformHost.upload(0));
        System.out.println("log upload " + upload.getData() + " holds " + PlatformHost.zipEntries(upload.getData()));
        // A second terminate after this would throw SDKInitializerException.
        SDKInitializer.INSTANCE.terminate();
    }
}
