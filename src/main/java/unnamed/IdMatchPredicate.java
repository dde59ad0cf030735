/*
 * Predicate whose test depends on kind, matching either expense categories or shares against one
 * stored id.
 */
package unnamed;

import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.viewmodel.ShareListViewModel;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Share;

import java.util.function.Predicate;

public final class IdMatchPredicate implements Predicate
{

	public final int kind;
	public final Long id;

	public IdMatchPredicate(int kind, Long id)
	{
		this.kind = kind;
		this.id = id;
	}

	@Override
	public boolean test(Object o)
	{
		// Kind 0 casts the argument to ExpenseCategory; any other kind casts it to Share, so
		// passing the wrong type throws ClassCastException.
		switch (kind)
		{
			case 0:
				return ExpenseCategoryRepository.isRemoteOfBaseType((ExpenseCategory) o, id);
			default:
				// Takes the id first and the share second, the reverse of the category case.
				return ShareListViewModel.isSharedWithUser(id, (Share) o);
		}
	}
}
