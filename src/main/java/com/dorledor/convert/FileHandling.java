package com.dorledor.convert;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Writes the bytes of the file at params[0] to the path params[1], off the main thread.
 */
public class FileHandling extends AsyncTask<String, Void, Void> {

	public FileHandling(Context context) {
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			Files.copy(new File(params[0]).toPath(), new File(params[1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {}
		return null;
	}
}
