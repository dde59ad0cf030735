/*
 * Builds a PDF report of one vehicle's expenses and opens a share chooser for it. doInBackground
 * takes the context from the weak reference and calls createPdf, logging any exception. createPdf
 * loads and sorts the expenses, draws a header block with vehicle details and all-time statistics,
 * then draws one table row per expense, starting a new page and repeating the column headers when
 * the current one fills. The file is written to the app's external downloads directory and shared
 * through a FileProvider content URI.
 */
package com.belrorex.miexpenses.application.async;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.service.CalculateService;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ArrayRes;
import unnamed.StringResources;

public class PdfCreator extends AsyncTask<Object> {

    private static final String TAG = "PdfCreator";

    private final Vehicle vehicle;
    /**
     * Held weakly so this task does not keep the context alive; if it has been collected,
     * doInBackground returns without producing anything.
     */
    private final WeakReference<Context> weakContext;
    private final ApplicationSingleton ss;
    private final ConverterService converter;
    private final ExpenseRepository expenseRepository;
    private final CalculateServiceFactory calculateServiceFactory;
    private final ExpenseCategoryDao expenseCategoryDao;

    // A4 в пунктах (1/72"), портретная ориентация
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;

    private static final float MARGIN_LEFT = 30f;
    /**
     * This is an x coordinate, not a width: 595 minus 30, so separator lines run from x 30 to x
     * 565.
     */
    private static final float MARGIN_RIGHT = 565f;
    private static final float LINE_HEIGHT = 18f;

    // X-позиции колонок
    private static final float[] COL_X = {30, 110, 190, 260, 325, 395, 445};

    public PdfCreator(Context context, Vehicle vehicle, ApplicationSingleton ss,
                      ConverterService converter,
                      ExpenseRepository expenseRepository,
                      CalculateServiceFactory calculateServiceFactory,
                      ExpenseCategoryDao expenseCategoryDao) {
        this.weakContext = new WeakReference<>(context);
        this.vehicle = vehicle;
        this.ss = ss;
        this.converter = converter;
        this.expenseRepository = expenseRepository;
        this.calculateServiceFactory = calculateServiceFactory;
        this.expenseCategoryDao = expenseCategoryDao;
    }

