/*
 * Holds a posts answer's status and its post list. Nothing in this class assigns either field, so
 * each stays null until something outside fills it, such as a JSON decoder.
 */
package com.jalsanex.TipsMixturesSkinCare.api.respone;

import com.jalsanex.TipsMixturesSkinCare.db.table.Posts;

import java.util.ArrayList;

public class PostsResponse {
	private String status;
	private ArrayList<Posts> posts;

	public String getStatus() {
		return status;
	}

	public ArrayList<Posts> getPosts() {
		return posts;
	}
}
