/*
 * Exercises the Room DAOs of AppDatabase against a database built before each test and closed
 * after it. Small factory methods build vehicles, expenses, shares, categories, reminders,
 * currencies and vehicle-world rows with chosen ids, owners, deleted flags and update times. Each
 * test then checks which rows the queries return, which soft-deleted rows they leave out, and
 * which maximum update time they report. The max-date queries return the raw millisecond values
 * given to new Date(...), so the expected numbers trace back to the factory arguments.
 */
package com.belrorex.miexpenses.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;


import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.PeriodicityType;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.enumeration.ShareStatus;
import com.belrorex.miexpenses.application.enumeration.VehicleWorldValidationCode;
import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;
import com.belrorex.miexpenses.domain.dao.TypeCount;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    /**
     * Assigned in open() and closed in close(), so each test works through its own instance.
     */
    private AppDatabase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the tests call DAO methods on the test thread, which Room
        // otherwise rejects; the destructive fallback rebuilds the database instead of failing
        // when no migration fits its version.
        db = Room.databaseBuilder(context, AppDatabase.class, "database")
                .allowMainThreadQueries().fallbackToDestructiveMigration(true).build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Names the vehicle "car" plus its id and gives it a two-code status list, so every insert
     * also round-trips the status conversion; updated is the update time in milliseconds.
     */
    private static Vehicle vehicle(long id, long userId, boolean deleted, long updated) {
        Vehicle v = new Vehicle();
        v.setId(id);
        v.setUser_fk(userId);
        v.setName("car" + id);
        v.setFuelType(FuelType.Diesel);
        v.setLengthUnitSystem(LengthUnitSystem.Kilometers);
        v.setDeleted(deleted);
        v.setUpdatedDate(new Date(updated));
        v.setStatus(Arrays.asList(VehicleWorldValidationCode.CODE_OK, VehicleWorldValidationCode.CODE_IS_NOT_PAID));
        return v;
    }

    /**
     * The update time is 5 ms after the expense date and the cost is 10 times the id: expense(4,
     * 1, type, 4000, true) gets update time 4005 and cost 40, which yields the expected maxima
     * below.
     */
    private static Expense expense(long id, long vehicleId, long type, long date, boolean deleted) {
        Expense e = new Expense();
        e.setId(id);
        e.setVehicle_fk(vehicleId);
        e.setExpenseType(type);
        e.setDate(new Date(date));
        e.setUpdatedDate(new Date(date + 5));
        e.setCost(10 * id);
        e.setVolumeUnitSystem(VolumeUnitSystem.Liters);
        e.setDeleted(deleted);
        return e;
    }

    /**
     * A READER share in ACCEPTED status on vehicleId, from owner ownerId to user userId.
     */
    private static Share share(long id, long vehicleId, long ownerId, long userId, boolean deleted, long updated) {
        Share s = new Share();
        s.setId(id);
        s.setVehicle_fk(vehicleId);
        s.setOwner_fk(ownerId);
        s.setUser_fk(userId);
        s.setShareLevel(ShareLevel.READER);
        s.setShareStatus(ShareStatus.ACCEPTED);
        s.setDeleted(deleted);
        s.setUpdatedDate(new Date(updated));
        return s;
    }

    @Test
    public void userStoredReadByIdAndNameAndGlobalMaxDateCoversOwnAndSharedData() {
        User user = new User("anna@example.org");
        user.setId(1L);
        user.setUpdatedDate(new Date(100));
        user.setLengthUnitSystem(LengthUnitSystem.Miles);
        user.setVolumeUnitSystem(VolumeUnitSystem.US_Gallons);
        User other = new User("bob@example.org");
        other.setId(2L);
        other.setUpdatedDate(new Date(50));
        db.userDao().insert(Arrays.asList(user, other));

        User read = db.userDao().getByUserName("anna@example.org");
        assertEquals(user, read);
        assertEquals(user, db.userDao().getById(1L));
        // A null id matches no row and gives null rather than an error.
        assertNull(db.userDao().getById(null));
        assertEquals(2, db.userDao().getAll().size());
        // The maximum over all users is anna's 100, not bob's 50.
        assertEquals(Long.valueOf(100), db.userDao().getMaxUpdatedDate());

        // the user's own vehicle, a vehicle of another user and that user's share to user 1
        db.vehicleDao().insert(vehicle(10, 1, false, 200));
        // Vehicle 11 belongs to user 2 and is shared to user 1 by share 5 below.
        db.vehicleDao().insert(vehicle(11, 2, false, 900));
        db.expenseDao().insert(expense(1, 10, 0, 300, false));
        db.shareDao().insert(share(5, 11, 2, 1, false, 400));
        // For user 1 the test expects 400: own vehicle at 200, its expense updated at 305 and the
        // share to user 1 at 400, while vehicle 11 at 900 is not counted even though it is shared
        // to user 1.
        assertEquals(Long.valueOf(400), db.userDao().getGlobalMaxUpdatedDate(1L));

        other.setPaid(true);
        db.userDao().update(other);
        assertTrue(db.userDao().getById(2L).isPaid());
        // delete returns the number of rows removed, here 1.
        assertEquals(1, db.userDao().delete(other));
        assertNull(db.userDao().getById(2L));
    }

    @Test
    public void vehiclesActiveRemovedOwnAndSharedIdsAndMaxDate() {
        db.vehicleDao().insert(Arrays.asList(vehicle(1, 7, false, 100), vehicle(2, 7, true, 300), vehicle(3, 8, false, 500)));
        // Share 1 gives user 7 access to vehicle 3 of user 8.
        db.shareDao().insert(share(1, 3, 8, 7, false, 50));

        // Leaves out the deleted vehicle 2, whoever owns it, and keeps vehicle 3 of user 8.
        assertEquals(Arrays.asList(1L, 3L), db.vehicleDao().getActive().stream().map(Vehicle::getId).sorted().collect(Collectors.toList()));
        assertEquals(Collections.singletonList(2L), db.vehicleDao().getOwnRemovedByUserId(7L).stream().map(Vehicle::getId).collect(Collectors.toList()));
        // Returns 1, 2 and 3: both vehicles of user 7, the deleted one included, plus vehicle 3
        // shared to that user.
        assertEquals(Arrays.asList(1L, 2L, 3L), db.vehicleDao().getOwnIdListByUserId(7L).stream().sorted().collect(Collectors.toList()));
        // 500 comes from the shared vehicle 3, above user 7's own 100 and 300; a user with no
        // vehicles gets null, not 0.
        assertEquals(Long.valueOf(500), db.vehicleDao().getMaxUpdatedDate(7L));
        assertNull(db.vehicleDao().getMaxUpdatedDate(99L));

        Vehicle read = db.vehicleDao().getById(1L);
        // Equality with a freshly built vehicle shows that every field set by the helper, the
        // status list included, survives the round trip.
        assertEquals(vehicle(1, 7, false, 100), read);
        read.setMileage(12345);
        read.setStatus(Collections.singletonList(VehicleWorldValidationCode.CODE_MILEAGE_IS_TOO_LOW));
        db.vehicleDao().update(read);
        assertEquals(12345, db.vehicleDao().getById(1L).getMileage());
        assertEquals(read.getStatus(), db.vehicleDao().getById(1L).getStatus());
        // an empty status list is read back empty
        read.setStatus(Collections.emptyList());
        db.vehicleDao().update(read);
        assertEquals(Collections.emptyList(), db.vehicleDao().getById(1L).getStatus());
    }

    @Test
    public void expensesOfVehicleInPeriodCountsAndMaxDate() {
        db.expenseDao().insert(Arrays.asList(
                expense(1, 1, ExpenseType.Fuel.ordinal(), 1000, false),
                expense(2, 1, ExpenseType.Fuel.ordinal(), 2000, false),
                expense(3, 1, ExpenseType.Service.ordinal(), 3000, false),
                expense(4, 1, ExpenseType.Service.ordinal(), 4000, true),
                expense(5, 2, ExpenseType.Service.ordinal(), 9000, false)));

        assertEquals(3, db.expenseDao().getActive_WithVehicleId(1L).size());
        // Dates 1000, 2000 and 3000 are active; the window 1500 to 3000 returns 2 and 3, so a date
        // equal to the upper bound is included.
        List<Expense> period = db.expenseDao().getActive_WithVehicleId_AndPeriod(1L, 1500L, 3000L);
        assertEquals(Arrays.asList(2L, 3L), period.stream().map(Expense::getId).sorted().collect(Collectors.toList()));
        // 4005 is the update time of the deleted expense 4, so this maximum counts deleted rows;
        // adding vehicle 2 raises it to 9005.
        assertEquals(Long.valueOf(4005), db.expenseDao().getMaxUpdatedDate_ByVehicleIdList(Collections.singletonList(1L)));
        assertEquals(Long.valueOf(9005), db.expenseDao().getMaxUpdatedDate_ByVehicleIdList(Arrays.asList(1L, 2L)));

        // Each group counts 2: Fuel has expenses 1 and 2, Service has 3 and 5 across both
        // vehicles, so the deleted expense 4 is not counted.
        List<TypeCount> counts = db.expenseDao().getExpenseCountGroupByType(Arrays.asList(1L, 2L));
        assertEquals(2, counts.size());
        for (TypeCount count : counts) {
            assertEquals(2, count.getCnt());
        }

        // Soft-deleting expense 2 through update lowers vehicle 1's active count from 3 to 2.
        Expense second = db.expenseDao().getById(2L);
        second.setDeleted(true);
        db.expenseDao().update(second);
        assertEquals(2, db.expenseDao().getActive_WithVehicleId(1L).size());
    }

    @Test
    public void categoriesActiveByIdsAndMaxDateOfOwnAndSharedUsers() {
        // Category 3 has user 0; 100 and 101 belong to users 7 and 8, and 102 of user 7 is
        // deleted.
        ExpenseCategory base = category(3, 0, ExpenseType.Service, false, 900);
        ExpenseCategory own = category(100, 7, ExpenseType.Other, false, 100);
        ExpenseCategory shared = category(101, 8, ExpenseType.Other, false, 200);
        ExpenseCategory removed = category(102, 7, ExpenseType.Other, true, 50);
        db.expenseCategoryDao().insert(Arrays.asList(base, own, shared, removed));
        User user = new User("anna@example.org");
        user.setId(7L);
        db.userDao().insert(user);

        // Three active rows: 3, 100 and 101, the deleted 102 left out.
        assertEquals(3, db.expenseCategoryDao().getActive().size());
        assertEquals(own, db.expenseCategoryDao().getById(100L));
        assertEquals(2, db.expenseCategoryDao().getByIds(Arrays.asList(100L, 101L)).size());
        // neither base categories (below 100) nor other users' count
        assertEquals(Long.valueOf(100), db.expenseCategoryDao().getMaxUpdatedDate(7L));
        assertNull(db.expenseCategoryDao().getMaxUpdatedDate(9L));

        own.setName("Tolls");
        db.expenseCategoryDao().update(own);
        assertEquals("Tolls", db.expenseCategoryDao().getById(100L).getName());
        // A hard delete removes even a soft-deleted row and returns the count 1.
        assertEquals(1, db.expenseCategoryDao().delete(removed));
        assertNull(db.expenseCategoryDao().getById(102L));
    }

    private static ExpenseCategory category(long id, long userId, ExpenseType type, boolean deleted, long updated) {
        ExpenseCategory c = new ExpenseCategory();
        c.setId(id);
        c.setUser_fk(userId);
        c.setName("cat" + id);
        c.setBaseType(type);
        c.setDeleted(deleted);
        c.setUpdatedDate(new Date(updated));
        return c;
    }

    @Test
    public void remindersActiveCountsAndMaxDateByVehicles() {
        Reminder first = reminder(1, 1, 0, false, 100);
        Reminder second = reminder(2, 1, 0, true, 300);
        Reminder third = reminder(3, 2, 4, false, 200);
        db.reminderDao().insert(Arrays.asList(first, second, third));

        assertEquals(2, db.reminderDao().getActive().size());
        assertEquals(first, db.reminderDao().getById(1L));
        // 300 is the update time of the deleted reminder 2, so this maximum counts deleted rows.
        assertEquals(Long.valueOf(300), db.reminderDao().getMaxUpdatedDateByVehicleIdList(Collections.singletonList(1L)));
        List<TypeCount> counts = db.reminderDao().getReminderCountGroupByType(Arrays.asList(1L, 2L));
        // Two groups: type 0 on vehicle 1 and type 4 on vehicle 2.
        assertEquals(2, counts.size());

        first.setPostponed(true);
        db.reminderDao().update(first);
        assertTrue(db.reminderDao().getById(1L).isPostponed());
        assertEquals(1, db.reminderDao().delete(third));
        // With reminder 3 removed and reminder 2 soft-deleted, only reminder 1 stays active.
        assertEquals(1, db.reminderDao().getActive().size());
    }

    private static Reminder reminder(long id, long vehicleId, long type, boolean deleted, long updated) {
        Reminder r = new Reminder();
        r.setId(id);
        r.setVehicle_fk(vehicleId);
        r.setName("reminder" + id);
        r.setExpenseType(type);
        // Takes the first declared PeriodicityType constant.
        r.setPeriodicityType(PeriodicityType.values()[0]);
        r.setStartDate(new Date(updated));
        r.setDeleted(deleted);
        r.setUpdatedDate(new Date(updated));
        return r;
    }

    @Test
    public void sharesActiveAndMaxDateAsUserOrOwner() {
        db.shareDao().insert(Arrays.asList(share(1, 1, 7, 8, false, 100), share(2, 2, 8, 7, true, 300), share(3, 3, 9, 9, false, 900)));

        assertEquals(3, db.shareDao().getAll().size());
        assertEquals(2, db.shareDao().getActive().size());
        // Share 1 has owner 7 and share 2 has user 7; the maximum for 7 is 300 from the deleted
        // share 2, while share 3 at 900 involves only user 9.
        assertEquals(Long.valueOf(300), db.shareDao().getMaxUpdatedDate(7L));
        Share first = db.shareDao().getById(1L);
        first.setShareStatus(ShareStatus.PENDING);
        first.setPin("1234");
        db.shareDao().update(first);
        // Equality with the edited share shows that the PENDING status and the pin were stored.
        assertEquals(first, db.shareDao().getById(1L));
    }

    @Test
    public void currenciesActiveCountMaxDateAndDeleteAll() {
        Currency eur = currency(1, "EUR", false, 100);
        Currency usd = currency(2, "USD", false, 300);
        Currency old = currency(3, "DEM", true, 200);
        db.currencyDao().insert(Arrays.asList(eur, usd, old));

        // 2 of the 3 rows are counted, so the deleted DEM is skipped; the maximum date of 300
        // comes from USD.
        assertEquals(2, db.currencyDao().getCount());
        assertEquals(2, db.currencyDao().getActive().size());
        assertEquals(Long.valueOf(300), db.currencyDao().getMaxUpdatedDate());
        usd.setRate(1.1);
        db.currencyDao().update(usd);
        assertEquals(1.1, db.currencyDao().getActive().stream().filter(c -> c.getId() == 2L).findFirst().get().getRate(), 0);
        // After deleteAll the count is 0 and the maximum date is null, not 0.
        db.currencyDao().deleteAll();
        assertEquals(0, db.currencyDao().getCount());
        assertNull(db.currencyDao().getMaxUpdatedDate());
    }

    private static Currency currency(long id, String iso, boolean deleted, long updated) {
        Currency c = new Currency();
        c.setId(id);
        c.setIso(iso);
        c.setRate(1);
        c.setDeleted(deleted);
        c.setUpdatedDate(new Date(updated));
        return c;
    }

    @Test
    public void vehicleWorldTotals() {
        // On an empty table the total cost reads as 0.
        assertEquals(0, db.vehicleWorldDao().getTotalCost(), 0);
        db.vehicleWorldDao().insert(Arrays.asList(world(1, 100, 50, 1000), world(2, 200, 70, 3000)));

        assertEquals(2, db.vehicleWorldDao().getCount());
        // Sums over all rows: cost 100 + 200, volume 50 + 70, and path 1000 + 3000 from the
        // mileage totals.
        assertEquals(300, db.vehicleWorldDao().getTotalCost(), 0);
        assertEquals(120, db.vehicleWorldDao().getTotalVolume(), 0);
        assertEquals(4000, db.vehicleWorldDao().getTotalPath(), 0);
        assertEquals("Skoda", db.vehicleWorldDao().getById(2L).getBrand());
        assertEquals(1, db.vehicleWorldDao().delete(db.vehicleWorldDao().getById(1L)));
        assertEquals(1, db.vehicleWorldDao().getAll().size());
    }

    private static VehicleWorld world(long id, double cost, double volume, double mileage) {
        VehicleWorld w = new VehicleWorld();
        w.setId(id);
        w.setBrand("Skoda");
        w.setModel("Octavia");
        w.setCostTotal(cost);
        w.setVolumeTotal(volume);
        w.setMileageTotal(mileage);
        return w;
    }
}
