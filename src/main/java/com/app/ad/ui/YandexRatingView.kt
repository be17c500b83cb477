/*
 * Lets a standard rating bar serve as the Yandex native-ad Rating, using only inherited rating-bar
 * methods.
 */
package com.app.ad.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar
import com.yandex.mobile.ads.nativeads.Rating

internal class YandexRatingView(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        AppCompatRatingBar(context, attrs, defStyleAttr), Rating
