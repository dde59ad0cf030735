package com.belrorex.miexpenses.application.service;

import android.content.Context;

import com.belrorex.miexpenses.application.builder.CountryBuilder;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.Country;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ArrayRes;

@Singleton
public class CountryService {

    private static final String TAG = "CountryService";

    private static final int CONNECT_TIMEOUT_S = 5;
    private static final int READ_TIMEOUT_S    = 5;

    /** Geo-IP providers tried in order. Each entry: [url, jsonKey]. All support HTTPS. */
    private static final String[][] GEO_IP_PROVIDERS = {
            {"https://free.freeipapi.com/api/json",  "countryCode"},
            {"https://ipapi.co/json/",               "country_code"},
            {"https://ipwho.is/",                    "country_code"},
    };

    private final ApplicationSingleton applicationSingleton;
    private final OkHttpClient         httpClient;

    // ── Constructor ───────────────────────────────────────────────────────────
    @Inject
    public CountryService(ApplicationSingleton applicationSingleton) {
        this.applicationSingleton = applicationSingleton;
        // Each provider gets a single attempt, with no retry on connection failure, bounded by the
        // 5 s connect and read timeouts.
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_S, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_S,    TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(false)
                .build();
    }

    // ── Country code from IP ──────────────────────────────────────────────────
    /**
     * Looks up the device's public IP via the geo-IP providers.
     * Providers are tried in order; the first successful response is returned.
     *
     * @return country code, or {@code "?"} on failure.
     */
    public String getCountryByIP() {
        // The requests block the calling thread. On Android a network call from the main thread
        // throws, so this must run in the background.
        for (String[] provider : GEO_IP_PROVIDERS) {
            String result = tryProvider(System.getProperty("miexpenses.geoip.url", provider[0]), provider[1]);
            if (result != null) {
                return result;
            }
        }
        return "?";
    }

    /**
     * Performs a single GET request to {@code url} and extracts the value of {@code jsonKey}.
     *
     * @return country code on success, {@code null} on a failed request, a missing or empty value,
     *         or an I/O or JSON error.
     */
    private String tryProvider(String url, String jsonKey) {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("User-Agent", "MiExpenses-Android")
                .build();

        // Try-with-resources closes the response, so its connection is released even on an early
        // return.
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            String json = response.body().string();
            JSONObject object = new JSONObject(json);
            // A missing key yields null, and an empty value is treated the same way. The next
            // provider is then tried instead of a blank code being returned.
            String code = object.optString(jsonKey, null);
            return (code != null && !code.isEmpty()) ? code : null;
        } catch (IOException e) {
            e.getMessage();
            return null;
        } catch (JSONException e) {
            e.getMessage();
            return null;
        }
    }

    // ── Build Country list from resource strings ──────────────────────────────
    public void processLoadedCountryList(Context context) {
        // The two arrays are paired by index, so names must be at least as long as codes or this
        // throws. A repeated code keeps only the last country in the map but both in the list.
        String[] countryIsos = context.getResources().getStringArray(ArrayRes.CountryCodes);
        String[] countryNames = context.getResources().getStringArray(ArrayRes.CountryNames);

        HashMap<String, Country> countryMap = new HashMap<>();
        ArrayList<Country> countryList = new ArrayList<>();

        for (int i = 0; i < countryIsos.length; i++) {
            Country country = CountryBuilder.countryBuilder()
                    .withName(countryNames[i].toString())
                    .withISO(countryIsos[i].toString()).build();
            countryList.add(country);
            countryMap.put(country.getIso(), country);
        }

        // Sorting uses Country's natural order and affects only the list. Lookups by code in the
        // map are unaffected.
        Collections.sort(countryList);
        applicationSingleton.setCountryMap(countryMap);
        applicationSingleton.setCountryList(countryList);
        countryList.size();
    }
}
