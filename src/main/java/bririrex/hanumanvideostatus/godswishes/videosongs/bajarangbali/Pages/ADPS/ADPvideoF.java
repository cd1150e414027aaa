/*
 * Lists saved video files, given as path strings, as inline players with share and delete buttons;
 * the download button is hidden. Each row sets up the player with its path and takes the thumbnail
 * from the video file itself. Share and delete pass the path to SavedVideoList.ShareImage and
 * SavedVideoList.DeleteImage, and getList returns a copy of the paths in row order.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.saved.SavedVideoList;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.util.ArrayList;
import java.util.List;

public class ADPvideoF extends RecyclerView.Adapter<ADPvideoF.MyView> {

    private Context mContext;
    private String TAG = "ADPvideo";
/**
 * Private and filled only by copying in addAll, so getList can return a copy that matches the rows
 * in order.
 */
private List<String> list = new ArrayList<>();


    public class MyView extends RecyclerView.ViewHolder {
        public LinearLayout ll_main,ll_share, ll_download, ll_delete;
        public JCVideoPlayerStandard jcVideoPlayerStandard;
        public MyView(View view) {
            super(view);
            ll_main = view.findViewById(R.id.ll_main);
            ll_share = view.findViewById(R.id.ll_share);
            ll_download = view.findViewById(R.id.ll_download);
            ll_delete = view.findViewById(R.id.ll_delete);
            jcVideoPlayerStandard = view.findViewById(R.id.videoplayer);
        }
    }

    public ADPvideoF(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ADPvideoF.MyView onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_videoview, viewGroup, false);
        return new ADPvideoF.MyView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ADPvideoF.MyView holder, final int position) {
        // The download button is hidden because these files are already saved on the device.
        holder.ll_download.setVisibility(View.GONE);
        final String vpath = list.get(position);
        // setUp runs on each bind, so a recycled holder plays the path of its current row and not
        // the one it showed before.
        holder.jcVideoPlayerStandard.setUp(vpath, JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
        // asBitmap makes Glide decode a still frame from the local video file, since there is no
        // separate thumbnail for a plain path.
        Glide.with(mContext).asBitmap().load(list.get(position)).centerCrop().into(holder.jcVideoPlayerStandard.thumbImageView);

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path captured at bind time is passed, so the action does not depend on the
                // row's position.
                SavedVideoList.ShareImage(vpath);
            }
        });

        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not remove the row itself; the rows change only when addAll is
                // called with a new list.
                SavedVideoList.DeleteImage(vpath);
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Replaces all paths and redraws every row; an empty list leaves no rows.
     */
    public void addAll(ArrayList<String> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }

    /**
     * A copy of the paths that the rows show, in their order; a rescan does not change it.
     */
    public ArrayList<String> getList() {
        return new ArrayList<>(list);
    }
}
