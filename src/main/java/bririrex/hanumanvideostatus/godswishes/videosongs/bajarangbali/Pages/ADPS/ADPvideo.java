/*
 * Lists FileData items as inline video players, each with share and download buttons; the delete
 * button is hidden. Each row sets up the player with the item's file URL and loads file_thumb into
 * the player's thumbnail view. Share and download call Home.StartDownloand with a code, "2" to
 * share or "3" to download, and the video URL.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.objects.FileData;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Home;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.util.ArrayList;

public class ADPvideo extends RecyclerView.Adapter<ADPvideo.MyView> {

    private Context mContext;
    private String TAG = "ADPvideo";
/**
 * Private, filled only by copying in addAll, so the caller's list can change without affecting the
 * rows.
 */
private ArrayList<FileData> list = new ArrayList<>();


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

    public ADPvideo(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ADPvideo.MyView onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_videoview, viewGroup, false);
        return new ADPvideo.MyView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ADPvideo.MyView holder, final int position) {
        // The delete button is hidden on every bind, since items here are remote entries rather
        // than saved files.
        holder.ll_delete.setVisibility(View.GONE);
        final String vpath = list.get(position).file_url;
        // SCREEN_LAYOUT_LIST sets the player up for its place inside a scrolling list, and the
        // empty string leaves the title blank; setUp runs on each bind so a recycled player takes
        // the new row's URL.
        holder.jcVideoPlayerStandard.setUp(vpath, JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
        // The thumbnail comes from file_thumb rather than the video itself, which gives each row a
        // still image before playback starts.
        Glide.with(mContext).load(list.get(position).file_thumb).centerCrop().into(holder.jcVideoPlayerStandard.thumbImageView);

        // Logs each bound URL as an error-level message.
        Log.e("ADPVideo","--->"+vpath);

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the image adapters, the URL is passed rather than the position, so the
                // action does not depend on the list's current order.
                Home.StartDownloand("2",vpath);
            }
        });
        holder.ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Home.StartDownloand("3",vpath);
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Clears and copies into the adapter's own list, then refreshes every row at once.
     */
    public void addAll(ArrayList<FileData> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }
}
