/*
 * Checks under Robolectric that CorpUtils.startUCrop launches UCrop for a result with the given
 * request code, and that it returns the output path the intent carries. It also checks that each
 * of nine calls on one activity yields a distinct path.
 */
package cn.galvelio.miui.aod.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.yalantis.ucrop.UCrop;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class CorpUtilsTest {

    @Test
    public void eachCallStartsUCropWithItsOwnPath() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashSet<String> paths = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            String path = CorpUtils.startUCrop(activity, "/sdcard/in.jpg", 7);
            // Taking the next started intent on each pass pairs it with the call just made.
            IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(7, started.requestCode);
            assertEquals(path, UCrop.getOutput(started.intent).getPath());
            // HashSet.add returns false for a repeated path, which fails the test.
            assertTrue(paths.add(path));
        }
    }
}
