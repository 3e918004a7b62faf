/*
 * Shows one chapter's text and recites it ayah by ayah, one asset clip per line of text. onCreate
 * takes the chapter index from the intent and splits the text into lines. It wires the repeat
 * spinner and the pause button, creates a fresh player, starts the first clip and then starts the
 * Timer with this activity. PlayAudio must run before the Timer starts because it sets Endtime.
 * NextAyah moves to the next line, playing its clip or, after the last one, stopping both Timer
 * and player. The player, the pause flag and the repeat values are static, so they are shared by
 * every instance.
 */
package com.evtadex.qurane_majeed_urdu;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;

public class Usmanic extends Activity {
	static MediaPlayer player;
	static boolean isPaused = false;
	static int checkRepeat = 0;
	static int repeatValue = 0;
	long Endtime;
	private String ayat[];
	private int chapter;
	int ayah = 0;
	private Timer timer;
	private Button btnPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usmanic);
		chapter = getIntent().getIntExtra("chapter", 0);
		// MainMenu.book must already be loaded, which only happens when MainMenu has been created
		// in this process.
		String text = MainMenu.book.getChapterData(chapter);
		((TextView) findViewById(R.id.txtAyat)).setText(text);
		// one ayah a line
		ayat = text.split("\n");

		// The position chosen is the value Timer reads: 0 none, 2 to 10 times, 11 endless.
		((Spinner) findViewById(R.id.spnRepeat)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				repeatValue = position;
				checkRepeat = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		btnPause = findViewById(R.id.btnPause);
		btnPause.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The flag flips before the player is touched, so it always matches the button
				// label.
				isPaused = !isPaused;
				if (isPaused) {
					player.pause();
					btnPause.setText("Play");
				} else {
					player.start();
					btnPause.setText("Pause");
				}
			}
		});

		// Cleared because the static flag could still hold a pause left over from an earlier
		// screen.
		isPaused = false;
		player = new MediaPlayer();
		PlayAudio();
		timer = new Timer(10000, 100, this);
		timer.startTimer();
	}

	/**
	 * Prepares the player anew for the current ayah's clip, so it also serves a replay after stop().
	 */
	void PlayAudio() {
		try {
			// The names are one-based, so chapter 0 and ayah 0 open "audio/1_1.wav".
			AssetFileDescriptor afd = getAssets().openFd("audio/" + (chapter + 1) + "_" + (ayah + 1) + ".wav");
			// reset returns the player to idle, which setDataSource requires whether the player
			// was playing, finished or stopped.
			player.reset();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			player.prepare();
			// The clip length in milliseconds, from the clip that was just prepared.
			Endtime = player.getDuration();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// After the last ayah the recitation stops.
	void NextAyah() {
		ayah++;
		// With three lines of text, the increment from 2 gives 3, which is not below the length,
		// so the recitation stops.
		if (ayah < ayat.length) {
			PlayAudio();
		} else {
			timer.stopTimer();
			player.stop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer is stopped before the player is released; after release the player cannot be
		// used again.
		timer.stopTimer();
		player.release();
	}
}
