/*
 * Library stand-in for MZBanner (com.zhouwei.mzbanner), which Maven Central does not serve: makes a
 * new holder; MZBannerView asks for one per page.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
