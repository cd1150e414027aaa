/*
 * Holds one record of app and ad settings read from JSON by Gson, with each field bound by
 * @SerializedName to the key of the same name. Every value is kept as a String, so entries that
 * look numeric or flag-like, such as app_counter, reach callers unparsed. Fields are public, and
 * each has a getter and setter that only reads or writes it, so direct access and accessor calls
 * see the same state. MetaValuesData keeps a list of these records under the key idioms.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String, which is itself serializable, so an
 * instance can be written with Java serialization as it stands.
 */
public class AddData implements Serializable {
    /**
     * The key strings are the JSON contract. Renaming a Java field is harmless, but changing a
     * string stops the key from matching and leaves the field null.
     */
    @SerializedName("appName")
    public String appName;
    @SerializedName("appUrl")
    public String appUrl;
    /**
     * Kept as text. A caller that needs a number must parse it and handle a null or non-numeric
     * value itself.
     */
    @SerializedName("app_counter")
    public String app_counter;
    @SerializedName("app_update")
    public String app_update;

    /**
     * The prefixes a, b, n, i and r each repeat the same four keys: type, loader, admob id and adx
     * id. Adding another group means four fields plus their accessors in this same pattern.
     */
    @SerializedName("a_type")
    public String a_type;
    @SerializedName("a_loader")
    public String a_loader;
    @SerializedName("a_admob_id")
    public String a_admob_id;
    @SerializedName("a_adx_id")
    public String a_adx_id;
    @SerializedName("b_type")
    public String b_type;
    @SerializedName("b_loader")
    public String b_loader;
    @SerializedName("b_admob_id")
    public String b_admob_id;
    @SerializedName("b_adx_id")
    public String b_adx_id;


    @SerializedName("n_type")
    public String n_type;
    @SerializedName("n_loader")
    public String n_loader;
    @SerializedName("n_admob_id")
    public String n_admob_id;
    @SerializedName("n_adx_id")
    public String n_adx_id;

    @SerializedName("i_type")
    public String i_type;
    @SerializedName("i_loader")
    public String i_loader;
    @SerializedName("i_admob_id")
    public String i_admob_id;
    @SerializedName("i_adx_id")
    public String i_adx_id;
    @SerializedName("r_type")
    public String r_type;
    @SerializedName("r_loader")
    public String r_loader;
    @SerializedName("r_admob_id")
    public String r_admob_id;

    /**
     * Like every field here, r_adx_id stays null when its key is absent from the JSON.
     */
    @SerializedName("r_adx_id")
    public String r_adx_id;

    @SerializedName("app_icon")
    public String app_icon;




    /**
     * Accessors do no checking or conversion. A setter stores the argument as given, null
     * included, and a getter returns the field as stored.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public String getAppName() {
        return appName;
    }

    //appUrl
    public void setappUrl(String appUrl) {
        this.appUrl = appUrl;
    }
    public String getappUrl() {
        return appUrl;
    }
    //app_counter
    public void setapp_counter(String app_counter) {
        this.app_counter = app_counter;
    }
    public String getapp_counter() {
        return app_counter;
    }
    //app_update
    public void setapp_update(String app_update) {
        this.app_update = app_update;
    }
    public String getapp_update() {
        return app_update;
    }


    public void seta_type(String a_type) {
        this.a_type = a_type;
    }
    public String geta_type() {
        return a_type;
    }

    public void seta_loader(String a_loader) {
        this.a_loader = a_loader;
    }
    public String geta_loader() {
        return a_loader;
    }

    public void seta_admob_id(String a_admob_id) {
        this.a_admob_id = a_admob_id;
    }
    public String geta_admob_id() {
        return a_admob_id;
    }

    public void seta_adx_id(String a_adx_id) {
        this.a_adx_id = a_adx_id;
    }
    public String geta_adx_id() {
        return a_adx_id;
    }


    public void setb_type(String b_type) {
        this.b_type = b_type;
    }
    public String getb_type() {
        return b_type;
    }

    public void setb_loader(String b_loader) {
        this.b_loader = b_loader;
    }
    public String getb_loader() {
        return b_loader;
    }

    public void setb_admob_id(String b_admob_id) {
        this.b_admob_id = b_admob_id;
    }
    public String getb_admob_id() {
        return b_admob_id;
    }

    public void setb_adx_id(String b_adx_id) {
        this.b_adx_id = b_adx_id;
    }
    public String getb_adx_id() {
        return b_adx_id;
    }

    //n
    public void setn_type(String n_type) {
        this.n_type = n_type;
    }
    public String getn_type() {
        return n_type;
    }

    public void setn_loader(String n_loader) {
        this.n_loader = n_loader;
    }
    public String getn_loader() {
        return n_loader;
    }

    public void setn_admob_id(String n_admob_id) {
        this.n_admob_id = n_admob_id;
    }
    public String getn_admob_id() {
        return n_admob_id;
    }

    public void setn_adx_id(String n_adx_id) {
        this.n_adx_id = n_adx_id;
    }
    public String getn_adx_id() {
        return n_adx_id;
    }




//i
    public void seti_type(String i_type) {
        this.i_type = i_type;
    }
    public String geti_type() {
        return i_type;
    }

    public void seti_loader(String i_loader) {
        this.i_loader = i_loader;
    }
    public String geti_loader() {
        return i_loader;
    }

    public void seti_admob_id(String i_admob_id) {
        this.i_admob_id = i_admob_id;
    }
    public String geti_admob_id() {
        return i_admob_id;
    }

    public void seti_adx_id(String i_adx_id) {
        this.i_adx_id = i_adx_id;
    }
    public String geti_adx_id() {
        return i_adx_id;
    }




    //r
    public void setr_type(String r_type) {
        this.r_type = r_type;
    }
    public String getr_type() {
        return r_type;
    }
    public void setr_loader(String r_loader) {
        this.r_loader = r_loader;
    }
    public String getr_loader() {
        return r_loader;
    }
    public void setr_admob_id(String r_admob_id) {
        this.r_admob_id = r_admob_id;
    }
    public String getr_admob_id() {
        return r_admob_id;
    }
    public void setr_adx_id(String r_adx_id) {
        this.r_adx_id = r_adx_id;
    }
    public String getr_adx_id() {
        return r_adx_id;
    }

    /**
     * Like the rest, the app_icon accessors pass the value through unchanged, with no check of its
     * form.
     */
    public void setapp_icon(String app_icon) {
        this.app_icon = app_icon;
    }
    public String getapp_icon() {
        return app_icon;
    }
}
