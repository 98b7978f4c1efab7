/*
 * Fetches the post list for one category in a single GET request and parses the JSON body into a
 * PostsResponse with the shared Gson from MainApplication. Null is returned when the body is null
 * or empty. Network and parse errors are unchecked and pass to the caller.
 */
package com.jalsanex.TipsMixturesSkinCare.api;

import com.github.kevinsawicki.http.HttpRequest;
import com.jalsanex.TipsMixturesSkinCare.api.respone.PostsResponse;
import com.jalsanex.TipsMixturesSkinCare.app.MainApplication;

public class RequestWrapper {
	private static final String TAG = "RequestWrapper";
	private static final String PROTOCOL = "http";
	private static final String SITE = "posts.example";
	private static final String PATH = "app/?json=get_category_posts&count=20000&category_id=18";
	private static final String FULL_PATH = String.format("%s://%s/%s/", PROTOCOL, SITE, PATH);

	public static PostsResponse getPosts() {
		// Passing true asks the library to URL-encode the address before sending.
		HttpRequest request = HttpRequest.get(FULL_PATH, true);
		String response = request.body();
		PostsResponse mPostsResponse = null;
		if (response != null && !response.isEmpty()) {
			mPostsResponse = MainApplication.gson.fromJson(response, PostsResponse.class);
		}
		return mPostsResponse;
	}
}
