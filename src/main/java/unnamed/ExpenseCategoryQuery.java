package unnamed;

import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao_Impl;

import java.util.List;

/**
 * Adapts a category DAO call to a single-argument function. The list given at construction is
 * passed through unchanged.
 */
public final class ExpenseCategoryQuery implements l60 {
    public final int type;
    public final ExpenseCategoryDao_Impl dao;
    public final List items;

    public ExpenseCategoryQuery(final ExpenseCategoryDao_Impl dao, final List items, final int type) {
        this.type = type;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object input) {
        // Type 0 updates the items; every other value inserts them. The input must be an r21, or
        // the cast throws ClassCastException.
        switch(type) {
            case 0: {
                return ExpenseCategoryDao_Impl.updateCategories(dao, items, (r21)input);
            }
            default: {
                return ExpenseCategoryDao_Impl.insertCategories(dao, items, (r21)input);
            }
        }
    }
}
