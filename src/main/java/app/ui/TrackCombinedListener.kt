/*
 * One listener type that combines both track callback interfaces.
 */
package app.ui

interface TrackCombinedListener : TrackPositionListener, TrackListener
