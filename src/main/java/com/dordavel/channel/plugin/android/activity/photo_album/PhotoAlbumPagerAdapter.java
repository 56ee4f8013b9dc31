/*
 * Builds one zoomable photo page per FileMeta for the album's ViewPager. Each page loads its
 * file's URL through Glide and reports taps to the listener given at construction. The inflated
 * view itself is the key object the pager tracks, so instantiateItem, destroyItem and
 * isViewFromObject all work on that same View.
 */
package com.dordavel.channel.plugin.android.activity.photo_album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.entity.FileMeta;
import com.dordavel.channel.plugin.android.view.external.photoview.PhotoView;
import com.dordavel.channel.plugin.android.view.external.photoview.PhotoViewAttacher;
import com.dordavel.com.bumptech.glide.Glide;
import com.dordavel.com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class PhotoAlbumPagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public Context context;
    public PhotoViewAttacher.OnPhotoTapListener listener;
    /**
     * Starts empty and is filled only through setItems, so getCount is 0 until then.
     */
    public List<FileMeta> fileMetas = new ArrayList<>();

    public PhotoAlbumPagerAdapter(Context context, PhotoViewAttacher.OnPhotoTapListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager only asks for positions below getCount, so this index lies inside fileMetas.
        FileMeta fileMeta = fileMetas.get(position);
        View v = inflater.inflate(R.layout.ch_plugin_item_photo_album, container, false);
        PhotoView imageView = (PhotoView) v.findViewById(R.id.ch_imagePhotoAlbumPhotoView);
        // Every page shares the one listener, which is how photo taps reach the activity.
        imageView.setOnPhotoTapListener(listener);
        Glide.with(context)
                .load(fileMeta.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .into(imageView);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the page View, so it is removed from the
        // container directly.
        if(container != null && object != null && object instanceof View) {
            container.removeView( (View) object );
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page View is its own key, so plain equality matches a view to its object.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        return fileMetas.size();
    }

    // POSITION_NONE: pages are always re-created
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    /**
     * Out-of-range positions return null instead of throwing. Callers check for null before using
     * the result.
     */
    public FileMeta getItem(int position) {
        if(position >= 0 && position < fileMetas.size()) {
            return fileMetas.get(position);
        }
        return null;
    }

    public void setItems(List<FileMeta> fileMetaList) {
        // Appends rather than replaces, so a second call would add the same files again after the
        // first set.
        fileMetas.addAll(fileMetaList);
    }
}
