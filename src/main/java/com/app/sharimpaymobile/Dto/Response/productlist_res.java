/*
 * Maps a reply that holds status text and two separate lists under MOBILEAPPLICATION. One is
 * addList, whose AddList entries each carry an image URL, a web URL, a title and a description;
 * the other is categoryList, whose entries each carry a category name. Gson fills both lists by
 * matching field names, and each list is null when its key is absent.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class productlist_res {
    @SerializedName("MOBILEAPPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String message;
        /**
         * The JSON key must be addList exactly, as spelled in the field name, because there is no
         * SerializedName here; a reply that used another spelling would leave this list null.
         */
        private ArrayList<AddList> addList;
        private ArrayList<CategoryList> categoryList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public ArrayList<AddList> getAddList() {
            return addList;
        }

        public ArrayList<CategoryList> getCategoryList() {
            return categoryList;
        }
    }

    public static class AddList {
        /**
         * Both URLs are plain Strings and are not parsed or validated here, so a malformed value
         * reaches the caller unchanged.
         */
        private String imageUrl;
        private String webUrl;
        private String title;
        private String description;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Each category carries only its name, so grouping or looking up categories relies on matching
     * that text exactly.
     */
    public static class CategoryList {
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
    }
}
