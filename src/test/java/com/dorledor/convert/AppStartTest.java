/*
 * Resolves the launcher intent for the app's own package and builds whichever activity it names.
 * It then checks that the screen has no title bar, is full screen, has the start button disabled,
 * and finishes on back. The button labels are only printed, not asserted.
 */
package com.dorledor.convert;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a launcher does and prints its main screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherOpensTheConverterScreenFullScreenWithStartDisabled() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Going through the package manager exercises the manifest's launcher entry, not a fixed
		// activity class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		Activity activity = controller.get();

		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// FLAG_FULLSCREEN is one bit of the window flags, so a nonzero mask means that bit is set.
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		for (int id : new int[] {R.id.addButton, R.id.settingButton, R.id.opeionButton, R.id.more, R.id.open, R.id.starCon}) {
			Button button = activity.findViewById(id);
			System.out.println("[" + button.getText() + (button.isEnabled() ? "]" : "] (disabled)"));
		}
		assertFalse(activity.findViewById(R.id.starCon).isEnabled());

		// A pause and resume cycle runs first, so back is pressed on a resumed activity.
		controller.pause().resume();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
