/*
 * Makes sure the local currency table is filled and then runs the currencies through
 * CurrencyService. doInBackground takes a Boolean force flag as its first argument. When the table
 * is empty or the flag is set, it clears the table and downloads currencies; if the table is still
 * empty it loads the bundled assets, and if it is empty after that it shows a warning toast.
 * Otherwise it processes the stored active currencies. The flag is returned, and onPostExecute
 * then calls a callback that does nothing.
 */
package com.belrorex.miexpenses.application.async;

import android.content.Context;
import android.util.Log;

import com.belrorex.miexpenses.application.callback.AsyncLoaderCallback;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.service.CurrencyFallbackLoader;
import com.belrorex.miexpenses.application.service.CurrencyService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;
import com.belrorex.miexpenses.server.application.dto.DateRequest;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.StringResources;

public class CurrencyLoader extends AsyncTask<Object> {
	private static final String TAG = "CurrencyLoader";
	private final CurrencyService currencyService;
	private final CurrencyDao currencyDao;
	private final RemoteServiceInterface remoteService;
	private final DTOService dtoService;
	/**
	 * The callback is fixed to noOp, so finishCurrencyLoad has no effect.
	 */
	private final AsyncLoaderCallback delegate = CurrencyLoader::noOp;
	/**
	 * Start time and row count are set in doInBackground and read in onPostExecute.
	 */
	long startMillis = -1;
	int count = 0;

	public CurrencyLoader(RemoteServiceInterface remoteService, DTOService dtoService, CurrencyService currencyService, CurrencyDao currencyDao) {
		this.remoteService = remoteService;
		this.dtoService = dtoService;
		this.currencyService = currencyService;
		this.currencyDao = currencyDao;
	}

	public static void noOp() {
		doNothing();
	}

	private static void doNothing() {
	}

	private void downloadCurrencies(Context context) {
		List<Currency> currencies = new ArrayList<>();

		// Offline, nothing is fetched and the caller falls back to the bundled assets.
		if (Common.isOnline()) {
			// The request starts from the latest currency update date that dtoService knows.
			Date dateStart = Date.from(dtoService.getMaxCurrencyUpdatedDate().toInstant());
			currencies = remoteService.getAllCurrencies(new DateRequest(dateStart)).getCurrencyList();
		} else {
			throw new IllegalStateException("No Internet Connection");
		}

		// Currencies are processed before they are inserted into the table.
		currencyService.processCurrencies(currencies, context);
		currencyDao.insert(currencies);
	}

	private void showNoConnectionToast() {
		Common.showToastShort(EnableMultiDexApplication.getContext().getString(StringResources.welcome_connection_warning), EnableMultiDexApplication.getContext());
	}

	@Override
	public Object doInBackground(Object... params) {
		startMillis = System.currentTimeMillis();
		// The first argument must be a Boolean; any other type throws ClassCastException.
		Boolean forceLoad = (Boolean) params[0];

		count = currencyDao.getCount();
		//if data exists - don't download data from internet only if not forced download
		if (count == 0 || forceLoad) {
			// The table is cleared before the download, so a failed download leaves it empty and
			// the asset fallback below runs.
			currencyDao.deleteAll();
			try {
				downloadCurrencies(EnableMultiDexApplication.getContext());
			} catch (Exception e) {
				Log.e(TAG, "I/O error on GET request! [No Internet Connection!]", e);
				if (currencyDao.getCount() == 0) {
					CurrencyFallbackLoader.loadFromAssets(EnableMultiDexApplication.getContext(), currencyService, currencyDao);
				}
				// The count is checked again because the asset load may also add nothing.
				if (currencyDao.getCount() == 0) {
					showNoConnectionToast();
				}
			}
		} else {
			currencyService.processCurrencies(currencyDao.getActive(), EnableMultiDexApplication.getContext());
		}
		count = currencyDao.getCount();
		return forceLoad;
	}

	@Override
	public void onPostExecute(Object o) {
		super.onPostExecute(o);
		delegate.finishCurrencyLoad();
		String.format("Loaded Currencies: items: %d, took %d ms", count, System.currentTimeMillis() - startMillis);
	}
}
