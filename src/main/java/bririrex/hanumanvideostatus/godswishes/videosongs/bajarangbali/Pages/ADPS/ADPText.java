/*
 * Shows an array of text messages as rows, each with share, copy and edit buttons. Each button
 * passes the row's text to MainPage.CliclItemsText along with a code string: "1" for edit, "2" for
 * share and "3" for copy. The adapter keeps no per-row state, and addAll swaps in a new array and
 * redraws everything.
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

public class ADPText extends RecyclerView.Adapter<ADPText.MyView> {

    private Context mContext;
    private String TAG = "ADPimage";

    /**
     * Holds the array that addAll is given, not a copy, so edits the caller later makes to that
     * array show up on the next bind.
     */
    private String[] list;

    public class MyView extends RecyclerView.ViewHolder {

        public LinearLayout banner_container;
        public EmojiTextView emohjitext;
        public LinearLayout ll_main,ll_share, ll_copy, ll_text_edit;

        public MyView(View view) {
            super(view);
            banner_container = view.findViewById(R.id.banner_container);
            emohjitext = view.findViewById(R.id.emohjitext);
            ll_main = view.findViewById(R.id.ll_main);
            ll_share = view.findViewById(R.id.ll_share);
            ll_copy = view.findViewById(R.id.ll_copy);
            ll_text_edit = view.findViewById(R.id.ll_text_edit);
        }
    }


    public ADPText(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ADPText.MyView onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_text, viewGroup, false);
        return new ADPText.MyView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ADPText.MyView holder,   @SuppressLint("RecyclerView") final int position) {
        // Concatenating with an empty string turns a null entry into the text "null" rather than
        // failing.
        final String mytext = ""+ list[position];
        holder.emohjitext.setText(mytext);
        // The message text itself gets a click listener whose body is empty.
        holder.emohjitext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text captured at bind time is passed, so the click sends whatever this row
                // showed when it was last bound.
                MainPage.CliclItemsText("2",mytext);
            }
        });
        holder.ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainPage.CliclItemsText("3",mytext);
            }
        });

        holder.ll_text_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainPage.CliclItemsText("1",mytext);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Reads the length of whatever array addAll last stored.
        return list.length;
    }


    /**
     * A new array replaces the old one as a whole; there is no merging or appending.
     */
    public void addAll(String[] l) {
        list = l;
        notifyDataSetChanged();
    }
}
