// Stand-in for Yandex Mobile Ads' native ad rating view type (com.yandex.mobile.ads.nativeads, the SDK isn't served):
// com.app.ad.ui.YandexRatingView implements it; the tree calls no member of it.
package com.yandex.mobile.ads.nativeads;

public interface Rating {
}