    private void createPdf(final Context context) throws IOException {
        // Sorting uses Expense's natural order and is skipped for a null or empty list, so
        // Collections.sort never receives null.
        List<Expense> expenses = expenseRepository.getWithoutSecret(vehicle);
        if (!Equality.isEmptyOrNull(expenses)) {
            Collections.sort(expenses);
        }

        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        // The pattern gives a 15-character stamp down to the second, so two exports within the
        // same second get the same file name.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/mve_" + timestamp + ".pdf";

        Paint boldPaint = new Paint();
        boldPaint.setTextSize(13f);
        boldPaint.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));

        Paint paint = new Paint();
        paint.setTextSize(10f);
        paint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        Paint linePaint = new Paint();
        linePaint.setStrokeWidth(0.5f);

        PdfDocument doc = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, 1).create();
        PdfDocument.Page page = doc.startPage(pageInfo);
        Canvas c = page.getCanvas();

        // y is the text baseline and only grows as the page fills downward.
        float y = 45f;
        c.drawText(context.getString(StringResources.general_app_name) + " — " +
                context.getString(StringResources.vehicle_list_export_pdf) + "  " + dateFormat.format(new Date()),
                MARGIN_LEFT, y, boldPaint);
        y += LINE_HEIGHT;

        c.drawText(context.getString(StringResources.vehicle_brand) + " / " +
                context.getString(StringResources.vehicle_model) + ": " +
                vehicle.getBrand() + " / " + vehicle.getModel(), MARGIN_LEFT, y, paint);
        y += LINE_HEIGHT;

        c.drawText(context.getString(StringResources.vehicle_production_year) + ": " + vehicle.getReleaseYear() +
                "   " + context.getString(StringResources.vehicle_engine_volume) + ": " + vehicle.getEngineVolume(),
                MARGIN_LEFT, y, paint);
        y += LINE_HEIGHT;

        String[] fuelArr = context.getResources().getStringArray(ArrayRes.FuelTypeArray);
        String fuel = "-";
        // With one or two fuel types, each label is picked by enum ordinal from FuelTypeArray, so
        // that array's order must match the enum. Any other count leaves "-".
        switch (vehicle.getFuelTypeCount()) {
            case 1: fuel = fuelArr[vehicle.getFuelType().ordinal()]; break;
            case 2: fuel = fuelArr[vehicle.getFuelType().ordinal()] + "/" + fuelArr[vehicle.getFuelType2().ordinal()]; break;
        }
        c.drawText(context.getString(StringResources.expense_fuel_type) + ": " + fuel, MARGIN_LEFT, y, paint);
        y += LINE_HEIGHT;

        String unitMileage;
        // Boats always show the nautical-mile label. Other vehicles index LengthTypeShortArray by
        // the ordinal of the user's length unit, not the vehicle's.
        if (VehicleType.Boat.equals(vehicle.getVehicleType())) {
            unitMileage = context.getString(StringResources.general_mileage_short_miles_nautical);
        } else {
            unitMileage = context.getResources().getStringArray(ArrayRes.LengthTypeShortArray)[ss.getUser().getLengthUnitSystem().ordinal()];
        }
        // The cast drops the fraction, so 1234.9 is shown as 1234. The same truncation applies to
        // every row's mileage.
        int mileage = (int) converter.getMileageForDisplay(
                vehicle.getMileage(), vehicle.getVehicleType(), vehicle.getLengthUnitSystem());
        c.drawText(context.getString(StringResources.vehicle_odometer) + ": " + mileage + " " + unitMileage,
                MARGIN_LEFT, y, paint);
        y += LINE_HEIGHT;

        CalculateService calc = calculateServiceFactory.create(vehicle, Statistics.STATISTICS_ALL_TIME);
        // calculate() must run before the period and total-path getters are read.
        calc.calculate();
        String period = dateFormat.format(Date.from(calc.getPeriodStart().toInstant())) +
                " — " + dateFormat.format(Date.from(calc.getPeriodEnd().toInstant()));
        c.drawText(context.getString(StringResources.statistics_period) + ": " + period, MARGIN_LEFT, y, paint);
        y += LINE_HEIGHT;

        c.drawText(context.getString(StringResources.statistics_total_path) + ": " +
                calc.getTotalPath() + " " + unitMileage, MARGIN_LEFT, y, paint);
        // A 22-point gap before the separator, slightly more than a normal line.
        y += 22f;

        c.drawLine(MARGIN_LEFT, y, MARGIN_RIGHT, y, linePaint);
        y += 18f;

        // Заголовок таблицы
        String[] headers = {
                truncate(context.getString(StringResources.expense_type_label), 14),
                truncate(context.getString(StringResources.expense_sub_category), 14),
                context.getString(StringResources.pdf_date),
                unitMileage,
                truncate(context.getString(StringResources.expense_cost_label), 10),
                truncate(context.getString(StringResources.preferences_currency), 8),
                truncate(context.getString(StringResources.expense_comment_label), 14)
        };
        // headers and COL_X both have seven entries and are indexed together, so a new column
        // needs an entry in each.
        for (int i = 0; i < headers.length; i++)
            c.drawText(headers[i], COL_X[i], y, boldPaint);
        y += 4f;
        c.drawLine(MARGIN_LEFT, y, MARGIN_RIGHT, y, linePaint);
        y += LINE_HEIGHT;

        // Строки таблицы
        if (!Equality.isEmptyOrNull(expenses)) {
            for (Expense expense : expenses) {
                // The check runs before each row, so a row is drawn only at a baseline of 810 or
                // less. Page one's table starts at 215, which fits 34 rows (the last at 809). A
                // new page starts rows at 67, which fits 42 rows (the last at 805).
                if (y > PAGE_HEIGHT - 32) {
                    doc.finishPage(page);
                    // getPages() counts only finished pages, so after finishing page 1 the new
                    // page is numbered 2.
                    pageInfo = new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, doc.getPages().size() + 1).create();
                    page = doc.startPage(pageInfo);
                    c = page.getCanvas();
                    y = 45f;
                    // Повтор заголовка таблицы на каждой новой странице
                    for (int i = 0; i < headers.length; i++)
                        c.drawText(headers[i], COL_X[i], y, boldPaint);
                    y += 4f;
                    c.drawLine(MARGIN_LEFT, y, MARGIN_RIGHT, y, linePaint);
                    y += LINE_HEIGHT;
                }

                // The top-level category is looked up using the base type's ordinal as its id. The
                // subcategory is left blank when it has the same name as that category.
                ExpenseCategory type = expenseCategoryDao.getById(expense.getExpenseType());
                String category = expenseCategoryDao.getById((long) type.getBaseType().ordinal()).getName();
                String subCategory = category.equals(type.getName()) ? " " : type.getName();
                String date = dateFormat.format(expense.getDate());
                String ml = String.valueOf((int) converter.getMileageForDisplay(
                        expense.getMileage(), vehicle.getVehicleType(), expense.getLengthUnitSystem()));
                // The cost is converted from the expense's own currency and formatted with the
                // "0.00" pattern.
                String cost = ConverterService.displaySmartDouble(converter.getCostForDisplay(expense.getCost(), expense.getCurrency_fk()), "0.00");
                // Every row shows the user's currency ISO code. If that currency is missing from
                // the map, requireNonNull throws. doInBackground then logs the exception, and no
                // file is written.
                String currency = Objects.requireNonNull(ss.getCurrencyMapID().get(ss.getUser().getCurrency_fk())).getIso();
                String comment = expense.getComment();
                // A null or "?" comment prints as a blank. Any other comment is trimmed and cut to
                // 18 characters.
                if (comment == null || "?".equals(comment)) {
                    comment = " ";
                } else {
                    comment = truncate(comment.trim(), 18);
                }

                c.drawText(truncate(category, 14), COL_X[0], y, paint);
                c.drawText(truncate(subCategory, 14), COL_X[1], y, paint);
                c.drawText(date, COL_X[2], y, paint);
                c.drawText(ml, COL_X[3], y, paint);
                c.drawText(cost, COL_X[4], y, paint);
                c.drawText(currency, COL_X[5], y, paint);
                c.drawText(comment, COL_X[6], y, paint);
                y += LINE_HEIGHT;
            }
        }

        // The last open page must be finished before writeTo. The stream is closed by
        // try-with-resources before the document is closed.
        doc.finishPage(page);
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            doc.writeTo(out);
        }
        doc.close();

        File file = new File(fileName);
        // The chooser is shown only if the file exists. The content URI uses the package name plus
        // ".provider" as its authority.
        if (file.exists()) {
            ShareCompat.IntentBuilder helper = new ShareCompat.IntentBuilder(context);
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            helper.setStream(uri);
            // The read grant lets the receiving app open the content URI without any storage
            // permission.
            helper.getIntent().setType("application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            helper.startChooser();
        }
    }

    @Override
    public Void doInBackground(Object... objects) {
        Context context = weakContext.get();
        if (context == null) return null;
        try {
            createPdf(context);
        } catch (final Exception ex) {
            Log.e(TAG, "Can't create PDF!", ex);
        }
        return null;
    }

    /**
     * A null input gives a single space, so drawText never gets null. Longer text is cut to max
     * characters, e.g. truncate("Maintenance", 4) gives "Main".
     */
    private static String truncate(String s, int max) {
        if (s == null) return " ";
        return s.length() <= max ? s : s.substring(0, max);
    }
}
