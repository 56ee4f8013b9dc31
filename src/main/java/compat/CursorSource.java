/*
 * Abstracts a closable source that answers content-URI queries with an Android Cursor.
 */
package compat;

import android.database.Cursor;
import android.net.Uri;

public interface CursorSource {

	void close();

	Cursor query(Uri contentUri, String[] exception_selection, String[] servername_messages);
}
