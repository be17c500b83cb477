/*
 * Kinds of service that the registry can record against an id.
 */
package app.playback.services;

public enum ServiceType {
    VIDEO,
    AUDIO,
    API,
    VOIP,
    GAMING
}
