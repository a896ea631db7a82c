/*
 * Quiz list adapter that also fetches native ads, one for every two quiz sections. Loading runs in
 * sequence: the constructor requests one ad, and each successful load requests the next until the
 * target count is reached. A failed load is only logged and requests nothing further. Loaded ads
 * are kept in a list and destroyed when the adapter is detached from its RecyclerView.
 */
package quiz;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.williems.linformatique.R;

import app.quiz.AdsHelper;
import app.quiz.QuizApplication;
import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;


import java.util.ArrayList;
import java.util.List;

import viewholders.AdTitleViewHolder;

public class NativeAdCursorAdapter extends QuizAdapter {



    List<NativeAd> nativeAds = new ArrayList<>();
    /**
     * sectionsPerAd divides the section count, and loadedCount counts successful loads toward
     * adsToLoad.
     */
    int sectionsPerAd = 2, loadedCount = 0, adsToLoad = 0;

    public NativeAdCursorAdapter(Cursor cursor, Context context) {
        super(cursor, context);
        // Integer division: 5 sections give 5 / 2 = 2 ads to load.
        adsToLoad = getSectionCount() / sectionsPerAd;

        loadAds();
    }

    private void onAdLoaded(NativeAd ad) {
        nativeAds.add(ad);
        Log.e("UADnativCorses","loaded");
        Log.e("UADnativeAdsLoadedCount", Integer.toString(nativeAds.size()));

        loadedCount = loadedCount + 1;
        // With adsToLoad at 2, the first load makes loadedCount 1 and triggers another request;
        // the second makes it 2 and stops.
        if (loadedCount < adsToLoad) {
            loadAds();
        }
    }

    private void loadAds(){
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.learnyciousIt_quizSummaryNative_UnitId));
        // Each request builds a fresh AdLoader. Image assets are returned as URLs, and the only
        // listener attached logs failures.
        AdLoader adLoader = builder.forNativeAd( ad -> onAdLoaded(ad)).withAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("UADnativCorses", "error : " + error.toString());
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().setReturnUrlsForImageAssets(true).setAdChoicesPlacement(1).build()).build();


        adLoader.loadAd(AdsHelper.createAdRequest());
    }

    @Override
    protected void bindHeaderViewHolder(AdTitleViewHolder viewHolder, int position) {

        viewHolder.setTitleColor( (!ThemeUtils.isNightMode()) ? ThemeUtils.getMainThemeColor() : QuizUtils.getAppResources().getColor(R.color.grey) );

        // In debug mode the parent's header binding is skipped, so only the title color is
        // applied.
        if (!QuizApplication.isDebugMode()) {
            super.bindHeaderViewHolder(viewHolder, position);
        }

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Every loaded ad is destroyed before the parent's own handling runs.
        for (NativeAd ad : nativeAds){
            ad.destroy();
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

}
