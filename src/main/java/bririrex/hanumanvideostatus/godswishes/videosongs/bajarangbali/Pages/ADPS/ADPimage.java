/*
 * Presents FileData items as image tiles, each showing a thumbnail, with share and download
 * buttons. A tap on the tile, share or download calls MainPage.CliclItemsImG with the row position
 * as a string, an action number (1 for the tile, 2 for share, 3 for download) and the item's full
 * file URL. The backing list is static, so every instance of this adapter, and any other class,
 * reads and writes the same data.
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

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.objects.FileData;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.MainPage;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.util.ArrayList;

public class ADPimage extends RecyclerView.Adapter<ADPimage.MyView> {

    private Context mContext;
    private String TAG = "ADPimage";

    /**
     * Static and public: addAll on any instance replaces the rows for all instances, and other
     * classes can read the current items by the same positions that the clicks report.
     */
    public static ArrayList<FileData> list = new ArrayList<>();

    public class MyView extends RecyclerView.ViewHolder {
        public ImageView img;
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

    public ADPimage(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ADPimage.MyView onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_imges, viewGroup, false);
        return new ADPimage.MyView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ADPimage.MyView holder, final int position) {
        // The delete button is hidden on every bind, so no row in this adapter ever shows it.
        holder.ll_delete.setVisibility(View.GONE);

        // file_url is what clicks hand over, while file_thumb is only used for the preview, so the
        // tile can show a small image while actions work on the full file.
        final String ImagPath = list.get(position).file_url;

        // centerCrop fills the tile and trims the edges; the launcher icon shows until the
        // thumbnail loads or if it fails.
        Glide.with(mContext).load(list.get(position).file_thumb).centerCrop().placeholder(R.mipmap.ic_launcher).into(holder.img);


        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is turned into a decimal string, for example row 4 is sent as "4",
                // together with action 1.
                MainPage.CliclItemsImG(""+position,1,ImagPath);
            }
        });
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainPage.CliclItemsImG(""+position,2,ImagPath);
            }
        });
        holder.ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainPage.CliclItemsImG(""+position,3,ImagPath);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Clears and then copies into the shared static list, so passing ADPimage.list itself would
     * empty it before the copy.
     */
    public void addAll(ArrayList<FileData> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }
}
