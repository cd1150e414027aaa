/*
 * Counts app opens, then, when online, fetches remote settings with a POST and parses them.
 * DisplayMoreAppsData fills the static MetaValuesData.addDatas list, and SetData copies the entry
 * whose appUrl matches this package into the static ChangeConstants ad fields. After a usable
 * response it asks MyApplication to preload an ad, then runs a five-second countdown, shows the ad
 * and opens Home. Being offline, a non-200 status, an empty body or an exception in the handler
 * sends the user straight to Home instead.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Utils;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.objects.AddData;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.objects.MetaValuesData;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends LocalActivity {

    /**
     * Countdown length in seconds, which createTimer turns into 5000 ms.
     */
    private static final long COUNTER_TIME = 5;
    private static final String LOG_TAG = "Splash";

    ProgressBar progressBar;
    TextView counterTextView;
    private long secondsRemaining;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);


        // APP_OPEN_COUNT is a stored preference that goes up by one on every launch of this
        // screen, starting from 0 when it is not yet set.
        int count = Utils.getPref(getActivity(), "APP_OPEN_COUNT", 0);
        count++;
        Utils.setPref(getActivity(), "APP_OPEN_COUNT", count);

        TAG = "sp";

        progressBar = findViewById(R.id.progressBar);
        counterTextView = findViewById(R.id.timer);
        counterTextView.setVisibility(View.GONE);
        if (Utils.isInternetConnected(getActivity())) {
            WebserviceCall();
        } else {
            startMainActivity();
        }
    }

    /**
     * Swaps the progress bar for the countdown text, then ticks every 1000 ms until millisInFuture
     * runs out.
     */
    private void createTimer(long seconds) {
        counterTextView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        final long millisInFuture = seconds * 1000;
        final long countDownInterval = 1000;

        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                //Update counterTextView with every tick
                secondsRemaining = ((millisUntilFinished / 1000) + 1);
                counterTextView.setText("App is done loading in: " + secondsRemaining);
            }

            @Override
            public void onFinish() {
                secondsRemaining = 0;
                counterTextView.setText("Done.");

                Application application = getApplication();

                // If the application is not an instance of MyApplication,
                // log an error message and start the Home activity immediately.
                if (!(application instanceof MyApplication)) {
                    Log.e(LOG_TAG, "Failed to cast application to MyApplication.");
                    startMainActivity();
                    return;
                }

                // Show the ad and start the Home activity once the ad is done.
                ((MyApplication) application)
                        .showAdIfAvailable(
                                Splash.this,
                                new MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        startMainActivity();
                                    }
                                });
            }
        }.start();
    }

    /**
     * Splash is finished here, so back from Home leaves the app instead of returning to it.
     */
    public void startMainActivity() {
        Intent intent = new Intent(Splash.this, Home.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // A countdown must not outlive the screen and open Home after the user has left.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Posts to BASE_URL + "AppList.php" with a 60-second timeout and redirects enabled; the reply
     * goes to MyUpdateAppDataResponseHandler. Any exception thrown while setting up the request is
     * only logged, so the countdown never starts and Home is not opened from here.
     */
    private void WebserviceCall() {
        try {
            RequestParams params = new RequestParams();
            params.put("", "");
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(60 * 1000);
            client.setEnableRedirects(true);
            client.setUserAgent("");
            client.post(getActivity(), ChangeConstants.BASE_URL + "AppList.php", params, new MyUpdateAppDataResponseHandler());
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    private class MyUpdateAppDataResponseHandler extends AsyncHttpResponseHandler {

        public MyUpdateAppDataResponseHandler() {
            super();
        }

        public void onStart() {
            super.onStart();
        }

        /**
         * Only a 200 status with a non-empty body leads to the countdown; every other outcome
         * opens Home at once.
         */
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                if (statusCode == 200) {
                    String response = new String(responseBody, "UTF-8");
                    if (response.length() > 0) {
                        Debug.e(TAG, "UpdateAppData response:" + response);
                        DisplayMoreAppsData(response);
                        // The ad preload starts before the countdown so it has the timer's five
                        // seconds to finish.
                        if (getApplication() instanceof MyApplication) {
                            ((MyApplication) getApplication()).loadAd();
                        }
                        createTimer(COUNTER_TIME);
                    } else {
                        startMainActivity();
                    }
                } else {
                    startMainActivity();
                }
            } catch (Exception e) {
                startMainActivity();
                Debug.PrintException(e);
            }
        }

        public void onFinish() {
            super.onFinish();
        }

        /**
         * A network failure or a non-2xx status does not block startup; it only logs and moves on
         * to Home.
         */
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Debug.e(TAG, "error:" + error.getMessage());
            startMainActivity();
        }
    }

    /**
     * Expects an object with an "idioms" array, each element holding every key read below as a
     * string. A missing key throws JSONException, which stops the loop, leaves the list partly
     * filled and skips SetData.
     */
    public void DisplayMoreAppsData(String loadedData) {
        JSONArray idioms = null;
        if (loadedData != null) {
            try {
                JSONObject jsonObj = new JSONObject(loadedData);
                idioms = jsonObj.getJSONArray("idioms");

                // The list is static, so it is cleared first; a second parse replaces the entries
                // instead of adding duplicates.
                MetaValuesData.addDatas.clear();
                for (int i = 0; i < idioms.length(); i++) {
                    JSONObject c = idioms.getJSONObject(i);

                    AddData data = new AddData();

                    data.setAppName(c.getString("appName"));
                    data.setappUrl(c.getString("appUrl"));
                    data.setapp_counter(c.getString("app_counter"));

                    data.setapp_update(c.getString("app_update"));

                    data.seta_type(c.getString("a_type"));
                    data.seta_loader(c.getString("a_loader"));
                    data.seta_admob_id(c.getString("a_admob_id"));
                    data.seta_adx_id(c.getString("a_adx_id"));

                    data.setb_type(c.getString("b_type"));
                    data.setb_loader(c.getString("b_loader"));
                    data.setb_admob_id(c.getString("b_admob_id"));
                    data.setb_adx_id(c.getString("b_adx_id"));

                    data.setn_type(c.getString("n_type"));
                    data.setn_loader(c.getString("n_loader"));
                    data.setn_admob_id(c.getString("n_admob_id"));
                    data.setn_adx_id(c.getString("n_adx_id"));

                    data.seti_type(c.getString("i_type"));
                    data.seti_loader(c.getString("i_loader"));
                    data.seti_admob_id(c.getString("i_admob_id"));
                    data.seti_adx_id(c.getString("i_adx_id"));

                    data.setr_type(c.getString("r_type"));
                    data.setr_loader(c.getString("r_loader"));
                    data.setr_admob_id(c.getString("r_admob_id"));
                    data.setr_adx_id(c.getString("r_adx_id"));

                    data.setapp_icon(c.getString("app_icon"));

                    MetaValuesData.addDatas.add(data);

                }

                SetData();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the entry whose appUrl equals this app's package string is applied. If several match,
     * the last one wins; if none match, ChangeConstants keeps its previous values.
     */
    private void SetData() {
        if (MetaValuesData.addDatas != null && !MetaValuesData.addDatas.isEmpty()) {
            Debug.e(TAG, "adData::::" + MetaValuesData.addDatas.size());
            for (int i = 0; i < MetaValuesData.addDatas.size(); i++) {

                if (MetaValuesData.addDatas.get(i).getappUrl().equals("bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali")) {

                    // Number fields arrive as strings and are parsed here; a non-numeric value
                    // throws and ends the loop, leaving the fields set so far in place.
                    ChangeConstants.App_update = Integer.parseInt(MetaValuesData.addDatas.get(i).getapp_update());
                    ChangeConstants.App_counter = Integer.parseInt(MetaValuesData.addDatas.get(i).getapp_counter());

                    ChangeConstants.A_type = Integer.parseInt(MetaValuesData.addDatas.get(i).geta_type());
                    ChangeConstants.A_loader = Integer.parseInt(MetaValuesData.addDatas.get(i).geta_loader());
                    ChangeConstants.A_admob_id = MetaValuesData.addDatas.get(i).geta_admob_id();
                    ChangeConstants.A_adx_id = MetaValuesData.addDatas.get(i).geta_adx_id();

                    ChangeConstants.B_type = Integer.parseInt(MetaValuesData.addDatas.get(i).getb_type());
                    ChangeConstants.B_loader = Integer.parseInt(MetaValuesData.addDatas.get(i).getb_loader());
                    ChangeConstants.B_admob_id = MetaValuesData.addDatas.get(i).getb_admob_id();
                    ChangeConstants.B_adx_id = MetaValuesData.addDatas.get(i).getb_adx_id();

                    ChangeConstants.N_type = Integer.parseInt(MetaValuesData.addDatas.get(i).getn_type());
                    ChangeConstants.N_loader = Integer.parseInt(MetaValuesData.addDatas.get(i).getn_loader());
                    ChangeConstants.N_admob_id = MetaValuesData.addDatas.get(i).getn_admob_id();
                    ChangeConstants.N_adx_id = MetaValuesData.addDatas.get(i).getn_adx_id();

                    ChangeConstants.I_type = Integer.parseInt(MetaValuesData.addDatas.get(i).geti_type());
                    ChangeConstants.I_loader = Integer.parseInt(MetaValuesData.addDatas.get(i).geti_loader());
                    ChangeConstants.I_admob_id = MetaValuesData.addDatas.get(i).geti_admob_id();
                    ChangeConstants.I_adx_id = MetaValuesData.addDatas.get(i).geti_adx_id();

                    ChangeConstants.R_type = Integer.parseInt(MetaValuesData.addDatas.get(i).getr_type());
                    ChangeConstants.R_loader = Integer.parseInt(MetaValuesData.addDatas.get(i).getr_loader());
                    ChangeConstants.R_admob_id = MetaValuesData.addDatas.get(i).getr_admob_id();
                    ChangeConstants.R_adx_id = MetaValuesData.addDatas.get(i).getr_adx_id();

                }
            }
        }
    }


}
