/*
 * Top-level JSON wrapper whose fileList key fills FilesList.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MetaValuesData {

    @SerializedName("fileList")
    public ArrayList<FileData> FilesList = new ArrayList<FileData>();


    /**
     * Static, so shared by all instances. Gson skips static fields by default.
     */
    @SerializedName("idioms")
    public static ArrayList<AddData> addDatas = new ArrayList<AddData>();


}
