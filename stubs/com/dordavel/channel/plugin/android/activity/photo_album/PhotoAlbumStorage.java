// Stand-in for the channel chat plugin's photo album hand-over (com.dordavel.channel.plugin.android.activity.photo_album.PhotoAlbumStorage), which the
// tree lacks: a chat puts its images here under an id and starts the album with that id.
package com.dordavel.channel.plugin.android.activity.photo_album;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class PhotoAlbumStorage {
    private static final PhotoAlbumStorage INSTANCE = new PhotoAlbumStorage();

    private final SparseArray<List<Object>> albums = new SparseArray<>();
    private int nextId;

    private PhotoAlbumStorage() {}

    public static PhotoAlbumStorage getInstance() {
        return INSTANCE;
    }

    public synchronized int put(List<?> files) {
        albums.put(++nextId, new ArrayList<Object>(files));
        return nextId;
    }

    public synchronized List<Object> get(int id) {
        return albums.get(id);
    }
}
