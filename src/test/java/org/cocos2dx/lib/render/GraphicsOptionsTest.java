/*
 * Checks how Cocos2dxGraphicsOptions loads its options file of ints. A leading 0 followed by three
 * values is accepted, with some values clamped. Any other leading value, or a short file, leaves
 * every option at 0. The test also checks per-slot setting and availability, file deletion, and
 * the decimal text that Cocos2dxBootManager writes to BootAttempts.
 */
package org.cocos2dx.lib.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GraphicsOptionsTest {
    private static void writeOptions(Context context, int... values) throws IOException {
        try (DataOutputStream out = new DataOutputStream(context.openFileOutput("Cocos2dxGraOpt.proto", 0))) {
            for (int value : values) {
                // DataOutputStream writes each int as four big-endian bytes, the layout LoadFile
                // reads.
                out.writeInt(value);
            }
        }
    }

    private static void assertOptions(int fps, int resolution, int api) {
        // Slot 0 of options 0, 1 and 2 holds the three values read from the file.
        assertEquals(fps, Cocos2dxGraphicsOptions.GetGraphicsOption(0, 0));
        assertEquals(resolution, Cocos2dxGraphicsOptions.GetGraphicsOption(1, 0));
        assertEquals(api, Cocos2dxGraphicsOptions.GetGraphicsOption(2, 0));
    }

    @Test
    public void optionsFileIsLoadedClampedAndDeleted() throws IOException {
        Context context = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // Leading 0, then 7, -1, 2: the 7 is clamped to 3 and the -1 to 0, while the 2 stays.
        writeOptions(context, 0, 7, -1, 2);
        Cocos2dxGraphicsOptions.Initialize(context);
        assertOptions(3, 0, 2);

        // A leading 1 rejects the whole file, so all three options read 0.
        writeOptions(context, 1, 2, 2, 2);
        Cocos2dxGraphicsOptions.LoadFile();
        assertOptions(0, 0, 0);

        // Only three ints: the file is too short and every option stays 0.
        writeOptions(context, 0, 2, 3);
        Cocos2dxGraphicsOptions.LoadFile();
        assertOptions(0, 0, 0);

        // 5 and 4 are kept, so the bound that cut 7 to 3 in the first value does not cut these.
        writeOptions(context, 0, 1, 5, 4);
        Cocos2dxGraphicsOptions.LoadFile();
        assertOptions(1, 5, 4);
        // Any slot pair can be set. An unset slot reads 0, and unset availability reads false.
        Cocos2dxGraphicsOptions.SetGraphicsOption(3, 2, 9);
        assertEquals(9, Cocos2dxGraphicsOptions.GetGraphicsOption(3, 2));
        assertEquals(0, Cocos2dxGraphicsOptions.GetGraphicsOption(2, 3));
        Cocos2dxGraphicsOptions.SetOptionAvailability(2, 3, true);
        assertTrue(Cocos2dxGraphicsOptions.GetOptionAvailability(2, 3));
        assertFalse(Cocos2dxGraphicsOptions.GetOptionAvailability(3, 2));

        // DeleteFile zeroes the options as well as removing the file.
        Cocos2dxGraphicsOptions.DeleteFile();
        assertOptions(0, 0, 0);
        assertFalse(new File(context.getFilesDir(), "Cocos2dxGraOpt.proto").exists());
    }

    @Test
    public void bootNumberIsWrittenAsTheLatestDecimal() throws IOException {
        Context context = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        Cocos2dxBootManager.SetBootNumber(12);
        Cocos2dxBootManager.SetBootNumber(3);
        // The second write replaces the first, so the file holds "3" as decimal text, not "123" or
        // binary.
        assertEquals("3", new String(Files.readAllBytes(new File(context.getFilesDir(), "BootAttempts").toPath())));
        assertFalse(Cocos2dxBootManager.PreventVulkan());
    }
}
