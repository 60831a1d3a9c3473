package com.norsalin.sdk.lib.android.log.impl;

import android.os.Handler;
import android.os.Looper;

/**
 * Handles the expiration of log configurations by rescheduling: the configuration listener is called again after the
 * expiration time of the given config. <br>
 * <br>
 * It also has a stop method, because it uses a handler.
 * 
 */
class FileLogConfigExpirationHandler implements IFileLogConfigListener {

    private final IFileLogConfigListener fConfigListener;
    /**
     * At expiry, the same config is re-sent. By then its hasExpired returns true, so the listener
     * sees logging switched off.
     */
    private final Runnable fExpirationRunnable = new Runnable() {
        @Override
        public void run() {
            fConfigListener.onConfigurationChanged(fCurrentConfig);
        }
    };
    /**
     * Posts to the main looper, so the listener is called on the main thread.
     */
    private Handler fHandler = new Handler(Looper.getMainLooper());
    private IFileLogConfig fCurrentConfig = null;


    public FileLogConfigExpirationHandler(IFileLogConfigListener aListener) {
        fConfigListener = aListener;
    }

    /**
     * Nulls the handler, so this object must not receive onConfigurationChanged after stop.
     */
    public void stop() {
        cancelNotification();
        fHandler = null;
    }

    // disables the scheduled call to the config listener
    private void cancelNotification() {
        fHandler.removeCallbacks(fExpirationRunnable);
    } 

    // schedule the next call to the config listener with the give delay
    private void scheduleNotification(long aDelay) {
        fHandler.postDelayed(fExpirationRunnable, aDelay);
    }
    
    @Override
    public void onConfigurationChanged(final IFileLogConfig aConfig) {
        // Cancels first, so only the latest config's expiry stays scheduled.
        cancelNotification();
        fCurrentConfig = aConfig;
        
        if (fCurrentConfig.canExpire()) {
            // Seconds to milliseconds, so 300 s becomes 300000 ms. A config with 0 seconds left is
            // not scheduled.
            long delay = fCurrentConfig.expiresInSeconds() * 1000;
            if (delay > 0) {
                scheduleNotification(delay);
            }
        }
    }
}
