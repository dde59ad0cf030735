/*
 * Reads a bundled JSON array of currencies from the app assets, passes the parsed list to
 * CurrencyService.processCurrencies, then inserts it through CurrencyDao. The single static method
 * owns the asset stream and closes it on every path. Any failure becomes a logged error and a
 * result of 0.
 */
package com.belrorex.miexpenses.application.service;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Loads currency data from the bundled asset file (assets/currency.json).
 */
public class CurrencyFallbackLoader {

    private static final String TAG = "CurrencyFallbackLoader";
    private static final String ASSET_FILE = "currency.json";

    /**
     * Try to load currencies from bundled assets.
     * Hands them to the currency service and inserts them through the DAO.
     *
     * @return number of currencies loaded, or 0 on failure
     */
    public static int loadFromAssets(Context context, CurrencyService currencyService, CurrencyDao currencyDao) {
        long start = System.currentTimeMillis();
        try (InputStream is = context.getAssets().open(ASSET_FILE);
             InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {

            // dates are stored as epoch milliseconds
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class,
                            (JsonDeserializer<Date>) (JsonElement element, Type type, JsonDeserializationContext ctx) ->
                                    new Date(element.getAsLong()))
                    .create();

            // The adapter above reads Date fields as epoch-millisecond numbers, so a non-numeric
            // date throws and the method returns 0.
            Currency[] currencies = gson.fromJson(reader, Currency[].class);
            // Arrays.asList wraps the array in a fixed-size list, and that same list goes to both
            // the service and the DAO.
            List<Currency> currencyList = Arrays.asList(currencies);

            // Processing runs before the insert, so if it throws, nothing is written and the
            // method returns 0.
            currencyService.processCurrencies(currencyList, context);

            currencyDao.insert(currencyList);

            long elapsed = System.currentTimeMillis() - start;
            String.format("Fallback: loaded %d currencies from assets in %d ms",
                    currencyList.size(), elapsed);
            // The count is the number of entries parsed, whatever the DAO did with them.
            return currencyList.size();

        } catch (Exception e) {
            // Any exception ends up here, such as a missing asset or malformed JSON.
            Log.e(TAG, "Ошибка загрузки валют из assets", e);
            return 0;
        }
    }
}
