/*
 * Shows an array of text messages as rows using the same row layout as the editable text list, but
 * only the share and copy buttons get listeners. Each button sends MainPage.CliclItemsText a code
 * string, "2" to share and "3" to copy, together with the row's text. The array is kept by
 * reference and replaced as a whole by addAll.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.MainPage;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

public class ADPTextAD extends RecyclerView.Adapter<ADPTextAD.MyView> {

    private Context mContext;
    private String TAG = "ADPimage";

    /**
     * Stays null until addAll runs; getItemCount treats that as zero rows.
     */
    private String[] list;

    public class MyView extends RecyclerView.ViewHolder {

        public LinearLayout banner_container;
        public EmojiTextView emohjitext;
        /**
         * No edit button is looked up here, so in this adapter the layout's edit control gets no
         * listener.
         */
        public LinearLayout ll_main,ll_share, ll_copy;

        public MyView(View view) {
            super(view);
            banner_container = view.findViewById(R.id.banner_container);
            emohjitext = view.findViewById(R.id.emohjitext);
            ll_main = view.findViewById(R.id.ll_main);
            ll_share = view.findViewById(R.id.ll_share);
            ll_copy = view.findViewById(R.id.ll_copy);
        }
    }


    /**
     * The adapter has no data, and shows no rows, until addAll is called.
     */
    public ADPTextAD(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ADPTextAD.MyView onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_text, viewGroup, false);
        return new ADPTextAD.MyView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ADPTextAD.MyView holder,   @SuppressLint("RecyclerView") final int position) {
        // A null array entry becomes the string "null" through the concatenation, so the row shows
        // that word.
        final String mytext = ""+ list[position];
        holder.emohjitext.setText(mytext);
        holder.emohjitext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the text as it was at bind time and sends it with code "2".
                MainPage.CliclItemsText("2",mytext);
            }
        });
        holder.ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainPage.CliclItemsText("3",mytext);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be attached before any data arrives without binding any
        // rows.
        return list == null ? 0 : list.length;
    }


    /**
     * Stores the caller's array itself, so later changes to it affect what the rows show after the
     * next refresh.
     */
    public void addAll(String[] l) {
        list = l;
        notifyDataSetChanged();
    }
}
