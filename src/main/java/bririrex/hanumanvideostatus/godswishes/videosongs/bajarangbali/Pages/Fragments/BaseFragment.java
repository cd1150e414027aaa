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

    /**
     * The activity that holds this fragment.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
