/*
 * Describes a nested JSON response for Gson: a top-level stat string and a photoset object, which
 * in turn holds paging details and a list of photo entries. The two lower levels are inner
 * classes, so they are reached through the outer object, as in response.photoset.photoList.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageListResponse {
    @SerializedName("stat")
    public String stat;
    @SerializedName("photoset")
    public PhotoSet photoset;

    public class PhotoSet {

        @SerializedName("id")
        public String id;
        @SerializedName("primary")
        public String primary;
        @SerializedName("owner")
        public String owner;
        @SerializedName("ownername")
        public String ownername;
        @SerializedName("photo")
        public ArrayList<Photo> photoList = new ArrayList<>();
        @SerializedName("page")
        public String page;
        /**
         * per_page and perpage are separate keys with separate fields. Whichever key the JSON
         * carries is filled, and the other stays null.
         */
        @SerializedName("per_page")
        public String per_page;
        @SerializedName("perpage")
        public String perpage;
        @SerializedName("pages")
        public String pages;
        /**
         * total is the only int here, so Gson must read its JSON value as a number, while page and
         * pages stay text.
         */
        @SerializedName("total")
        public int total;
        @SerializedName("title")
        public String title;

        public class Photo {

            @SerializedName("id")
            public String id;
            @SerializedName("secret")
            public String secret;
            @SerializedName("server")
            public String server;
            @SerializedName("farm")
            public String farm;
            @SerializedName("title")
            public String title;
            @SerializedName("isprimary")
            public String isprimary;
            @SerializedName("ispublic")
            public String ispublic;
            @SerializedName("isfriend")
            public String isfriend;
            @SerializedName("isfamily")
            public String isfamily;
            @SerializedName("url_m")
            public String url_m;
            @SerializedName("height_o")
            public String height_o;
            @SerializedName("width_o")
            public String width_o;
            @SerializedName("url_o")
            public String url_o;
        }

    }

}
