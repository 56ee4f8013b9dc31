/*
 * Wraps another Launcher. Ads whose revenue type is an action type open their URI in a bottom
 * sheet hosting a browser fragment, and every other launch goes unchanged to the delegate. The
 * shorter launch overloads fill the missing listener and JavaScript interface list with null.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.browser.BuzzAdBrowser;
import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface;
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet;
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheetFragmentProvider;

import java.util.List;

public final class FeedBottomSheetLauncher implements Launcher {

  public final Launcher delegate;

  public FeedBottomSheetLauncher(Launcher delegate) {
    this.delegate = delegate;
  }

  @Override
  public void launch(Context context, LaunchInfo launchInfo) {
    launch(context, launchInfo, null);
  }

  @Override
  public void launch(
      Context context, LaunchInfo launchInfo, LauncherEventListener eventListener) {
    launch(context, launchInfo, eventListener, null);
  }

  @Override
  public void launch(
      Context context,
      LaunchInfo launchInfo,
      LauncherEventListener eventListener,
      List<Class<? extends BuzzAdJavascriptInterface>> javascriptInterfaceClasses) {
    // A launch with no ad is never an action ad and always goes to the delegate.
    boolean isActionAd =
        launchInfo.getAd() != null
            && AdRevenueType.Companion.isActionType(launchInfo.getAd().getRevenueType());
    if (isActionAd) {
      // The bottom-sheet path uses neither the event listener nor the JavaScript interfaces; only
      // the URI string travels, under KEY_URL.
      Bundle bundle = new Bundle();
      bundle.putString(
          FeedBottomSheetFragmentProvider.KEY_URL,
          launchInfo.getUri().toString());
      // Only the provider class is passed; the bottom sheet obtains its fragment from that
      // provider.
      ZenvitecBottomSheet.Companion.startActivity(
          context, FeedBottomSheetFragmentProvider.class, bundle);
    } else {
      delegate.launch(context, launchInfo, eventListener, javascriptInterfaceClasses);
    }
  }

  public static final class FeedBottomSheetFragmentProvider
      implements ZenvitecBottomSheetFragmentProvider {

    public static final Companion Companion = new Companion();
    public static final String KEY_URL =
        "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFragmentProvider.KEY_URL";

    @Override
    public Fragment getFragment(Context context, Bundle savedInstanceState) {
      // The URL is read from the given bundle under KEY_URL, and a null bundle gives the browser a
      // null URL.
      return BuzzAdBrowser.getInstance(context)
          .getFragment(savedInstanceState == null ? null : savedInstanceState.getString(KEY_URL));
    }

    public static final class Companion {
      public Companion() {
      }

    }
  }
}
