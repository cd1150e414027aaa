package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {

    /**
     * Shows a short toast on the context from getLifecycleActivity.
     */
    protected void showToast(String toastText) {

        Toast.makeText(getLifecycleActivity(), toastText, Toast.LENGTH_SHORT).show();

    }

    /**
     * Resolves a color resource id to its ARGB int through ContextCompat.
     */
    protected int getColorWrapper(int resource) {

        return ContextCompat.getColor(getLifecycleActivity(), resource);

    }

    public static Context mcontext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mcontext = context;
    }

    /**
     * The activity that holds this fragment. A pager sets a page's visibility hint before the page
     * is attached; until then it is the activity that the last fragment was attached to.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity() != null ? getActivity() : (FragmentActivity) mcontext;
    }
}
