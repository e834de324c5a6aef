/*
 * Tests the file helpers against Robolectric's external storage root: VideoFinder's listing,
 * VideoProperty's size and duration, the video list dialog and the folder dialog. Files hold zeros
 * of a chosen length, so only names, paths and sizes matter. Durations come from media info
 * registered with the shadow media player.
 */
package com.dorledor.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class VideoFilesTest {

	private final File root = Environment.getExternalStorageDirectory();

	@Test
	public void getDirFileGivesSubfoldersAndVideosOneLevelDeep() throws Exception {
		File films = new File(root, "films");
		File clip = write("clip.Mp4", 1);
		write("films/deeper.avi", 1);
		write("notes.txt", 1);

		// Expected keys are the films folder and clip.Mp4 only: notes.txt is no video, deeper.avi
		// sits a level down, and the mixed-case extension still matches.
		Set<String> found = new VideoFinder().getDirFile(root).keySet();
		assertEquals(Set.of(films.getAbsolutePath(), clip.getAbsolutePath()), found);
		// A plain file passed as the folder yields an empty map.
		assertTrue(new VideoFinder().getDirFile(clip).isEmpty());
	}

	@Test
	public void videoPropertyGivesTheFilesSizeInKbAndItsPreparedDurationAndReleasesThePlayer() throws Exception {
		// 3 * 1024 + 100 = 3172 bytes, expected as 3, so size is whole kilobytes rounded down.
		File clip = write("clip.mp4", 3 * 1024 + 100);
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			// Any player call made in the wrong state then fails the test.
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
			players.add(shadow);
		});
		// 3725000 ms is 3725 s, that is 1 h 2 min 5 s, hence 01 : 02 : 05.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3725000, 0));

		VideoProperty video = new VideoProperty(clip);
		assertEquals(3, video.getSize());
		assertEquals("01 : 02 : 05", video.getDuretion());
		// A file with no registered info gives 00:00:00, without the spaces.
		assertEquals("00:00:00", new VideoProperty(write("unknown.mp4", 1)).getDuretion());
		// Two VideoProperty objects made two players, and each must be released to END.
		assertEquals(2, players.size());
		for (ShadowMediaPlayer player : players)
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	@Test
	public void videoListDialogListsTheStoragesVideosAndReturnsTheClickedOne() throws Exception {
		write("a.mp4", 1024);
		File clip = write("films/clip.AVI", 2048);
		write("films/old/c.3gp", 1024);
		write("films/notes.txt", 1024);

		VideoListDialog dialog = new VideoListDialog(Robolectric.buildActivity(VideoConverterActivity.class).setup().get());
		dialog.show();
		ListView list = dialog.findViewById(R.id.videoList);
		// Three of the four files are videos, c.3gp among them two levels down, so the dialog
		// searches deeper than VideoFinder's single level.
		assertEquals(3, list.getCount());
		shadowOf(list).populateItems();
		View row = shadowOf(list).findItemContainingText("clip.AVI");
		// 2048 bytes shows as 2 in the size column.
		assertEquals("2", ((TextView) row.findViewById(R.id.videoSize)).getText().toString());

		shadowOf(list).clickFirstItemContainingText("clip.AVI");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(clip.getAbsolutePath(), dialog.getVideo().getPath());
	}

	@Test
	public void folderViewDialogShowsTheStorageRootAndOkClosesIt() {
		FolderViewDialog dialog = new FolderViewDialog(Robolectric.buildActivity(VideoConverterActivity.class).setup().get());
		dialog.show();
		assertEquals(root.getAbsolutePath(), ((TextView) dialog.findViewById(R.id.filePath)).getText().toString());

		dialog.findViewById(R.id.ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	private File write(String name, int length) throws Exception {
		File file = new File(root, name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new byte[length]);
		return file;
	}
}
