/*
 * Holds one content item's title, thumbnail URLs, description and content link, and builds lists
 * of these items from JSON arrays. getContentList walks the array and passes each object to
 * getContentFromJson. That method copies only keys that are present and not null, so a missing or
 * null key leaves the matching field null.
 */
package com.briberio.evomygames;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Content {

    public static String tag = "Content";
    String Title;
    String Thumbnail;
    String ThumbnailLarge;

    String Description;
    String Content;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public String getContent() {
        return Content;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getThumbnailLarge() {
        return ThumbnailLarge;
    }

    public void setThumbnailLarge(String thumbnailLarge) {
        ThumbnailLarge = thumbnailLarge;
    }



    /**
     * Returns an empty list for a null or empty array. If reading an element throws, the loop
     * stops and the items parsed so far are returned; for example, a non-object at index 2 gives a
     * list of two.
     */
    public static ArrayList<Content> getContentList(JSONArray jsonArray) {
        ArrayList<Content> contentArrayList = new ArrayList<>();
        try {
            if (jsonArray != null) {
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        contentArrayList.add(getContentFromJson(jsonArray.getJSONObject(i)));
                    }
                }
            }
        } catch (Exception e) {
            Logcat.e(tag, "Error : " + e.toString());
        }
        return contentArrayList;
    }

    private static Content getContentFromJson(JSONObject jsonObject) {
        Content content = new Content();
        // Fields set before a failing getString stay set, so a partly filled item is returned
        // rather than null.
        try {
            if (jsonObject.has("Title") && !jsonObject.isNull("Title"))
                content.setTitle(jsonObject.getString("Title"));

            if (jsonObject.has("Thumbnail") && !jsonObject.isNull("Thumbnail"))
                content.setThumbnail(jsonObject.getString("Thumbnail"));

            // The JSON key is Thumbnail_Large, with an underscore, unlike the field name.
            if (jsonObject.has("Thumbnail_Large") && !jsonObject.isNull("Thumbnail_Large"))
                content.setThumbnailLarge(jsonObject.getString("Thumbnail_Large"));

            if (jsonObject.has("Content") && !jsonObject.isNull("Content"))
                content.setContent(jsonObject.getString("Content"));

            if (jsonObject.has("Description") && !jsonObject.isNull("Description"))
                content.setDescription(jsonObject.getString("Description"));

        } catch (JSONException e) {
            Logcat.e(tag, "Error : " + e.toString());
        }
        return content;
    }
}
