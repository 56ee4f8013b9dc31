package app.ads.ui;

import com.google.android.gms.ads.AdListener;

/**
 * 광고 이벤트를 아무것도 하지 않는 NoOp 리스너
 */
public final class NoOpAdListener extends AdListener {
}
