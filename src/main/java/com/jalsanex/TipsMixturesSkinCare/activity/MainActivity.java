/*
 * Shows the stored posts in a list, with a custom action bar, a banner ad and an interstitial ad.
 * afterViews runs once the layout and listPosts are injected. It sets the shared typeface, wires
 * the two social icons to open pages in a browser, starts both ad loads and fills the list from
 * Posts.getAllPosts(). Tapping a row opens the detail screen for that post's id and then shows the
 * interstitial if it has finished loading. The banner ad follows the activity's pause, resume and
 * destroy calls.
 */
package com.jalsanex.TipsMixturesSkinCare.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jalsanex.TipsMixturesSkinCare.R;
import com.jalsanex.TipsMixturesSkinCare.db.table.Posts;
import com.jalsanex.TipsMixturesSkinCare.fontawesome.TextAwesome;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import uk.co.ribot.easyadapter.EasyAdapter;

@EActivity(R.layout.main_activity)
public class MainActivity extends Activity {

	private static final String TAG = "MainActivity";
	@ViewById(R.id.listPosts)
	ListView listPosts;
	ProgressDialog ringProgressDialog;

	ActionBar actionBar;
	/**
	 * Static so PostsViewHolder can style each row; it must be set before the adapter binds rows,
	 * which is why it is created ahead of the list setup below.
	 */
	public static Typeface face;
	TextView txtTitle;
	TextAwesome IconFacebook;
	TextAwesome Icontwitter;
	LinearLayout llBack;
	private AdView adView;
	private InterstitialAd interstitial;
	public static EasyAdapter<Posts> mEasyAdapter;

	@AfterViews
	public void afterViews() {
		actionBar = getActionBar();
		// Only the custom view is displayed, so the title and icons come from
		// actionbar_main_activity, and the findViewById calls below find them there through the
		// window.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(R.layout.actionbar_main_activity);
		face = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Regular.ttf");
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText(getResources().getString(R.string.app_name));

		IconFacebook = (TextAwesome) findViewById(R.id.IconFacebook);
		Icontwitter = (TextAwesome) findViewById(R.id.Icontwitter);

		llBack = (LinearLayout) findViewById(R.id.llBack);
		llBack.setVisibility(View.GONE);

		IconFacebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/SamplePage"));
				startActivity(web);
			}
		});
		Icontwitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/SampleUser"));
				startActivity(web);
			}
		});

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitial = new InterstitialAd(MainActivity.this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		AdRequest adRequest2 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest2);

		List<Posts> posts = Posts.getAllPosts();
		// When getAllPosts returns null no adapter is set and the list stays empty.
		if (posts != null) {
			mEasyAdapter = new EasyAdapter<Posts>(this, PostsViewHolder.class, posts);
			listPosts.setAdapter(mEasyAdapter);
		}
	}

	public void viewInterstitial() {
		// If the ad has not finished loading, the click shows nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onPause() {
		// The ad is paused before the activity pauses and resumed after it resumes, so it runs
		// only while the activity is in the foreground.
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Shared by both icon listeners; each click replaces it with a new intent before starting it.
	 */
	Intent web = null;

	@ItemClick(R.id.listPosts)
	public void listItemClicked(Posts mPost) {
		// AndroidAnnotations passes the Posts object of the clicked row. Only its id goes to the
		// detail screen, and that screen is started before the interstitial is shown.
		new PostsDetailsActivity_.IntentBuilder_(this).postsID(mPost.getId()).start();
		viewInterstitial();
	}

	@UiThread
	public void showProgress() {
		ringProgressDialog = new ProgressDialog(MainActivity.this);
		ringProgressDialog.setMessage("Please wait ... ");
		ringProgressDialog.setCancelable(true);
		ringProgressDialog.show();
	}

	@UiThread
	public void hideProgress() {
		ringProgressDialog.dismiss();
	}
}
