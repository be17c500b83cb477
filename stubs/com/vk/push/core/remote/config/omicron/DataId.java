// Stands in for the VK push SDK's DataId (not served): a config's address and name.
package com.vk.push.core.remote.config.omicron;

public final class DataId {
    public final String uri;
    public final String name;

    public DataId(String uri, String name) {
        this.uri = uri;
        this.name = name;
    }
}
