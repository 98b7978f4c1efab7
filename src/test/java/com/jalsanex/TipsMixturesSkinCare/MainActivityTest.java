/*
 * Robolectric tests of the main screen, run against posts saved straight into the database. Before
 * each test two posts are stored and MainActivity_ is created, started and resumed; after each
 * test the ORMLite helper is released. The tests check four things: the list shows the titles, and
 * tapping a row opens the details screen for that post; the two social icons fire view intents for
 * their pages; the progress dialog shows and then goes; and a database upgrade empties the posts
 * table while leaving it usable.
 */
package com.jalsanex.TipsMixturesSkinCare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsanex.TipsMixturesSkinCare.activity.MainActivity;
import com.jalsanex.TipsMixturesSkinCare.activity.MainActivity_;
import com.jalsanex.TipsMixturesSkinCare.activity.PostsDetailsActivity_;
import com.jalsanex.TipsMixturesSkinCare.db.DatabaseHelper;
import com.jalsanex.TipsMixturesSkinCare.db.table.Posts;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity main;

	@Before
	public void storePostsAndStartMain() {
		// The list test expects rows in this order, and the details test reads post 2's content.
		save(1, "Honey mask", "<p>Mix <b>honey</b> with lemon.</p>");
		save(2, "Cucumber toner", "<p>Blend a cucumber.</p>");
		main = Robolectric.buildActivity(MainActivity_.class).setup().get();
	}

	@After
	public void closeDatabase() {
		OpenHelperManager.releaseHelper();
	}

	@Test
	public void listShowsTitlesAndTapOpensDetails() throws Exception {
		ListView list = (ListView) main.findViewById(R.id.listPosts);
		// Robolectric does not lay out the list, so populateItems builds the adapter's child views
		// before getChildAt can return them.
		shadowOf(list).populateItems();
		assertEquals("Honey mask", text(list.getChildAt(0)));
		assertEquals("Cucumber toner", text(list.getChildAt(1)));

		// Position 1 is the second row, "Cucumber toner". The intent must name the generated
		// details class, and launching it must show that post with its HTML tags stripped by
		// Html.fromHtml. The trim drops the trailing newlines that a paragraph leaves.
		shadowOf(list).performItemClick(1);
		Intent details = shadowOf(main).getNextStartedActivity();
		assertEquals(PostsDetailsActivity_.class.getName(), details.getComponent().getClassName());
		Activity activity = Launch.start(details);
		assertEquals("Cucumber toner", text(activity.findViewById(R.id.txtTitle)));
		assertEquals("Blend a cucumber.", text(activity.findViewById(R.id.txtContent)).trim());
	}

	@Test
	public void iconsOpenTheirPages() {
		main.findViewById(R.id.IconFacebook).performClick();
		assertView("https://www.facebook.com/SamplePage", shadowOf(main).getNextStartedActivity());
		main.findViewById(R.id.Icontwitter).performClick();
		assertView("http://twitter.com/SampleUser", shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void progressDialogShowsAndGoes() {
		main.showProgress();
		// The dialog state is checked only after the main looper has run whatever showProgress and
		// hideProgress queued.
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).isCancelable());
		main.hideProgress();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void upgradeEmptiesTheTableAndKeepsItUsable() {
		// Calling onUpgrade directly, from version 1 to 2, checks that the posts saved in setup
		// are gone and that a new save and lookup still work afterwards.
		DatabaseHelper helper = DatabaseHelper.dbHelper;
		helper.onUpgrade(helper.getWritableDatabase(), helper.getConnectionSource(), 1, 2);
		assertTrue(Posts.getAllPosts().isEmpty());
		save(3, "Oatmeal scrub", "");
		assertEquals("Oatmeal scrub", Posts.getPostsByID(3).getTitle());
	}

	/**
	 * Requires an ACTION_VIEW intent whose data string equals the URL exactly.
	 */
	private static void assertView(String url, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	/**
	 * Casts to TextView, so a view of any other type fails the test with a ClassCastException.
	 */
	private static String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * Builds a post with only its id, title and content set and stores it through the model's own
	 * save.
	 */
	private static void save(int id, String title, String content) {
		Posts posts = new Posts();
		posts.setId(id);
		posts.setTitle(title);
		posts.setContent(content);
		posts.save();
	}
}
