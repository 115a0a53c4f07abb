/*
 * Turns the "Category" array of the games JSON into Category objects, each holding its games as
 * Content objects built by Content.getContentList. getCategoryList walks the array and hands each
 * object to getCategoryFromJson, which copies only keys that are present and not JSON null. Errors
 * are logged under tag and swallowed, so callers always get a list back, possibly shorter than the
 * array or with half-filled entries.
 */
package com.briberio.evomygames;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One category parsed from JSON, with its games. A field stays null (ID stays 0) when its key is
 * absent or JSON null.
 */
public class Category {

    public static String tag = "Category";
    /**
     * ID and Icon have no getters and are read directly as package-private fields, as AppTest
     * does.
     */
    int ID;
    String Name;
    String Icon;
    ArrayList<Content> contentArrayList;

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public ArrayList<Content> getContentArrayList() {
        return contentArrayList;
    }

    public void setContentArrayList(ArrayList<Content> contentArrayList) {
        this.contentArrayList = contentArrayList;
    }

    /**
     * Returns an empty list for null or empty input. If an element is not an object, parsing stops
     * and the categories read so far are returned.
     */
    public static ArrayList<Category> getCategoryList(JSONArray jsonArray) {
        ArrayList<Category> categoryArrayList = new ArrayList<>();
        try {
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each parsed category is added even if getCategoryFromJson stopped part way,
                    // so list positions still match the array's order up to the first non-object.
                    categoryArrayList.add(getCategoryFromJson(jsonArray.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            // Catches any exception, not only JSONException, so nothing thrown while walking the
            // array reaches the caller.
            Logcat.e(tag, "Error : " + e.toString());
        }
        return categoryArrayList;
    }

    /**
     * The "Content" key holds the category's games, parsed by Content.getContentList.
     */
    private static Category getCategoryFromJson(JSONObject jsonObject) {
        Category category = new Category();
        try {
            // The keys are read in this order, and a JSONException on one skips every key after
            // it: an "ID" of "x" makes getInt throw, leaving Name, Icon and Content unset.
            if (jsonObject.has("ID") && !jsonObject.isNull("ID"))
                category.setID(jsonObject.getInt("ID"));

            if (jsonObject.has("Name") && !jsonObject.isNull("Name"))
                category.setName(jsonObject.getString("Name"));

            if (jsonObject.has("Icon") && !jsonObject.isNull("Icon"))
                category.setIcon(jsonObject.getString("Icon"));

            if (jsonObject.has("Content") && !jsonObject.isNull("Content"))
                category.setContentArrayList(Content.getContentList(jsonObject.getJSONArray("Content")));

        } catch (JSONException e) {
            Logcat.e(tag, "Error : " + e.toString());
        }
        // Returned even after a caught exception, so a bad object still yields a Category rather
        // than null.
        return category;
    }
}
