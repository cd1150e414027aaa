/*
 * Shows a list of image URL strings as cards that each load a thumbnail through Glide and offer
 * tap, share and download actions. RecyclerView calls onCreateViewHolder to inflate a card, whose
 * views VideoViewHolder looks up once, then onBindViewHolder to fill that card for a list index.
 * Each tap is passed to the single VideoSelectListener given to the constructor as the item's
 * current position plus a type code, so the caller decides what each action does. videoList is
 * public and read directly by getItemCount, so the caller owns it and must notify the adapter
 * after changing it.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.util.List;

public class Adapter_State_Image extends RecyclerView.Adapter<Adapter_State_Image.VideoViewHolder> {
    Context context;
    /**
     * Held by reference, so its current size is always the item count.
     */
    public List<String> videoList;
    VideoSelectListener videoSelectListener;

    public Adapter_State_Image(List<String> videoList, Context context, VideoSelectListener videoSelectListener) {
        this.context = context;
        this.videoList = videoList;
        this.videoSelectListener = videoSelectListener;

    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VideoViewHolder(this.context, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_imges_status, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {

        // This adapter has no delete action, so every bound card hides that button.
        holder.ll_delete.setVisibility(View.GONE);


        // Asks for the thumbnail variant by turning every "_o" in the URL into "_t". For example,
        // ".../pic_o.jpg" loads ".../pic_t.jpg", and a URL without "_o" loads unchanged.
        String thumbnil_HdImagShare = videoList.get(holder.getAdapterPosition()).replace("_o", "_t");

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(thumbnil_HdImagShare).centerCrop();
        requestBuilder.placeholder(R.mipmap.ic_launcher).into(holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // correct after items move. Type 1 is a tap on the image, 2 on share and 3 on
                // download. With no listener, taps do nothing.
                if (videoSelectListener != null) {
                    videoSelectListener.onStatusImgSelectListener(holder.getAdapterPosition(), 1);
                }
            }
        });


        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (videoSelectListener != null) {
                    videoSelectListener.onStatusImgSelectListener(holder.getAdapterPosition(), 2);
                }
            }
        });

        holder.ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoSelectListener != null) {
                    videoSelectListener.onStatusImgSelectListener(holder.getAdapterPosition(), 3);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public LinearLayout ll_main, ll_share, ll_download, ll_delete;

        public VideoViewHolder(Context context, View view) {
            super(view);

            img = view.findViewById(R.id.img);
            ll_main = view.findViewById(R.id.ll_main);

            ll_share = view.findViewById(R.id.ll_share);
            ll_download = view.findViewById(R.id.ll_download);
            ll_delete = view.findViewById(R.id.ll_delete);
        }
    }

    public interface VideoSelectListener {
        void onStatusImgSelectListener(int position, int type);
    }

}
