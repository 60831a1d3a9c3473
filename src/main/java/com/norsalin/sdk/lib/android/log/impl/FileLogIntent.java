package com.norsalin.sdk.lib.android.log.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.norsalin.sdk.lib.android.common.PlatformResolverException;
import com.norsalin.sdk.lib.android.common.SDKUtil;

import java.io.File;

/**
 * Helper class to generate and validate Intents for DCFAPFileLogging.
 * It also helps to obtain all information necessary to handle a specific request from
 * the Intent.
 */
class FileLogIntent {

    /** Tag used for logging. */
    private static final String TAG = "FileLogIntent";

    /** The defined value for "SELECTION MODE: All logs. */
    static final int SELECTION_MODE_ALL_LOGS = 0;

    /** The defined value for "SELECTION MODE: Crash logs only. */
    static final int SELECTION_MODE_CRASH_LOGS_ONLY = 1;

    /** The defined value for "SELECTION MODE: Logs only. */
    static final int SELECTION_MODE_LOGS_ONLY = 2;

    /** Defines an Intent to start a new log-session. */
    private static final String ACTION_START_LOG = "com.norsalin.sdk.action.log.START";

    /** Defines an Intent to upload a log-file. */
    private static final String ACTION_UPLOAD_LOG = "com.norsalin.sdk.action.log.UPLOAD";

    /** Defines an Intent to provide a log-file. */
    private static final String ACTION_FILES_PROVIDED = "com.norsalin.sdk.action.log.FILES_PROVIDED";

    /** Defines an Intent to receive the result of a request. */
    private static final String ACTION_RESULT = "com.norsalin.sdk.action.log.RESULT";

    /** The defined value for the "SUCCESS" return code. */
    private static final int RESPONSE_CODE_SUCCESS = 0;

    /**
     * No logs to upload/provide
     */
    private static final int RESPONSE_CODE_NO_LOGS = 1;

    /**
     * Could not provide logs as a zip
     */
    private static final int RESPONSE_CODE_NO_ZIP = 2;

    /**
     * Could not find content provider for developer app
     */
    private static final int RESPONSE_CODE_NO_PROVIDER = 3;

    /** The service name to send the result to. */
    private static final String PLATFORM_SERVICE = "com.norsalin.sdk.android.log.LoggingIntentService";

    /** The defined value for the REQUEST ACTION: START. */
    private static final int REQUEST_ACTION_START = 0;

    /** The defined value for the REQUEST ACTION: UPLOAD LOG. */
    private static final int REQUEST_ACTION_UPLOAD = 1;

    /** The defined value for the REQUEST ACTION: FILES PROVIDED. */
    private static final int REQUEST_ACTION_PROVIDED = 2;

    /** The suffix for the authority name of the content provider to be found. */
    private static final String AUTHORITY_SUFFIX = "authorities.log.PROVIDER";

    /** The field containing the config Bundle. */
    private static final String EXTRA_CONFIG = "FILE_LOG_CONFIG";

    /** The field containing the chosen mode in which logs should be uploaded. */
    private static final String EXTRA_SELECTION_MODE = "SELECTION_MODE";

    /** The field containing the request ID. */
    private static final String EXTRA_REQUEST_ID = "REQUEST_ID";

    /** The field containing the response code. */
    private static final String EXTRA_RESPONSE_CODE = "RESPONSE_CODE";

    /** The field containing the REQUEST ACTION. */
    private static final String EXTRA_REQUEST_ACTION = "REQUEST_ACTION";

    /** The context to be used. */
    private static Context fContext;

    /** The content provider authority. */
    private static String fProviderAuthority;

    /** The platform component to send the response to. */
    private ComponentName fPlatformService;

    /** The intent to be analyzed. */
    public final Intent fIntent;

    /**
     * Creates a new instance for the provided Intent.
     *
     * @param intent the non-null Intent to analyze.
     */
    public FileLogIntent(Intent intent) {
        // The Intent is kept as given, and every extract method reads its extras on demand.
        fIntent = intent;
    }
    /**
     * Extracts the log selection mode from intent
     *
     * @return Selection mode, defaulting to SELECTION_MODE_ALL_LOGS
     */
    int extractSelectionMode() {
        // A missing extra yields SELECTION_MODE_ALL_LOGS (0). The value is not range-checked, so
        // any other int reaches the caller unchanged.
        return fIntent.getIntExtra(EXTRA_SELECTION_MODE, SELECTION_MODE_ALL_LOGS);
    }

