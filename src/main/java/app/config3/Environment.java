/*
 * Describes a server environment by its ad, statistics and voice server URLs and a name, and keeps
 * a static registry of every instance keyed by name. Each constructor call registers the new
 * instance, so the six predefined constants are registered during class initialization. toBundle
 * and fromBundle carry an environment through an Android Bundle using the same four keys, and
 * fromBundle returns the registered instance for a known name, building a new one only otherwise.
 */
package app.config3;

import android.os.Bundle;

import java.util.Map;
import java.util.TreeMap;

public final class Environment {
	// Must be initialized before the constants below, whose constructors register into it
	private static final Map<String, Environment> instances = new TreeMap<String, Environment>();

	public static final Environment
			EUROPE = new Environment("https://x.pelrorio.com", "https://xs.pelrorio.com", "wss://v.pelrorio.com", "EUROPE"),
			GLOBAL = new Environment("https://x3.pelrorio.com", "https://xs3.pelrorio.com", "wss://v3.pelrorio.com", "GLOBAL"),
			INDIA = new Environment("https://x-india.pelrorio.com", "https://xs-india.pelrorio.com", "wss://v.pelrorio.com", "INDIA"),
			DEMO = new Environment("https://d3x.pelrorio.com", "https://d3xs.pelrorio.com", "wss://v3.pelrorio.com", "DEMO"),
			TEST = new Environment("https://test.pelrorio.com/x", "https://test.pelrorio.com/xs", "wss://v.pelrorio.com", "TEST"),
			DEVELOP = new Environment("http://x.un.local", "http://xs.un.local", "ws://192.168.0.196:8081", "DEVELOP");
	public static final Environment DEFAULT = EUROPE;

	public final String adServer;
	public final String statServer;
	public final String voiceServer;
	private final String name;

	public Environment(String adServer, String statServer, String voiceServer, String name) {
		this.adServer = adServer;
		this.statServer = statServer;
		this.voiceServer = voiceServer;
		this.name = name;
		// A later instance with the same name replaces the earlier registry entry.
		instances.put(name, this);
	}

	public final String getName() {
		return name;
	}

	@Override
	public final String toString() {
		return getName();
	}

	public final Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("adServer", this.adServer);
		bundle.putString("statServer", this.statServer);
		bundle.putString("voiceServer", this.voiceServer);
		bundle.putString("name", getName());
		return bundle;
	}

	public static final Environment fromBundle(Bundle bundle) {
		String name = bundle.getString("name");
		// For a known name the bundle's URLs are ignored: a bundle named GLOBAL with other URLs
		// still yields the GLOBAL constant. An unknown name creates and registers a new instance,
		// so later calls with that name reuse it.
		return instances.containsKey(name) ? instances.get(name) : new Environment(
				bundle.getString("adServer"),
				bundle.getString("statServer"),
				bundle.getString("voiceServer"),
				name
		);
	}
}
