/*
 * Declares two getters: an owner's default ViewModelExtras and its default
 * ViewModelProviderFactory.
 */
package unnamed;

public interface ViewModelOwner {
   ViewModelExtras getDefaultViewModelCreationExtras();

   ViewModelProviderFactory getDefaultViewModelProviderFactory();
}
