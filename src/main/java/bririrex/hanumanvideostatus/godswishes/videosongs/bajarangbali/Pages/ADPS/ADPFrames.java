/*
 * Adapts a list of file references for a picker grid that works in one of two modes, fixed when
 * the adapter is built. When the mode string is ".ttf", each row renders its text label in the
 * font loaded from that file; in any other mode, each row shows the reference as an image inside a
 * card. The list stays empty until addAll replaces it, and every bind reads the current entry by
 * position.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.util.ArrayList;
import java.util.List;

public class ADPFrames extends RecyclerView.Adapter<ADPFrames.MyView> {

    /**
     * Used only to start Glide loads; font rows do not use it.
     */
    private Context mContext;
/**
 * Owned by the adapter: addAll copies entries in, so later changes to the caller's list do not
 * change the rows.
 */
private List<String> list = new ArrayList<>();
/**
 * Compared against ".ttf" on every bind, so it picks the mode for all rows at once and never per
 * row.
 */
private String type = "";
    public class MyView extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView txt_text;
        public CardView cardview;
        public MyView(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            txt_text = view.findViewById(R.id.txt_text);
            cardview = view.findViewById(R.id.cardview);
        }
    }


    public ADPFrames(Context mContext,String type) {
        this.mContext = mContext;
        this.type = type;
    }

    @NonNull
    @Override
    public ADPFrames.MyView onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.frames_item, viewGroup, false);
        return new MyView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ADPFrames.MyView holder, final int position) {


        // Both branches set the visibility of both views because holders are recycled: a holder
        // that last showed an image can be reused for a font row, and the reverse.
        if(type.equals(".ttf")){

            String s = list.get(position).replace("file://","");
            holder.cardview.setVisibility(View.GONE);
            holder.txt_text.setVisibility(View.VISIBLE);

            try{

                Typeface arial = Typeface.createFromFile(s);
                holder.txt_text.setTypeface(arial);

            }catch (Exception e){

                Log.e("@@@",""+e.getMessage());
                e.printStackTrace();
                // The default face is set explicitly so that a recycled holder does not keep the
                // font of the row it showed before.
                holder.txt_text.setTypeface(Typeface.DEFAULT);
            }


        }else{
            holder.cardview.setVisibility(View.VISIBLE);
            holder.txt_text.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(list.get(position))
                    .placeholder(R.drawable.bg_frame_broder)
                    .into(holder.img);
        }

    }



    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Clears before copying, so calling this with the adapter's own list object would leave it
     * empty; the full refresh redraws every row.
     */
    public void addAll(ArrayList<String> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }
}
