// Stand-in for the Moloco SDK's user-intent report messages (the parts the interaction mappers fill).
package com.moloco.sdk

class UserIntent private constructor() {
    class UserAdInteractionExt private constructor() {
        class Button private constructor() {
            enum class ButtonType { NONE, CLOSE, SKIP, DEC_SKIP, MUTE, UNMUTE, CTA, REPLAY, AD_BADGE }
        }

        class Position private constructor(val topLeftX: Float, val topLeftY: Float) {
            class Builder {
                private var x = 0f
                private var y = 0f
                fun setTopLeftX(value: Float) = apply { x = value }
                fun setTopLeftY(value: Float) = apply { y = value }
                fun build() = Position(x, y)
            }

            companion object {
                @JvmStatic
                fun newBuilder() = Builder()
            }
        }

        class Size private constructor(val width: Float, val height: Float) {
            class Builder {
                private var w = 0f
                private var h = 0f
                fun setWidth(value: Float) = apply { w = value }
                fun setHeight(value: Float) = apply { h = value }
                fun build() = Size(w, h)
            }

            companion object {
                @JvmStatic
                fun newBuilder() = Builder()
            }
        }
    }
}
