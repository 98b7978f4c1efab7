/*
 * Binds one Posts item to a list_item_posts row for the EasyAdapter built in MainActivity by
 * putting the post's title in txtTitle. The typeface comes from the static MainActivity.face, so
 * rows get the custom font only after that activity has set it.
 */
package com.jalsanex.TipsMixturesSkinCare.activity;

import android.view.View;
import android.widget.TextView;

import com.jalsanex.TipsMixturesSkinCare.R;
import com.jalsanex.TipsMixturesSkinCare.db.table.Posts;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.list_item_posts)
public class PostsViewHolder extends ItemViewHolder<Posts> {
	@ViewId(R.id.txtTitle)
	TextView txtTitle;

	public PostsViewHolder(View view) {
		super(view);
	}

	@Override
	public void onSetValues(Posts item, PositionInfo positionInfo) {
		txtTitle.setText(item.getTitle());
		txtTitle.setTypeface(MainActivity.face);
	}
}
