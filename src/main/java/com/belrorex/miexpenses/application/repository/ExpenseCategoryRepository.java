/*
 * Reads expense categories through ExpenseCategoryDao, wrapping the DAO calls in DbExecutor, and
 * splits the active ones into local, remote (owned by the current user) and shared (owned by
 * someone else) views. Single lookups go through the ApplicationSingleton cache under keys of the
 * form "category"+id, with an uncached DAO read as fallback, and getByIdsAsMap fills that same
 * cache. The remote and shared views depend on the current user and come back empty when there is
 * none.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ExpenseCategoryRepository {
    private final ExpenseCategoryDao expenseCategoryDao;
    private final ApplicationSingleton ss;

    @Inject
    public ExpenseCategoryRepository(ExpenseCategoryDao expenseCategoryDao, ApplicationSingleton ss) {
        this.expenseCategoryDao = expenseCategoryDao;
        this.ss = ss;
    }

    /**
     * Every list view starts from this full active list, so each call queries the DAO again.
     */
    private List<ExpenseCategory> getActive() {
        return DbExecutor.execute(expenseCategoryDao::getActive);
    }

    private List<ExpenseCategory> getShared() {
        // Without a current user, ownership can't be judged, so the shared view is empty.
        if (ss.getUser() == null) {
            return new ArrayList<>();
        }

        return getActive().stream().filter(it -> isSharedCategory(this, it)).collect(Collectors.toList());
    }

    public ExpenseCategory getById(Long id) {
        // Cache key; id 7 gives "category7", the same format getByIdsAsMap uses, so its entries
        // are found here.
        final String ts = "category" + id;
        try {
            return (ExpenseCategory) ss.getCache().get(ts, () -> loadCategoryByIdCached(this, id));
        } catch (Exception e) {
            return DbExecutor.execute(() -> loadCategoryByIdFromDaoAgain(this, id));
        }
    }

    public Map<Long, ExpenseCategory> getByIdsAsMap(List<Long> ids) {
        List<ExpenseCategory> expenseCategories = (List) DbExecutor.execute(() -> loadCategoriesByIds(this, ids));

        for (ExpenseCategory c : expenseCategories) {
            final String ts = "category" + c.getId();
            try {
                // Seeds the cache with each loaded category under its getById key; the loader
                // hands back the object already loaded, and failures are ignored because the map
                // below is built from the list anyway.
                ss.getCache().get(ts, () -> identityOf(c));
            } catch (Exception ignored) {
            }
        }

        // Collectors.toMap throws IllegalStateException if two returned categories share an id.
        return expenseCategories.stream()
                .collect(Collectors.toMap(ExpenseCategory::getId, Function.identity()));
    }

    public List<ExpenseCategory> getLocal() {
        return getActive().stream()
                .filter(ExpenseCategoryRepository::isLocalCategory)
                .sorted()
                .collect(Collectors.toList());
    }

    public List<ExpenseCategory> getRemote() {
        // Remote means non-local and owned by the current user, so with no user there is nothing
        // to return.
        if (ss.getUser() == null) {
            return new ArrayList<>();
        } else {
            return getActive().stream()
                    .filter(it -> isRemote(this, it))
                    .sorted()
                    .collect(Collectors.toList());
        }
    }

    public List<ExpenseCategory> getRemoteByBaseType(Long baseType) {
        // Compares each category's base type ordinal with baseType; baseType 0 keeps categories
        // whose base type is the enum's first constant, and a null baseType throws
        // NullPointerException on unboxing once any category is tested.
        return getRemote().stream()
                .filter(it -> isRemoteOfBaseType(it, baseType))
                .sorted()
                .collect(Collectors.toList());
    }

    public List<ExpenseCategory> getSharedByBaseType(Long baseType, Vehicle vehicle) {
        // Keeps shared categories of the given base type whose owner id equals the vehicle's user
        // id; a deleted vehicle yields an empty list.
        return getShared().stream()
                .filter(it -> isSharedOfBaseType(vehicle, baseType, it))
                .sorted()
                .collect(Collectors.toList());
    }

    private ExpenseCategory executeCategoryLoad(Long id) {
        return DbExecutor.execute(() -> {
            return getCategoryFromDao(id);
        });
    }

    private ExpenseCategory getCategoryFromDao(Long id) {
        return expenseCategoryDao.getById(id);
    }

    /**
     * Loader getById hands to the cache; it reads by id through DbExecutor.
     */
    public static ExpenseCategory loadCategoryByIdCached(ExpenseCategoryRepository repository, Long id) {
        return repository.executeCategoryLoad(id);
    }

    /**
     * Fallback for getById; the DAO read here has no DbExecutor of its own because the caller
     * already wraps it in one.
     */
    public static ExpenseCategory loadCategoryByIdFromDaoAgain(ExpenseCategoryRepository repository, Long id) {
        return repository.findCategoryInDao(id);
    }

    public static ExpenseCategory loadCategoryByIdFromDao(ExpenseCategoryRepository repository, Long id) {
        return repository.getCategoryFromDao(id);
    }

    public static List loadCategoriesByIds(ExpenseCategoryRepository repository, List<Long> ids) {
        return repository.getCategoriesByIds(ids);
    }

    public static boolean isSharedCategory(ExpenseCategoryRepository repository, ExpenseCategory it) {
        return repository.isSharedNonLocal(it);
    }

    /**
     * Identity loader used to store an already loaded category in the cache unchanged.
     */
    public static ExpenseCategory identityOf(ExpenseCategory category) {
        return keepCategory(category);
    }

    private static ExpenseCategory keepCategory(ExpenseCategory category) {
        return category;
    }

    private ExpenseCategory findCategoryInDao(Long id) {
        return expenseCategoryDao.getById(id);
    }

    private List getCategoriesByIds(List<Long> ids) {
        return expenseCategoryDao.getByIds(ids);
    }

    private boolean isSharedNonLocal(ExpenseCategory it) {
        // Shared means non-local and not owned by the current user.
        return !it.isLocal() && !it.isOwn(ss.getUser());
    }

    private static boolean isLocalCategory(ExpenseCategory ec) {
        return ec.isLocal();
    }

    public static boolean isRemote(ExpenseCategoryRepository repository, ExpenseCategory it) {
        return repository.isRemoteOwned(it);
    }

    public static boolean isRemoteOfBaseType(ExpenseCategory category, Long baseType) {
        return hasBaseTypeOrdinal(baseType, category);
    }

    private boolean isRemoteOwned(ExpenseCategory ec) {
        // Non-local and owned by the current user, the counterpart of isSharedNonLocal.
        return !ec.isLocal() && ec.isOwn(ss.getUser());
    }

    private static boolean hasBaseTypeOrdinal(Long baseType, ExpenseCategory ec) {
        return ec.getBaseType().ordinal() == baseType.longValue();
    }

    public static boolean isSharedOfBaseType(Vehicle vehicle, Long baseType, ExpenseCategory it) {
        return isSharedOfVehicleBaseType(vehicle, baseType, it);
    }

    private static boolean isSharedOfVehicleBaseType(Vehicle v, Long baseType, ExpenseCategory it) {
        // The vehicle check does not depend on the category, so a deleted vehicle rejects every
        // one; a null category user id throws here.
        return !v.isDeleted() &&
                (it.getBaseType().ordinal()) == baseType.longValue() &&
                it.getUserId().equals(v.getUserId());
    }

}
