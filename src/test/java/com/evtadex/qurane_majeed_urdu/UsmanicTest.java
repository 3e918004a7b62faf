/*
 * Opens chapter 0 through the intent that MainMenu starts, with every clip reported as one second
 * long. It then advances the paused main looper to check each behaviour of Usmanic. Ayat advance
 * as clips end and stop after the last one. A repeat choice replays one ayah and the endless
 * choice never moves on. A pause freezes the count, and destroying the activity ends playback.
 */
package com.evtadex.qurane_majeed_urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class UsmanicTest {
	private ActivityController<Usmanic> controller;
	private Usmanic usmanic;

	@Before
	public void openFirstChapter() {
		// every ayah's clip lasts one second
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		menu.getListView().performItemClick(null, 0, 0);
		// setup runs create, start and resume in order, so the first clip is already playing when
		// this returns.
		controller = Robolectric.buildActivity(Usmanic.class, shadowOf(menu).getNextStartedActivity()).setup();
		usmanic = controller.get();
	}

	private void play(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void repeat(int position) {
		((Spinner) usmanic.findViewById(R.id.spnRepeat)).setSelection(position);
		// Idling for 0 ms runs the queued tasks, so the spinner's selection callback sets the
		// static repeat values before play resumes.
		play(0);
	}

	@Test
	public void recitesAyahByAyahThenStops() {
		assertEquals("إنا أعطيناك الكوثر\nفصل لربك وانحر\nإن شانئك هو الأبتر",
				((TextView) usmanic.findViewById(R.id.txtAyat)).getText().toString());
		assertEquals(0, usmanic.ayah);
		assertEquals(State.STARTED, shadowOf(Usmanic.player).getState());
		// The first clip ends at 1000 ms and the second at 2000 ms, so ayah is 1 at 1500 ms and 2
		// at 2500 ms.
		play(1500);
		assertEquals(1, usmanic.ayah);
		play(1000);
		assertEquals(2, usmanic.ayah);
		assertEquals(State.STARTED, shadowOf(Usmanic.player).getState());
		// At 3500 ms the third and last clip has ended, so NextAyah stops the player instead of
		// playing another clip.
		play(1000);
		assertEquals(State.STOPPED, shadowOf(Usmanic.player).getState());
		// Twenty more seconds show that nothing restarts the player after the last ayah.
		play(20000);
		assertEquals(State.STOPPED, shadowOf(Usmanic.player).getState());
	}

	@Test
	public void repeatsAnAyahTheChosenTimes() {
		repeat(3);
		// With position 3 the first ayah plays three times, 3000 ms in all, so ayah is still 0 at
		// 2500 ms and 1 at 3500 ms.
		play(2500);
		assertEquals(0, usmanic.ayah);
		play(1000);
		assertEquals(1, usmanic.ayah);
		// The chosen value is still 3 after moving on, so the next ayah keeps the same repeat
		// choice.
		assertEquals(3, Usmanic.checkRepeat);
	}

	@Test
	public void repeatsEndlessly() {
		// Position 11 is the endless choice, so 30 one-second plays later the first ayah is still
		// playing.
		repeat(11);
		play(30000);
		assertEquals(0, usmanic.ayah);
		assertEquals(State.STARTED, shadowOf(Usmanic.player).getState());
	}

	@Test
	public void pauseHoldsTheAyah() {
		// The pause comes 500 ms into the first clip.
		play(500);
		usmanic.findViewById(R.id.btnPause).performClick();
		assertTrue(Usmanic.isPaused);
		play(30000);
		assertEquals(0, usmanic.ayah);
		assertEquals(State.PAUSED, shadowOf(Usmanic.player).getState());

		usmanic.findViewById(R.id.btnPause).performClick();
		assertFalse(Usmanic.isPaused);
		// 500 ms plus 400 ms is 900 ms of playing, still short of the 1000 ms clip; 200 ms more
		// reaches 1100 ms and moves on. Paused time is not counted.
		play(400);
		assertEquals(0, usmanic.ayah);
		play(200);
		assertEquals(1, usmanic.ayah);
	}

	@Test
	public void leavingStopsTheRecitation() {
		// After destroy the player is released, which puts it in the END state.
		controller.pause().stop().destroy();
		assertEquals(State.END, shadowOf(Usmanic.player).getState());
		// The ayah stays 0, which shows that nothing advances once the activity is gone.
		play(5000);
		assertEquals(0, usmanic.ayah);
	}
}
