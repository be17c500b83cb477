package model

/**
 * How an image is scaled into its view.
 */
enum class ScaleType {
    Fill,
    Fit,
    Crop,
    Center
}
