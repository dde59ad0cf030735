/*
 * Exports one vehicle's data to a CSV file in the app's external Downloads folder and then opens a
 * share chooser for it, off the main thread. doInBackground sets the shared short date format and
 * calls createPDF. createPDF writes a UTF-8 byte order mark, then summary rows for the vehicle and
 * its all-time statistics, then calls addExpenses for one row per expense. Each row is first built
 * as text joined by the ### marker; addLine splits it back into fields and writeCsvLine writes
 * them as quoted, comma-separated values. Any exception is logged and ends the export.
 */
package com.belrorex.miexpenses.application.async;

import android.content.Context;
import android.content.Intent;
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
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.time.Instant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ArrayRes;
import unnamed.StringResources;

public class CSVCreator extends AsyncTask<Object> {
   /**
    * Internal field marker used only between building a row and splitting it in addLine; the file
    * itself separates fields with commas.
    */
   private static final String CSV_SEPARATOR = "###";
   private static final String TAG = CSVCreator.class.getSimpleName();
   private List<Expense> expenses;
   /**
    * Set in createPDF once the byte order mark is written, and addLine writes through it, so no
    * row can be added before that point.
    */
   private OutputStreamWriter writer;
   private final Vehicle vehicle;
   private final ApplicationSingleton applicationSingleton;
   private final ConverterService converter;
   private final ExpenseRepository expenseRepository;
   private final CalculateServiceFactory calculateServiceFactory;
   private final ExpenseCategoryDao expenseCategoryDao;
   /**
    * Held weakly so the task does not keep the context alive; get() returns null once the context
    * is collected, and getString then throws a NullPointerException that doInBackground catches.
    */
   private final WeakReference<Context> weakContext;
   /**
    * Assigned in doInBackground before createPDF runs, because both the summary rows and
    * addExpenses format dates with it.
    */
   private DateFormat dateFormat;

   public CSVCreator(Context context, Vehicle vehicle,
                     ApplicationSingleton applicationSingleton,
                     ConverterService converter, ExpenseRepository expenseRepository, CalculateServiceFactory calculateServiceFactory, ExpenseCategoryDao expenseCategoryDao) {
      weakContext = new WeakReference<>(context);
      this.vehicle = vehicle;
      this.applicationSingleton = applicationSingleton;
      this.converter = converter;
      this.expenseRepository = expenseRepository;
      this.calculateServiceFactory = calculateServiceFactory;
      this.expenseCategoryDao = expenseCategoryDao;
   }

   /**
    * Writes the seven-column expense table: a header row, then one row per expense in the order
    * sorted by createPDF. The columns are category, sub-category, date, mileage, cost, currency
    * ISO code and comment.
    */
   private void addExpenses() throws IOException {
      // Header label for the mileage column, taken from the short length names by the ordinal of
      // the user's length unit.
      String lengthChar = weakContext.get().getResources().getStringArray(ArrayRes.LengthTypeShortArray)
            [applicationSingleton.getUser().getLengthUnitSystem().ordinal()];

      StringBuilder csvLine = new StringBuilder();
      csvLine.append(getString(StringResources.expense_type_label));
      csvLine.append(CSV_SEPARATOR);
      csvLine.append(getString(StringResources.expense_sub_category));
      csvLine.append(CSV_SEPARATOR);
      csvLine.append(getString(StringResources.pdf_date)).append(CSV_SEPARATOR).append(lengthChar)
            .append(CSV_SEPARATOR).append(getString(StringResources.expense_cost_label)).append(CSV_SEPARATOR).append(getString(StringResources.preferences_currency)).append(CSV_SEPARATOR).append(getString(StringResources.expense_comment_label));
      addLine(csvLine.toString());

      for (Expense expense : expenses) {
         ExpenseCategory expenseType = expenseCategoryDao.getById(expense.getExpenseType());
         String baseType = expenseCategoryDao.getById((long) expenseType.getBaseType().ordinal()).getName();
         String expenseSubCategory = expenseType.getName();
         StringBuilder sb = new StringBuilder(baseType).append(CSV_SEPARATOR);
         // sub category equal to the base category name is left blank
         sb.append(baseType.equals(expenseSubCategory) ? " " : expenseSubCategory);
         sb.append(CSV_SEPARATOR);
         sb.append(dateFormat.format(expense.getDate()));
         sb.append(CSV_SEPARATOR);
         // Mileage is converted using the expense's own length system and then truncated to a
         // whole number, so 1234.9 becomes 1234.
         sb.append((int) converter.getMileageForDisplay(expense.getMileage(), vehicle.getVehicleType(), expense.getLengthUnitSystem()));
         // Cost is converted for display from the expense's currency and formatted with the 0.00
         // pattern.
         sb.append(CSV_SEPARATOR).append(ConverterService.displaySmartDouble(converter.getCostForDisplay(expense.getCost(), expense.getCurrency_fk()), "0.00"));
         // The currency column shows the user's currency from the cached map for every row; a
         // missing entry makes requireNonNull throw, which ends the export.
         Currency currency = (Currency) applicationSingleton.getCurrencyMapID().get(
               applicationSingleton.getUser().getCurrency_fk());
         Objects.requireNonNull(currency);
         sb.append(CSV_SEPARATOR).append(currency.getIso());
         // A null, blank or "?" comment becomes a single space instead of an empty string, because
         // String.split drops trailing empty fields and the row would lose its last column.
         sb.append(CSV_SEPARATOR).append(expense.getComment() == null || "?".equals(expense.getComment()) || expense.getComment().trim().isEmpty() ? " " : expense.getComment().trim()); //Comment
         addLine(sb.toString());
      }

   }

