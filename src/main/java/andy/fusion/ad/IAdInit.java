package andy.fusion.ad;

/**
 * Called on the main thread once the ad selector has finished its start-up work.
 */
public interface IAdInit {

	void onAdInit(IAdInfo adInfo);
}