    /**
     * If the intent has action start.
     *
     * @return true if action start.
     */
    public boolean hasActionStart() {
        // equals is called on the constant, so an Intent with a null action returns false instead
        // of throwing.
        return ACTION_START_LOG.equals(fIntent.getAction());
    }

    /**
     * If the intent has action upload.
     *
     * @return true if action upload.
     */
    public boolean hasActionUpload() {
        return ACTION_UPLOAD_LOG.equals(fIntent.getAction());
    }

    /**
     * If the intent has action files provided.
     *
     * @return true if action files provided
     */
    public boolean hasActionProvided() {
        return ACTION_FILES_PROVIDED.equals(fIntent.getAction());
    }

    /**
     * Checks if the intent has the config.
     *
     * @return true if has config, false otherwise.
     */
    public boolean hasConfig() {
        // Only the FILE_LOG_CONFIG key is tested here. extractConfig reads three other keys, so
        // this result says nothing about whether extractConfig returns a config.
        return fIntent.hasExtra(EXTRA_CONFIG);
    }

    /**
     * Extracts the config from intent and gives it back when valid. If the
     * config is not valid <code>null</code> is returned.
     *
     * @return the valid config, otherwise <code>null</code>.
     */
    public IFileLogConfig extractConfig() {
        IFileLogConfig config = null;
        // All three extras must be present, otherwise null is returned. Because presence is
        // checked first, the 0 defaults below only apply to an extra stored with a non-int type.
        if (fIntent.hasExtra("FILE_LOG_LEVEL")
                && fIntent.hasExtra("FILE_LOG_SIZE")
                && fIntent.hasExtra("FILE_LOG_DURATION")) {
            final int level = fIntent.getIntExtra("FILE_LOG_LEVEL", 0);
            final int size = fIntent.getIntExtra("FILE_LOG_SIZE", 0);
            final int duration = fIntent.getIntExtra("FILE_LOG_DURATION", 0);
            // The three-argument constructor is used, so no start timestamp is taken from the
            // Intent.
            config = new FileLogConfig(level, size, duration);
        }
        return config;
    }

    /**
     * Creates a response Intent for the start log result.
     *
     * @return the Intent object.
     */
    public Intent createStartLogSuccessResponse() {
        return createResponseIntent(REQUEST_ACTION_START, RESPONSE_CODE_SUCCESS);
    }

    /**
     * Creates a response Intent for the upload log result. The response carries
     * the zip-logfile.
     *
     * @param dummyParameter Not used file Object.
     * @return the response Intent.
     */
    public Intent createUploadLogSuccessResponse(File dummyParameter) {
        // fProviderAuthority is null before register, after unregister, or when no provider
        // matched. The response then carries RESPONSE_CODE_NO_PROVIDER and no file.
        if (fProviderAuthority == null) {
            return createResponseIntent(REQUEST_ACTION_UPLOAD, RESPONSE_CODE_NO_PROVIDER);
        }

        // The base response already carries the request id, request action and code. The URI and
        // grant are added on top of it.
        final Intent responseIntent = createResponseIntent(REQUEST_ACTION_UPLOAD, RESPONSE_CODE_SUCCESS);

        // Attach zip file
        File zipFile = FileLogFiles.getInstance().getZipFile();
        // FileProvider throws IllegalArgumentException if the zip file is not under a path
        // configured for this authority.
        Uri contentUri = FileProvider.getUriForFile(fContext, fProviderAuthority, zipFile);

        // The read grant lets the receiving platform service open the content URI without access
        // to this app's storage.
        responseIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setData and setType each clear the other, so both must be set in this single call.
        responseIntent.setDataAndType(
                contentUri,
                fContext.getContentResolver().getType(contentUri));

        return responseIntent;
    }

    /**
     * Creates a response intent informing the platform that there aren't any logs to upload
     *
     * @return The created intent
     */
    public Intent createUploadNoLogsResponse() {
        return createResponseIntent(REQUEST_ACTION_UPLOAD, RESPONSE_CODE_NO_LOGS);
    }

    /**
     * Creates a response Intent for the provide logs result indicating success
     *
     * @return The created intent
     */
    public Intent createProvidedSuccessResponse() {
        return createResponseIntent(REQUEST_ACTION_PROVIDED, RESPONSE_CODE_SUCCESS);
    }