   /**
    * String.split removes trailing empty fields, so "A###" yields only one field.
    */
   private void addLine(String expenseLine) throws IOException {
      String[] line = expenseLine.split(CSV_SEPARATOR);
      writeCsvLine(writer, line);
   }

   /**
    * Writes the whole CSV and then shares it; a null context returns before any file is created.
    * The summary rows come before the expense table.
    */
   private void createPDF(Context context) throws IOException {
      if (context == null) {
         return;
      }

      // Sorting uses the natural order of Expense and is skipped when the list is empty or null.
      expenses = expenseRepository.getWithoutSecret(vehicle);

      if (!Equality.isEmptyOrNull(expenses)) {
         Collections.sort(expenses);
      }

      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

      // The timestamp has one-second resolution, and FileOutputStream replaces an existing file,
      // so two exports in the same second write to the same file.
      String fileName = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/mve_" + timeStamp + ".csv";

      FileOutputStream stream = new FileOutputStream(fileName);
      try {
      // UTF-8 byte order mark
      stream.write(0xEF);
      stream.write(0xBB);
      stream.write(0xBF);
      // The mark goes out as raw bytes before the writer wraps the stream, so it is first in the
      // file and is not encoded a second time.
      writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8);

      addLine(getString(StringResources.general_app_name) + CSV_SEPARATOR +
            getString(StringResources.vehicle_list_csv) + CSV_SEPARATOR +
            dateFormat.format(Date.from(Instant.now())));

      addLine(getString(StringResources.vehicle_brand) +
            " / " + getString(StringResources.vehicle_model) + CSV_SEPARATOR +
            vehicle.getBrand() + " / " + vehicle.getModel());

      addLine(getString(StringResources.vehicle_production_year) + " / " +
            getString(StringResources.vehicle_engine_volume) + CSV_SEPARATOR +
            vehicle.getReleaseYear() + " / " + vehicle.getEngineVolume());

      // Fuel type text is one name for a single fuel, "first/second" for two fuels, and "-" for
      // any other count.
      int fuelTypeCount = vehicle.getFuelTypeCount();
      String fuelTypeStr = "-";
      switch (fuelTypeCount) {
         case 1:
            fuelTypeStr = context.getResources().getStringArray(ArrayRes.FuelTypeArray)
                  [vehicle.getFuelType().ordinal()];
            break;
         case 2:
            fuelTypeStr = context.getResources().getStringArray(ArrayRes.FuelTypeArray)
                  [vehicle.getFuelType().ordinal()] +
                  "/" + context.getResources().getStringArray(ArrayRes.FuelTypeArray)[vehicle.getFuelType2().ordinal()];
            break;
         default:
            break;
      }
      String fuelTypeStrF = fuelTypeStr;
      addLine(getString(StringResources.expense_fuel_type) + CSV_SEPARATOR + fuelTypeStrF);

      String mileageUnitShort = context.getResources().getStringArray(ArrayRes.LengthTypeShortArray)
            [applicationSingleton.getUser().getLengthUnitSystem().ordinal()];
      String volumeShort = context.getResources().getStringArray(ArrayRes.VolumeTypeShortArray)
            [applicationSingleton.getUser().getVolumeUnitSystem().ordinal()];
      // Boats use nautical-mile labels for both the short unit and the odometer heading, whatever
      // the user's length system is.
      if (vehicle.getVehicleType().equals(VehicleType.Boat)) {
         mileageUnitShort = context.getString(StringResources.general_mileage_short_miles_nautical);
      }

      String mileageUnitFull;
      if (vehicle.getVehicleType().equals(VehicleType.Boat)) {
         StringBuilder sb = new StringBuilder().append(getString(StringResources.vehicle_odometer)).append(" (");
         String s = getString(StringResources.general_mileage_miles_nautical);
         mileageUnitFull = sb.append(s).append(")").toString();
      } else {
         StringBuilder sb = new StringBuilder().append(getString(StringResources.vehicle_odometer)).append(" (");
         String s = context.getResources().getStringArray(ArrayRes.LengthTypeArray)[applicationSingleton.getUser().getLengthUnitSystem().ordinal()];
         mileageUnitFull = sb.append(s).append(")").toString();
      }

      // The odometer value is the vehicle's mileage converted using the vehicle's own length
      // system and truncated to an int.
      addLine(mileageUnitFull + CSV_SEPARATOR + (
            Integer.toString((int) converter.getMileageForDisplay(vehicle.getMileage(), vehicle.getVehicleType(), vehicle.getLengthUnitSystem()))));

      CalculateService calculateService = calculateServiceFactory.create(vehicle, Statistics.STATISTICS_ALL_TIME);
      // calculate() must run before the period, path and consumption getters are read.
      calculateService.calculate();

      addLine(getString(StringResources.statistics_period) + CSV_SEPARATOR +
            dateFormat.format(Date.from(calculateService.getPeriodStart().toInstant())) + " - " +
            dateFormat.format(Date.from(calculateService.getPeriodEnd().toInstant())));

      addLine(getString(StringResources.statistics_total_path) + CSV_SEPARATOR + calculateService.getTotalPath() + " " + mileageUnitShort);
      // A consumption row has three fields: the label, the fuel type name, and the value formatted
      // with 0.## (6.50 becomes 6.5) followed by the volume unit per 100 length units.
      addLine(getString(StringResources.statistics_fuel_consumption) + CSV_SEPARATOR +
            context.getResources().getStringArray(ArrayRes.FuelTypeArray)[calculateService.getHighConsumption().getFuelType().ordinal()] +
            CSV_SEPARATOR +
            ConverterService.displaySmartDouble(calculateService.
                  getHighConsumption().getConsumption(), "0.##") + " " +
            volumeShort + "/100 " + mileageUnitShort);

      // The second consumption row is written only when the low consumption value is positive.
      if (calculateService.getLowConsumption().getConsumption() > 0) {
         addLine(getString(StringResources.statistics_fuel_consumption) + CSV_SEPARATOR +
               context.getResources().getStringArray(ArrayRes.FuelTypeArray)[calculateService.getLowConsumption().getFuelType().ordinal()] +
               CSV_SEPARATOR +
               ConverterService.displaySmartDouble(calculateService.
                     getLowConsumption().getConsumption(), "0.##") + " " +
               volumeShort + "/100 " + mileageUnitShort);
      }

      addExpenses();

      // Closing the writer first flushes its buffered, encoded text into the stream; the finally
      // block still closes the stream if a row fails.
      writer.close();
      } finally {
         stream.close();
      }
      File file = new File(fileName);
      if (file.exists()) {
         // share the created CSV file
         ShareCompat.IntentBuilder keyDeleteHelper = new ShareCompat.IntentBuilder(context);
         // The URI comes from the FileProvider registered under the package name plus ".provider".
         // The read-permission flag lets the chosen app open it, and the MIME type is guessed from
         // the .csv name.
         Uri u1 = FileProvider.getUriForFile(
               context,
               context.getApplicationContext()
                     .getPackageName() + ".provider", file);
         keyDeleteHelper.setStream(u1);
         String mimeType = URLConnection.guessContentTypeFromName(file.getName());
         keyDeleteHelper.getIntent().setType(mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         keyDeleteHelper.startChooser();
      }
   }

   private String getString(int pdf_date) {
      return weakContext.get().getString(pdf_date);
   }

   /**
    * Every field is wrapped in double quotes, inner quotes are doubled, and null is written as
    * empty, so He said "hi" becomes "He said ""hi"""; fields are joined with commas and the row
    * ends with a newline.
    */
   private static void writeCsvLine(OutputStreamWriter writer, String[] values) throws IOException {
      StringBuilder csvBuilder = new StringBuilder();

      for (int i = 0; i < values.length; i++) {
         if (i > 0) {
            csvBuilder.append(',');
         }

         String value = values[i] == null ? "" : values[i];
         csvBuilder.append('"').append(value.replace("\"", "\"\"")).append('"');
      }

      csvBuilder.append('\n');
      writer.write(csvBuilder.toString());
   }

   @Override
   public Void doInBackground(Object... objects) {
      // The context is read once here and passed to createPDF, which returns without writing if it
      // is already gone.
      Context context = weakContext.get();
      try {
         dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, Locale.getDefault());
         createPDF(context);
      } catch (Exception e) {
         Log.e(TAG, "Can't create PDF!", e);
      }
      return null;
   }
}
