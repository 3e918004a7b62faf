/*
 * Starts MainMenu under Robolectric, which reads the real assets, and checks the title and the two
 * chapter rows. It then clicks the second row and checks that the intent it starts targets Usmanic
 * and carries chapter index 1.
 */
package com.evtadex.qurane_majeed_urdu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void listsTheChaptersAndOpensOne() {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		ListView list = menu.getListView();
		assertEquals("Quran-e-Majeed", menu.getTitle());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Al-Kawthar", list.getAdapter().getItem(0));
		assertEquals("Al-Ikhlas", list.getAdapter().getItem(1));

		// The view is null and the position and id are both 1; onListItemClick only uses the
		// position.
		list.performItemClick(null, 1, 1);
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(Usmanic.class.getName(), started.getComponent().getClassName());
		// The default of -1 makes a missing extra fail this check rather than pass as 0.
		assertEquals(1, started.getIntExtra("chapter", -1));
	}
}
