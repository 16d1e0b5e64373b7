/*
 * Copies four zip assets from the app package into a hidden folder on external storage, then
 * starts the Cordova WebView on the bundled HTML guide. Copying is skipped when the folder already
 * holds a marker named after the version. The database quota callback raises the WebView storage
 * limit.
 */
package com.zalretix.nhatrangphanthiet;

import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.cordova.DroidGap;

public class NhaTrangPhanThietTravelGuide extends DroidGap 
{
	// Copies an asset into the folder unless the folder already holds the marker file for this version
	void copy(String CopyFileName, String CopyFilePath, String CURRENT_VERSION) throws IOException
	{
	    File CheckDirectory = new File(CopyFilePath);
	    if (!CheckDirectory.exists())
	    {
	        // mkdir creates only the last folder, so the parent path must already exist.
	        CheckDirectory.mkdir();
	    }
	    // CopyFilePath must end with a slash; version "104" gives ".../.citypassntptdl/104.xml".
	    File CheckFile = new File(CopyFilePath + CURRENT_VERSION + ".xml");
	    if (!CheckFile.exists())
	    {
		    try (InputStream in = getApplicationContext().getAssets().open(CopyFileName);
		        OutputStream out = new FileOutputStream(CopyFilePath + CopyFileName))
		    {
		        byte[] buf = new byte[1024];
		        int len;
		        // read returns -1 at end of stream, which ends the loop.
		        while ((len = in.read(buf)) > 0)
		        {
		            out.write(buf, 0, len);
		        }
		    }
		}
	}
	
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, 
			long currentQuota, long estimatedSize, long totalUsedQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		// Grants 2,000,000 bytes whatever size was requested.
		quotaUpdater.updateQuota(2000000);
	}
	
/** Called when the activity is first created. */
@Override
public void onCreate(Bundle savedInstanceState)
{
	String CURRENT_VERSION = "104";
	
	// One failed copy skips the copies after it, but the activity still starts.
	try 
	{
		copy("data1.zip", Environment.getExternalStorageDirectory().getPath() + "/" + ".citypassntptdl/", CURRENT_VERSION);
		copy("data2.zip", Environment.getExternalStorageDirectory().getPath() + "/" + ".citypassntptdl/", CURRENT_VERSION);
		copy("data3.zip", Environment.getExternalStorageDirectory().getPath() + "/" + ".citypassntptdl/", CURRENT_VERSION);
		copy("data4.zip", Environment.getExternalStorageDirectory().getPath() + "/" + ".citypassntptdl/", CURRENT_VERSION);
	} 
	catch (IOException e) 
	{
		e.printStackTrace();
	} 
			
    super.onCreate(savedInstanceState);
    // init must run before appView is used below.
    super.init();
    
    super.appView.getSettings().setUseWideViewPort(true);
    super.appView.getSettings().setLoadWithOverviewMode(true);

    //set up splash screen
    super.setIntegerProperty("splashscreen", R.drawable.splash);
    
    //start home page
    super.loadUrl("file:///android_asset/www/index.html", 50000);
}
}
