package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.VehicleWorldProxy;

import java.util.Objects;

/**
 * List diffing of the adapters: types 0 and 1 compare expenses, type 2 vehicle-world rows. Items
 * are the same when their ids are, and unchanged when they are equal.
 */
@SuppressWarnings("rawtypes")
public final class DiffCallback extends DiffUtil.ItemCallback {
    public final int type;

    public DiffCallback(int type) {
        this.type = type;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (type) {
            case 2:
                return Objects.equals(((VehicleWorldProxy) oldItem).getId(), ((VehicleWorldProxy) newItem).getId());
            default:
                return Objects.equals(((Expense) oldItem).getId(), ((Expense) newItem).getId());
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
