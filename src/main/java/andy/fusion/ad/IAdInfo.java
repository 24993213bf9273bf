package andy.fusion.ad;

/**
 * What the ad selector hands back when it is ready (see IAdInit).
 */
public interface IAdInfo {
}
