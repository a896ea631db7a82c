/*
 * Wraps the shared Firebase Remote Config instance and reads the app-open-ad flag from it. The
 * constructor sets a one-hour minimum fetch interval and registers in-app defaults from an XML
 * resource. Until other values are activated, isOpenAdEnabled returns the default from that file.
 */
package zalverex.babalola.linformatique.helpers;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.williems.linformatique.R;

public class RemoteConfigHelper {
    private FirebaseRemoteConfig remoteConfig;
    private Context context;

    public RemoteConfigHelper(Context context){
        this.context = context;
        // The field is always null in a new object, so every construction re-applies the settings
        // and defaults to the shared singleton.
        if(remoteConfig==null){
            remoteConfig = FirebaseRemoteConfig.getInstance();

            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();

            remoteConfig.setConfigSettingsAsync(configSettings);
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        }
    }

    public FirebaseRemoteConfig getRemoteConfig(){
        return this.remoteConfig;
    }

    public boolean isOpenAdEnabled(){
        // The parameter key comes from a string resource; Remote Config returns false for a key
        // with no default or fetched value.
        return remoteConfig.getBoolean(context.getResources().getString(R.string.remoteConfig_openAd_enabled));
    }
}
