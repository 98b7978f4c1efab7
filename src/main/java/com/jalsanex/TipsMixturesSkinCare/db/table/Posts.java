/*
 * Maps one post both to a Gson-readable JSON object and to a row of the "Posts" table through
 * ORMLite, then reads and writes those rows through the static postsDao held on MainApplication.
 * Every field is marked for JSON deserialization only, never serialization. That DAO must be set
 * before save or either query runs. SQL failures are printed or dropped, so callers see null
 * rather than an exception.
 */
package com.jalsanex.TipsMixturesSkinCare.db.table;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalsanex.TipsMixturesSkinCare.app.MainApplication;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "Posts")
public class Posts {
  
  private static final String TAG = Posts.class.getSimpleName();
  public static final String JSON_POSTS_ID = "id";
  public static final String JSON_POSTS_TITLE = "title";
  public static final String JSON_POSTS_CONTENT = "content";
  public static final String JSON_POSTS_DATE = "date";
  public static final String JSON_POSTS_MODIFIED = "modified";

  /**
   * The JSON key "id" maps to the column "_id", so queries must use this column name, as
   * getPostsByID does.
   */
  public static final String KEY_POSTS_ID = "_id";
  public static final String KEY_POSTS_TITLE = "title";
  public static final String KEY_POSTS_CONTENT = "content";
  public static final String KEY_POSTS_DATE = "date";
  public static final String KEY_POSTS_MODIFIED = "modified";
  
  @DatabaseField(columnName = KEY_POSTS_ID, id = true)
  @Expose(deserialize = true, serialize = false)
  @SerializedName(JSON_POSTS_ID)
  private Integer id;

  @DatabaseField(columnName = KEY_POSTS_TITLE)
  @Expose(deserialize = true, serialize = false)
  @SerializedName(JSON_POSTS_TITLE)
  private String title;

  @DatabaseField(columnName = KEY_POSTS_CONTENT)
  @Expose(deserialize = true, serialize = false)
  @SerializedName(JSON_POSTS_CONTENT)
  private String content;
  
  /**
   * DATE_LONG stores the date as epoch milliseconds in a numeric column.
   */
  @DatabaseField(columnName = KEY_POSTS_DATE, dataType = DataType.DATE_LONG )
  @Expose(deserialize = true, serialize = false)
  @SerializedName(JSON_POSTS_DATE)
  private Date date;
  
  @DatabaseField(columnName = KEY_POSTS_MODIFIED, dataType = DataType.DATE_LONG )
  @Expose(deserialize = true, serialize = false)
  @SerializedName(JSON_POSTS_MODIFIED)
  private Date modified;


  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public Date getDate() {
    return date;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public Date getModified() {
    return modified;
  }

  public void setModified(Date modified) {
    this.modified = modified;
  }
  

  /**
   * createOrUpdate inserts a row when none has this id and otherwise overwrites that row, so id
   * must be set first.
   */
  public void save() {
    try {
      MainApplication.postsDao.createOrUpdate(Posts.this);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns null when postID is null, when no row matches, or when the query throws.
   */
  public static Posts getPostsByID(Integer postID) {
    Posts posts = null;
    try {
      if (null != postID) posts = MainApplication.postsDao.queryBuilder().where().eq(Posts.KEY_POSTS_ID, postID).queryForFirst();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return posts;
  }

  /**
   * Returns null rather than an empty list if any exception occurs, because the catch block is
   * empty.
   */
  public static List<Posts> getAllPosts() {
    List<Posts> posts = null;
    try {
      posts = MainApplication.postsDao.queryBuilder().query();
    } catch (Exception e) {
    }

    return posts;
  }
}
