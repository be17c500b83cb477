/*
 * An immutable description of an error screen: an image, an optional title and subtitle, and up to
 * two buttons. It is created only through Builder, a data class whose with methods each return a
 * modified copy, so every call's result must be kept or chained before build passes the builder to
 * the private constructor. An imageResId of -1 means no image. TextConfig is sealed to two
 * variants so withTitle and withSubtitle cannot be given each other's config.
 */
package com.app.custom

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class ErrorDisplayInfo private constructor(builder: Builder) {
    @DrawableRes
    val imageResId: Int
    val title: TextConfig?
    val subtitle: TextConfig?
    val topButtonConfig: ButtonConfig?
    val bottomButtonConfig: ButtonConfig?

    init {
        imageResId = builder.imageResId
        title = builder.title
        subtitle = builder.subtitle
        topButtonConfig = builder.topButtonConfig
        bottomButtonConfig = builder.bottomButtonConfig
    }

    /**
     * Calling a with method on a builder leaves that builder unchanged; for example
     * Builder().withImageResId(x) must be chained into build, not called and discarded.
     */
    data class Builder
        (
            @DrawableRes val imageResId: Int = -1,
            val title: TextConfig? = null,
            val subtitle: TextConfig? = null,
            val topButtonConfig: ButtonConfig? = null,
            val bottomButtonConfig: ButtonConfig? = null
    ) {
        fun withImageResId(@DrawableRes imageResId: Int) = copy(imageResId = imageResId)
        fun withTitle(title: TextConfig.TitleTextConfig?) = copy(title = title)
        fun withSubtitle(subtitle: TextConfig.SubtitleTextConfig?) = copy(subtitle = subtitle)
        fun withTopButtonConfig(buttonConfig: ButtonConfig?) = copy(topButtonConfig = buttonConfig)
        fun withBottomButtonConfig(buttonConfig: ButtonConfig?) =
            copy(bottomButtonConfig = buttonConfig)

        fun build(): ErrorDisplayInfo = ErrorDisplayInfo(this)
    }

    sealed class TextConfig private constructor(
        private val textValue: String,
        @ColorRes private val textColor: Int?
    ) {
        /**
         * Each variant supplies text through its own constructor property, which also feeds
         * textValue in the base class.
         */
        abstract val text: String

        data class TitleTextConfig(
            override val text: String,
            @ColorRes private val textColor: Int? = null
        ) : TextConfig(text, textColor)

        data class SubtitleTextConfig(
            override val text: String,
            @ColorRes private val textColor: Int? = null
        ) : TextConfig(text, textColor)
    }

    data class ButtonConfig(
        val title: String,
        val onClickListener: View.OnClickListener,
        @DrawableRes private val backgroundResId: Int? = null,
        @ColorRes private val textColorResId: Int? = null
    )
}
