package com.jalsanex.TipsMixturesSkinCare.fontawesome;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws its text in Font Awesome, so that its text can be an icon's glyph.
 */
public class TextAwesome extends TextView {

	/**
	 * Only the two-argument constructor exists, which is the one layout inflation uses.
	 */
	public TextAwesome(Context context, AttributeSet attrs) {
		super(context, attrs);
		// createFromAsset throws if this asset is missing. Each instance loads the font again.
		setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf"));
	}
}
