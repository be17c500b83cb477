/*
 * Contract for building a HostSearchResult for an app's AppInfo, given a listener for when no host
 * can be bound.
 */
package app.hosts;

import com.vk.push.common.AppInfo;

import binding.NoHostToBindListener;

import hostsearch.HostSearchResult;

import org.jetbrains.annotations.NotNull;

public interface ProcessorFactory {
  @NotNull
  HostSearchResult createProcessor(@NotNull AppInfo appInfo, @NotNull NoHostToBindListener listener);
}
