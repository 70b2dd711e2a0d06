/*
 * Parses the level JSON once when constructed and answers feature lookups from the parsed tree.
 * The raw string is kept so that parcelling writes it unchanged, and unparcelling parses it again
 * into a new instance. load reads the whole raw resource into one string, and getFeature scans the
 * list that getFeatures rebuilds on every call.
 */
package io.aida.plato;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import io.aida.plato.app.R;
import io.aida.plato.models.FeatureInfo;
import io.aida.plato.utils.JobParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * One level of the app: its features, theme, labels and server address, as the data file
 * res/raw/level.json gives them. Screens hand it on as a Parcelable holding that JSON.
 */
public class Level implements Parcelable {
    /**
     * Kept beside data only so that writeToParcel can send the text exactly as it arrived.
     */
    private final String json;
    private final JSONObject data;

    public Level(String json) {
        this.json = json;
        this.data = JobParser.parse(json);
    }

    public static Level load(Context context) {
        // The \\A delimiter matches only at the start of input, so next() returns the whole
        // resource; an empty resource makes next() throw NoSuchElementException.
        return new Level(new Scanner(context.getResources().openRawResource(R.raw.level), "UTF-8")
                .useDelimiter("\\A").next());
    }

    public JSONObject getData() {
        return data;
    }

    public List<FeatureInfo> getFeatures() {
        List<FeatureInfo> features = new ArrayList<>();
        JSONArray array = data.optJSONArray("features");
        for (int i = 0; i < array.length(); i++) {
            // Each call builds new FeatureInfo objects, so a change made to one is not seen by the
            // next call.
            features.add(new FeatureInfo(array.optJSONObject(i)));
        }
        return features;
    }

    /**
     * Returns null when no feature has that id.
     */
    public FeatureInfo getFeature(String featureId) {
        for (FeatureInfo featureInfo : getFeatures()) {
            // When ids repeat, the first match in file order wins.
            if (featureInfo.getId().equals(featureId)) {
                return featureInfo;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }

    public static final Creator<Level> CREATOR = new Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel source) {
            return new Level(source.readString());
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };
}
