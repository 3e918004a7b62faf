/*
 * Feeds ClsBook.load_bookfromFiles the three parts under src/main/assets/book and checks the
 * book's name, its chapter count, each chapter's name and the second chapter's text. The check
 * runs once with plain file streams and once with streams that return at most 16 bytes per read.
 * It therefore passes only if the loader joins the parts in list order and keeps reading until
 * each stream ends.
 */
package com.evtadex.qurane_majeed_urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClsBookTest {

	private void readsTheBook(boolean inPieces) throws IOException {
		ArrayList<InputStream> parts = new ArrayList<InputStream>();
		for (int i = 1; i <= 3; i++) {
			// The path is resolved from the working directory of the test run.
			InputStream part = new FileInputStream("src/main/assets/book/part" + i);
			// a stream that hands over at most 16 bytes a read, as pipes and sockets may
			parts.add(!inPieces ? part : new FilterInputStream(part) {
				@Override
				public int read(byte[] b, int off, int len) throws IOException {
					// Capping len means a loader that trusts a single read to fill its buffer
					// would get a short chunk and fail the assertions below.
					return super.read(b, off, Math.min(len, 16));
				}
			});
		}
		ClsBook book = new ClsBook();
		// The text assertions only hold if the parts were given in this order: part1, part2,
		// part3.
		assertTrue(book.load_bookfromFiles(parts));

		assertEquals("Quran-e-Majeed", book.bookInfo.Name);
		assertEquals(2, book.bookInfo.TotalChapters);
		assertEquals("Al-Kawthar", book.bookInfo.Chapter[0].Name);
		assertEquals("Al-Ikhlas", book.bookInfo.Chapter[1].Name);
		// the second chapter's text runs from the second part into the third
		assertEquals("قل هو الله أحد\nالله الصمد\nلم يلد ولم يولد\nولم يكن له كفوا أحد", book.getChapterData(1));
	}

	@Test
	public void readsTheBookAcrossItsParts() throws IOException {
		readsTheBook(false);
	}

	@Test
	public void readsPartsThatArriveInPieces() throws IOException {
		readsTheBook(true);
	}
}
