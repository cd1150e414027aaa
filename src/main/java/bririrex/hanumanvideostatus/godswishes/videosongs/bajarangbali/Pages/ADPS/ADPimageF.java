/*
 * Shows saved image files, given as path strings, as tiles with share and delete buttons; the
 * download button is hidden. Each click calls SavedImageList.CliclItems with the row position as a
 * string and an action number: 1 for the tile, 2 for share, 3 for download and 4 for delete. The
 * adapter passes no path, so the receiver has to resolve the position against its own copy of the
 * same list, which getList can supply in the same order.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.saved.SavedImageList;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.util.ArrayList;
import java.util.List;

public class ADPimageF extends RecyclerView.Adapter<ADPimageF.MyView> {

    private Context mContext;
    private String TAG = "ADPimageF";
    /**
     * Private and filled only by copying in addAll, which is what lets getList return a matching
     * snapshot.
     */
    private List<String> list = new ArrayList<>();


    public class MyView extends RecyclerView.ViewHolder {
        public  ImageView img;
        public LinearLayout ll_main,ll_share,ll_download,ll_delete;

        public MyView(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            ll_main = view.findViewById(R.id.ll_main);
            ll_share = view.findViewById(R.id.ll_share);
            ll_download = view.findViewById(R.id.ll_download);
            ll_delete = view.findViewById(R.id.ll_delete);
        }
    }

    public ADPimageF(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ADPimageF.MyView onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_imges, viewGroup, false);
        return new ADPimageF.MyView(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ADPimageF.MyView holder, final int position) {
        // The download button is hidden on each bind; the files shown here are already on the
        // device.
        holder.ll_download.setVisibility(View.GONE);
        // Glide loads each path string directly as an image, cropped to fill the tile, with the
        // launcher icon as placeholder.
        Glide.with(mContext).load(list.get(position)).centerCrop().placeholder(R.mipmap.ic_launcher).into(holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position at bind time is sent, as a string such as "0" for the first
                // tile, and never the path itself.
                SavedImageList.CliclItems(""+position,1);
            }
        });
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SavedImageList.CliclItems(""+position,2);
            }
        });
        holder.ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SavedImageList.CliclItems(""+position,3);
            }
        });
        // Delete uses action 4; the adapter does not remove the row, so the list changes only when
        // addAll is called again.
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SavedImageList.CliclItems(""+position,4);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Replaces the whole list and redraws, so after a deletion the caller rescans and passes the
     * new list here.
     */
    public void addAll(ArrayList<String> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }

    /**
     * A copy of the paths that the grid shows, in its order; a rescan does not change it.
     */
    public ArrayList<String> getList() {
        return new ArrayList<>(list);
    }
}
