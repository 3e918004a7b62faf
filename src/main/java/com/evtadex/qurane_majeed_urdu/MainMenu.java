/*
 * Reads the book once from every asset under "book", in the order getAssets().list returns them,
 * then titles the screen with the book's name and lists its chapter names. A tap opens Usmanic
 * with the row's zero-based index as the "chapter" extra. The book is kept in a static field, so
 * later visits to this screen in the same process reuse it rather than reading the assets again.
 */
package com.evtadex.qurane_majeed_urdu;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MainMenu extends ListActivity {
	// Read once from its parts in assets/book, in order, and shared with Usmanic.
	static ClsBook book;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null check alone decides whether to load, so a book that failed to load part-way is
		// not read again.
		if (book == null) {
			book = new ClsBook();
			try {
				ArrayList<InputStream> AL_is = new ArrayList<InputStream>();
				for (String part : getAssets().list("book"))
					AL_is.add(getAssets().open("book/" + part));
				book.load_bookfromFiles(AL_is);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		setTitle(book.bookInfo.Name);
		// Sized by TotalChapters, so that header value must not exceed the length of the Chapter
		// array.
		String names[] = new String[book.bookInfo.TotalChapters];
		for (int i = 0; i < names.length; i++)
			names[i] = book.bookInfo.Chapter[i].Name;
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, Usmanic.class);
		// Position 0 is the first chapter; Usmanic adds 1 to it when it builds the audio file
		// name.
		i.putExtra("chapter", position);
		startActivity(i);
	}
}