    /**
     * Creates a response intent informing the platform that there aren't any logs to provide
     *
     * @return The created intent
     */
    public Intent createProvidedNoLogsResponse() {
        return createResponseIntent(REQUEST_ACTION_PROVIDED, RESPONSE_CODE_NO_LOGS);
    }

    /**
     * Creates a response intent informing the platform that the logs could not be
     * provided as a zip
     *
     * @return The created intent
     */
    public Intent createProvidedNoZipResponse() {
        return createResponseIntent(REQUEST_ACTION_PROVIDED, RESPONSE_CODE_NO_ZIP);
    }

    /**
     * Generates a response Indent with the specified requestAction and responseCode.
     *
     * @param requestAction The REQUEST ACTION the response corresponds to
     * @param responseCode  ResponseCode
     * @return the response Intent.
     */
    private Intent createResponseIntent(final int requestAction, final int responseCode) {
        // This is a new Intent rather than a copy of fIntent, so only the extras listed below
        // travel back. The request id is echoed, or -1 if the request had none.
        final Intent responseIntent = new Intent();

        // Adjust action
        responseIntent.setAction(ACTION_RESULT);

        // Pass the request id back
        responseIntent.putExtra(EXTRA_REQUEST_ID,
                fIntent.getIntExtra(EXTRA_REQUEST_ID, -1));

        // Add the request action, to determine the correct endpoint to send the response to
        responseIntent.putExtra(EXTRA_REQUEST_ACTION, requestAction);

        // Add the response code to be handled by the Platform
        responseIntent.putExtra(EXTRA_RESPONSE_CODE, responseCode);

        // Address the platform's logging service explicitly
        try {
            // If the platform package cannot be resolved, the Intent is still returned, without a
            // component and addressed only by ACTION_RESULT.
            final String accessPoint = SDKUtil.getPlatformPackageName(fContext);
            responseIntent.setComponent(new ComponentName(accessPoint, PLATFORM_SERVICE));
        } catch (PlatformResolverException e) {
            Log.e(TAG, "Could not create ComponentName for ResponseIntent", e);
        }

        return responseIntent;
    }

    /**
     * Searches for a content provider that has the correct authority.
     * @return the authority of the content provider found, otherwise null.
     */
    private static String getProviderAuthority() {
        // This reads the static fContext, so it may only run after register has assigned it.
        try {
            final String packageName = fContext.getPackageName();

            final PackageInfo packageInfo =
                    fContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PROVIDERS);
            // providers is null when the package declares no content providers.
            if (packageInfo.providers != null) {
                for (ProviderInfo providerInfo : packageInfo.providers) {
                    String authority = extractValidAuthority(providerInfo);
                    if (authority != null) {
                        // The first matching provider wins, in the order PackageManager lists
                        // them.
                        return authority;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Couldn't find package info", e);
        }
        return null;
    }

    /**
     * Checks if the provided provider info contains valid data for a file provider that we can use
     *
     * @param providerInfo The provider info to check
     * @return The authority that can be used, null if invalid
     */
    private static String extractValidAuthority(ProviderInfo providerInfo) {
        // An authority matches when it starts with this app's package name and ends with
        // AUTHORITY_SUFFIX. For example, package "com.example.app" accepts
        // "com.example.app.authorities.log.PROVIDER" and rejects "com.example.app.files".
        if (providerInfo != null) {
            final String packageName = fContext.getPackageName();
            String authority = providerInfo.authority;
            if (authority != null
                    && authority.startsWith(packageName)
                    && authority.endsWith(AUTHORITY_SUFFIX)) {

                Log.d(TAG, "Found authority: " + authority);
                return authority;
            } else {
                Log.d(TAG, "Invalid authority: " + authority);
            }
        }
        return null;
    }

    /**
     * Registers the context to be used.
     *
     * @param context The context to be used.
     */
    public static void register(Context context) {
        // fContext must be assigned before getProviderAuthority, which reads it. Calling register
        // again replaces both static fields.
        fContext = context;
        fProviderAuthority = getProviderAuthority();
    }

    /**
     * Unregister context.
     */
    public static void unregister() {
        // Both fields are static, so this affects every instance. Afterwards
        // createUploadLogSuccessResponse answers RESPONSE_CODE_NO_PROVIDER.
        if (fContext != null) {
            fContext = null;
            fProviderAuthority = null;
        }
    }
}
