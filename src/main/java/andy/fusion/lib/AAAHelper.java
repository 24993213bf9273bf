package andy.fusion.lib;

import andy.fusion.ad.AdSelectorImpl;

/**
 * Entry point of the ad selector used by the launcher.
 */
public class AAAHelper {

	public static final AdSelectorImpl mAdSelector = AdSelectorImpl.getImpl(null);
}
