/*
 * Reads the whole JSON array once in the constructor. Each search then filters it, sorts it when
 * asked, and slices out one page, with the page count worked out from all matches.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's PoiSearch. The POI web service can't be reached, so this searches
 * the app's raw resource amap_pois (stubs/res/raw/amap_pois.json): keyword in name or address, type,
 * city, and distance to the bound's centre within its radius (sorted by distance when the bound asks).
 * Pages are numbered from 0. The result reaches the listener on the main looper with rCode 1000.
 */
public class PoiSearch {
    private final JSONArray data;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    /**
     * Throws when raw/amap_pois is missing or is not a JSON array; the SDK's constructor needs no
     * bundled data.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
        int id = context.getResources().getIdentifier("amap_pois", "raw", context.getPackageName());
        if (id == 0) {
            throw new AMapException("no POI data (raw/amap_pois)");
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            data = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new AMapException("POI data unreadable: " + e.getMessage());
        }
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Filtering, sorting and paging run on the calling thread here and only the callback is
     * posted, while the SDK searches off the caller's thread.
     */
    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            PoiItem item = new PoiItem(o.optString("name"), o.optString("address"),
                    new LatLonPoint(o.optDouble("lat"), o.optDouble("lng")),
                    o.optString("province"), o.optString("city"), o.optString("district"));
            if (matches(query.keyword, item.toString(), item.getSnippet())
                    && matches(query.type, o.optString("type"), null)
                    && (empty(query.city) || item.getCityName().contains(query.city) || query.city.contains(item.getCityName()))
                    && (bound == null || distance(bound.center, item.getLatLonPoint()) <= bound.radius)) {
                found.add(item);
            }
        }
        if (bound != null && bound.isDistanceSort) {
            found.sort(Comparator.comparingDouble(item -> distance(bound.center, item.getLatLonPoint())));
        }
        int from = Math.min(query.pageNum * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)),
                (found.size() + query.pageSize - 1) / query.pageSize);
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean matches(String word, String a, String b) {
        return empty(word) || (a != null && a.contains(word)) || (b != null && b.contains(word));
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
