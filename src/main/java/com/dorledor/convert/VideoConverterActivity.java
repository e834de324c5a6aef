/*
 * Runs the main converter screen, where the user picks a source video from a media-store dialog,
 * an output extension from a settings dialog, and an output folder through a content-picker
 * intent. Both dialogs report back through onDismiss, which builds the target file name from the
 * source's base name plus the chosen extension and shows it in the ext field. The start button is
 * enabled only while a source path is set. Pressing it shows a progress dialog, and five seconds
 * later the source and target paths go to FileHandling. Lifecycle and back-press events are passed
 * on to StartAppAd.
 */
package com.dorledor.convert;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.startapp.android.publish.StartAppAd;

import java.io.File;

public class VideoConverterActivity extends Activity implements View.OnClickListener,DialogInterface.OnDismissListener {

	private VideoView videoView;
	private Button settings;
	private Button option;
	private Button addVideo;
	private Button open;
	private Button start;
	private Button more;
	private EditText output;
	private EditText ext;
	/**
	 * An empty string means the value has not been chosen yet. setButton and the delayed start
	 * step both test for this.
	 */
	private String videoPath = "";
	private String fileExt = "";
	private String fileName = "";
	private String newFile = "";
	private VideoSettingDialog videoSettingDialog;
	private VideoListActivity videoListDialog;
	private StartAppAd startAppAd = new StartAppAd(this);
	Dialog dialog;
	/**
	 * The Handler is created while the activity is built on the main thread, so the runnable
	 * posted from the start click runs on the UI thread.
	 */
	Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.converter_view);
		StartAppAd.showSlider(this);
		
		init();
		// This must run after init because it uses the start button. At creation videoPath is
		// still empty, so start begins disabled.
		setButton();
	}
	private void setButton()
	{
		if(videoPath== null || videoPath.equals("")) {
			start.setEnabled(false);	
		} else {
			start.setEnabled(true);
		}
	}
	private void init()
	{
		addVideo = (Button)findViewById(R.id.addButton);
		addVideo.setOnClickListener(this);
		videoView = (VideoView)findViewById(R.id.videoView);
		MediaController mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		videoView.requestFocus();
		videoView.start();
		settings = (Button)findViewById(R.id.settingButton);
		option = (Button)findViewById(R.id.opeionButton);
		open = (Button)findViewById(R.id.open);
		start = (Button) findViewById(R.id.starCon);
		more = (Button) findViewById(R.id.more);
		settings.setOnClickListener(this);
		option.setOnClickListener(this);
		open.setOnClickListener(this);
		start.setOnClickListener(this);
		more.setOnClickListener(this);
		ext = (EditText) findViewById(R.id.fileExt);
		output = (EditText) findViewById(R.id.openFile);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public void onClick(View v) {
		
		switch(v.getId())
		{
			case R.id.more:
				// Opens the store's developer page for the account name read from string
				// resources.
				Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id="+getResources().getString(R.string.accountName)));
				startActivity(i);
				break;
			case R.id.addButton:
				videoListDialog = new VideoListActivity(this);
				videoListDialog.setOnDismissListener(this);
				videoListDialog.show();
				break;
				
			// Falls through, so the settings and option buttons both open the extension dialog.
			case R.id.settingButton:
				
			case R.id.opeionButton:
				videoSettingDialog = new VideoSettingDialog(this);
				videoSettingDialog.setOnDismissListener(this);
				videoSettingDialog.show();
				break;
				
			case R.id.open:
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("file/*");
                // Request code 10; onActivityResult ignores the code and only checks whether data
                // came back.
                startActivityForResult(intent, 10);
				break;
				
			case R.id.starCon:
				dialog = ProgressDialog.show(this, "", "Video Converting...");
				dialog.show();
				
				// The conversion step runs on the main thread 5000 ms after the click. Only the
				// progress closes if the source file is missing or no target name has been built yet.
				handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        	File file = new File(videoPath);
                			if(!file.exists() || newFile==null || newFile.equals("")) {
                				dialog.dismiss();
                				return;
                			}
                			// With no output folder entered, this opens the picker so the user can
                			// choose one, and no conversion starts on this click.
                			if(output.getText().toString().equals("")) {
                				dialog.dismiss();
                				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("file/*");
                                startActivityForResult(intent, 10);
                			}
                			else {
                				FileHandling fh = new FileHandling(VideoConverterActivity.this);
                				// The target is the output folder, a slash and newFile; for
                				// example, /sdcard/out and clip.mp4 give /sdcard/out/clip.mp4.
                				String path[] = {file.getAbsolutePath(), output.getText()+ "/" +newFile};
                				fh.execute(path);
                				dialog.dismiss();
                				Toast.makeText(VideoConverterActivity.this, "Video Convert Successfully : "+ output.getText()+ "/" + newFile, Toast.LENGTH_LONG).show();
                			}
                			
                        }
                }, 5000);
				break;
		}
		// Runs after every click so that the start button follows the current videoPath.
		setButton();
		
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		// Dismissals from both dialogs arrive here. A new dialog is created on each click, so
		// comparing against the field identifies the one that just closed.
		if(dialog.equals(videoListDialog))
		{
			videoPath = videoListDialog.getVideoPath();
			// If the list closed without a tap, getVideoPath returns null. The start button is
			// then disabled by setButton below.
			if(videoPath != null && videoPath.length() > 3){
				videoView.setVideoPath(videoPath);
				File file = new File(videoPath);
				if(file.exists()) {
					// The base name is the text before the last dot in the file name, so movie.3gp
					// gives movie.
					fileName = file.getName().substring(0, file.getName().lastIndexOf('.'));
					newFile = fileName + fileExt;
					ext.setText(newFile);
				}
			}
		}
		else if(dialog.equals(videoSettingDialog))
		{
			// This is empty if the dialog closed without a choice, and newFile is then just the
			// base name. If no video has been picked yet, newFile is only the extension, such as
			// .mp4.
			fileExt = videoSettingDialog.getFileExtention();
			newFile = fileName + fileExt;
			ext.setText(newFile);
		}
		setButton();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker returns null data, which leaves the output folder unchanged.
		if(data != null)
		{
			File file = new File(data.getData().getPath());
			if(file.exists())
			{
				
				// The folder that holds the picked file becomes the output directory.
				output.setText(file.getParent());
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
	
	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	
	
}
