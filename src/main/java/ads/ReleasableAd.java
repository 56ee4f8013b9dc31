/*
 * Declares release, the one call a holder makes to free a loaded ad.
 */
package ads;

/**
 * A loaded ad that holds resources until it is released.
 */
public interface ReleasableAd {
    void release();
}
