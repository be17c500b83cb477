/*
 * Single settings contract that joins reading, writing, retry limits and event type resolution.
 */
package settings

interface AppSettings : SettingsReader, SettingsWriter, RetryPolicy, EventTypeResolver
