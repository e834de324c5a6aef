package com.dorledor.convert;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Writes the bytes of the file at params[0] to the path params[1], off the main thread, and tells
 * the user when that fails.
 */
public class FileHandling extends AsyncTask<String, Void, IOException> {

	private final Context context;

	public FileHandling(Context context) {
		this.context = context;
	}

	@Override
	protected IOException doInBackground(String... params) {
		try {
			Files.copy(new File(params[0]).toPath(), new File(params[1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			return e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(IOException error) {
		if (error != null)
			Toast.makeText(context, "Video Convert Failed : " + error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
