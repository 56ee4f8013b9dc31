/*
 * Shows a swipeable full-screen gallery of the files kept in PhotoAlbumStorage under the
 * "storageId" extra, opening at the file whose id matches the "attachementId" extra. onCreate
 * wires the adapter and pager, and the overlay holds the page counter and the buttons. Tapping a
 * photo, or outside it, fades that overlay out or back in, with menuVisible tracking its state.
 * The copy-link and download buttons both act on the file at the pager's current position through
 * adapter.getItem.
 */
package com.dordavel.channel.plugin.android.activity.photo_album;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.model.entity.FileMeta;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.IntentUtils;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.UIUtils;
import com.dordavel.channel.plugin.android.view.external.photoview.PhotoViewAttacher;
import com.dordavel.channel.plugin.android.view.layout.PhotoViewPager;
import com.annimon.stream.Stream;

import java.util.List;

public class PhotoAlbumActivity extends BaseActivity2 implements View.OnClickListener, PhotoViewAttacher.OnPhotoTapListener {
    /**
     * Fade length in milliseconds for each overlay show or hide.
     */
    public static final int ANIMATION_DURATION = 200;
    public View layoutOverlay;
    public PhotoViewPager viewPager;
    public PhotoAlbumPagerAdapter adapter;
    public TextView pageInfoText;

    public ImageButton copyLinkButton;
    public ImageButton downloadButton;
    public ImageButton closeButton;
    /**
     * Starts true because the overlay is shown when the screen opens. It is flipped at the start
     * of each fade, so it holds the state being faded toward.
     */
    public boolean menuVisible = true;


    @Initializer
    @Override
    public boolean onCreate() {
        // The layout must be set before the findViewById calls below. Otherwise they would find no
        // views.
        init(R.layout.ch_plugin_activity_photo_album, Color.BLACK, false);

        layoutOverlay = findViewById(R.id.ch_layoutPhotoAlbumImage);
        viewPager = (PhotoViewPager) findViewById(R.id.ch_viewPagerPhotoAlbum);
        pageInfoText = (TextView) findViewById(R.id.ch_textPhotoAlbumPageInfo);

        copyLinkButton = findViewById(R.id.ch_buttonPhotoAlbumCopyLink);
        downloadButton = findViewById(R.id.ch_buttonPhotoAlbumDownload);
        closeButton = findViewById(R.id.ch_buttonPhotoAlbumClose);

        downloadButton.setOnClickListener(this);
        copyLinkButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        Integer storageId = getInteger("storageId");
        String attachementId = getString("attachementId");

        adapter = new PhotoAlbumPagerAdapter(PhotoAlbumActivity.this, PhotoAlbumActivity.this);

        // Both extras are required. If either is missing, no adapter is set on the pager and
        // onCreate returns false.
        if (storageId != null && attachementId != null) {
            // Null values are filtered out and the rest are cast to FileMeta. An absent storage
            // entry ends up as an empty list and takes the false path below.
            List<FileMeta> fileMetaList = Stream
                    .ofNullable(PhotoAlbumStorage.getInstance().get(storageId))
                    .filter(f -> f != null)
                    .map(f -> (FileMeta) f)
                    .toList();

            if (fileMetaList != null && fileMetaList.size() > 0) {
                int initIndex = findInitIndex(fileMetaList, attachementId);
                // The items must be in the adapter before it is attached. Otherwise setCurrentItem
                // would have no pages to move to.
                adapter.setItems(fileMetaList);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(initIndex);
                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    // True until the first settled scroll callback, so the one-time call below
                    // happens only once.
                    public boolean init = true;
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // An offset of zero in both forms means the pager is resting on a page, as
                        // it is after the first layout.
                        if(init && positionOffset == 0 && positionOffsetPixels == 0) {
                            onPageSelected(position);
                            init = false;
                        }
                        if(adapter != null) {
                            // Positions are zero-based, so position 0 in a five-photo album shows
                            // "1 / 5". The text changes only through scroll callbacks, not in
                            // onCreate.
                            pageInfoText.setText((position + 1) + " / " + adapter.getCount());
                        }
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Scans in list order and returns the first match. With ids [a, b, c] and attachementId "b" it
     * returns 1. If nothing matches, the album opens at 0.
     */
    public int findInitIndex(List<FileMeta> files, String attachementId) {
        for(int i=0;i<files.size();i++) {
            if(files.get(i).getId().equals(attachementId)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        animateOverlay();
    }

    @Override
    public void onOutsidePhotoTap() {
        animateOverlay();
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();

        // The ids are different, so at most one of these branches runs per click.
        if(resId == R.id.ch_buttonPhotoAlbumClose) {
            finish();
        }

        if(resId == R.id.ch_buttonPhotoAlbumCopyLink) {
            copyLink();
        }

        if(resId == R.id.ch_buttonPhotoAlbumDownload) {
            download();
        }
    }

    private void animateOverlay() {
        // If menuVisible is true the overlay fades to alpha 0, otherwise to 1. The same listener
        // instance replaces any earlier one on the view's animator.
        layoutOverlay.animate().alpha(menuVisible ? 0f : 1f).setDuration(ANIMATION_DURATION)
                .setListener(animatorListener).start();
    }

    /**
     * Keeps the overlay's visibility in step with the alpha fades so a hidden overlay is really
     * gone.
     */
    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            // The flag is flipped here rather than before starting, so menuVisible always names
            // the state being reached.
            menuVisible = !menuVisible;
            if(menuVisible) {
                // On a fade-in the overlay has to be visible from the start, or the rising alpha
                // could not be seen.
                layoutOverlay.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // GONE after a fade-out takes the overlay out of layout and touch handling, so its
            // buttons stop receiving clicks while hidden.
            layoutOverlay.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animator) { }
        @Override
        public void onAnimationRepeat(Animator animator) { }
    };


    private void copyLink() {
        // getItem returns null for a position outside the list, so an empty album does nothing
        // here.
        FileMeta fileMeta = adapter.getItem(viewPager.getCurrentItem());
        if (fileMeta != null) {
            // Any failure while reaching the clipboard or reading the URL shows the read-failure
            // toast instead of the copied message.
            try {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", fileMeta.getUrl());
                clipboardManager.setPrimaryClip(clipData);
                UIUtils.showToast(
                        PhotoAlbumActivity.this,
                        ResUtils.getString(this, "ch.photo.url_copied_to_clipboard")
                );
            } catch (Exception e) {
                UIUtils.showToast(
                        PhotoAlbumActivity.this,
                        ResUtils.getString(this, "ch.photo.read_file_info_failed")
                );
            }
        }
    }

    private void download() {
        // Passes the current file's URL and name to DownloadActivity with the image flag set and
        // no transition animation.
        FileMeta fileMeta = adapter.getItem(viewPager.getCurrentItem());
        if (fileMeta != null) {
            IntentUtils.setNextActivity(PhotoAlbumActivity.this, DownloadActivity.class)
                    .putExtra("url", fileMeta.getUrl())
                    .putExtra("filename", fileMeta.getName())
                    .putExtra("image", Boolean.TRUE)
                    .setTransition(Transition.NONE)
                    .startActivity();
        }
    }
}
