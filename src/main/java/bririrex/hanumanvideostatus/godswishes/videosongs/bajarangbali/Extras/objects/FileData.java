/*
 * Maps one file entry from JSON through Gson, with each key bound to a public String field. Flags
 * such as ishot and isnew, and the srno and created_at values, stay unparsed text for callers to
 * interpret.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.objects;

import com.google.gson.annotations.SerializedName;

public class FileData{

    @SerializedName("file_thumb")
    public String file_thumb;
    @SerializedName("file_name")
    public String file_name;
    @SerializedName("file_url")
    public String file_url;
    @SerializedName("catname")
    public String catname;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("file_type")
    public String file_type;
    @SerializedName("srno")
    public String srno;
    @SerializedName("ishot")
    public String ishot;
    @SerializedName("isnew")
    public String isnew;

}
