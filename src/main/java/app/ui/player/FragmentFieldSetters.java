/*
 * Static setters that assign injected objects straight to PlayerFragment fields, which must be
 * reachable from this package; they do no null checks.
 */
package app.ui.player;

import analytics2.EventLogger;
import app.content.ListDependencies;
import app.tracklist.PlaylistPresenter;
import app.tracks.TrackArrayAdapterDependencies;

public final class FragmentFieldSetters {
	
	/**
	 * Writes solnotoListDependencies, not a field named presenter.
	 */
	public static void setPresenter(PlayerFragment instance, ListDependencies injectedField) {
		instance.solnotoListDependencies = injectedField;
	}
	
	public static void setAdapter(PlayerFragment instance, TrackArrayAdapterDependencies injectedField) {
		instance.trackArrayAdapterDependencies = injectedField;
	}
	
	/**
	 * The presenter field is filled by this setter.
	 */
	public static void setInputSource(PlayerFragment instance, PlaylistPresenter injectedField) {
		instance.presenter = injectedField;
	}
	
	/**
	 * The EventLogger lands in the field myMusicDependencies.
	 */
	public static void setOutputSink(PlayerFragment instance, EventLogger injectedField) {
		instance.myMusicDependencies = injectedField;
	}
}
