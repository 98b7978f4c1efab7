package com.jalsanex.TipsMixturesSkinCare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.jalsanex.TipsMixturesSkinCare.db.table.Posts;

import example.posts.PostsSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does, with Robolectric as its host and the posts-site stand-in
 * serving stubs/posts.json (or -Dposts=FILE), and prints the titles that the main screen lists.
 * Run with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		// Integer.getInteger gives null if http.proxyPort is unset, and unboxing that throws
		// before the server starts.
		PostsSite site = new PostsSite(System.getProperty("posts", "stubs/posts.json"));
		try {
			// This opens the activity that the splash screen started, so the list shows what the
			// splash stored.
			ListView list = (ListView) start(splash()).findViewById(R.id.listPosts);
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println(((Posts) list.getItemAtPosition(i)).getTitle());
			}
		} finally {
			// Stopping in finally frees the port for later tests even when the launch fails.
			site.stop();
		}
	}

	/** Launches the manifest's launcher activity, waits (bounded) for it to finish and returns the intent that it started. */
	public static Intent splash() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		// Polls at most 100 times at 100 ms, about 10 s. If nothing was started by then, null is
		// returned.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(100);
		}
		return shadowOf(splash).getNextStartedActivity();
	}

	/** Creates, starts and resumes the activity that the intent names. */
	public static Activity start(Intent intent) throws Exception {
		// setup() creates, starts and resumes the activity. asSubclass throws if the named class
		// is not an Activity.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}
}
