/*
 * Runs the launcher activity through Launch.splash against a local posts site fed from a temporary
 * JSON file. Each test checks which activity opens next and what ends up in the posts table. When
 * online, only posts of category 18 must be stored, and a second launch must replace them rather
 * than add duplicates. When offline, or when the site answers with an error or not at all,
 * MainActivity_ must still open and nothing may be stored. After each test the helper is released
 * and any running site is stopped.
 */
package com.jalsanex.TipsMixturesSkinCare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.jalsanex.TipsMixturesSkinCare.activity.MainActivity_;
import com.jalsanex.TipsMixturesSkinCare.db.table.Posts;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import example.posts.PostsSite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	private PostsSite site;

	@After
	public void closeDatabaseAndSite() {
		OpenHelperManager.releaseHelper();
		if (site != null) site.stop();
	}

	@Test
	public void onlineStoresTheCategoryPostsOnceAndOpensMain() throws Exception {
		serve(post(1, "Honey mask", 18) + "," + post(2, "Hair oil", 7));
		assertEquals(MainActivity_.class.getName(), Launch.splash().getComponent().getClassName());
		Posts stored = Posts.getPostsByID(1);
		assertEquals("Honey mask", stored.getTitle());
		assertEquals("<p>Honey mask</p>", stored.getContent());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2015-03-01 10:00:00"), stored.getDate());
		// Post 2 is only in category 7, which the site returns only when asked for that category,
		// so it must not be stored.
		assertNull(Posts.getPostsByID(2));

		// Every site binds the same http.proxyPort, so the first one must stop before the second
		// can start.
		site.stop();
		serve(post(1, "Honey and lemon mask", 18));
		Launch.splash();
		assertEquals("Honey and lemon mask", Posts.getPostsByID(1).getTitle());
		assertEquals(1, Posts.getAllPosts().size());
	}

	@Test
	public void offlineAsksNothingAndOpensMain() throws Exception {
		serve(post(1, "Honey mask", 18));
		// With no active network, isConnectingToInternet returns false, so the splash must open
		// main without storing anything.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertMainOpensWithNothingStored();
	}

	@Test
	public void errorAnswerOrNoAnswerStoresNothingAndOpensMain() throws Exception {
		// Only category 7 is served, so a request for category 18 gets status "error" with "Not
		// found."; after the site stops, the same launch gets no answer at all.
		serve(post(2, "Hair oil", 7));
		assertMainOpensWithNothingStored();
		site.stop();
		// Clearing the field keeps the @After method from stopping this site a second time.
		site = null;
		assertMainOpensWithNothingStored();
	}

	private void assertMainOpensWithNothingStored() throws Exception {
		assertEquals(MainActivity_.class.getName(), Launch.splash().getComponent().getClassName());
		assertTrue(Posts.getAllPosts().isEmpty());
	}

	private void serve(String posts) throws IOException {
		// Each call writes a new temporary file that wraps the given objects in a JSON array; the
		// file is deleted when the JVM exits.
		File file = File.createTempFile("posts", ".json");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write(("[" + posts + "]").getBytes("UTF-8"));
		out.close();
		site = new PostsSite(file.getPath());
	}

	private static String post(int id, String title, int category) {
		// The content is the title inside a paragraph, and date and modified are fixed; the online
		// test expects that date back as a parsed Date.
		return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"content\":\"<p>" + title + "</p>\",\"date\":\"2015-03-01 10:00:00\","
				+ "\"modified\":\"2015-03-01 10:00:00\",\"categories\":[{\"id\":" + category + "}]}";
	}
}
