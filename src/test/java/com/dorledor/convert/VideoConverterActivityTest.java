/*
 * Drives the converter screen under Robolectric by clicking views by id and answering the dialogs
 * or activity results they lead to. After each step it idles the main looper so that posted work
 * runs before the asserts. Videos are inserted into the shadow MediaStore, and their bytes are
 * written at the DATA path it assigns, so the pick list and later copies read real files. The
 * tests cover picking a source, choosing a target extension, choosing an output folder, converting
 * to success and to failure, and the more button and options menu.
 */
package com.dorledor.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoConverterActivityTest {

	/**
	 * Rebuilt before every test by setUp, already created, started and resumed.
	 */
	private VideoConverterActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(VideoConverterActivity.class).setup().get();
	}

	@Test
	public void pickingAVideoFromTheMediaStoreSetsTheSourceAndEnablesStart() throws Exception {
		// A second video makes the list hold more than one row, so the pick must select by name.
		addVideo("first.avi", new byte[] {1});
		File clip = addVideo("clip.avi", new byte[] {2});
		// Clicks button1 in the dialog the settings button opens, as the convert test also does
		// before starting.
		click(R.id.settingButton);
		click(ShadowDialog.getLatestDialog(), R.id.button1);

		click(R.id.addButton);
		Dialog list = ShadowDialog.getLatestDialog();
		// Two rows for the two inserted videos show that the list is built from the MediaStore
		// query.
		assertEquals(2, ((ListView) list.findViewById(R.id.videoList)).getCount());
		shadowOf((ListView) list.findViewById(R.id.videoList)).clickFirstItemContainingText("clip.avi");
		// Idling lets the item click's effects run, the dialog dismissal included, before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(list.isShowing());
		assertEquals(clip.getAbsolutePath(), shadowOf((VideoView) activity.findViewById(R.id.videoView)).getVideoPath());
		// The target name is the source name with its extension swapped for .mp4, so clip.avi
		// becomes clip.mp4 when no format was chosen.
		assertEquals(clip.getName().replaceFirst("\\.avi$", ".mp4"), text(R.id.fileExt));
		assertTrue(activity.findViewById(R.id.starCon).isEnabled());
	}

	@Test
	public void closingTheVideoListWithoutAPickLeavesStartDisabled() throws Exception {
		addVideo("clip.avi", new byte[] {2});
		click(R.id.addButton);
		// Cancelling instead of clicking a row closes the list with no video chosen.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("", text(R.id.fileExt));
		assertFalse(activity.findViewById(R.id.starCon).isEnabled());
	}

	@Test
	public void formatButtonsShowTheirExtensionsAndAClickSetsIt() {
		click(R.id.opeionButton);
		Dialog options = ShadowDialog.getLatestDialog();
		int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
				R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12};
		String[] labels = new String[ids.length];
		for (int i = 0; i < ids.length; i++)
			labels[i] = ((Button) options.findViewById(ids[i])).getText().toString();
		// The labels are compared by position; .avi is in both the fourth and the eighth slot, so
		// a set comparison would miss an ordering change.
		assertArrayEquals(new String[] {".mp4", ".mpeg4", ".3gp", ".avi", ".vob", ".dat", ".mov", ".avi",
				".mjpeg", ".mp3", ".ac3", ".wav"}, labels);

		click(options, R.id.button12);
		assertFalse(options.isShowing());
		// With no video picked in this test, fileExt shows only the bare extension.
		assertEquals(".wav", text(R.id.fileExt));
	}

	@Test
	public void theOutputFolderIsTheParentOfThePickedFileAndANoDataResultChangesNothing() throws Exception {
		// The picked file sits in an out folder, and the activity is expected to keep that folder,
		// not the file.
		File picked = new File(Environment.getExternalStorageDirectory(), "out/any.txt");
		picked.getParentFile().mkdirs();
		picked.createNewFile();

		click(R.id.open);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("file/*", pick.getType());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertEquals(picked.getParent(), text(R.id.openFile));

		click(R.id.open);
		// A cancelled result with null data must leave the earlier folder in place.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals(picked.getParent(), text(R.id.openFile));
	}

	@Test
	public void convertWritesTheSourceBytesToTheOutputFolderAndSaysWhenItCannot() throws Exception {
		File picked = new File(Environment.getExternalStorageDirectory(), "out/any.txt");
		picked.getParentFile().mkdirs();
		picked.createNewFile();
		File clip = pickVideo("clip.avi", new byte[] {7, 8, 9});
		click(R.id.settingButton);
		click(ShadowDialog.getLatestDialog(), R.id.button1);
		click(R.id.open);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// Runs AsyncTask work inline on the calling thread, so the copy completes within the
		// looper idling below.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		click(R.id.starCon);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// Advances the main looper clock by five seconds, so delayed posts due in that span run as
		// well.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		// Output folder plus converted name gives out/clip.mp4, which must hold the source bytes
		// 7, 8, 9 unchanged; the toast names that full path.
		File target = new File(picked.getParent(), clip.getName().replaceFirst("\\.avi$", ".mp4"));
		assertArrayEquals(new byte[] {7, 8, 9}, Files.readAllBytes(target.toPath()));
		assertEquals("Video Convert Successfully : " + target, ShadowToast.getTextOfLatestToast());
		assertFalse(progress.isShowing());

		Files.delete(target.toPath());
		Files.delete(picked.toPath());
		// With the output folder gone, the second run cannot write, and the failure toast must
		// name the same target path.
		Files.delete(picked.getParentFile().toPath());
		click(R.id.starCon);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("Video Convert Failed : " + target, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void convertWithNoOutputFolderSendsTheFolderPickerAndWithNoSourceStopsBothCloseTheProgress() throws Exception {
		File clip = pickVideo("clip.avi", new byte[] {7});
		click(R.id.starCon);
		Dialog progress = ShadowDialog.getLatestDialog();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		// With no folder chosen, start asks for one through ACTION_GET_CONTENT instead of copying,
		// shows no toast and still closes the progress dialog.
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(progress.isShowing());

		// With the source deleted too, no picker is started, yet the progress dialog still closes.
		Files.delete(clip.toPath());
		click(R.id.starCon);
		progress = ShadowDialog.getLatestDialog();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertFalse(progress.isShowing());
	}

	@Test
	public void moreOpensTheDevelopersStorePage() {
		// The more button must start a view intent for the developer's store page.
		click(R.id.more);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=dorledor", intent.getDataString());
	}

	@Test
	public void optionsMenuInflatesMain() {
		PopupMenu popup = new PopupMenu(activity, activity.findViewById(R.id.more));
		// A popup menu supplies an empty Menu; the call must return true and leave zero items in
		// it.
		assertTrue(activity.onCreateOptionsMenu(popup.getMenu()));
		assertEquals(0, popup.getMenu().size());
	}

	/**
	 * Inserts a row with name, byte count and a 1000 ms duration, reads back the DATA path the
	 * provider assigned, and writes the bytes there after creating its folders.
	 */
	private File addVideo(String name, byte[] bytes) throws Exception {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
		values.put(MediaStore.Video.Media.SIZE, bytes.length);
		values.put(MediaStore.Video.Media.DURATION, 1000);
		ContentResolver resolver = activity.getContentResolver();
		Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		try (Cursor cursor = resolver.query(uri, new String[] {MediaStore.Video.Media.DATA}, null, null, null)) {
			cursor.moveToFirst();
			File file = new File(cursor.getString(0));
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), bytes);
			return file;
		}
	}

	/**
	 * Inserts a video and picks it through the add dialog, leaving it as the screen's current
	 * source.
	 */
	private File pickVideo(String name, byte[] bytes) throws Exception {
		File file = addVideo(name, bytes);
		click(R.id.addButton);
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.videoList)).clickFirstItemContainingText(name);
		shadowOf(Looper.getMainLooper()).idle();
		return file;
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * Unlike the activity overload, this one idles the main looper after the click so posted work
	 * has run before the caller asserts.
	 */
	private void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
