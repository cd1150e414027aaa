/*
 * Lists images given as URI strings in a RecyclerView and reports taps on them to one optional
 * listener. The constructor stores the caller's list, and onBindViewHolder loads each entry with
 * Glide from Uri.parse. Each MyViewHolder registers itself as the click handler for both its row
 * and its image. The listener is set afterwards through setClickListener, and until then taps are
 * ignored.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.util.ArrayList;
import java.util.List;

public class NewBrushAdapter extends RecyclerView.Adapter<NewBrushAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's own list, so changes the caller makes show
     * here once the adapter is notified.
     */
    private List<String> filters_res = new ArrayList<>();
    private EffectItemClickListener clickListener;

    public NewBrushAdapter(Activity mContext, ArrayList<String> filters_list) {
        this.mContext = mContext;
        this.filters_res = filters_list;

    }

    public void setClickListener(EffectItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Inner rather than static, so its click handler reads the adapter's current clickListener at
     * tap time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iv_main_gallery;

        public MyViewHolder(View view) {
            super(view);
            iv_main_gallery = view.findViewById(R.id.iv_main_gallery);
            view.setTag(view);
            // The row and its image both route here with the same position. A tap on the image
            // passes the image view, and a tap elsewhere passes the row.
            view.setOnClickListener(this);
            iv_main_gallery.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null){
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_brush, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final String path = filters_res.get(position);
        System.out.println("emoji_path......................"+path);

        try {
            // Clears the picture left from the item this recycled view last showed before the new
            // load starts.
            holder.iv_main_gallery.setImageResource(0);
            holder.iv_main_gallery.setImageBitmap(null);
            Debug.e("Brush ADP", ":::"+ filters_res.get(position));


            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(Uri.parse(filters_res.get(position)));
            requestBuilder.placeholder(R.mipmap.ic_launcher).into(holder.iv_main_gallery);

        }catch (Exception ex){
            Debug.PrintException(ex);
        }

    }

    @Override
    public int getItemCount() {
        return filters_res.size();
    }

    public interface EffectItemClickListener {
        void onItemClick(View view, int position);
    }

}
