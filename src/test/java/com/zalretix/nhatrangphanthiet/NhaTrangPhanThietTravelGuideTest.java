/*
 * Robolectric tests that launch the activity via start(), which also checks the home page URL,
 * then inspect the external-storage folder dir for the zip copy, a marker that skips it, a failed
 * copy and the database quota.
 */
package com.zalretix.nhatrangphanthiet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NhaTrangPhanThietTravelGuideTest {
    File dir = new File(Environment.getExternalStorageDirectory(), ".citypassntptdl");

    NhaTrangPhanThietTravelGuide start() {
        var app = Robolectric.setupActivity(NhaTrangPhanThietTravelGuide.class);
        assertEquals("file:///android_asset/www/index.html", shadowOf(app.appView).getLastLoadedUrl());
        return app;
    }

    @Test
    public void startCopiesDataAndOpensHomePage() throws Exception {
        var app = start();
        assertTrue(app.appView.getSettings().getUseWideViewPort());
        // Checks data1.zip through data4.zip byte for byte against the same-named assets.
        for (int i = 1; i < 5; i++) {
            String name = "data" + i + ".zip";
            assertArrayEquals(app.getAssets().open(name).readAllBytes(), Files.readAllBytes(new File(dir, name).toPath()));
        }
    }

    @Test
    public void markerStopsTheCopy() throws Exception {
        dir.mkdirs();
        new File(dir, "104.xml").createNewFile();
        start();
        // Only the marker is left, so no zip was copied.
        assertEquals(1, dir.list().length);
    }

    @Test
    public void failedCopyStillOpensHomePage() throws Exception {
        // A plain file at the folder path makes the copy fail; start() must still not throw.
        dir.createNewFile();
        start();
    }

    @Test
    public void quotaIsTwoMillionBytes() {
        long[] quota = {0};
        // The lambda records the granted quota; 5000000 bytes are asked for.
        start().onExceededDatabaseQuota("", "", 0, 5000000, 0, q -> quota[0] = q);
        assertEquals(2000000, quota[0]);
    }
}
