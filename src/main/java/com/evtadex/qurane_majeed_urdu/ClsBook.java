/*
 * Parses a binary book spread over several input streams, which are treated as one byte space
 * split into equal-size parts. load_bookfromFiles buffers all the parts and, for book type 0,
 * reads the header and the chapter table. getChapterData later seeks to a chapter's address and
 * decodes its text. All reads go through a shared cursor, offset. ReadInt, ReadLong and ReadString
 * read from the position passed in and then advance that cursor by the bytes they consume, so
 * header fields must be read in file order.
 */
package com.evtadex.qurane_majeed_urdu;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ClsBook {
	
	ClsBookInfo bookInfo = new ClsBookInfo();
	private byte parts[][];
	/**
	 * Global read cursor: load_shortBook and load_ChapterData pass it to each Read call and rely
	 * on that call moving it past what it read.
	 */
	long offset = 0;
	/**
	 * Byte position inside the part that LongFileIndex last found; ReadByte reads it straight
	 * after that call sets it.
	 */
	int longfileoffset = 0;
	class ClsChapter
	{
		long Address;
		String Name;
		String ChapData;
		int NameLen;
		int ChapDataLen;
		ClsSection Section[];
		int TotalSections;
	}
	class ClsSection
	{
		long Address;
		String Name;
		String SecData;
		int NameLen;
		int SecDataLen;
	}
	
	class ClsBookInfo
	{
		
		int BookType;
		int BookLang;
		int NameLen;
		String Name;
		int TotalChapters;
		int ChapterNameLen;
		ClsChapter Chapter[];
		int SecRecLen;
		int ChapRecLen;
		int DataStartingOffset;
		
		@Override
		public String toString() {
			
			StringBuilder strb = new StringBuilder("");
			
			strb.append(" Name = "+Name);
			strb.append(" NameLen = "+NameLen);
			strb.append(" BookType = "+BookType);
			strb.append(" BookLang = "+BookLang);
			strb.append(" TotalChapters = "+TotalChapters);
			strb.append(" ChapRecLen = "+ChapRecLen+"\n");
			
			for (int i = 0; i < Chapter.length; i++) {
				strb.append(" Chapter "+(i+1)+" Address = "+Chapter[i].Address+"\n");
				strb.append(" Chapter "+(i+1)+" Name = "+Chapter[i].Name+"\n");
			}
			
			return strb.toString();
			
		}
	}
	
	public boolean load_bookfromFiles( ArrayList<InputStream> AL_is)
	{
		try { 
			
			int len = 0;
			for(int i=0;i<AL_is.size();i++){
				InputStream is = AL_is.get(i);
				// available() serves as each part's size, and the largest one sets the buffer
				// length for all parts.
				if(len < is.available())
					len = is.available();
				
				Log.v("======", "Len === "+len);
			}
			// every part gets a buffer as large as the largest input
			parts = new byte [AL_is.size()][len];
			int start = 0;
			for(int i=0;i<AL_is.size();i++){
				InputStream is = AL_is.get(i);
				int index = is.available();  
				Log.v("======", "start === "+start);
				Log.v("======", "index === "+index);
				// Each part fills its buffer from index 0, and a shorter part leaves trailing zero
				// bytes. Global offsets still count each full buffer length, so parts of 100 and
				// 60 bytes make offset 130 map to part 1, byte 30.
				// a read may hand over fewer bytes than asked, so read on until the part ends
				int got = 0, n;
				while (got < len && (n = is.read(parts[i], got, len - got)) > 0)
					got += n;
				// Each stream is closed here once its part has been read.
				is.close();
				start+=index;
			}
			
			// The first byte gives the book type; only type 0 is parsed further, and other types
			// return true with just BookType set.
			bookInfo.BookType = ReadByte(offset++);
			if (bookInfo.BookType ==0)
			{
				return load_shortBook();
			}

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;

	}
	
	
	/**
	 * Header layout after the type byte: a language byte, a 2-byte name length in characters, the
	 * name, a 2-byte chapter count, a 2-byte chapter record length, then one record per chapter.
	 */
	private boolean load_shortBook()
	{
		bookInfo.BookLang = ReadByte(offset++);
		// Maps the signed byte to 0..255, so -2 becomes 254.
		bookInfo.BookLang = (bookInfo.BookLang < 0) ? bookInfo.BookLang + 256 : bookInfo.BookLang;
		Log.v("======", "bookInfo.BookLang === "+bookInfo.BookLang);
 	    bookInfo.NameLen = ReadInt(offset);
 	    bookInfo.Name = ReadString(offset,bookInfo.NameLen);
 	    bookInfo.TotalChapters = ReadInt(offset);
 	    bookInfo.ChapRecLen = ReadInt(offset);
 	   bookInfo.Chapter = new ClsChapter[bookInfo.TotalChapters];
 	   for (int i=0;i<bookInfo.TotalChapters;i++)
 	   {
 	      bookInfo.Chapter[i] = new ClsChapter();
 	      bookInfo.Chapter[i].Address = ReadLong(offset);
 	      // Each record is a 4-byte address followed by the name, so a ChapRecLen of 64 leaves 60
 	      // bytes, read as 30 UTF-16 characters.
 	      bookInfo.Chapter[i].NameLen = bookInfo.ChapRecLen-4;
 	      bookInfo.Chapter[i].Name = ReadString(offset,bookInfo.Chapter[i].NameLen/2);
 	      
 	   }
 	   return true;
	}
	
	private boolean load_ChapterData(int chapter_index)
	{
		// Chapter data starts with a 4-byte count of UTF-16 characters, followed by the text
		// itself.
		offset = bookInfo.Chapter[chapter_index].Address;
 	    bookInfo.Chapter[chapter_index].ChapDataLen = (int)ReadLong(offset);
 	   bookInfo.Chapter[chapter_index].ChapData  = ReadString(offset, bookInfo.Chapter[chapter_index].ChapDataLen);
 	   
 	    
 	    return true;
	}

	public String getChapterData(int chapter_index)
	{
		load_ChapterData(chapter_index);
		return bookInfo.Chapter[chapter_index].ChapData;
	}

	private  byte ReadByte(long position) 
	{
		int index = LongFileIndex(position);
		// Returns the signed byte; callers mask it with 0xff when they build numbers or
		// characters.
		return parts[index][longfileoffset];
	}

	// little-endian 2-byte value
	private  int ReadInt(long position) {
		offset +=2;
		int l = 0;
	// Walks from the high byte down and shifts left between bytes, so bytes 0x34 then 0x12 give
	// 0x1234.
	for (long i=position+1;i>=position;i--)
	{
	   l |= ReadByte(i) & 0xff;
	   if (i-1>=position) l <<= 8;
	}
	return l;
	}

	// little-endian 4-byte value
	private  long ReadLong(long position) {
		offset+=4;
		// Built in a long from masked bytes, so the result stays non-negative up to 0xFFFFFFFF.
		long l = 0;
		for (long i = position + 3; i >= position; i--) {
			l |= ReadByte(i) & 0xff;
			if (i - 1 >= position)
				l <<= 8;
		}
		return l;
	}

	// UTF-16LE characters, zero characters are skipped
	private  String ReadString(long startpos, int length) {
		// The cursor moves by the full 2*length bytes up front, even when zero characters are
		// dropped or a read error ends the loop early.
		offset +=(length*2);
		  StringBuilder strb = new StringBuilder("");
		  long index=startpos;
	     for (int i=0;i<length;i++)
	     {
	    	 try{
	        int c1 = 
	           (ReadByte(index++) & 0xff) | 
	           ((ReadByte(index++) & 0xff) << 8);
	      if (c1!=0) strb.append((char)c1);
	    	 }
	    	 catch(Exception e){
	    		 e.printStackTrace();
	    		 break;
	    	 }
	     }
		
		return strb.toString();
	}

	// maps a global offset to the part index and sets longfileoffset to the offset within that part
	private int LongFileIndex(long offsetval)
	{
		int len = 0;
		int prelength = 0;
		for(int i=0;i<parts.length;i++)
		{
			len+=parts[i].length;
			if(offsetval < len)
			{
				longfileoffset = (int) offsetval - prelength;
				return i;
			}
			prelength = len;
		}
		// An offset at or beyond the total length falls through to part 0 without updating
		// longfileoffset.
		return 0;
	}

}
