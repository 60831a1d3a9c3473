package com.norsalin.sdk.lib.android.log.impl;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This is an internal abstract background service to receive start and upload intents extending {@link IntentService}.
 * It should not be extended by anyone except {@code FileLogIntentService} which is the publicly available class.
 * <p/>
 * The service reacts on three different requests:
 * <ul>
 * <li>Start logging,
 * <li>Upload log files, putting the selected log files into a single zip file,
 * <li>Log files provided, removing all log files and the zip file.
 * </ul>
 * 
 */
abstract class AbstractFileLogIntentService extends IntentService {
	
	private FileLogWrapper fFileLogWrapper;
	private FileLogCleaner fCleaner;

	public AbstractFileLogIntentService(String name) {
		super(name);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		fFileLogWrapper = (FileLogWrapper) FileLogWrapper.getLogger();
		fCleaner = FileLogCleaner.getInstance(getApplicationContext());
	}

	@Override
	protected void onHandleIntent(final Intent aIntent) {
		// Runs before every action, so the actions below find the file logging dependencies
		// initialized even when the service starts first.
		initOnDemand();
		
		final FileLogIntent intent = new FileLogIntent(aIntent);
		
		// One action per intent, checked in this order. An intent with none of these actions is
		// ignored.
		if (intent.hasActionStart()) {
			onActionStart(intent);
		} else if (intent.hasActionProvided()) {
			onActionProvided(intent);			
		} else if (intent.hasActionUpload()){
			onActionCreateFile(intent);
		}
	}

	/**
	 * Callback from provideZip for the upload request that started it. A null zip means nothing
	 * was shipped.
	 */
	private void onProvisionFinished(final FileLogIntent aUploadRequest, final File aZipFile) {
		final Intent response;
		
		if (aZipFile != null) {
			response = aUploadRequest.createUploadLogSuccessResponse(aZipFile);

		} else {
			// There was nothing to ship
			response = aUploadRequest.createUploadNoLogsResponse();
		}
		
		startService(response);		
	}
	
    /**
     * Receive logger configurations from ground.
     */
	private void onActionStart(final FileLogIntent aIntent) {
		final Intent response = aIntent.createStartLogSuccessResponse();
		final IFileLogConfig config = aIntent.extractConfig();
		
		// A start intent without a config still gets a success response.
		if (config != null) {
			final IFileLogConfigListener listener = (IFileLogConfigListener) FileLogWrapper.getLogger();
			listener.onConfigurationChanged(config);
		}
		
		startService(response);
	}
	
	private void onActionProvided(final FileLogIntent aIntent) {
		final Intent response;
		
		if (fCleaner.cleanLogs()) { 
			if (fCleaner.cleanZip()) {
				response = aIntent.createProvidedSuccessResponse();
				
			} else { // Zip was gone already?
				response = aIntent.createProvidedNoZipResponse();
			}
		} else { // No logs!?
			response = aIntent.createProvidedNoLogsResponse();
		}
		
		startService(response);
	}
	private void onActionCreateFile(final FileLogIntent aIntent) {
		
		// clear zipfile in case of it exists
		fCleaner.cleanZip();
		
		// switch to default level to prevent interference while creating the zip
		fFileLogWrapper.onConfigurationChanged(FileLogConfig.DEFAULT);
		
		final List<File> fileList = new ArrayList<File>();
		
		// extract the mode for file zipping from aIntent and create file list
		final int selectMode = aIntent.extractSelectionMode();
		
		// Mode 2 takes the log and backup files, mode 1 only the crash file, and mode 0 all three.
		// Any other value leaves the list empty.
		switch(selectMode) {
		case FileLogIntent.SELECTION_MODE_LOGS_ONLY : {
			fileList.addAll(makeLogFileList(true, true, false));
			break;
		}
		case FileLogIntent.SELECTION_MODE_CRASH_LOGS_ONLY : {
			fileList.addAll(makeLogFileList(false, false, true));
			break;
		}
		case FileLogIntent.SELECTION_MODE_ALL_LOGS : {
			fileList.addAll(makeLogFileList(true, true, true));
			break;
		}
		}
		
		// zip async
		final File[] files = new File[fileList.size()];
		// The array is sized to the list, so toArray fills it. The listener keeps this intent and
		// answers it when its zip is done.
		fFileLogWrapper.getFileLogProvider().provideZip(fileList.toArray(files), new IProvisionFinishedListener() {
			@Override
			public void onProvisionFinished(final File aZipFile) {
				AbstractFileLogIntentService.this.onProvisionFinished(aIntent, aZipFile);
			}
		});
	}
	
	/**
	 * Each flag adds its file only if it exists, in the order log, backup, crash.
	 */
	private List<File> makeLogFileList(final boolean aFullLog, 
			final boolean aFullBackup, final boolean aFullCrash) {
		final List<File> fileList = new ArrayList<File>();
		File file;
		
		// put all log files into list
		if (aFullLog) {
			file = FileLogFiles.getInstance().getLogFile();
			if (file.exists()) {
				fileList.add(file);
			}
		}
		
		if (aFullBackup) {
			file = FileLogFiles.getInstance().getBackupFile();
			if (file.exists()) {
				fileList.add(file);
			}
		}

		if (aFullCrash) {
			file = FileLogFiles.getInstance().getCrashFile();
			if (file.exists()) {
				fileList.add(file);
			}
		}
		
		return fileList;
	}

	private void initOnDemand(){
		IFileLogger logger = FileLogWrapper.getLogger();
		
		// The cast requires getLogger to return a FileLogWrapper.
		if(!((FileLogWrapper)logger).isInitialized()) {
			FileLogWrapper.initFileLoggingDependencies(getApplicationContext());
		}
	}
}
