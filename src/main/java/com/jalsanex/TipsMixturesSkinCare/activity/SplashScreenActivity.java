/*
 * Downloads posts on a worker thread while the splash layout shows a progress bar, then opens
 * MainActivity. The connectivity result is stored in the shared MainApplication flag. With a
 * connection, each post in the response is saved, and any exception is printed and ignored.
 * MainActivity is started and the splash finished in every case, after the download attempt, so
 * the list reads whatever rows are stored by then.
 */
package com.jalsanex.TipsMixturesSkinCare.activity;

import android.app.Activity;
import android.widget.ProgressBar;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.jalsanex.TipsMixturesSkinCare.R;
import com.jalsanex.TipsMixturesSkinCare.Utils.ConnectionDetector;
import com.jalsanex.TipsMixturesSkinCare.api.RequestWrapper;
import com.jalsanex.TipsMixturesSkinCare.api.respone.PostsResponse;
import com.jalsanex.TipsMixturesSkinCare.app.MainApplication;
import com.jalsanex.TipsMixturesSkinCare.db.table.Posts;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.splash_screen_activity)
public class SplashScreenActivity extends Activity {

	private static final String TAG = "MainActivity";
	@ViewById(R.id.progressBar1)
	ProgressBar progressBar1;

	@AfterViews
	public void onAfterViewCreated() {
		getPostsInBackground();
	}

	@Background
	public void getPostsInBackground() {

		MainApplication.isInternetPresent = ConnectionDetector.isConnectingToInternet();
		if (MainApplication.isInternetPresent) {
			try {
				savePosts();
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			} catch (JsonIOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		new MainActivity_.IntentBuilder_(this).start();
		finish();
	}

	public void savePosts() {
		// An empty reply makes getPosts return null, so the next line throws a
		// NullPointerException, which the catch-all in getPostsInBackground swallows.
		PostsResponse mPostsResponse = RequestWrapper.getPosts();
		if (mPostsResponse.getStatus() != null) {
			ArrayList<Posts> resultPosts = mPostsResponse.getPosts();
			if (resultPosts != null) {
				for (Posts posts : resultPosts) {
					posts.save();
				}
			}
		}
	}
}
