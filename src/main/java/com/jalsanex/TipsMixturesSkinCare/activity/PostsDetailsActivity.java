/*
 * Shows one stored post. AndroidAnnotations injects the post ID passed as an intent extra and
 * binds the two text views; then afterViews looks the post up and fills in its title and its
 * content, rendered from HTML.
 */
package com.jalsanex.TipsMixturesSkinCare.activity;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import com.jalsanex.TipsMixturesSkinCare.R;
import com.jalsanex.TipsMixturesSkinCare.db.table.Posts;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.posts_details_activity)
public class PostsDetailsActivity extends Activity {

	@Extra
	Integer postsID;
	@ViewById(R.id.txtTitle)
	TextView txtTitle;
	@ViewById(R.id.txtContent)
	TextView txtContent;

	@AfterViews
	public void afterViews() {
		Posts mPost = Posts.getPostsByID(postsID);
		// If no post is stored under the ID, both views keep whatever the layout gives them.
		if (mPost != null) {
			txtTitle.setText(mPost.getTitle());
			txtContent.setText(Html.fromHtml(mPost.getContent()));
		}
	}
}
