/*
 * Checks under Robolectric that the package's launch intent targets MainActivity with the splash
 * theme, and that the app label and adaptive launcher icon come from the app's resources. It also
 * checks that, once the activity is set up, its theme resolves the edit text background and
 * primary color to the app's own resources.
 */
package co.ke.codebaza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.AdaptiveIconDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivityFromSplashThemeIntoAppTheme() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packages = context.getPackageManager();
        Intent intent = packages.getLaunchIntentForPackage("co.ke.codebaza.app");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ApplicationInfo app = context.getApplicationInfo();
        assertEquals(context.getString(R.string.app_name), app.loadLabel(packages).toString());
        assertEquals(R.mipmap.ic_launcher, app.icon);
        assertTrue(context.getDrawable(app.icon) instanceof AdaptiveIconDrawable);
        // The manifest gives the splash theme here; the app theme only appears after onCreate has
        // run.
        assertEquals(R.style.Theme_App_SplashScreen, packages.getActivityInfo(intent.getComponent(), 0).theme);

        // Launches whichever class the intent names, so the check follows the manifest rather than
        // a hard-coded class.
        Class<? extends Activity> launched = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launched, intent).setup().get();
        // Positions 0 and 1 of this attribute array are what getResourceId(0, 0) and getColor(1,
        // 0) read below.
        TypedArray theme = activity.obtainStyledAttributes(new int[] {android.R.attr.editTextBackground, android.R.attr.colorPrimary});
        assertEquals(R.drawable.rn_edit_text_material, theme.getResourceId(0, 0));
        assertEquals(activity.getColor(R.color.colorPrimary), theme.getColor(1, 0));
    }
}
