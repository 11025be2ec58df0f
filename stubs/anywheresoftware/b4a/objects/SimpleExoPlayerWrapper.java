// Stand-in for the ExoPlayer wrapper (renderer): the media renderer is not rebuilt; a plain player on
// the platform's android.media.MediaPlayer. Prepare plays the source's URLs in order, one after another.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;
import java.util.Collections;

public class SimpleExoPlayerWrapper {
	/** A source: the URLs it plays, in order. */
	public static class Source {
		public final java.util.List<String> urls;

		Source(java.util.List<String> urls) {
			this.urls = Collections.unmodifiableList(urls);
		}
	}

	private MediaPlayer player;
	private java.util.List<String> urls = new ArrayList<String>();
	private int index = -1;
	private boolean prepared, playWhenReady;
	/** Told when the item or the play state changes (the player view shows them). */
	Runnable onChange;

	/**
	 * ba and eventName are ignored here, so no Ready, Complete or Error event is ever raised; the
	 * ExoPlayer library raises these as <event>_Ready, <event>_Complete and <event>_Error.
	 */
	public void Initialize(BA ba, String eventName) {
	}

	public Object CreateUriSource(String url) {
		ArrayList<String> l = new ArrayList<String>();
		l.add(url);
		return new Source(l);
	}

	/** One source playing the given sources one after another. */
	public Object CreateListSource(List sources) {
		ArrayList<String> l = new ArrayList<String>();
		for (Object o : sources.getObject())
			l.addAll(((Source) o).urls);
		return new Source(l);
	}

	/** Prepares the first URL and plays it once it is ready. */
	public void Prepare(Object source) {
		urls = ((Source) source).urls;
		playWhenReady = true;
		load(0);
	}

	public void Play() {
		playWhenReady = true;
		if (prepared && !player.isPlaying()) {
			player.start();
			changed();
		}
	}

	public void Pause() {
		playWhenReady = false;
		if (prepared && player.isPlaying()) {
			player.pause();
			changed();
		}
	}

	/** Frees the platform player; Prepare makes a new one. */
	public void Release() {
		playWhenReady = false;
		release();
		changed();
	}

	public String getCurrentUrl() {
		return index >= 0 && index < urls.size() ? urls.get(index) : "";
	}

	public boolean isPlaying() {
		return prepared && player.isPlaying();
	}

	private void changed() {
		if (onChange != null)
			onChange.run();
	}

	private void release() {
		if (player != null)
			player.release();
		player = null;
		prepared = false;
	}

	private void load(int i) {
		release();
		index = i;
		changed();
		if (i >= urls.size())
			return;
		final MediaPlayer mp = new MediaPlayer();
		player = mp;
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer m) {
				if (m != player)
					return;
				prepared = true;
				if (playWhenReady)
					m.start();
				changed();
			}
		});
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer m) {
				if (m != player)
					return;
				if (index + 1 < urls.size())
					load(index + 1);
				else
					changed();
			}
		});
		mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer m, int what, int extra) {
				if (m == player) {
					release();
					changed();
				}
				return true;
			}
		});
		try {
			mp.setDataSource(urls.get(i));
			mp.prepareAsync();
		} catch (Exception e) {
			release();
			BA.LogInfo("Player: " + e);
		}
	}
}
